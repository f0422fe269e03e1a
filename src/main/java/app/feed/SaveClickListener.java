/*
 * Saves or unsaves a post for the signed-in user at Saves/<uid>/<postId>, choosing by the save
 * button's tag. A tag of "save" writes true; any other tag removes the entry.
 */
package app.feed;

import android.view.View;

import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.FirebaseDatabase;

public class SaveClickListener implements View.OnClickListener {
        public final MediaViewHolder holder;
        public final MediaObject media;

        public SaveClickListener(MediaViewHolder holder, MediaObject media) {
            this.holder = holder;
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // The tag must be non-null, because equals is called on it. This method never changes
            // the tag, so the next click chooses again from whatever value the tag has then.
            if (holder.saveButton.getTag().equals("save")) {
                FirebaseDatabase.getInstance().getReference()
                        .child("Saves").child(holder.currentUser.getUid())
                        .child(media.getPostId())
                        .setValue(true);
            } else {
                FirebaseDatabase.getInstance().getReference()
                        .child("Saves").child(holder.currentUser.getUid())
                        .child(media.getPostId())
                        .removeValue();
            }
        }
    }
