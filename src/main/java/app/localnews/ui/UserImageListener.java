/*
 * Loads the profile image of the User stored at its location into CommentsActivity.imageProfile
 * with Glide, repeating on each change.
 */
package app.localnews.ui;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.CommentsActivity;
import com.bralafen.lnc.model.User;

public class UserImageListener implements ValueEventListener {

    public final CommentsActivity activity;

    public UserImageListener(CommentsActivity fragment) {
        activity = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        User user = snapshot.getValue(User.class);
        // Glide is bound to the application context, so the request follows the app's lifecycle
        // rather than the activity's.
        Glide.with(activity.getApplicationContext()).load(user.getImage_url()).into(activity.imageProfile);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
