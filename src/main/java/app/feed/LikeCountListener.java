package app.feed;

import android.widget.TextView;

import com.bralafen.lnc.R;

public class LikeCountListener implements e.i.b.n.t {
    public final MediaViewHolder holder;
    public final TextView textView;

    public LikeCountListener(MediaViewHolder holder, TextView textView) {
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public void b(e.i.b.n.a snapshot) {
        // The count comes first, then a space, then the localized word. A count of 3 gives "3 "
        // followed by the likes string.
        long likeCount = snapshot.d();
        textView.setText(likeCount + " " + holder.resources.getString(R.string.likes));
    }

    @Override
    public void a(e.i.b.n.b databaseError) {
    }
}
