/*
 * Image click handler that builds a MyPostsFragment with the adapter's resources and a Bundle of
 * postid, position and profileid. It passes the bundle to fragment.j0 and hands the fragment, for
 * R.id.fragment_container, to a transaction on the manager taken from the context.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.localnews.ui.MyPostsFragment;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

public class PostImageClickListener implements View.OnClickListener{
    public final PostAdapter adapter;
    public final MediaObject post;
    public final int position;

    public PostImageClickListener(PostAdapter adapter, MediaObject post, int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment=new MyPostsFragment(adapter.resources);

        Bundle bundle=new Bundle();
        bundle.putString("postid", post.getPostId());
        bundle.putInt("position", position);
        bundle.putString("profileid", post.getUserid());
        fragment.j0(bundle);


        // The adapter's context must be a d.m.a.e_2, or this cast throws.
        d.m.a.k_2 fm =(d.m.a.k_2) ((d.m.a.e_2)adapter.context).A();
        d.m.a.r transaction=new d.m.a.a(fm);
        transaction.i(R.id.fragment_container, fragment, null);
        transaction.c(null);
        transaction.d();
    }
}
