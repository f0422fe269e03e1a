/*
 * Binds MediaObject posts into post_item rows that show only the post image. Tapping an image
 * hands the adapter, the post and its bind-time position to PostImageClickListener, which reads
 * the adapter's context and resources.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

import java.util.List;

public class PostAdapter extends RecyclerView.g_2 {
    public Context context;
    public List<MediaObject> posts;
    public Resources resources;

    public PostAdapter(Context context, List<MediaObject> posts, Resources resources) {
        this.context = context;
        this.posts = posts;
        this.resources = resources;
    }

    @Override
    public RecyclerView.d0 d(ViewGroup parent, int viewType) {
        // Uses the stored context, which PostImageClickListener later casts to d.m.a.e_2.
        View  view  = LayoutInflater.from(context).inflate(R.layout.post_item, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    public void c(RecyclerView.d0 holder, int position) {

        PostViewHolder postViewHolder = (PostViewHolder) holder;
        final MediaObject post = posts.get(position);
        e.d.a.b.d(context).n(post.getImageUrl()).v(postViewHolder.postImage);
        // The position is captured at bind time, so it keeps that value even if the list shifts
        // before the tap.
        postViewHolder.postImage.setOnClickListener(new PostImageClickListener(this, post, position));
    }


    @Override
    public int a() {
        return posts.size();
    }

    public class PostViewHolder extends RecyclerView.d0 {
        public ImageView postImage;

        public PostViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder.
            postImage = (ImageView) itemView.findViewById(R.id.post_image);
        }
    }

}
