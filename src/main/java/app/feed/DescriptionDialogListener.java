/*
 * Saves edited post text from a dialog: a click reads the EditText and writes it as the
 * "description" child of Posts/<postId>.
 */
package app.feed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class DescriptionDialogListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final String postId;

    public DescriptionDialogListener(MediaViewHolder host, EditText input, String postId) {
        this.input = input;
        this.postId = postId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<String,Object> map = new HashMap<>();
        map.put("description", input.getText().toString());

        // updateChildren writes only the keys in the map, so the post's other fields stay in
        // place.
        FirebaseDatabase.getInstance().getReference("Posts").child(postId).updateChildren(map);

    }
}
