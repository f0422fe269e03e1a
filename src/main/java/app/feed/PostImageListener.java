/*
 * Fills a notification row's post image after a one-shot read of the post. The snapshot is mapped
 * onto MediaObject, and its image URL, together with the adapter's context, is handed to the call
 * chain that targets imageView.
 */
package app.feed;

import android.util.Log;
import android.widget.ImageView;

import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class PostImageListener implements ValueEventListener {
    public final NotificationAdapter adapter;
    public final ImageView imageView;

    public PostImageListener(NotificationAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Map the snapshot's value onto a MediaObject
        MediaObject mediaObject = snapshot.getValue(MediaObject.class);
        // getValue returns null when the post node has no data, so a missing post leaves the view
        // unchanged.
        if (mediaObject != null) {
            // Logs the URL at error level under the tag IMAGE_URL on every successful read.
            Log.e("IMAGE_URL", "::" + mediaObject.getImageUrl());
            e.d.a.b.d(adapter.context).n(mediaObject.getImageUrl()).v(imageView);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
