/*
 * Follows or unfollows a popular-user row's user, choosing by the button's current label.
 * Following writes true at Follow/<me>/following/<them> and at Follow/<them>/followers/<me>, then
 * pushes a notification to the followed user. Unfollowing removes both entries. The label itself
 * changes through FollowStatusListener once the following list changes.
 */
package app.feed;

import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.User;

import java.util.HashMap;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class PopularFollowClickListener implements View.OnClickListener {
        public final PopularUserAdapter adapter;
        public final PopularUserAdapter.UserHolder viewHolder;
        public final User user;

        public PopularFollowClickListener(PopularUserAdapter adapter, PopularUserAdapter.UserHolder viewHolder, User user) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            // Only the exact localized follow string counts as a follow. Any other label, such as
            // the following string, leads to unfollow. Both sides use adapter.resources, so this
            // matches the text FollowStatusListener sets.
            if (viewHolder.followButton.getText().toString().equals(adapter.resources.getString(R.string.follow))) {
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(adapter.currentUser.getUid())
                        .child("following").child(user.getId())
                        .setValue(true);
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(user.getId())
                        .child("followers").child(adapter.currentUser.getUid())
                        .setValue(true);
                // Notify the followed user
                DatabaseReference notificationsRef = FirebaseDatabase.getInstance().getReference("Notifications").child(user.getId());
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", adapter.currentUser.getUid());
                map.put("text", "started following you");
                // The empty postid and ispost false mark this notification as not tied to any
                // post.
                map.put("postid", "");
                map.put("ispost", false);
                // push() creates a new unique child key, so each follow adds a new notification
                // entry, even when the same user is followed again.
                notificationsRef.push().setValue(map);
            } else {
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(adapter.currentUser.getUid())
                        .child("following").child(user.getId())
                        .removeValue();
                FirebaseDatabase.getInstance().getReference()
                        .child("Follow").child(user.getId())
                        .child("followers").child(adapter.currentUser.getUid())
                        .removeValue();
            }
        }
    }
