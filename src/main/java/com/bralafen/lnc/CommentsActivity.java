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

import e.i.b.n.f_2;
import e.i.b.n.i_2;
import e.i.b.n.n;
import e.i.b.n.x.r0;
import e.i.b.w.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
    public List<r0> registrations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        String language = h_2.k(getApplicationContext()).length() != 0 ? h_2.k(getApplicationContext()) : "en";
        context = h_2.w(CommentsActivity.this, language);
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

        n userRef = i_2.b().d("User").l(currentUser.getUid());
        registrations.add(userRef.a(new r0(userRef.a_5, new UserImageListener(this), userRef.e())));

        n commentsRef = i_2.b().d("Comments").l(postId);
        registrations.add(commentsRef.a(new r0(commentsRef.a_5, new CommentsLoadListener(this), commentsRef.e())));
    }

    /** The screen's listeners, and its rows', end with it. */
    @Override
    public void onDestroy() {
        for (r0 registration : registrations) registration.remove();
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Stores the comment under its push key and notifies the post's author as a like does.
     */
    public void addComment() {
        String text = addComment.getText().toString();
        f_2 commentsRef = i_2.b().d("Comments").l(postId);
        String commentId = commentsRef.n().m();
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", text);
        map.put("publisher", currentUser.getUid());
        map.put("commentid", commentId);
        commentsRef.l(commentId).p(map);

        HashMap<String, Object> notification = new HashMap<>();
        notification.put("userid", currentUser.getUid());
        notification.put("text", "commented: " + text);
        notification.put("postid", postId);
        notification.put("ispost", true);
        i_2.b().d("Notifications").l(publisherId).n().p(notification);

        addComment.setText("");
    }
}
