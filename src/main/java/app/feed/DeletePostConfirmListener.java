/*
 * Confirm handler that copies the whole post object into its Delete entry and then removes the
 * post node; both writes are started in that order, without waiting on either result.
 */
package app.feed;

import android.content.DialogInterface;

import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.DatabaseReference;

public class DeletePostConfirmListener implements DialogInterface.OnClickListener {
    public final DatabaseReference deleteRef;
    public final MediaObject post;
    public final DatabaseReference postRef;

    public DeletePostConfirmListener(@SuppressWarnings("unused") MediaViewHolder holder, DatabaseReference deleteRef, MediaObject post, DatabaseReference postRef) {
        this.deleteRef = deleteRef;
        this.post = post;
        this.postRef = postRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteRef.setValue(post);
        postRef.removeValue();
    }
}
