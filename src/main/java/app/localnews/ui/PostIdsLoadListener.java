package app.localnews.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Collects the keys of the listened node as post ids, then loads the matching posts.
 */
public class PostIdsLoadListener implements ValueEventListener {

    public final ProfileFragment fragment;

    public PostIdsLoadListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot bookmark_ds : snapshot.getChildren()) {
            // Keys are appended without clearing followIds, so a second event adds the same keys
            // again.
            fragment.followIds.add(bookmark_ds.getKey());
        }
        DatabaseReference postsReference = FirebaseDatabase.getInstance().getReference("Posts");
        // Every event here registers one more PostsByIdListener on "Posts".
        postsReference.addValueEventListener(new PostsByIdListener(fragment));
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
