/*
 * Click handler made per feed row from its holder and post: a click builds a plain-text send
 * intent and opens the system chooser from the row's root view context.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

/**
 * Shares the post's description and video URL through the system share sheet.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final MediaObject post;

    public ShareClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The description and the video URL go on separate lines; a null field is joined in as the
        // text "null".
        intent.putExtra(Intent.EXTRA_TEXT, post.getDescription() + "\n" + post.getVideoUrl());
        holder.rootView.getContext().startActivity(Intent.createChooser(intent, holder.resources.getString(R.string.share)));
    }
}
