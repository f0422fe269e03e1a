/*
 * Long-press handler for a comment row. When the comment's publisher is the signed-in user, it
 * asks for confirmation and then deletes the comment from the Comments tree under the adapter's
 * postId.
 */
package app.feed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.Comment;

import com.google.firebase.database.FirebaseDatabase;

public class CommentLongClickListener implements View.OnLongClickListener{
    public final CommentAdapter adapter;
    public final Comment comment;

    public CommentLongClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Throws if adapter.currentUser is null. It holds the value stored
        // at the most recent bind.
        if(comment.getPublisher().equals(adapter.currentUser.getUid()))
        {
            // create() is used so that buttons can be attached with setButton before the dialog is
            // shown.
            AlertDialog alertDialog = new AlertDialog.Builder(adapter.context).create();
            alertDialog.setTitle(""+adapter.resources.getString(R.string.do_you_want_delete));

            // The "no" choice sits on the neutral slot and only dismisses.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, ""+adapter.resources.getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, ""+adapter.resources.getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Removes Comments/<postId>/<commentId>; no other comment node is
                            // touched.
                            e.i.a.d.k.h_2<Void> ref=FirebaseDatabase.getInstance().getReference("Comments")
                                    .child(adapter.postId).child(comment.getCommentid())
                                    .removeValue();
                            ((e.i.a.d.k.e0<Void>) ref).b(e.i.a.d.k.j_2.a, new e.i.a.d.k.c_2<Void>() {
                                @Override
                                public void a(e.i.a.d.k.h_2<Void> task) {
                                    task.m();

                                }
                            });


                            // Dismisses at once, without waiting for the removal to finish.
                            dialog.dismiss();
                        }
                    });


            alertDialog.show();
        }
        // Returns true for every long press, including on others' comments where no dialog
        // appears, so the press is always consumed.
        return true;
    }

}
