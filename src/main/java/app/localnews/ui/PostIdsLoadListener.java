/*
 * First stage of the profile's saved-posts list. It collects the keys under a watched location
 * into ProfileFragment.followIds. It then attaches a fresh PostsByIdListener on "Posts" that
 * matches posts against those keys.
 */
package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PostIdsLoadListener implements ValueEventListener {

    public final ProfileFragment fragment;

    public PostIdsLoadListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each event lists the saved keys afresh.
        fragment.followIds.clear();
        for (DataSnapshot bookmark_ds : snapshot.getChildren()) {
            fragment.followIds.add(bookmark_ds.getKey());
        }
        DatabaseReference postsReference = FirebaseDatabase.getInstance().getReference("Posts");
        // This event's PostsByIdListener takes the place of the one before.
        if (fragment.postsByIdListener != null) postsReference.removeEventListener(fragment.postsByIdListener);
        // The returned listener is kept in the fragment so the next event can remove it. Attaching
        // it also delivers the current Posts data at once, so savedPosts follows the new keys
        // straight away.
        fragment.postsByIdListener = postsReference.addValueEventListener(new PostsByIdListener(fragment));
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
