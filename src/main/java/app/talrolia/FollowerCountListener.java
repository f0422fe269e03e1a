/*
 * Counts the children of a followers snapshot that is read once for one user, and passes that user
 * on to the popular list when the count is high enough; the fragment and user id come from
 * PopularUsersListener.
 */
package app.talrolia;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FollowerCountListener implements ValueEventListener {

    public final SearchFragment fragment;
    public final String userId;

    public FollowerCountListener(SearchFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // With 50 followers nothing happens; with 51 the label is made visible and the user's
        // record is read once.
        long count = snapshot.getChildrenCount();
        // users with more than 50 followers are loaded into the popular list
        if (count>50){
            fragment.popularLabel.setVisibility(View.VISIBLE);
            FirebaseDatabase.getInstance().getReference("User").child(userId)
                .addListenerForSingleValueEvent(new PopularUserAddListener(fragment));
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {}
}
