/*
 * Second stage of the saved-posts list. It rebuilds ProfileFragment.savedPosts from every post
 * whose postId is among followIds, then refreshes savedAdapter.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class PostsByIdListener implements ValueEventListener {

    public final ProfileFragment fragment;

    public PostsByIdListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        fragment.savedPosts.clear();
        for (DataSnapshot bookmark_ds : snapshot.getChildren()) {
            com.bralafen.lnc.model.MediaObject bookmark = bookmark_ds.getValue(com.bralafen.lnc.model.MediaObject.class);
            // Each post is checked against every id, and the keys are unique, so a post is added
            // at most once. The order is that of Posts, not of the saved keys: ids [p5, p2] over
            // posts p1 to p6 give [p2, p5].
            for (String id : fragment.followIds)
                if (bookmark.getPostId().equals(id))
                    fragment.savedPosts.add(bookmark);
        }
        fragment.savedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
