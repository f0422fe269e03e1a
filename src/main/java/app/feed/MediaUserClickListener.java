/*
 * Avatar click handler: sends the bound holder and the post's author id to
 * MediaViewHolder.openProfile, the same call MediaUserNameClickListener makes.
 */
package app.feed;

import android.view.View;

import com.bralafen.lnc.model.MediaObject;

public class MediaUserClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final MediaObject post;

    public MediaUserClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        MediaViewHolder.openProfile(holder, post.getUserid());
    }
}
