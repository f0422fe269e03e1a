package app.localnews.ui;

import e.i.b.n.a;
import e.i.b.n.b;

public class FollowersCountListener implements e.i.b.n.t {

    public final ProfileFragment f;

    public FollowersCountListener(ProfileFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void a(b error) {
        return;
    }

    @Override
    public void b(a snapshot) {
        // Concatenating with "" turns the number into text before it is shown.
        f.followersCountText.setText("" + snapshot.d());
    }
}
