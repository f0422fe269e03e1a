/*
 * Edit button handler for a post. It opens a dialog holding one EditText and starts a one-time
 * read of Posts/<id> to prefill it. DescriptionDialogListener then handles "edit" with the box and
 * the post id.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.FirebaseDatabase;

public class EditPostClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final MediaObject post;

    public EditPostClickListener(MediaViewHolder holder, MediaObject post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // The id is read once, so the prefill read and the save handler target the same post.
        String id = post.getPostId();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(holder.context);
        alertDialog.setTitle(holder.resources.getString(R.string.edit_description));

        // Created before the dialog is shown so the prefill listener and DescriptionDialogListener
        // share this one box.
        final EditText input = new EditText(holder.context);
        // MATCH_PARENT in both directions makes the box fill the dialog's custom view area.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        input.setLayoutParams(lp);
        alertDialog.setView(input);

        // prefill the input with the current description
        FirebaseDatabase.getInstance().getReference("Posts").child(id).addListenerForSingleValueEvent(new PostDescriptionListener(holder, input));

        alertDialog.setPositiveButton("" + holder.resources.getString(R.string.edit),
                new DescriptionDialogListener(holder, input, id));
        alertDialog.setNegativeButton("" + holder.resources.getString(R.string.cancel),
                new CancelDialogListener(holder));
        // show() returns at once, so the prefill may land after the dialog is already visible.
        alertDialog.show();


    }
}
