/*
 * Rebuilds ProfileFragment.posts with that profile's own posts in reverse snapshot order. It then
 * notifies the existing postsAdapter, which must already be bound to the same list object.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.model.MediaObject;

import java.util.Collections;

public class UserPostsListener implements ValueEventListener {

    public final ProfileFragment fragment;

    public UserPostsListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        fragment.posts.clear();
        for (DataSnapshot bookmark_ds : snapshot.getChildren()) {
            MediaObject bookmark = bookmark_ds.getValue(MediaObject.class);
            if (bookmark.getUserid().equals(fragment.profileId)){
                fragment.posts.add(bookmark);}
        }
        // Same reversal as MyPostsLoadListener, so both lists show the last matching child first.
        Collections.reverse(fragment.posts);
        fragment.postsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
