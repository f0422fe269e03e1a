/*
 * Mirrors the children of a Firebase location into CommentsActivity's commentList, one Comment per
 * child, and refreshes the activity's adapter after each change.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.CommentsActivity;
import com.bralafen.lnc.model.Comment;

public class CommentsLoadListener implements ValueEventListener {

    public final CommentsActivity activity;

    public CommentsLoadListener(CommentsActivity fragment) {
        activity = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The list is rebuilt from scratch on every event, so a removed comment disappears and
        // none is listed twice; the order follows the snapshot's child order.
        activity.commentList.clear();
        for (DataSnapshot bookmark_ds : snapshot.getChildren()) {
            Comment bookmark = bookmark_ds.getValue(Comment.class);
            activity.commentList.add(bookmark);
        }
        activity.commentAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCancelled(DatabaseError error) {

    }

}
