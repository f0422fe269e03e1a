/*
 * Opens the ShowList screen for a post's likes when tapped. It passes the post id, the localized
 * likes title and a title id of 0 as extras.
 */
package app.feed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.ShowList;
import com.bralafen.lnc.model.MediaObject;

public class LikesClickListener implements View.OnClickListener {
        public final MediaViewHolder holder;
        public final MediaObject media;
        public final Resources resources;

        public LikesClickListener(MediaViewHolder holder, MediaObject media, Resources resources) {
            this.holder = holder;
            this.media = media;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(holder.rootView.getContext(), ShowList.class);
            intent.putExtra("id", media.getPostId());
            // The title is resolved through the Resources passed in, not through the view's
            // context, so it follows the locale those Resources were built for.
            intent.putExtra("title", resources.getString(R.string.likes));
            intent.putExtra("tittle_id", 0);
            holder.rootView.getContext().startActivity(intent);
        }
    }
