/*
 * Keeps a follow button's label in step with the signed-in user's following list. The adapter
 * registers it on that list, and every change checks again whether the target user id is among the
 * list's children.
 */
package app.feed;

import android.widget.Button;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FollowStatusListener implements ValueEventListener {
    public final PopularUserAdapter adapter;
    public final String userId;
    public final Button button;

    public FollowStatusListener(PopularUserAdapter adapter, String userId, Button button) {
        this.adapter = adapter;
        this.userId = userId;
        this.button = button;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The snapshot is the whole following list. Only the presence of a child keyed by userId
        // counts; its value is never read.
        if (snapshot.child(userId).exists()) {
            button.setText(adapter.resources.getString(R.string.following));
        } else {
            button.setText(adapter.resources.getString(R.string.follow));
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
