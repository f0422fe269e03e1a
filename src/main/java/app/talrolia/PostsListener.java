/*
 * Reloads the trending posts whenever the Posts node changes: it rebuilds SearchFragment's posts
 * list from the snapshot, hands it to the player recycler and installs a fresh MediaAdapter over
 * it.
 */
package app.talrolia;

import com.bralafen.lnc.model.MediaObject;

import e.d.a.b;
import e.d.a.i_2;
import e.d.a.q.e_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.feed.MediaAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class PostsListener implements ValueEventListener {

    public final SearchFragment fragment;

    public PostsListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        fragment.posts.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            MediaObject mediaObject = child.getValue(
                MediaObject.class
            );
            fragment.posts.add(mediaObject);
        }
        // Reversal puts the last element of getChildren() first, before the list reaches playerRecycler.
        Collections.reverse(fragment.posts);

        fragment.playerRecycler.setMediaObjects(fragment.posts);

        // videoList is the same list object as fragment.posts, not a copy, so the adapter and
        // playerRecycler share it.
        ArrayList<MediaObject> videoList = fragment.posts;

        // When fragment.E() is false, requestManager stays null and is passed to MediaAdapter as
        // null.
        i_2 requestManager = null;
        e_2 defaultOptions = new e_2();
        if (fragment.E()) {
            requestManager = b.e(fragment);
            // default options are applied under the request manager's lock
            synchronized (requestManager) {
                requestManager.q(defaultOptions);
            }
        }

        // A new adapter is built on every change, replacing the one from the previous callback.
        fragment.postsAdapter = new MediaAdapter(videoList,
            requestManager, fragment.resources,
            fragment.q());

        fragment.playerRecycler.setAdapter(fragment.postsAdapter);

        // Scrolls one pixel forward and one back, so the position ends where it started.
        fragment.playerRecycler.smoothScrollBy(1, 0);
        fragment.playerRecycler.smoothScrollBy(-1, 0);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
