/*
 * Receives a single read of one User record, after FollowerCountListener found enough followers,
 * and appends it to SearchFragment's popular users before calling a.b() on their adapter.
 */
package app.talrolia;

import com.bralafen.lnc.model.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class PopularUserAddListener implements ValueEventListener {

    public final SearchFragment fragment;

    public PopularUserAddListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        User user = snapshot.getValue(
            User.class
        );
        // Users arrive in the order their reads complete.
        fragment.popularUsers.add(user);
        fragment.popularAdapter.a.b();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
