package app.feed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.FirebaseDatabase;

/**
 * The report menu's listener for the post that a view holder shows.
 */
public class MediaItem implements PopupMenu.OnMenuItemClickListener {

    public final MediaViewHolder host;
    public final MediaObject media;

    public MediaItem(MediaViewHolder host, MediaObject object) {
        this.host = host;
        this.media = object;
    }

    /**
     * Stores the chosen report reason under Reports/<postId>/<uid>.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        FirebaseDatabase.getInstance().getReference("Reports").child(media.getPostId())
                .child(host.currentUser.getUid()).setValue(item.getTitle().toString());
        return true;
    }

}
