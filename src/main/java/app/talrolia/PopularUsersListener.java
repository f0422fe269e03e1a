/*
 * Rebuilds the popular users list each time the whole User node changes: it empties the list, then
 * starts one follower read per user, and each qualifying user is added later by
 * FollowerCountListener and PopularUserAddListener.
 */
package app.talrolia;

import com.bralafen.lnc.model.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PopularUsersListener implements ValueEventListener {

    public final SearchFragment fragment;

    public PopularUsersListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        fragment.popularUsers.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            User user = child.getValue(
                User.class
            );
            String id = user.getId();
            FirebaseDatabase.getInstance().getReference("Follow").child(id).child("followers")
                .addListenerForSingleValueEvent(new FollowerCountListener(fragment, id));
        }
        // Runs right after clearing, before any follower read returns, so at this point the
        // adapter sees an empty list.
        fragment.popularAdapter.a.b();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
