package app.talrolia;

import android.view.View;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.i_2;
import e.i.b.n.t;

public class FollowerCountListener implements t {

    public final SearchFragment fragment;
    public final String userId;

    public FollowerCountListener(SearchFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void b(a snapshot) {
        long count = snapshot.d();
        // users with more than 50 followers are loaded into the popular list
        if (count>50){
            fragment.popularLabel.setVisibility(View.VISIBLE);
            i_2.b().d("User").l(userId)
                .b(new PopularUserAddListener(fragment));
        }
    }

    @Override
    public void a(b databaseError) {}
}
