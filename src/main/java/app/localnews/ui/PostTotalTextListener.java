/*
 * Shows the number of children at its location in ProfileFragment's followingCountText, refreshed
 * on each change.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class PostTotalTextListener implements ValueEventListener {

    public final ProfileFragment fragment;

    public PostTotalTextListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Only the count is read and no child is parsed: 3 children show "3", and an empty
        // location shows "0".
        fragment.followingCountText.setText(snapshot.getChildrenCount()+"");
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
