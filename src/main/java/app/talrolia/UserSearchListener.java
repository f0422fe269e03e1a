package app.talrolia;

import com.bralafen.lnc.model.User;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

public class UserSearchListener implements t {

    public final SearchFragment fragment;

    public UserSearchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(a snapshot) {

        // All previous results are replaced, keeping the order of c(); an empty snapshot leaves
        // the list empty.
        fragment.searchResults.clear();
        for (a child : snapshot.c()) {
            User user = e.i.b.n.x.y0.p.a.b(
                child.a_5.c.getValue(),
                User.class
            );
            fragment.searchResults.add(user);
        }
        fragment.searchAdapter.a.b();
    }

    @Override
    public void a(b databaseError) {
    }
}
