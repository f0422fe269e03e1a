/*
 * Shows and adds comments for the post named by the "postid" extra. onCreate builds a localized
 * toolbar, an input box and a list over commentList, then subscribes UserImageListener to the
 * signed-in user's node and CommentsLoadListener to Comments/<postid>, each given this activity.
 * Each subscription is recorded in registrations, listener to query, so onDestroy can detach each
 * one from the query it was added to. addComment writes the comment and then a notification for
 * the "publisherid" user.
 */
package com.bralafen.lnc;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralafen.lnc.model.Comment;

import app.feed.CommentAdapter;
import app.localnews.ui.CommentsLoadListener;
import app.localnews.ui.UserImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments of one post ("postid"), with a box to add one; the post's author ("publisherid") is
 * notified of each new comment.
 */
public class CommentsActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public List<Comment> commentList;
    public CommentAdapter commentAdapter;
    public CircleImageView imageProfile;
    public EditText addComment;
    public TextView post;
    public String postId;
    public String publisherId;
    public FirebaseUser currentUser;
    public Context context;
    public Resources resources;
    /**
     * Keyed by the listener that addValueEventListener returns; each call adds a fresh instance,
     * so both entries are kept.
     */
    public Map<ValueEventListener, Query> registrations = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // An empty saved code falls back to English.
        String language = LocaleHelper.getLanguage(getApplicationContext()).length() != 0 ? LocaleHelper.getLanguage(getApplicationContext()) : "en";
        context = LocaleHelper.setLocale(CommentsActivity.this, language);
        resources = context.getResources();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(resources.getString(R.string.comments));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These keys match what the comment-count click handler puts; a missing extra reads as
        // null.
        postId = getIntent().getStringExtra("postid");
        publisherId = getIntent().getStringExtra("publisherid");
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, commentList, postId, resources);
        recyclerView.setAdapter(commentAdapter);

        imageProfile = findViewById(R.id.image_profile);
        addComment = findViewById(R.id.add_comment);
        addComment.setHint(resources.getString(R.string.add_comment));
        post = findViewById(R.id.post);
        post.setText(resources.getString(R.string.post));
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box posts nothing.
                if (!addComment.getText().toString().equals("")) {
                    addComment();
                }
            }
        });

        // Requires a signed-in user, as getUid is called on currentUser at once.
        Query userRef = FirebaseDatabase.getInstance().getReference("User").child(currentUser.getUid());
        registrations.put(userRef.addValueEventListener(new UserImageListener(this)), userRef);

        Query commentsRef = FirebaseDatabase.getInstance().getReference("Comments").child(postId);
        registrations.put(commentsRef.addValueEventListener(new CommentsLoadListener(this)), commentsRef);
    }

    /** The screen's listeners, and its rows', end with it. */
    @Override
    public void onDestroy() {
        registrations.forEach((listener, query) -> query.removeEventListener(listener));
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Stores the comment under its push key and notifies the post's author as a like does.
     */
    public void addComment() {
        String text = addComment.getText().toString();
        DatabaseReference commentsRef = FirebaseDatabase.getInstance().getReference("Comments").child(postId);
        // push() makes a new child key locally; the same key is stored inside the comment as
        // commentid, so a comment carries its own key.
        String commentId = commentsRef.push().getKey();
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", text);
        map.put("publisher", currentUser.getUid());
        map.put("commentid", commentId);
        commentsRef.child(commentId).setValue(map);

        HashMap<String, Object> notification = new HashMap<>();
        notification.put("userid", currentUser.getUid());
        // The text gets the prefix "commented: " and is pushed under Notifications/<publisherid>
        // with the same keys as the Notification model.
        notification.put("text", "commented: " + text);
        notification.put("postid", postId);
        notification.put("ispost", true);
        FirebaseDatabase.getInstance().getReference("Notifications").child(publisherId).push().setValue(notification);

        // setValue does not wait for the server, so the box empties whether or not the writes
        // succeed.
        addComment.setText("");
    }
}
