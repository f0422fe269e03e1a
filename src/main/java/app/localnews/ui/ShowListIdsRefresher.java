/*
 * Replaces the ShowList's itemKeys with the keys of the snapshot's direct children on each change,
 * then hands the list to ShowList.loadUsers to load the matching users.
 */
package app.localnews.ui;

import com.bralafen.lnc.ShowList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class ShowListIdsRefresher implements ValueEventListener {

    public final  ShowList showList;

    public ShowListIdsRefresher(ShowList list) {
        showList = list;
    }

    @Override
    public void onCancelled(DatabaseError error) {}

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Starting from an empty list means a key removed from the node also disappears from
        // itemKeys.
        showList.itemKeys.clear();

        Iterable<DataSnapshot> children = snapshot.getChildren();
        Iterator<DataSnapshot> iterator = children.iterator();
        while (iterator.hasNext()) {
            DataSnapshot postSnapshot = iterator.next();
            showList.itemKeys.add(postSnapshot.getKey()) ;
        }
        ShowList.loadUsers(showList);
    }
}
