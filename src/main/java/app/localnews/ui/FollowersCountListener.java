/*
 * Shows how many followers the profile has by writing the snapshot's child count into the
 * fragment's followers text each time the node changes.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FollowersCountListener implements ValueEventListener {

    public final ProfileFragment f;

    public FollowersCountListener(ProfileFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        return;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing or empty node has no children, so the text shows 0.
        f.followersCountText.setText("" + snapshot.getChildrenCount());
    }
}
