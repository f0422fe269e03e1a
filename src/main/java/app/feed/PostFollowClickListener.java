/*
 * Follows or unfollows a post's publisher from a feed row, choosing by the follow button's current
 * label. Following writes true at Follow/<me>/following/<publisher> and at
 * Follow/<publisher>/followers/<me>, then pushes a "started following you" notification to the
 * publisher. Unfollowing removes both entries and sends no notification. The signed-in user comes
 * from the holder and the publisher id from the media object.
 */
package app.feed;

import android.content.res.Resources;
import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

import java.util.HashMap;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class PostFollowClickListener implements View.OnClickListener {
        public final MediaViewHolder holder;
        public final Resources resources;
        public final MediaObject media;

        public PostFollowClickListener(MediaViewHolder holder, Resources resources, MediaObject media) {
            this.holder = holder;
            this.resources = resources;
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // Only the exact localized follow string means "follow". Any other label leads to
            // unfollow, so the label must be kept in step with the real follow state.
            if (holder.followButton.getText().toString().equals(resources.getString(R.string.follow))) {
                // holder.currentUser was read when the holder was built; if it is null, getUid()
                // throws here.
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(holder.currentUser.getUid())
                        .child("following").child(media.getUserid())
                        .setValue(true);
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(media.getUserid())
                        .child("followers").child(holder.currentUser.getUid())
                        .setValue(true);
                // Notify the followed user
                DatabaseReference notificationsRef = FirebaseDatabase.getInstance().getReference("Notifications").child(media.getUserid());
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", holder.currentUser.getUid());
                map.put("text", "started following you");
                // The empty postid and ispost false mark the notification as not tied to a post.
                map.put("postid", "");
                map.put("ispost", false);
                // push() makes a new unique key, so each follow adds a separate notification
                // entry.
                notificationsRef.push().setValue(map);
            } else {
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(holder.currentUser.getUid())
                        .child("following").child(media.getUserid())
                        .removeValue();
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(media.getUserid())
                        .child("followers").child(holder.currentUser.getUid())
                        .removeValue();
            }
        }
    }
