/*
 * Rebuilds ShowList's users from a snapshot of user records, keeping only those whose id appears
 * in itemKeys, then calls showList.adapter.a.b() once the list has been refilled.
 */
package app.localnews.ui;

import com.bralafen.lnc.ShowList;
import com.bralafen.lnc.model.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class ShowListUsersListener implements ValueEventListener {

    public final ShowList showList;

    public ShowListUsersListener(ShowList s) {
        showList = s;
    }

    @Override
    public void onCancelled(DatabaseError error) {}

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        showList.users.clear();

        Iterable<DataSnapshot> children = snapshot.getChildren();
        Iterator<DataSnapshot> iterator = children.iterator();

        while (iterator.hasNext()) {
            DataSnapshot postSnapshot = iterator.next();

            User newUser = postSnapshot.getValue(User.class);

            // A user is added once for each matching key, so the list follows the snapshot's order
            // rather than the order of itemKeys, and a key listed twice adds that user twice.
            for (String uid : showList.itemKeys){
                if (newUser.getId().equals(uid)) {
                    showList.users.add(newUser);

                } }

        }
        showList.adapter.a.b();
    }
}
