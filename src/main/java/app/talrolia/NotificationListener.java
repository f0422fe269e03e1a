package app.talrolia;

import com.bralafen.lnc.model.Notification;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

import java.util.Collections;

public class NotificationListener implements t {

    public final NotificationFragment fragment;

    public NotificationListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(a snapshot) {

        // The whole list is rebuilt from each snapshot, so entries missing from a later snapshot
        // disappear; an empty snapshot leaves it empty.
        fragment.notifications.clear();
        for (a child : snapshot.c()) {
            Notification notification = e.i.b.n.x.y0.p.a.b(
                child.a_5.c.getValue(),
                Notification.class
            );
            fragment.notifications.add(notification);
        }
        // Reversal puts the last element of c() first; a.b() runs only after the list is complete.
        Collections.reverse(fragment.notifications);
        fragment.adapter.a.b();
    }

    @Override
    public void a(b databaseError) {
    }
}
