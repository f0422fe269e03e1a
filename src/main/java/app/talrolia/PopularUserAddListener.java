package app.talrolia;

import com.bralafen.lnc.model.User;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

public class PopularUserAddListener implements t {

    public final SearchFragment fragment;

    public PopularUserAddListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(a snapshot) {
        User user = e.i.b.n.x.y0.p.a.b(
            snapshot.a_5.c.getValue(),
            User.class
        );
        // One user is added per qualifying callback, in arrival order; duplicates are not checked.
        fragment.popularUsers.add(user);
        fragment.popularAdapter.a.b();
    }

    @Override
    public void a(b databaseError) {
    }
}
