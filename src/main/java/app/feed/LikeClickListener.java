package app.feed;

import android.view.View;

import com.bralafen.lnc.model.MediaObject;

import java.util.HashMap;

public class LikeClickListener implements View.OnClickListener{
    public final MediaViewHolder holder;
    public final MediaObject post;

    public LikeClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(@SuppressWarnings("unused") View v) {
        // The button's tag picks the action: exactly "like" adds, and any other value removes. A
        // null tag throws here.
        if (holder.likeButton.getTag().equals("like")) {
            // Keyed by post, then user id, so repeated likes by one user hit the same entry.
            e.i.b.n.i_2.b().c().l("Likes").l(post.getPostId())
                    .l(holder.currentUser.getUid()).p(true);
            // notify the post owner about the like
            e.i.b.n.f_2 notificationsRef = e.i.b.n.i_2.b().d("Notifications").l(post.getUserid());
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", holder.currentUser.getUid());
            map.put("text", "liked your post");
            map.put("postid", post.getPostId());
            map.put("ispost", true);
            // Only liking sends a notification; the unlike branch leaves notifications alone.
            notificationsRef.n().p(map);
        } else {
            e.i.b.n.i_2.b().c().l("Likes").l(post.getPostId())
                    .l(holder.currentUser.getUid()).o();
        }
    }
}
