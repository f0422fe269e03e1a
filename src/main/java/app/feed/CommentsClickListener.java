/*
 * Opens CommentsActivity for a feed post, passing its post id as "postid" and its author id as
 * "publisherid"; the holder is used only for its root view's context, which both builds and starts
 * the Intent.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.bralafen.lnc.CommentsActivity;
import com.bralafen.lnc.model.MediaObject;

public class CommentsClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final MediaObject post;

    public CommentsClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.rootView.getContext(), CommentsActivity.class);
        intent.putExtra("postid", post.getPostId());
        intent.putExtra("publisherid",post.getUserid());

        holder.rootView.getContext().startActivity(intent);
    }
}
