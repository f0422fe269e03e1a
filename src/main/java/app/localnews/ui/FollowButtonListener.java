/*
 * Sets the profile button's label from the signed-in viewer's following list: when that list holds
 * the shown profile's id the button reads following, otherwise follow.
 */
package app.localnews.ui;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FollowButtonListener implements ValueEventListener {

    public final ProfileFragment f;

    public FollowButtonListener(ProfileFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        return;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Only whether the key is present matters; the value stored under it is never read.
        if (snapshot.child(f.profileId).exists()) {
            f.editProfileButton.setText(f.resources.getString(R.string.following));
        } else {
            f.editProfileButton.setText(f.resources.getString(R.string.follow));
        }
    }
}
