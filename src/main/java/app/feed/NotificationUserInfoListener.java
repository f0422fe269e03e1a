/*
 * Value listener that fills a notification row's avatar and username from a User snapshot, taking
 * its context from the NotificationAdapter in the field named holder; a missing record or a
 * cancelled read leaves both views untouched.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bralafen.lnc.model.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class NotificationUserInfoListener implements ValueEventListener {
    public final NotificationAdapter holder;
    public final ImageView avatarView;
    public final TextView usernameView;

    public NotificationUserInfoListener(NotificationAdapter holder, ImageView avatarView, TextView usernameView) {
        this.holder = holder;
        this.avatarView = avatarView;
        this.usernameView = usernameView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        User user = snapshot.getValue(User.class);
        // getValue returns null when the node is absent, so only an existing user touches the
        // views.
        if (user != null) {
            e.d.a.b.d(holder.context).n(user.getImage_url()).v(avatarView);
            usernameView.setText(user.getUsername());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
