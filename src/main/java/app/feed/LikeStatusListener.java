/*
 * Sets a like icon to show whether the signed-in user has liked a post. The snapshot is checked
 * for a child keyed by that user's uid, and the view's tag is updated to match.
 */
package app.feed;

import android.widget.ImageView;

import com.bralafen.lnc.R;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LikeStatusListener implements ValueEventListener {
    public final FirebaseUser currentUser;
    public final ImageView imageView;

    public LikeStatusListener(MediaViewHolder holder, FirebaseUser currentUser, ImageView imageView) {
        this.currentUser = currentUser;
        this.imageView = imageView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Only the existence of the uid child matters; its value is ignored. currentUser must be
        // non-null or getUid() throws.
        if (snapshot.child(currentUser.getUid()).exists()) {
            imageView.setImageResource(R.drawable.ic_liked);
            // The tag mirrors the icon as the string "liked" or "like", so the shown state can be
            // read back from the view itself.
            imageView.setTag("liked");
        } else {
            imageView.setImageResource(R.drawable.ic_like);
            imageView.setTag("like");
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
