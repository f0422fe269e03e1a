/*
 * Builds the profile screen for the user id stored under "profileid" in the "PREFS" preferences.
 * onCreateView picks a localised Resources for every label, binds the widgets and both post grids,
 * then attaches value listeners to the Posts, Saves, User and Follow nodes, recording each in
 * registrations so onDestroyView can detach them. Listeners such as ProfileDataListener write
 * straight into the public fields here, so each widget and list is set before its listener is
 * added. Click handlers edit the profile or follow and unfollow, log out after confirmation, open
 * follower lists, and switch between the two grids.
 */
package app.localnews.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.PostAdapter;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralafen.lnc.Activity_edit_profile;
import com.bralafen.lnc.LoginActivity;
import com.bralafen.lnc.LocaleHelper;
import com.bralafen.lnc.R;
import com.bralafen.lnc.ShowList;
import com.bralafen.lnc.model.MediaObject;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import e.i.a.d.k.e0;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFragment extends Fragment {

    public ImageView logoutButton;
    public CircleImageView profileImage;
    public TextView followersCountText;
    public TextView followingCountText;
    public TextView postsCountText;
    public List<String> followIds;
    public TextView postLabel;
    /**
     * Id of the profile on screen; it equals the signed-in uid only on the viewer's own profile,
     * and that decides the mode chosen further down.
     */
    public String profileId;
    public TextView followersLabel;
    public TextView followingLabel;
    public LinearLayout followersLayout;
    public LinearLayout followingLayout;
    public TextView fullNameText;
    public TextView bioText;
    public Button editProfileButton;
    public TextView usernameText;
    public FirebaseUser currentUser;
    public ImageButton myPostsButton;
    public ImageButton savedPostsButton;
    public RecyclerView postsRecycler;
    public PostAdapter postsAdapter;
    public List<MediaObject> posts;
    public RecyclerView savedRecycler;
    public PostAdapter savedAdapter;
    public List<MediaObject> savedPosts;
    public SharedPreferences prefs;
    /**
     * Context carrying the chosen locale; resources is taken from it, so labels read from
     * resources follow that locale.
     */
    public Context context;
    public Resources resources;
    // What this view listens to; onDestroyView ends it all.
    public Map<ValueEventListener, Query> registrations = new HashMap<>();
    /**
     * Kept outside registrations; onDestroyView removes it from the Posts node only when it is
     * non-null.
     */
    public ValueEventListener postsByIdListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // A stored language is applied; when the stored language is empty, English is used
        // instead.
        context=q();
        if (LocaleHelper.getLanguage(context).length() != 0)
            context=LocaleHelper.setLocale(q(),LocaleHelper.getLanguage(context));
        else
            context=LocaleHelper.setLocale(q(),"en");

        // Every label string below comes from this object rather than from getString on the
        // fragment, so the labels follow the locale chosen above.
        resources=context.getResources();
        // FirebaseAuth
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        //SharedPreferences
        prefs = q().getSharedPreferences("PREFS", 0);
        // With nothing stored the id is "none", and every profile query below then points at a
        // child with that key.
        profileId = prefs.getString("profileid", "none");

        // Widgets
        profileImage = (CircleImageView) view.findViewById(R.id.image_profile);
        followersCountText = (TextView) view.findViewById(R.id.followers);
        followersLabel = (TextView) view.findViewById(R.id.tv_followers);
        followingCountText = (TextView) view.findViewById(R.id.following);
        followingLabel = (TextView) view.findViewById(R.id.tv_following);
        fullNameText = (TextView) view.findViewById(R.id.fullname);
        bioText = (TextView) view.findViewById(R.id.bio);
        editProfileButton = (Button) view.findViewById(R.id.edit_profile);
        usernameText = (TextView) view.findViewById(R.id.username);

        savedPostsButton = (ImageButton) view.findViewById(R.id.saved_fotos);
        logoutButton = (ImageView) view.findViewById(R.id.logout);
        myPostsButton = (ImageButton) view.findViewById(R.id.my_fotos);
        postsCountText = (TextView) view.findViewById(R.id.posts);
        postLabel = (TextView) view.findViewById(R.id.post);

        followersLayout = (LinearLayout) view.findViewById(R.id.followers_layout);
        followingLayout = (LinearLayout) view.findViewById(R.id.following_layout);

        //setting label values
        postLabel.setText(resources.getString(R.string.posts));
        followersLabel.setText(resources.getString(R.string.followers));
        followingLabel.setText(resources.getString(R.string.followings));

        //Recycler 1 - user posts
        postsRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        savedRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_save);
        postsRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        postsRecycler.setHasFixedSize(true);
        // Three items per row; the saved grid below uses the same layout.
        GridLayoutManager mLayoutManager = new GridLayoutManager(q(), 3);
        postsRecycler.setLayoutManager(mLayoutManager);
        posts = new ArrayList<>();
        postsAdapter = new PostAdapter(q(), posts, resources);
        postsRecycler.setAdapter(postsAdapter);
        // Both this query and reference6 watch the whole Posts node, each with its own listener.
        Query reference = FirebaseDatabase.getInstance().getReference("Posts");
        // listeners are attached through a value event registration on the query
        registrations.put(reference.addValueEventListener(new UserPostsListener(this)), reference);

        //Recycler 2 - saved posts
        savedRecycler.setHasFixedSize(true);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(q(), 3);
        savedRecycler.setLayoutManager(mLayoutManager2);
        savedPosts = new ArrayList<>();
        savedAdapter = new PostAdapter(q(), savedPosts, resources);
        savedRecycler.setAdapter(savedAdapter);
        // Created empty before the Saves listener is attached.
        followIds = new ArrayList<>();
        // Saves are read for the signed-in user, not for profileId, so the saved grid always
        // belongs to the viewer.
        Query reference2 = FirebaseDatabase.getInstance().getReference("Saves").child(currentUser.getUid());
        registrations.put(reference2.addValueEventListener(new PostIdsLoadListener(this)), reference2);

        Query reference3 = FirebaseDatabase.getInstance().getReference("User").child(profileId);
        // keepSynced keeps this node cached and updated even without an active listener, so the
        // header can be filled from the local copy.
        reference3.keepSynced(true);
        registrations.put(reference3.addValueEventListener(new ProfileDataListener(this)), reference3);

        // Each change to the profile's followers reruns FollowersCountListener, so the count stays
        // current after a follow or an unfollow.
        Query reference4 = FirebaseDatabase.getInstance().getReference("Follow").child(profileId).child("followers");
        reference4.keepSynced(true);
        registrations.put(reference4.addValueEventListener(new FollowersCountListener(this)), reference4);

        // The profile's own following node is watched by PostTotalTextListener.
        Query reference5 = FirebaseDatabase.getInstance().getReference("Follow").child(profileId).child("following");
        registrations.put(reference5.addValueEventListener(new PostTotalTextListener(this)), reference5);

        Query reference6 = FirebaseDatabase.getInstance().getReference("Posts");
        registrations.put(reference6.addValueEventListener(new UserPostCountListener(this)), reference6);

        // Own profile: the button reads edit_profile and logout is shown. Another profile:
        // FollowButtonListener sets the button's label, and the saved tab is hidden because saves
        // are loaded only for the viewer.
        if (profileId.equals(currentUser.getUid()))
        {
            editProfileButton.setText(resources.getString(R.string.edit_profile));
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            // This is the viewer's following list, not the profile's, so FollowButtonListener
            // looks for profileId among its keys.
            Query reference7 = FirebaseDatabase.getInstance().getReference().child("Follow").child(currentUser.getUid()).child("following");
            registrations.put(reference7.addValueEventListener(new FollowButtonListener(this)), reference7);
            savedPostsButton.setVisibility(View.GONE);
        }

        editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action is picked from the button's current text, so the label acts as the
                // state; text matching none of the three strings does nothing.
                String btnText = editProfileButton.getText().toString();

                if (btnText.equals(resources.getString(R.string.edit_profile))) {
                    //Goto edit profile
                    startActivity(new Intent(q(), Activity_edit_profile.class));
                } else {
                    if (btnText.equals(resources.getString(R.string.follow))) {

                        // Following sets two entries to true: profileId under the viewer's
                        // following, and the viewer's uid under the profile's followers, which
                        // FollowersCountListener then counts.
                        FirebaseDatabase.getInstance().getReference().child("Follow").child(currentUser.getUid()).child("following").child(profileId).setValue(true);

                        FirebaseDatabase.getInstance().getReference().child("Follow").child(profileId).child("followers").child(currentUser.getUid()).setValue(true);

                    } else if (btnText.equals(resources.getString(R.string.following))) {

                        // Unfollowing removes the same two entries; FollowButtonListener then sets
                        // the label back to follow.
                        FirebaseDatabase.getInstance().getReference().child("Follow").child(currentUser.getUid()).child("following").child(profileId).removeValue();

                        FirebaseDatabase.getInstance().getReference().child("Follow").child(profileId).child("followers").child(currentUser.getUid()).removeValue();
                    }
                }

            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout needs confirmation; setCancelable(false) keeps back or an outside tap
                // from closing the dialog, so only Yes or No closes it.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(q());
                alertDialogBuilder.setMessage(resources.getString(R.string.are_you_sure_to_logout));
                alertDialogBuilder.setCancelable(false);

                // on pressing yes button
                alertDialogBuilder.setPositiveButton(resources.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        e.h.a.a.e_2 authUi = e.h.a.a.e_2.b();
                        Context context = q();

                    /*Google Logout*/
                        e.i.a.d.d.n.c_2 client = e.e.a.l_2.a0(context);
                        e.i.a.d.d.n.d_2 apiClient = client.g;
                        e.e.a.l_2.r(apiClient, "client must not be null");
                        e.i.a.d.k.h_2 disableAutoSignInTask = e.i.a.d.d.o.q.a(apiClient.b(new e.i.a.d.g.b.k_2(apiClient))).e(new e.h.a.a.c_2(authUi));

                        e.i.a.d.k.h_2[] finalProccess = new e.i.a.d.k.h_2[2];

                    /*Facebook Logout*/
                        if (e.h.a.a.v.b.f_2.b) {
                            LoginManager loginManager = LoginManager.a();
                            e.g.a.f(null);
                            e.g.a0.c(null);
                            SharedPreferences.Editor editor = loginManager.c.edit();
                            editor.putBoolean("express_login_allowed", false);
                            editor.apply();
                        }

                        // The two tasks in finalProccess are passed together to
                        // e.i.a.d.d.s.c_2.u0, and the listener added below is attached to the task
                        // derived from its result.
                        finalProccess[0] = e.e.a.l_2.X(context, GoogleSignInOptions.r).d();
                        finalProccess[1] = disableAutoSignInTask;
                        e.i.a.d.k.h_2 e_googlefacebook_logout = e.i.a.d.d.s.c_2.u0(finalProccess).e(new e.h.a.a.d_2(authUi));

                        ((e0) e_googlefacebook_logout).b(e.i.a.d.k.j_2.a, new e.i.a.d.k.c_2<Void>(){

                            @Override
                            public void a(e.i.a.d.k.h_2<Void> task) {
                                startActivity(new Intent(q(), LoginActivity.class));
                                k().finish();
                            }

                        } );

                    }
                });

                // on pressing cancel button
                alertDialogBuilder.setNegativeButton(resources.getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();
            }
        });

        followersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShowList gets the profile id, a title and tittle_id 1; the following layout
                // below sends 2 with the followings title.
                Intent intent = new Intent(q(), ShowList.class);
                intent.putExtra("id", profileId);
                intent.putExtra("title", resources.getString(R.string.followers));
                intent.putExtra("tittle_id", 1);
                startActivity(intent);
            }
        });

        followingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(q(), ShowList.class);
                intent.putExtra("id", profileId);
                intent.putExtra("title", resources.getString(R.string.followings));
                intent.putExtra("tittle_id", 2);
                startActivity(intent);
            }
        });

        myPostsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both grids share one place on screen; each tab button shows one grid and hides
                // the other.
                postsRecycler.setVisibility(View.VISIBLE);
                savedRecycler.setVisibility(View.GONE);

            }
        });

        savedPostsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postsRecycler.setVisibility(View.GONE);
                savedRecycler.setVisibility(View.VISIBLE);

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Each listener is removed from the same query it was added to, then the map is cleared so
        // a new view starts from an empty set; left attached, they would keep writing into this
        // fragment's old widgets.
        registrations.forEach((listener, query) -> query.removeEventListener(listener));
        registrations.clear();
        // postsByIdListener is not in registrations, so it is removed from the Posts node on its
        // own.
        if (postsByIdListener != null) FirebaseDatabase.getInstance().getReference("Posts").removeEventListener(postsByIdListener);
        super.onDestroyView();
    }
}
