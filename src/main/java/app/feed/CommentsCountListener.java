/*
 * Keeps a media row's comment counter in step with whatever database location it is attached to,
 * rewriting the holder's commentsCount text from each snapshot's child count.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class CommentsCountListener implements ValueEventListener {
    public final MediaViewHolder host;

    public CommentsCountListener(MediaViewHolder host) {
        this.host = host;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Label text is dataSnapshot.getChildrenCount() then a space and the localized "comments" word.
        host.commentsCount.setText(String.valueOf(dataSnapshot.getChildrenCount()+ " "
                + host.resources.getString(R.string.comments)));
    }

    /**
     * A cancelled listen changes nothing, so the last count shown stays on screen.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
