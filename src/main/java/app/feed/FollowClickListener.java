/*
 * Toggles a follow link when a user row's follow button is tapped. It picks the direction from the
 * button's current label, not from a fresh database read.
 */
package app.feed;

import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.User;

import com.google.firebase.database.FirebaseDatabase;

public class FollowClickListener implements View.OnClickListener {
    public final User user;
    public final UserAdapter.UserViewHolder holder;
    public final UserAdapter adapter;

    public FollowClickListener(UserAdapter adapter, UserAdapter.UserViewHolder holder, User user) {
        this.adapter = adapter;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {

        // FollowButtonListener sets this label, so the branch follows the last snapshot that
        // listener saw.
        if (holder.followButton.getText().toString().equals(adapter.resources.getString(R.string.follow))) {

            // Writes mirrored entries Follow/<me>/following/<them> and
            // Follow/<them>/followers/<me> as two separate setValue calls, then pushes a
            // notification to the followed user.
            FirebaseDatabase.getInstance().getReference().child("Follow").child(adapter.currentUser.getUid()).child("following").child(user.getId()).setValue(true);
            FirebaseDatabase.getInstance().getReference().child("Follow").child(user.getId()).child("followers").child(adapter.currentUser.getUid()).setValue(true);
            adapter.sendNotification(user.getId());

        }
        else {

            // Any label other than "follow", such as "following", removes both mirrored entries
            // and sends no notification.
            FirebaseDatabase.getInstance().getReference().child("Follow").child(adapter.currentUser.getUid()).child("following").child(user.getId()).removeValue();
            FirebaseDatabase.getInstance().getReference().child("Follow").child(user.getId()).child("followers").child(adapter.currentUser.getUid()).removeValue();

        }
    }
}
