package app.feed;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

/**
 * Sets a follow button's label from the current user's "following" data.
 */
public class FollowButtonListener implements t {
    public final String userId;
    public final UserAdapter adapter;
    public final Button button;

    public FollowButtonListener(UserAdapter adapter,String userId,Button button) {
        this.adapter =adapter;
        this.userId = userId;
        this.button = button;
    }

    @Override
    public void b(@NonNull a dataSnapshot) {
        // FollowClickListener branches on this exact text, so it must come from the same
        // resources.
        if (dataSnapshot.a(userId).b()) {
            button.setText(adapter.resources.getString(R.string.following));
        } else {
            button.setText(adapter.resources.getString(R.string.follow));
        }
    }

    @Override
    public void a(@NonNull b databaseError) {

    }
}
