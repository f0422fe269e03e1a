package app.feed;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

/**
 * Fills the comments label of a media row.
 */
public class CommentsCountListener implements t {
    public final MediaViewHolder host;

    public CommentsCountListener(MediaViewHolder host) {
        this.host = host;
    }

    @Override
    public void b(@NonNull a dataSnapshot) {
        // Label text is dataSnapshot.d() then a space and the localized "comments" word.
        host.commentsCount.setText(String.valueOf(dataSnapshot.d()+ " "
                + host.resources.getString(R.string.comments)));
    }

    @Override
    public void a(@NonNull b databaseError) {

    }
}
