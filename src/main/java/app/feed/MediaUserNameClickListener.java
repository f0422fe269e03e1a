/*
 * Author-name click handler that passes the holder and the post's user id to
 * MediaViewHolder.openProfile, exactly as MediaUserClickListener does for the profile picture.
 */
package app.feed;

import android.view.View;

import com.bralafen.lnc.model.MediaObject;

public class MediaUserNameClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final MediaObject post;

    public MediaUserNameClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        MediaViewHolder.openProfile(holder, post.getUserid());
    }
}
