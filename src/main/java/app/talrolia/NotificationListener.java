/*
 * Turns each snapshot of a user's notifications into NotificationFragment's list and refreshes its
 * adapter; it is registered as a continuing listener, so every change to the node repeats the
 * rebuild.
 */
package app.talrolia;

import com.bralafen.lnc.model.Notification;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;

public class NotificationListener implements ValueEventListener {

    public final NotificationFragment fragment;

    public NotificationListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Clearing first keeps the list an exact copy of the snapshot; without it each callback
        // would append a second copy of every entry.
        fragment.notifications.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            Notification notification = child.getValue(
                Notification.class
            );
            fragment.notifications.add(notification);
        }
        // Reversal puts the last element of getChildren() first; a.b() runs only after the list is complete.
        Collections.reverse(fragment.notifications);
        fragment.adapter.a.b();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
