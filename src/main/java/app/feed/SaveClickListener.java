package app.feed;

import android.view.View;

import com.bralafen.lnc.model.MediaObject;

public class SaveClickListener implements View.OnClickListener {
        public final MediaViewHolder holder;
        public final MediaObject media;

        public SaveClickListener(MediaViewHolder holder, MediaObject media) {
            this.holder = holder;
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // The tag must be set before any click, since a null tag makes equals throw. Any tag
            // other than "save" takes the removal branch.
            if (holder.saveButton.getTag().equals("save")) {
                e.i.b.n.i_2.b().c()
                        .l("Saves").l(holder.currentUser.getUid())
                        .l(media.getPostId())
                        .p(true);
            } else {
                e.i.b.n.i_2.b().c()
                        .l("Saves").l(holder.currentUser.getUid())
                        .l(media.getPostId())
                        .o();
            }
        }
    }
