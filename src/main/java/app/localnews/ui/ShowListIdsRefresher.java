package app.localnews.ui;

import com.bralafen.lnc.ShowList;

import e.i.b.n.a;
import e.i.b.n.a$a;
import e.i.b.n.a$a$a;
import e.i.b.n.b;

/**
 * Keeps itemKeys equal to the snapshot's child keys and triggers a user reload after every change.
 */
public class ShowListIdsRefresher implements e.i.b.n.t {


    public final  ShowList showList;

    public ShowListIdsRefresher(ShowList list) {
        showList = list;
    }

    @Override
    public void a(b error) {}


    @Override
    public void b(a snapshot) {

        // Starting from an empty list means an empty snapshot leaves no ids behind.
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
