package app.localnews.ui;

import com.bralafen.lnc.ShowList;

import e.i.b.n.a;
import e.i.b.n.a$a;
import e.i.b.n.a$a$a;
import e.i.b.n.b;

/**
 * Rebuilds itemKeys from the keys of the snapshot's children, then loads the matching users.
 */
public class ShowListIdsListener implements e.i.b.n.t {

    public final  ShowList showList;

    public ShowListIdsListener(ShowList s) {
        showList = s;
    }

    @Override
    public void a(b error) {}

    @Override
    public void b(a snapshot) {

        // Clearing first stops ids that were removed from lingering after later updates.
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
