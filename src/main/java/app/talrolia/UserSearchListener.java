/*
 * Fills SearchFragment's search results from a name query and refreshes the search adapter;
 * SearchFragment's text watcher creates one of these for each text change and removes the previous
 * one, so only the latest query writes here.
 */
package app.talrolia;

import com.bralafen.lnc.model.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class UserSearchListener implements ValueEventListener {

    public final SearchFragment fragment;

    public UserSearchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // All previous results are replaced, keeping the order of getChildren(); an empty snapshot leaves
        // the list empty.
        fragment.searchResults.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            User user = child.getValue(
                User.class
            );
            fragment.searchResults.add(user);
        }
        // Called once after the loop, not once per user.
        fragment.searchAdapter.a.b();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
