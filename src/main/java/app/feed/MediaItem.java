package app.feed;

import android.view.MenuItem;

import com.bralafen.lnc.model.MediaObject;

/**
 * Pairs a media object with the view holder that shows it.
 */
public class MediaItem implements d.b.q.o0.b {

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
        e.i.b.n.i_2.b().d("Reports").l(media.getPostId())
                .l(host.currentUser.getUid()).p(item.getTitle().toString());
        return true;
    }

}
