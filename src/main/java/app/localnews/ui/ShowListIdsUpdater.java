package app.localnews.ui;

import com.bralafen.lnc.ShowList;

import e.i.b.n.a;
import e.i.b.n.a$a;
import e.i.b.n.a$a$a;
import e.i.b.n.b;

/**
 * Replaces itemKeys with the child keys of each new snapshot and then reloads the users for them.
 */
public class ShowListIdsUpdater implements e.i.b.n.t {


    public final  ShowList showList;

    public ShowListIdsUpdater(ShowList s) {
        showList = s;
    }

    @Override
    public void a(b error) {}

    @Override
    public void b(a snapshot) {

        // Without this clear, every update would append the same ids again.
        showList.itemKeys.clear();

        a$a children = (a$a)snapshot.c();
        a$a$a iterator = new a$a$a(children);
        while (iterator.hasNext()) {
            a postSnapshot = (a) iterator.next();
            showList.itemKeys.add(postSnapshot.e()) ;
        }
        ShowList.loadUsers(showList);
    }
}
