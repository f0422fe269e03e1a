/*
 * Binds a list of notifications into rows. Each bind sets the text at once, then starts one-shot
 * database reads. One read fills the sender's avatar and name. For post notifications, a second
 * read fills the post image when the data arrives. The row click goes to a
 * NotificationClickListener made with the bound notification.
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

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.Notification;

import java.util.List;

import com.google.firebase.database.FirebaseDatabase;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications, Resources resources) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.notificaion_item, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationHolder viewHolder = (NotificationHolder) holder;

        Notification notification = notifications.get(position);

        viewHolder.commentView.setText(notification.getText());

        ImageView imageView = viewHolder.avatarView;
        TextView usernameView = viewHolder.usernameView;
        String userId = notification.getUserid();

        // addListenerForSingleValueEvent reads "User/<userid>" once and then detaches, so nothing
        // has to be removed when the row is recycled.
        FirebaseDatabase.getInstance().getReference().child("User").child(userId)
                .addListenerForSingleValueEvent(new NotificationUserInfoListener(this, imageView, usernameView));

        // Visibility is set in both branches because holders are reused. A recycled row that
        // showed a post image would otherwise keep it visible for a notification without a post.
        if (notification.isIspost()) {
            viewHolder.postImageView.setVisibility(View.VISIBLE);

            ImageView imageView2 = viewHolder.postImageView;
            String postId = notification.getPostid();

            // Reads "Posts/<postid>" once; PostImageListener fills the image only if the post
            // exists.
            FirebaseDatabase.getInstance().getReference().child("Posts").child(postId)
                    .addListenerForSingleValueEvent(new PostImageListener(this, imageView2));
        } else {
            viewHolder.postImageView.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, notification));
    }

    @Override
    public int getItemCount() {
        // Returns the live list size, so the list must not change without notifying the adapter.
        return notifications.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView, postImageView;
        public TextView usernameView, commentView;

        public NotificationHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.image_profile);
            postImageView = itemView.findViewById(R.id.post_image);
            usernameView = itemView.findViewById(R.id.username);
            commentView = itemView.findViewById(R.id.comment);
        }
    }
}
