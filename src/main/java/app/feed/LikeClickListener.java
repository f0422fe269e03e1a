/*
 * Like button handler that toggles the signed-in user's entry under Likes/<postId> based on the
 * button's tag. On a like it also pushes a notification to the post's author.
 */
package app.feed;

import android.view.View;

import com.bralafen.lnc.model.MediaObject;

import java.util.HashMap;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class LikeClickListener implements View.OnClickListener{
    public final MediaViewHolder holder;
    public final MediaObject post;

    public LikeClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(@SuppressWarnings("unused") View v) {
        // Tag "like" sets Likes/<postId>/<uid> to true, and any other tag removes that entry; a
        // null tag throws here.
        if (holder.likeButton.getTag().equals("like")) {
            FirebaseDatabase.getInstance().getReference().child("Likes").child(post.getPostId())
                    .child(holder.currentUser.getUid()).setValue(true);
            // notify the post owner about the like
            DatabaseReference notificationsRef = FirebaseDatabase.getInstance().getReference("Notifications").child(post.getUserid());
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", holder.currentUser.getUid());
            map.put("text", "liked your post");
            map.put("postid", post.getPostId());
            map.put("ispost", true);
            // push() adds a new keyed entry each time, so like, unlike, like gives the author two
            // notifications.
            notificationsRef.push().setValue(map);
        } else {
            FirebaseDatabase.getInstance().getReference().child("Likes").child(post.getPostId())
                    .child(holder.currentUser.getUid()).removeValue();
        }
    }
}
