/*
 * Binds a list of Comment objects into comment_item rows. Each bind shows the comment text,
 * listens live to the publisher's User record to fill avatar and name, and attaches click and
 * long-click handlers. Those handlers read shared state from the adapter: context, postId,
 * resources and currentUser. A holder keeps the query and listener of its latest bind so that
 * onViewRecycled can detach exactly that pair.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.Comment;

import java.util.List;

public class CommentAdapter extends RecyclerView.g_2 {
    public Context context;
    public List<Comment> comments;
    public String postId;
    /**
     * Refreshed from FirebaseAuth at the start of every bind; CommentLongClickListener compares it
     * with a comment's publisher.
     */
    public FirebaseUser currentUser;
    public Resources resources;

    /**
     * Stores the list reference itself, not a copy; postId is the Comments child that
     * CommentLongClickListener deletes under.
     */
    public CommentAdapter(Context context, List<Comment> comments,String postId, Resources resources) {
        this.context = context;
        this.comments = comments;
        this.postId = postId;
        this.resources = resources;

    }

    @Override
    public RecyclerView.d0 d(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context; false leaves the row unattached so the list
        // can attach it itself.
        View  view  = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void c(RecyclerView.d0 holder, int position) {

        CommentViewHolder commentViewHolder = ( CommentViewHolder) holder;
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Position indexes comments directly; the text shows at once, while name and avatar arrive
        // later from the listener.
        final Comment comment = comments.get(position);
        commentViewHolder.commentText.setText(comment.getComment());

        // A new CommentUserInfoListener is made per bind, tied to this row's avatar and name
        // views; the holder keeps its registration until it is recycled.
        Query userRef = FirebaseDatabase.getInstance().getReference().child("User").child(comment.getPublisher());
        CommentUserInfoListener userInfo = new CommentUserInfoListener(this, commentViewHolder.avatarView, commentViewHolder.usernameView);
        // The pair saved on the holder is what onViewRecycled removes.
        commentViewHolder.query = userRef;
        commentViewHolder.queryListener = userRef.addValueEventListener(userInfo);

        // Name and avatar get separate handler objects that both open MainfeedActivity for the
        // publisher.
        commentViewHolder.usernameView.setOnClickListener(new CommentUserClickListener(this, comment));
        commentViewHolder.avatarView.setOnClickListener(new CommentImageClickListener(this, comment));
        // The long-press handler on a_5 offers deletion only for the signed-in user's own
        // comments.
        commentViewHolder.a_5.setOnLongClickListener(new CommentLongClickListener(this, comment));
    }

    // A recycled row stops hearing the publisher of its last bind.
    @Override
    public void onViewRecycled(RecyclerView.d0 holder) {
        ((CommentViewHolder) holder).query.removeEventListener(((CommentViewHolder) holder).queryListener);
    }



    @Override
    public int a() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.d0
     {
        public ImageView avatarView;
        public TextView usernameView, commentText;
        /**
         * Set on each bind and read in onViewRecycled.
         */
        public Query query;
        public ValueEventListener queryListener;


        public CommentViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView)itemView.findViewById(R.id.image_profile);
            usernameView = (TextView)itemView.findViewById(R.id.username);
            commentText = (TextView) itemView.findViewById(R.id.comment);
        }


    }

}
