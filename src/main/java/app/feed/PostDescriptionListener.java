package app.feed;

import android.widget.EditText;

import com.bralafen.lnc.model.MediaObject;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Prefills the edit box with the stored description. The holder argument is accepted but not kept,
 * and errors or a missing post leave the box unchanged.
 */
public class PostDescriptionListener implements ValueEventListener {
    public final EditText descriptionView;

    public PostDescriptionListener(@SuppressWarnings("unused") MediaViewHolder holder, EditText descriptionView) {
        
        this.descriptionView = descriptionView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        MediaObject post = snapshot.getValue(MediaObject.class);
        if (post != null) {
            descriptionView.setText(post.getDescription());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
