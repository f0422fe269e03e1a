/*
 * Counts the posts under its location whose userid equals ProfileFragment.profileId and shows the
 * total in postsCountText.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.model.MediaObject;

public class UserPostCountListener implements ValueEventListener {

    public final ProfileFragment fragment;

    public UserPostCountListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Counted from zero on every event: with 10 posts of which 4 are by the profile, the text
        // becomes "4", and with no match it becomes "0".
        int total = 0;
        for (DataSnapshot bookmark_ds : snapshot.getChildren()) {
            MediaObject bookmark = bookmark_ds.getValue(MediaObject.class);
            if (bookmark.getUserid().equals(fragment.profileId)){
                total++;
            }
        }
        fragment.postsCountText.setText(total+"");
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
