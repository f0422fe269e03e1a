/*
 * Sets a follow button's label from a snapshot of a following list. UserAdapter.isFollowed
 * attaches it, and FollowClickListener later compares that label to choose whether to follow or
 * unfollow.
 */
package app.feed;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FollowButtonListener implements ValueEventListener {
    public final String userId;
    public final UserAdapter adapter;
    public final Button button;

    public FollowButtonListener(UserAdapter adapter,String userId,Button button) {
        this.adapter =adapter;
        this.userId = userId;
        this.button = button;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A child keyed by the row's user id means the current user follows that user; its
        // absence, including an empty list, means not followed.
        if (dataSnapshot.child(userId).exists()) {
            button.setText(adapter.resources.getString(R.string.following));
        } else {
            button.setText(adapter.resources.getString(R.string.follow));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
