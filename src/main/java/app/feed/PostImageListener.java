package app.feed;

import android.util.Log;
import android.widget.ImageView;

import com.bralafen.lnc.model.MediaObject;

public class PostImageListener implements e.i.b.n.t {
    public final NotificationAdapter adapter;
    public final ImageView imageView;

    public PostImageListener(NotificationAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void b(e.i.b.n.a snapshot) {
        // Map the snapshot's value onto a MediaObject
        MediaObject mediaObject = e.i.b.n.x.y0.p.a.b(snapshot.a_5.c.getValue(), MediaObject.class);
        // A null result loads nothing, so a recycled image view keeps the picture from its
        // previous row.
        if (mediaObject != null) {
            Log.e("IMAGE_URL", "::" + mediaObject.getImageUrl());
            e.d.a.b.d(adapter.context).n(mediaObject.getImageUrl()).v(imageView);
        }
    }

    /**
     * Errors are ignored; the image view is left as it was.
     */
    @Override
    public void a(e.i.b.n.b databaseError) {
    }
}
