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
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

import java.util.ArrayList;

/**
 * Feed of posts. Every bind registers listeners for likes, comments, saves, follow state, views
 * and the author (removed when the holder is recycled), and records the current user's view.
 */
public class MediaAdapter extends RecyclerView.g_2<RecyclerView.d0> {
    public ArrayList<MediaObject> posts;
    public e.d.a.i_2 glide;

    public Resources resources;
    public Context context;

    public MediaAdapter(ArrayList< MediaObject> posts, e.d.a.i_2 glide,Resources resources, Context context){
        this.posts = posts;
        this.glide = glide;
        this.resources=resources;
        this.context = context;
    }

    @Override
    public RecyclerView.d0 d(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_media_list_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void c(RecyclerView.d0 holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

        final MediaObject post = posts.get(position);

        // Set first, because the cover image load below uses imageLoader and the time string uses
        // context from the holder.
        mediaViewHolder.imageLoader = glide;
        mediaViewHolder.resources = resources;
        mediaViewHolder.context = context;

        String id = post.getPostId();
        ImageView imageView=mediaViewHolder.likeButton;
        FirebaseUser likeUser = FirebaseAuth.getInstance().getCurrentUser();
        e.i.b.n.n likesRef = e.i.b.n.i_2.b()
                .d("Likes")
                .l(id);
        LikeStatusListener like=new LikeStatusListener(mediaViewHolder,likeUser,imageView);
        mediaViewHolder.registrations.add(likesRef.a(new e.i.b.n.x.r0(likesRef.a_5, like, likesRef.e())));

        TextView textView=mediaViewHolder.likeCount;
        e.i.b.n.n databaseReference2=e.i.b.n.i_2.b().c().l("Likes").l(post.getPostId());
        LikeCountListener like1=new LikeCountListener(mediaViewHolder,textView);
        mediaViewHolder.registrations.add(databaseReference2.a(new e.i.b.n.x.r0(databaseReference2.a_5, like1, databaseReference2.e())));

        e.i.b.n.n commentRef=e.i.b.n.i_2.b().c().l("Comments").l(post.getPostId());
        CommentsCountListener comments=new CommentsCountListener(mediaViewHolder);
        mediaViewHolder.registrations.add(commentRef.a(new e.i.b.n.x.r0(commentRef.a_5, comments, commentRef.e())));

        String theid=post.getPostId();
        ImageView saveimage=mediaViewHolder.saveButton;
        // Binding throws unless the value read here is non-null.
        final FirebaseUser currentUser =FirebaseAuth.getInstance().getCurrentUser();
        // Saves are keyed by user id rather than post id. The post id goes to SaveButtonListener
        // instead.
        e.i.b.n.n mysave=e.i.b.n.i_2.b().c().l("Saves").l(currentUser.getUid());
        SaveButtonListener save=new SaveButtonListener(mediaViewHolder, theid,saveimage);
        mediaViewHolder.registrations.add(mysave.a(new e.i.b.n.x.r0(mysave.a_5, save, mysave.e())));

        String profileid=post.getUserid();
        Button fbutton=mediaViewHolder.followButton;
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Follow state is read from the current user's following list. FollowTextListener gets the
        // author's id.
        e.i.b.n.n ref = e.i.b.n.i_2.b().c()
                .l("Follow").l(firebaseUser.getUid())
                .l("following");
        FollowTextListener followText=new FollowTextListener(mediaViewHolder,profileid,fbutton);
        mediaViewHolder.registrations.add(ref.a(new e.i.b.n.x.r0(ref.a_5, followText, ref.e())));


        String theid1=post.getPostId();
        TextView viewsCount=mediaViewHolder.viewsCount;
        e.i.b.n.n view=e.i.b.n.i_2.b().c().l("Views")
                .l(theid1);
        ViewsCountListener views=new ViewsCountListener(mediaViewHolder,viewsCount);
        mediaViewHolder.registrations.add(view.a(new e.i.b.n.x.r0(view.a_5, views, view.e())));

        // Lets code holding only the root view get the holder back with getTag().
        mediaViewHolder.rootView.setTag(mediaViewHolder);

        mediaViewHolder.titleView.setText(post.getDescription());

        // Relative up to one week: a post three hours old reads like "3 hours ago" plus its clock
        // time, while older posts show a date. getTimeStamp must be epoch milliseconds.
        String timeAgo =  (String) (DateUtils.getRelativeDateTimeString(
                (mediaViewHolder.context),
                post.getTimeStamp(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, 0));


        Log.e("TIME", "time::::"+timeAgo);

        mediaViewHolder.timeView.setText(timeAgo);

        e.i.b.n.f_2 databaseRef = e.i.b.n.i_2.b().d("User").l(post.getUserid());
        mediaViewHolder.databaseRef=databaseRef;
        NameListener name=new NameListener(mediaViewHolder, glide);
        mediaViewHolder.registrations.add(databaseRef.a(new e.i.b.n.x.r0(databaseRef.a_5, name, databaseRef.e())));

        // Labels come from the adapter's Resources, not the view's, so they follow whatever
        // Resources the caller passed in.
        mediaViewHolder.likeLabel.setText(resources.getString(R.string.like));
        mediaViewHolder.commentLang.setText(resources.getString(R.string.comment));
        mediaViewHolder.shareLang.setText(resources.getString(R.string.share));
        mediaViewHolder.moreLang.setText(resources.getString(R.string.more));
        mediaViewHolder.saveLang.setText(resources.getString(R.string.save));
        mediaViewHolder.reportLang.setText(resources.getString(R.string.report));
        mediaViewHolder.editLang.setText(resources.getString(R.string.edit));
        mediaViewHolder.deleteLang.setText(resources.getString(R.string.delete));

        mediaViewHolder.locationView.setText(post.getLocation());
        mediaViewHolder.imageLoader.n(post.getImageUrl()).v(mediaViewHolder.coverImage);

        // Edit and delete are shown and wired only when the post's userid equals the id from the
        // holder's currentUser, and hidden otherwise.
        if (post.getUserid().equals(mediaViewHolder.currentUser.getUid())) {
            mediaViewHolder.editLayout.setVisibility(View.VISIBLE);
            mediaViewHolder.deleteLayout.setVisibility(View.VISIBLE);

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
        mediaViewHolder.likeCount.setOnClickListener(new LikesClickListener(mediaViewHolder, post, resources));
        mediaViewHolder.commentsCount.setOnClickListener(new CommentsClickListener2(mediaViewHolder, post));
        mediaViewHolder.saveButton.setOnClickListener(new SaveClickListener(mediaViewHolder, post));

        mediaViewHolder.shareLayout.setOnClickListener(new ShareClickListener(mediaViewHolder, post));


        mediaViewHolder.reportLayout.setOnClickListener(new MoreClickListener(mediaViewHolder, post, resources));

        // Hidden on the author's own posts, shown on others' (holders are reused).
        if (mediaViewHolder.currentUser.getUid().equals(post.getUserid())) {
            mediaViewHolder.followButton.setVisibility(View.GONE);
        } else {
            mediaViewHolder.followButton.setVisibility(View.VISIBLE);
        }

        mediaViewHolder.followButton.setOnClickListener(new PostFollowClickListener(mediaViewHolder, resources, post));

        mediaViewHolder.moreCard.setOnClickListener(new ExpandClickListener(mediaViewHolder));

        //update views count
        e.i.b.n.i_2.b().c().l("Views").l(post.getPostId())
                .l(mediaViewHolder.currentUser.getUid()).p(true);

    }

    // A recycled holder stops the listeners of its last bind.
    @Override
    public void onViewRecycled(RecyclerView.d0 holder) {
        for (e.i.b.n.x.r0 registration : ((MediaViewHolder) holder).registrations) registration.remove();
        ((MediaViewHolder) holder).registrations.clear();
    }

    @Override
    public int a() {
        return posts.size();
    }
}
