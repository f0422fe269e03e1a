/*
 * Builds the home screen and its live post list. M inflates the layout, takes a context in the
 * saved language, wires the settings icon to SettingActivity and sets up the vertical player list.
 * It then subscribes a new HomePostsListener to the "Posts" node; that listener fills
 * mediaObjects, adapter and the list through this fragment's public fields. onDestroyView
 * unsubscribes it and detaches the adapter, while N and X release the list's player.
 */
package app.talrolia;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.MediaAdapter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.bralafen.lnc.R;
import com.bralafen.lnc.SettingActivity;
import com.bralafen.lnc.model.MediaObject;
import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

import com.bralafen.lnc.LocaleHelper;

import java.util.ArrayList;

/**
 * The home tab: every post, newest first, in a vertical player list. The "video_url" argument starts
 * the list at the post with that video.
 */
public class HomeFragment extends Fragment {
    public DatabaseReference postsReference;
    public ArrayList<MediaObject> mediaObjects = new ArrayList<>();
    public Context context;
    public Resources resources;
    public ExoPlayerRecyclerView playerRecyclerView;
    public MediaAdapter adapter;
    public String videoUrl;
    public ImageView settings;
    public HomePostsListener postsListener;

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // getLanguage gives "" when nothing is saved, so "en" is used then; setLocale also writes
        // the chosen code back to preferences.
        context = LocaleHelper.setLocale(q(), LocaleHelper.getLanguage(q()).length() != 0 ? LocaleHelper.getLanguage(q()) : "en");
        resources = context.getResources();
        // No arguments unless the app was opened from a video link.
        if (h != null) videoUrl = h.getString("video_url");

        settings = view.findViewById(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(q(), SettingActivity.class));
            }
        });

        playerRecyclerView = view.findViewById(R.id.exoPlayerRecyclerView);
        playerRecyclerView.setLayoutManager(new LinearLayoutManager(q(), RecyclerView.VERTICAL, false));
        playerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        postsReference = FirebaseDatabase.getInstance().getReference("Posts");
        // postsListener is replaced each time the view is built, and an older listener that finds
        // another instance here returns without touching the list.
        postsListener = new HomePostsListener(this);
        postsReference.addValueEventListener(postsListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the same instance that was added, so no later snapshot rebuilds the list of a
        // destroyed view.
        postsReference.removeEventListener(postsListener);
        // Recycling the rows ends their listeners too.
        playerRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void N() {
        // The check covers a call made before the list has been created.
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
