/*
 * Opens the comments screen for one post when its comment count is tapped. The click builds an
 * Intent from the row's root view context. It passes the post id and publisher id of the media
 * object captured when the listener was made.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.bralafen.lnc.CommentsActivity;
import com.bralafen.lnc.model.MediaObject;

public class CommentsCountClickListener implements View.OnClickListener {
        public final MediaViewHolder holder;
        public final MediaObject media;

        public CommentsCountClickListener(MediaViewHolder holder, MediaObject media) {
            this.holder = holder;
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // The Context comes from the row's root view at click time, so the new screen starts
            // from whatever context inflated the row.
            Intent intent = new Intent(holder.rootView.getContext(), CommentsActivity.class);
            intent.putExtra("postid", media.getPostId());
            intent.putExtra("publisherid", media.getUserid());
            holder.rootView.getContext().startActivity(intent);
        }
    }
