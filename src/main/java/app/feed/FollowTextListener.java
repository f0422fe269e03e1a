package app.feed;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

/**
 * Sets a media row's follow button label from the current user's following data.
 */
public class FollowTextListener implements t {
    public final String userId;
    public final MediaViewHolder host;
    public final Button button;

    public FollowTextListener(MediaViewHolder host, String userId, Button button) {
        this.host = host;
        this.userId = userId;
        this.button = button;
    }

    @Override
    public void b(@NonNull a dataSnapshot) {
        // Labels come from host.resources, so they use that holder's language.
        if (dataSnapshot.a(userId).b()) {
            button.setText(host.resources.getString(R.string.following));
        } else {
            button.setText(host.resources.getString(R.string.follow));

        }
    }

    @Override
    public void a(@NonNull b databaseError) {

    }
}
