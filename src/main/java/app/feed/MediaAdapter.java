/*
 * Binds MediaObject posts into layout_media_list_item rows. Each bind copies the adapter's glide,
 * resources and context onto the holder and registers seven live Firebase listeners, storing each
 * (listener, query) pair in the holder's registrations map. It then fills the static text and
 * cover image and attaches click handlers that share the holder and the post. onViewRecycled walks
 * the map to detach every listener and then empties it. The bind ends by writing the user's view
 * mark under Views/<postId>, the node the Views listener registered earlier is watching.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

import java.util.ArrayList;

/**
 * Feed of posts. Every bind registers listeners for likes, comments, saves, follow state, views
 * and the author (removed when the holder is recycled), and records the current user's view.
 */
public class MediaAdapter extends RecyclerView.g_2<RecyclerView.d0> {
    /**
     * Held by reference; a() reports its current size and c() reads from it by position.
     */
    public ArrayList<MediaObject> posts;
    /**
     * Handed to every bound holder as imageLoader and to NameListener.
     */
    public e.d.a.i_2 glide;

    public Resources resources;
    public Context context;

    /**
     * None of the arguments are copied; the same glide, resources and context objects go to each
     * holder.
     */
    public MediaAdapter(ArrayList< MediaObject> posts, e.d.a.i_2 glide,Resources resources, Context context){
        this.posts = posts;
        this.glide = glide;
        this.resources=resources;
        this.context = context;
    }

    @Override
    public RecyclerView.d0 d(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the context the dialogs use comes from the
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_media_list_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void c(RecyclerView.d0 holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

        // Position indexes posts directly; this post object is what every handler below captures.
        final MediaObject post = posts.get(position);

        // Set on each bind because holders are reused and the handlers read these fields from the
        // holder.
        mediaViewHolder.imageLoader = glide;
        mediaViewHolder.resources = resources;
        mediaViewHolder.context = context;

        String id = post.getPostId();
        ImageView imageView=mediaViewHolder.likeButton;
        // likeUser is passed on as is; unlike the save and follow lookups below, nothing here
        // dereferences it.
        FirebaseUser likeUser = FirebaseAuth.getInstance().getCurrentUser();
        Query likesRef = FirebaseDatabase.getInstance()
                .getReference("Likes")
                .child(id);
        LikeStatusListener like=new LikeStatusListener(mediaViewHolder,likeUser,imageView);
        // The new listener is the map key and its query the value, so onViewRecycled can pair them
        // back up; a rebind without recycling adds more pairs.
        mediaViewHolder.registrations.put(likesRef.addValueEventListener(like), likesRef);

        TextView textView=mediaViewHolder.likeCount;
        // Same Likes/<postId> path as above, but with a separate listener and a separate
        // registration for the count.
        Query databaseReference2=FirebaseDatabase.getInstance().getReference().child("Likes").child(post.getPostId());
        LikeCountListener like1=new LikeCountListener(mediaViewHolder,textView);
        mediaViewHolder.registrations.put(databaseReference2.addValueEventListener(like1), databaseReference2);

        Query commentRef=FirebaseDatabase.getInstance().getReference().child("Comments").child(post.getPostId());
        CommentsCountListener comments=new CommentsCountListener(mediaViewHolder);
        mediaViewHolder.registrations.put(commentRef.addValueEventListener(comments), commentRef);

        String theid=post.getPostId();
        ImageView saveimage=mediaViewHolder.saveButton;
        // Binding throws unless the value read here is non-null.
        final FirebaseUser currentUser =FirebaseAuth.getInstance().getCurrentUser();
        // Listens to the user's whole Saves node; SaveButtonListener gets the post id to look for
        // in it.
        Query mysave=FirebaseDatabase.getInstance().getReference().child("Saves").child(currentUser.getUid());
        SaveButtonListener save=new SaveButtonListener(mediaViewHolder, theid,saveimage);
        mediaViewHolder.registrations.put(mysave.addValueEventListener(save), mysave);

        String profileid=post.getUserid();
        Button fbutton=mediaViewHolder.followButton;
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Listens to the signed-in user's whole following list; FollowTextListener gets the author
        // id to check against it.
        Query ref = FirebaseDatabase.getInstance().getReference()
                .child("Follow").child(firebaseUser.getUid())
                .child("following");
        FollowTextListener followText=new FollowTextListener(mediaViewHolder,profileid,fbutton);
        mediaViewHolder.registrations.put(ref.addValueEventListener(followText), ref);


        String theid1=post.getPostId();
        TextView viewsCount=mediaViewHolder.viewsCount;
        Query view=FirebaseDatabase.getInstance().getReference().child("Views")
                .child(theid1);
        ViewsCountListener views=new ViewsCountListener(mediaViewHolder,viewsCount);
        mediaViewHolder.registrations.put(view.addValueEventListener(views), view);

        // The holder is stored as the root view's tag, so code that has only the view can reach
        // it.
        mediaViewHolder.rootView.setTag(mediaViewHolder);

        mediaViewHolder.titleView.setText(post.getDescription());

        // Minute resolution with a one-week transition: a post 3 hours old reads as a relative
        // phrase such as "3 hours ago" plus a clock time, while one older than a week shows a date
        // instead.
        String timeAgo =  (String) (DateUtils.getRelativeDateTimeString(
                (mediaViewHolder.context),
                post.getTimeStamp(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, 0));


        Log.e("TIME", "time::::"+timeAgo);

        mediaViewHolder.timeView.setText(timeAgo);

        DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference("User").child(post.getUserid());
        // Kept on the holder in addition to the registration map.
        mediaViewHolder.databaseRef=databaseRef;
        NameListener name=new NameListener(mediaViewHolder, glide);
        mediaViewHolder.registrations.put(databaseRef.addValueEventListener(name), databaseRef);

        // Labels are set from resources on every bind, so a different resources object takes
        // effect on the next bind.
        mediaViewHolder.likeLabel.setText(resources.getString(R.string.like));
        mediaViewHolder.commentLang.setText(resources.getString(R.string.comment));
        mediaViewHolder.shareLang.setText(resources.getString(R.string.share));
        mediaViewHolder.moreLang.setText(resources.getString(R.string.more));
        mediaViewHolder.saveLang.setText(resources.getString(R.string.save));
        mediaViewHolder.reportLang.setText(resources.getString(R.string.report));
        mediaViewHolder.editLang.setText(resources.getString(R.string.edit));
        mediaViewHolder.deleteLang.setText(resources.getString(R.string.delete));

        mediaViewHolder.locationView.setText(post.getLocation());
        // The cover image URL and the holder's cover view go through the imageLoader chain.
        mediaViewHolder.imageLoader.n(post.getImageUrl()).v(mediaViewHolder.coverImage);

        // Edit and delete are shown and wired only when the post's userid equals the id from the
        // holder's currentUser, and hidden otherwise.
        if (post.getUserid().equals(mediaViewHolder.currentUser.getUid())) {
            mediaViewHolder.editLayout.setVisibility(View.VISIBLE);
            mediaViewHolder.deleteLayout.setVisibility(View.VISIBLE);

            // Handlers are attached only in the owner branch; the else branch hides the views and
            // leaves any handler an earlier bind attached.
            mediaViewHolder.editLayout.setOnClickListener(new EditPostClickListener(mediaViewHolder, post));

            mediaViewHolder.deleteLayout.setOnClickListener(new DeletePostClickListener(mediaViewHolder, post));
        } else {
            mediaViewHolder.editLayout.setVisibility(View.GONE);
            mediaViewHolder.deleteLayout.setVisibility(View.GONE);
        }

        mediaViewHolder.profilePic.setOnClickListener(new MediaUserClickListener(mediaViewHolder, post));
        mediaViewHolder.handleView.setOnClickListener(new MediaUserNameClickListener(mediaViewHolder, post));
        mediaViewHolder.likeButton.setOnClickListener(new LikeClickListener(mediaViewHolder, post));
        mediaViewHolder.commentLayout.setOnClickListener(new CommentsClickListener(mediaViewHolder, post));
        // likeCount and commentsCount get their own handlers, separate from the like button and
        // the comment layout.
        mediaViewHolder.likeCount.setOnClickListener(new LikesClickListener(mediaViewHolder, post, resources));
        mediaViewHolder.commentsCount.setOnClickListener(new CommentsCountClickListener(mediaViewHolder, post));
        mediaViewHolder.saveButton.setOnClickListener(new SaveClickListener(mediaViewHolder, post));

        mediaViewHolder.shareLayout.setOnClickListener(new ShareClickListener(mediaViewHolder, post));


        // The report row gets MoreClickListener, along with resources.
        mediaViewHolder.reportLayout.setOnClickListener(new MoreClickListener(mediaViewHolder, post, resources));

        // Hidden on the author's own posts, shown on others' (holders are reused).
        if (mediaViewHolder.currentUser.getUid().equals(post.getUserid())) {
            mediaViewHolder.followButton.setVisibility(View.GONE);
        } else {
            mediaViewHolder.followButton.setVisibility(View.VISIBLE);
        }

        // Attached even when the button is hidden on the author's own post.
        mediaViewHolder.followButton.setOnClickListener(new PostFollowClickListener(mediaViewHolder, resources, post));

        mediaViewHolder.moreCard.setOnClickListener(new ExpandClickListener(mediaViewHolder));

        //update views count
        FirebaseDatabase.getInstance().getReference().child("Views").child(post.getPostId())
                .child(mediaViewHolder.currentUser.getUid()).setValue(true);

    }

    // A recycled holder stops the listeners of its last bind.
    @Override
    public void onViewRecycled(RecyclerView.d0 holder) {
        ((MediaViewHolder) holder).registrations.forEach((listener, query) -> query.removeEventListener(listener));
        ((MediaViewHolder) holder).registrations.clear();
    }

    @Override
    public int a() {
        // The item count follows the list's size at the time of the call.
        return posts.size();
    }
}
