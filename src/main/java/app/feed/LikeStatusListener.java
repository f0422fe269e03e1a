package app.feed;

import android.widget.ImageView;

import com.bralafen.lnc.R;
import com.google.firebase.auth.FirebaseUser;

public class LikeStatusListener implements e.i.b.n.t {
    public final FirebaseUser currentUser;
    public final ImageView imageView;

    public LikeStatusListener(MediaViewHolder holder, FirebaseUser currentUser, ImageView imageView) {
        this.currentUser = currentUser;
        this.imageView = imageView;
    }

    /**
     * The tag mirrors the icon, "liked" or "like", so click code can read the state from the view;
     * icon and tag must always change together.
     */
    @Override
    public void b(e.i.b.n.a snapshot) {
        if (snapshot.a(currentUser.getUid()).b()) {
            imageView.setImageResource(R.drawable.ic_liked);
            imageView.setTag("liked");
        } else {
            imageView.setImageResource(R.drawable.ic_like);
            imageView.setTag("like");
        }
    }

    @Override
    public void a(e.i.b.n.b databaseError) {
    }
}
