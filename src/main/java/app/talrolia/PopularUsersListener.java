package app.talrolia;

import com.bralafen.lnc.model.User;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.i_2;
import e.i.b.n.t;

public class PopularUsersListener implements t {

    public final SearchFragment fragment;

    public PopularUsersListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(a snapshot) {

        // The list is only cleared here; users are added later by PopularUserAddListener, so a.b()
        // first shows it empty.
        fragment.popularUsers.clear();
        for (a child : snapshot.c()) {
            User user = e.i.b.n.x.y0.p.a.b(
                child.a_5.c.getValue(),
                User.class
            );
            String id = user.getId();
            // One follower lookup per user; the callbacks may finish in any order.
            i_2.b().d("Follow").l(id).l("followers")
                .b(new FollowerCountListener(fragment, id));
        }
        fragment.popularAdapter.a.b();
    }

    @Override
    public void a(b databaseError) {
    }
}
