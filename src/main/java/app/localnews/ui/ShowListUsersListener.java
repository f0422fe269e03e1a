package app.localnews.ui;

import com.bralafen.lnc.ShowList;
import com.bralafen.lnc.model.User;

import e.i.b.n.a;
import e.i.b.n.a$a;
import e.i.b.n.a$a$a;
import e.i.b.n.b;

/**
 * Rebuilds the user list from every child of the snapshot, keeping only users whose id is in
 * itemKeys. The result follows snapshot order, not itemKeys order.
 */
public class ShowListUsersListener implements e.i.b.n.t {

    public final ShowList showList;

    public ShowListUsersListener(ShowList s) {
        showList = s;
    }

    @Override
    public void a(b error) {}

    @Override
    public void b(a snapshot) {

        showList.users.clear();

        a$a children = (a$a)snapshot.c();
        a$a$a iterator = new a$a$a(children);

        while (iterator.hasNext()) {
            a postSnapshot = (a) iterator.next();

            Object user = postSnapshot.a_5.c.getValue();

            User newUser = e.i.b.n.x.y0.p.a.b(user, User.class);

            // Every user is checked against every key, so the work grows with users times keys. A
            // key listed twice adds that user twice.
            for (String uid : showList.itemKeys){
                if (newUser.getId().equals(uid)) {
                    showList.users.add(newUser);

                } }

        }
        showList.adapter.a.b();
    }
}
