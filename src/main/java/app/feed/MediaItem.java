package app.feed;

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

}
