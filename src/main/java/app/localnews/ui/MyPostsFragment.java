/*
 * Shows one user's posts in a vertical ExoPlayerRecyclerView. onCreateView reads the profile id
 * and start position from the arguments, sets up the toolbar and layout, and attaches a
 * MyPostsLoadListener to "Posts". That listener refills mediaObjects, installs a new MediaAdapter
 * and scrolls to position on each change, using the public fields shared with this class.
 * onDestroyView detaches the listener and the adapter, and the two overridden lifecycle methods
 * release the player.
 */
package app.localnews.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.MediaAdapter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.MainfeedActivity;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;
import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

import java.util.ArrayList;

public class MyPostsFragment extends Fragment{
    public String profileId;
    public DatabaseReference postsReference;
    /**
     * Shared with MyPostsLoadListener, which clears and refills it on every event; the same list
     * object is handed to the recycler view and to each adapter.
     */
    public ArrayList<MediaObject> mediaObjects=new ArrayList<>();
    public Resources resources;
    public ExoPlayerRecyclerView playerRecyclerView;
    public MediaAdapter adapter;
    /**
     * Row index to scroll to after each load, taken from the "position" argument.
     */
    public int position;
    public RecyclerView.LayoutManager layoutManager;
    public ValueEventListener postsListener;

    /**
     * Resources come in through the constructor rather than from a context; they give the toolbar
     * title and are handed to every MediaAdapter.
     */
    public MyPostsFragment(Resources resources) {
        this.resources = resources;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_post,container,false);
        androidx.appcompat.widget.Toolbar toolbar2=v.findViewById(R.id.toolbar);
        toolbar2.setTitle(resources.getString(R.string.posts));
        toolbar2.setNavigationIcon(R.drawable.ic_back);
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = k().getSupportFragmentManager().beginTransaction();
                transaction.i(R.id.fragment_container, ((MainfeedActivity) k()).profileFragment, null);
                transaction.d();
            }
        });
        // Arguments must be set before the view is created, since the bundle is read without a
        // null check; "position" falls back to 0 when absent.
        Bundle bundle=this.h;
        bundle.getString("postid");
        position=bundle.getInt("position");
        Log.e("POSITION",""+position);
        profileId=bundle.getString("profileid");
        postsReference= FirebaseDatabase.getInstance().getReference("Posts");
        playerRecyclerView=v.findViewById(R.id.exoPlayerRecyclerView);
        layoutManager=new LinearLayoutManager(q(),RecyclerView.VERTICAL,false) ;
        playerRecyclerView.setLayoutManager(layoutManager);
        // divider drawable is loaded but not applied
        ContextCompat.getDrawable(q(), R.drawable.divider_drawable);
        playerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The listener fires again on every change under "Posts" until onDestroyView.
        postsListener = postsReference.addValueEventListener(new MyPostsLoadListener(this));
        return v;
    }


    @Override
    public void onDestroyView() {
        // postsListener is non-null here because onCreateView assigned it. Removing it first stops
        // further events from writing into the recycler view as it goes away.
        postsReference.removeEventListener(postsListener);
        // Recycling the rows ends their listeners too.
        playerRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void N() {
        // Checked because playerRecyclerView is only assigned in onCreateView, which may not have
        // run.
        if (playerRecyclerView != null) {
            playerRecyclerView.releasePlayer();
        }
        super.N();
    }

    @Override
    public void X() {
        super.X();
        playerRecyclerView.releasePlayer();
    }
}
