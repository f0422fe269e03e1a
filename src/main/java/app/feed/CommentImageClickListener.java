/*
 * Avatar click handler for a comment row that starts MainfeedActivity with the comment's publisher
 * id as the "publisherid" extra, using the adapter's context; CommentUserClickListener does the
 * same for the name.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.bralafen.lnc.MainfeedActivity;
import com.bralafen.lnc.model.Comment;

public class CommentImageClickListener implements View.OnClickListener{
    public final CommentAdapter adapter;
    public final Comment comment;

    public CommentImageClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MainfeedActivity.class);
        intent.putExtra("publisherid",comment.getPublisher());
        adapter.context.startActivity(intent);
    }
}
