/*
 * Delete button handler for a post. It shows a confirmation titled with the post's description. On
 * "yes" it hands a Posts reference and a fresh Delete push reference to DeletePostConfirmListener,
 * which does the writes.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class DeletePostClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final MediaObject post;

    public DeletePostClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Posts").child(post.getPostId());
        // push() makes a new unique child key locally; nothing is written there unless the confirm
        // handler sets a value.
        final DatabaseReference ref2 = FirebaseDatabase.getInstance().getReference("Delete").push();
        final DatabaseReference ref1 = FirebaseDatabase.getInstance().getReference("Posts").child(post.getPostId());

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(holder.context);
        alertDialog.setTitle(post.getDescription());
        alertDialog.setMessage(holder.resources.getString(R.string.are_you_sure_to_delete));
        // Back presses and outside taps can't close the dialog, so one of the two buttons must be
        // chosen.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + holder.resources.getString(R.string.yes),
                new DeletePostConfirmListener(holder, ref2, post, ref));
        alertDialog.setNegativeButton("" + holder.resources.getString(R.string.no),
                new NoOpDialogListener(holder));
        alertDialog.show();
    }
}
