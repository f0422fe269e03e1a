/*
 * Lists users for one post or user. onCreate reads "id" and "title", builds the toolbar and a list
 * over users, then chooses by "tittle_id" which node to watch: Likes/<id>, or the followers or
 * following child of Follow/<id>, each with its own listener type given this activity. reference
 * and listener hold that one live subscription so onDestroy can remove it, while loadUsers makes a
 * separate single read of the User node.
 */
package com.bralafen.lnc;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.lnc.model.User;

import app.feed.UserAdapter;
import app.localnews.ui.ShowListIdsListener;
import app.localnews.ui.ShowListIdsRefresher;
import app.localnews.ui.ShowListIdsUpdater;
import app.localnews.ui.ShowListUsersListener;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users who liked a post ("tittle_id" 0), or follow (1) or are followed by (2) a user;
 * "id" is the post or user, "title" the toolbar text.
 */
public class ShowList extends AppCompatActivity {
    public String id;
    public String title;
    public List<String> itemKeys;
    public List<User> users;
    public UserAdapter adapter;
    public RecyclerView recyclerView;
    public Context context;
    public Resources resources;
    /**
     * Both stay null when tittle_id is none of 0, 1 or 2, since the switch has no default.
     */
    public Query reference;
    public ValueEventListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list);
        String language = LocaleHelper.getLanguage(getApplicationContext()).length() != 0 ? LocaleHelper.getLanguage(getApplicationContext()) : "en";
        context = LocaleHelper.setLocale(ShowList.this, language);
        resources = context.getResources();

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemKeys = new ArrayList<>();
        users = new ArrayList<>();
        // false: a tap opens the user's profile in MainfeedActivity.
        adapter = new UserAdapter(this, users, false, resources);
        recyclerView.setAdapter(adapter);

        // A missing "tittle_id" extra reads as 0, so the likes list is the default.
        switch (getIntent().getIntExtra("tittle_id", 0)) {
            case 0:
                reference = FirebaseDatabase.getInstance().getReference("Likes").child(id);
                // addValueEventListener returns its argument, kept so onDestroy removes exactly
                // this instance.
                listener = reference.addValueEventListener(new ShowListIdsListener(this));
                break;
            case 1:
                reference = FirebaseDatabase.getInstance().getReference("Follow").child(id).child("followers");
                listener = reference.addValueEventListener(new ShowListIdsRefresher(this));
                break;
            case 2:
                reference = FirebaseDatabase.getInstance().getReference("Follow").child(id).child("following");
                listener = reference.addValueEventListener(new ShowListIdsUpdater(this));
                break;
        }
    }

    /** The list's listener, and its rows', end with the screen. */
    @Override
    public void onDestroy() {
        // The check covers an unknown tittle_id, where nothing was subscribed and reference is
        // null too.
        if (listener != null) reference.removeEventListener(listener);
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Reads all users once and keeps those whose id is in itemKeys.
     */
    public static void loadUsers(ShowList showList) {
        Query reference = FirebaseDatabase.getInstance().getReference("User");
        // A single-value read detaches after its one callback, so onDestroy has nothing to remove
        // for it.
        reference.addListenerForSingleValueEvent(new ShowListUsersListener(showList));
    }
}
