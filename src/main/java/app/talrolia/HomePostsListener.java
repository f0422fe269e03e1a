package app.talrolia;

import app.feed.MediaAdapter;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.model.MediaObject;

import java.util.Collections;

/**
 * Rebuilds the home list from all posts on each change under "Posts", newest first.
 */
public class HomePostsListener implements ValueEventListener {

    public final HomeFragment fragment;

    public HomePostsListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A removed fragment, or one whose view was made again with a newer listener, keeps still.
        if (!fragment.E() || fragment.postsListener != this) return;
        fragment.mediaObjects.clear();
        for (DataSnapshot postkey : snapshot.getChildren()) {
            fragment.mediaObjects.add(postkey.getValue(MediaObject.class));
        }
        Collections.reverse(fragment.mediaObjects);
        // The post of the "video_url" argument, or the newest one.
        int position = 0;
        for (int i = 0; i < fragment.mediaObjects.size(); i++) {
            if (fragment.mediaObjects.get(i).getVideoUrl().equals(fragment.videoUrl)) position = i;
        }
        fragment.playerRecyclerView.setMediaObjects(fragment.mediaObjects);
        fragment.adapter = new MediaAdapter(fragment.mediaObjects, Glide.with(fragment), fragment.resources, fragment.q());
        fragment.playerRecyclerView.setAdapter(fragment.adapter);
        fragment.playerRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
