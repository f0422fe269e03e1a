/*
 * Fills MyPostsFragment with the posts of its profileId each time "Posts" changes. It filters and
 * reverses the fragment's shared list, then builds a new MediaAdapter around that list and
 * restores the fragment's stored scroll position.
 */
package app.localnews.ui;

import app.feed.MediaAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.model.MediaObject;

import java.util.Collections;

public class MyPostsLoadListener implements ValueEventListener {

    public final MyPostsFragment fragment;

    public MyPostsLoadListener(MyPostsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        fragment.mediaObjects.clear();
        for (DataSnapshot postkey : snapshot.getChildren()) {
            MediaObject post= postkey.getValue(MediaObject.class);
            // Each post needs a userid, since equals is called on it; only exact matches with
            // profileId are kept.
            if (post.getUserid().equals(fragment.profileId)){
                fragment.mediaObjects.add(post);}
        }
        // Reverses snapshot order, so matching children A, B, C end up as C, B, A.
        Collections.reverse(fragment.mediaObjects);
        fragment.playerRecyclerView.setMediaObjects(fragment.mediaObjects);
        RequestManager requestManager = null;
        RequestOptions options = new RequestOptions();
        // When this check is false, the adapter below receives a null RequestManager.
        if (fragment.E())
        {
            requestManager = Glide.with(fragment);
            synchronized (requestManager) {
                requestManager.q(options);
            }
        }
        // A new adapter is made on every event rather than notifying the old one, so the scroll
        // below jumps back to the stored position after each change.
        fragment.adapter=new MediaAdapter(fragment.mediaObjects,requestManager,fragment.resources,fragment.q());
        fragment.playerRecyclerView.setAdapter(fragment.adapter);
        fragment.playerRecyclerView.scrollToPosition(fragment.position);
    }
    @Override
    public void onCancelled(DatabaseError error) {

    }

}
