/*
 * Rebuilds the ShowList's itemKeys from the keys of the snapshot's direct children, replacing what
 * was there before, then calls ShowList.loadUsers to fetch the users for those keys.
 */
package app.localnews.ui;

import com.bralafen.lnc.ShowList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class ShowListIdsListener implements ValueEventListener {

    public final  ShowList showList;

    public ShowListIdsListener(ShowList s) {
        showList = s;
    }

    @Override
    public void onCancelled(DatabaseError error) {}

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Clearing first stops keys from an earlier snapshot piling up as duplicates when the node
        // changes.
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
