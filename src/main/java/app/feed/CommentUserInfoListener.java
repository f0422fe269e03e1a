package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bralafen.lnc.model.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Fills a comment row's avatar and username from the publisher's user record. Errors and a missing
 * record are ignored, leaving the row's previous contents in place.
 */
public class CommentUserInfoListener implements ValueEventListener {
    public final CommentAdapter adapter;
    public final ImageView avatarView;
    public final TextView usernameView;

    public CommentUserInfoListener(CommentAdapter adapter, ImageView avatarView, TextView usernameView) {
        this.adapter = adapter;
        this.avatarView = avatarView;
        this.usernameView = usernameView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        User user = snapshot.getValue(User.class);
        if (user != null) {
            e.d.a.b.d(adapter.context).n(user.getImage_url()).v(avatarView);
            usernameView.setText(user.getUsername());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
