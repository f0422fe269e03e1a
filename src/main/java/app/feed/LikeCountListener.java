/*
 * Shows a post's like count, counting each direct child of the snapshot as one like and appending
 * the localized label.
 */
package app.feed;

import android.widget.TextView;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LikeCountListener implements ValueEventListener {
    public final MediaViewHolder holder;
    public final TextView textView;

    public LikeCountListener(MediaViewHolder holder, TextView textView) {
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        long likeCount = snapshot.getChildrenCount();
        // With 3 children and R.string.likes resolved to "likes", the text becomes "3 likes".
        // holder.resources must already be set when this fires.
        textView.setText(likeCount + " " + holder.resources.getString(R.string.likes));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
