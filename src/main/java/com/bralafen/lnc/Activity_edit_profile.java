/*
 * Lets the signed-in user edit their stored profile. onCreate localizes the labels, then attaches
 * a listener on the user's node under "User" that fills the form from the stored record, or from
 * the account's name, email and photo when no record exists. Saving requires a name and a
 * username, then runs a one-time query for profiles with that username. The write goes ahead only
 * if there is no match or the match is the user's own record. updateProfile merges the fields into
 * the same node that profileRef points at, which the onCreate listener watches until onDestroy
 * removes it.
 */
package com.bralafen.lnc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralafen.lnc.model.User;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class Activity_edit_profile extends AppCompatActivity {

    public CircleImageView profileImage;
    public ImageView closeButton;
    public TextView saveButton, changeProfileText;
    public EditText fullNameInput, bioInput, usernameInput;
    public FirebaseUser currentUser;
    public DatabaseReference profileRef;
    public ValueEventListener profileListener;
    public CoordinatorLayout coordinatorLayout;
    public TextInputLayout userNameLayout,fullNameLayout,bioLayout;

    public Context context;
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_edit_profile);

        closeButton = findViewById(R.id.close);
        saveButton = findViewById(R.id.save);
        profileImage = findViewById(R.id.image_profile);
        fullNameInput = findViewById(R.id.fullname);
        bioInput = findViewById(R.id.bio);
        changeProfileText = findViewById(R.id.tv_change);
        usernameInput = findViewById(R.id.username);
        userNameLayout=findViewById(R.id.user);
        fullNameLayout=findViewById(R.id.fullnam);
        bioLayout=findViewById(R.id.bioo);

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        String language = LocaleHelper.getLanguage(getApplicationContext());
        if (language.length() == 0) {
            language = "en";
        }
        context = LocaleHelper.setLocale(Activity_edit_profile.this, language);
        resources = context.getResources();
        // Each field gets its hint on both the EditText and its TextInputLayout, all read from the
        // locale-adjusted resources.
        changeProfileText.setText(resources.getString(R.string.change_profile));
        usernameInput.setHint(resources.getString(R.string.user_name));
        fullNameInput.setHint(resources.getString(R.string.full_name));
        bioInput.setHint(resources.getString(R.string.bio));
        userNameLayout.setHint(resources.getString(R.string.user_name));
        fullNameLayout.setHint(resources.getString(R.string.full_name));
        bioLayout.setHint(resources.getString(R.string.bio));

         currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // Requires a signed-in user, whose uid picks the node, e.g. User/<uid>. That node is
        // shared by the live listener and by updateProfile.
        profileRef = FirebaseDatabase.getInstance().getReference("User").child(currentUser.getUid());

        profileListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This is null when the node does not exist yet, meaning no profile has been
                // saved. The form is then seeded from the auth account instead.
                User user = dataSnapshot.getValue(User.class);

                if (user != null) {
                    fullNameInput.setText(user.getName());
                    usernameInput.setText(user.getUsername());
                    bioInput.setText(user.getBio());

                    e.d.a.b.d(getApplicationContext()).n(user.getImage_url()).j(R.drawable.profile).v(profileImage);

                } else {
                    fullNameInput.setText(currentUser.getDisplayName());
                    String email = currentUser.getEmail();
                    if (email != null && email.length() > 0) {
                        // get username from email
                        String username = email.substring(0, email.lastIndexOf('@'));
                        usernameInput.setText(username);
                    }

                    e.d.a.i_2 requestManager = e.d.a.b.d(getApplicationContext());
                    Uri photoUrl = currentUser.getPhotoUrl();
                    e.d.a.h_2 request = requestManager.l();
                    request.H = photoUrl;
                    request.K = true;
                    request.j(R.drawable.profile).v(profileImage);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // listen for changes of the stored profile, until onDestroy
        profileRef.addValueEventListener(profileListener);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The username is read once here and reused in the query callback. Name and bio
                // are read again only when the query answers, so the checked username is this
                // snapshot.
                String username = usernameInput.getText().toString();

                boolean isValid = false;

                // The bio may stay empty; only the name and the username are required.
                if (fullNameInput.getText().toString().isEmpty() || usernameInput.getText().toString().isEmpty()) {
                    Snackbar.h(coordinatorLayout, ""+resources.getString(R.string.allfield), Snackbar.LENGTH_LONG).j();

                } else {
                    isValid = true;
                }

                if (isValid) {

                    // A single read, not a live listener. It returns every profile whose
                    // "username" child equals the entered value exactly.
                    FirebaseDatabase.getInstance().getReference().child("User").orderByChild("username").equalTo(username).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Each match is checked on its own, so the outcome for one record does
                            // not depend on the others.
                            if (dataSnapshot.getChildrenCount() > 0) {

                                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                                    User user = dataSnapshot1.getValue(User.class);

                                    // A match is accepted only when it is the current user's own
                                    // record, so keeping one's own username passes. A match with
                                    // another id shows the username-exists message and saves
                                    // nothing.
                                    if (user.getUsername().equals(username) && user.getId().equals(currentUser.getUid())) {
                                        // The image URL saved is the account's photo, not the
                                        // image_url already stored in the profile; none without one.
                                        updateProfile(fullNameInput.getText().toString(), bioInput.getText().toString(), username, currentUser.getPhotoUrl() == null ? null : currentUser.getPhotoUrl().toString());

                                    } else {
                                        Snackbar.h(coordinatorLayout, ""+resources.getString(R.string.usernameexist), Snackbar.LENGTH_LONG).j();

                                    }
                                }

                            } else {
                                // No profile uses this username yet, so it is free to take.
                                updateProfile(fullNameInput.getText().toString(), bioInput.getText().toString(), username, currentUser.getPhotoUrl() == null ? null : currentUser.getPhotoUrl().toString());

                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }
        });

        // Closing discards any edits; nothing is written unless save succeeds.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        changeProfileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.h(coordinatorLayout, ""+resources.getString(R.string.not_avalable), Snackbar.LENGTH_LONG).j();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the listener added in onCreate, so the form stops receiving profile changes
        // once the activity is gone.
        profileRef.removeEventListener(profileListener);
        super.onDestroy();
    }

    /**
     * Builds a partial update: updateChildren writes only these five keys and leaves any other
     * stored fields of the node in place. The name is stored lowercased, e.g. "Ana Bell" becomes
     * "ana bell", while username and bio keep their case. The id is always the current uid.
     */
    public void updateProfile(String fullName, String bio, String userName, String imageUrl) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name", fullName.toLowerCase());
        hashMap.put("bio", bio);
        hashMap.put("username", userName);
        hashMap.put("image_url", imageUrl);
        hashMap.put("id", currentUser.getUid());

        // The write is not awaited, so the confirmation and navigation below run before the server
        // acknowledges it.
        profileRef.updateChildren(hashMap);
        Snackbar.h(coordinatorLayout, ""+resources.getString(R.string.profileupdate), Snackbar.LENGTH_LONG).j();

        startActivity(new Intent(getApplicationContext(), MainfeedActivity.class));
        // Finishing removes the edit screen from the back stack, so pressing back from the feed
        // does not return to it.
        finish();

    }
}
