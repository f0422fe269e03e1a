/*
 * Username click handler for a comment row: it builds an Intent for MainfeedActivity from the
 * adapter's context, adds the publisher id as "publisherid", and starts it, mirroring
 * CommentImageClickListener.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.bralafen.lnc.MainfeedActivity;
import com.bralafen.lnc.model.Comment;

public class CommentUserClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final Comment comment;

    public CommentUserClickListener(CommentAdapter adapter, Comment comment) {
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
