/*
 * Applies the same labelling rule as FollowButtonListener to a button in a media row. A snapshot
 * with a child keyed by userId makes the button read "following", and any other snapshot makes it
 * read "follow"; both strings come from the holder's localized resources.
 */
package app.feed;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FollowTextListener implements ValueEventListener {
    public final String userId;
    public final MediaViewHolder host;
    public final Button button;

    public FollowTextListener(MediaViewHolder host, String userId, Button button) {
        this.host = host;
        this.userId = userId;
        this.button = button;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.child(userId).exists()) {
            button.setText(host.resources.getString(R.string.following));
        } else {
            button.setText(host.resources.getString(R.string.follow));

        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
