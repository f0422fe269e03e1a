package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bralafen.lnc.model.User;

public class NotificationUserInfoListener implements e.i.b.n.t {
    public final NotificationAdapter holder;
    public final ImageView avatarView;
    public final TextView usernameView;

    public NotificationUserInfoListener(NotificationAdapter holder, ImageView avatarView, TextView usernameView) {
        this.holder = holder;
        this.avatarView = avatarView;
        this.usernameView = usernameView;
    }

    @Override
    public void b(e.i.b.n.a snapshot) {
        User user = e.i.b.n.x.y0.p.a.b(snapshot.a_5.c.getValue(), User.class);
        // A missing user record leaves the previous avatar and name in place. The field named
        // holder is the adapter, used only for its context.
        if (user != null) {
            e.d.a.b.d(holder.context).n(user.getImage_url()).v(avatarView);
            usernameView.setText(user.getUsername());
        }
    }

    @Override
    public void a(e.i.b.n.b error) {

    }
}
