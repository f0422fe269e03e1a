/*
 * Shows whether a post is saved. A snapshot with a child keyed by userId sets the ic_save icon and
 * tag "saved"; any other snapshot sets the outline icon and tag "save".
 */
package app.feed;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SaveButtonListener implements ValueEventListener {
    public final String userId;
    public final ImageView imageView;

    public SaveButtonListener(MediaViewHolder host, String userId, ImageView imageView) {
        this.userId = userId;
        this.imageView = imageView;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.child(userId).exists()) {
            imageView.setImageResource(R.drawable.ic_save);
            // The tag stores the same state as the icon, as a string kept on the view itself.
            imageView.setTag("saved");
        } else {
            imageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
            imageView.setTag("save");
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
