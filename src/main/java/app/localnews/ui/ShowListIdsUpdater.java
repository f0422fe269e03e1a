/*
 * Refills ShowList's itemKeys with the direct child keys of each new snapshot, dropping the old
 * keys first, and then calls ShowList.loadUsers for the new set.
 */
package app.localnews.ui;

import com.bralafen.lnc.ShowList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class ShowListIdsUpdater implements ValueEventListener {

    public final  ShowList showList;

    public ShowListIdsUpdater(ShowList s) {
        showList = s;
    }

    @Override
    public void onCancelled(DatabaseError error) {}

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Without this clear, each change would append the same keys again and loadUsers would see
        // duplicates.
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
