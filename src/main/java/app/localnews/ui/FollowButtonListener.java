package app.localnews.ui;

import com.bralafen.lnc.R;

import e.i.b.n.a;
import e.i.b.n.b;

public class FollowButtonListener implements e.i.b.n.t {

    public final ProfileFragment f;

    public FollowButtonListener(ProfileFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void a(b error) {
        return;
    }

    @Override
    public void b(a snapshot) {
        // Shows "following" when profileId is a child of the viewer's following list, otherwise
        // "follow". The click handler relies on these exact strings.
        if (snapshot.a(f.profileId).b()) {
            f.editProfileButton.setText(f.resources.getString(R.string.following));
        } else {
            f.editProfileButton.setText(f.resources.getString(R.string.follow));
        }
    }
}
