package app.feed;

import android.content.DialogInterface;

import com.bralafen.lnc.model.MediaObject;

public class DeletePostConfirmListener implements DialogInterface.OnClickListener {
    public final e.i.b.n.f_2 deleteRef;
    public final MediaObject post;
    public final e.i.b.n.f_2 postRef;

    public DeletePostConfirmListener(@SuppressWarnings("unused") MediaViewHolder holder, e.i.b.n.f_2 deleteRef, MediaObject post, e.i.b.n.f_2 postRef) {
        this.deleteRef = deleteRef;
        this.post = post;
        this.postRef = postRef;
    }

    /**
     * Runs only for the positive button. deleteRef is given the post first, then postRef; both
     * were built when delete was tapped.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteRef.p(post);
        postRef.o();
    }
}
