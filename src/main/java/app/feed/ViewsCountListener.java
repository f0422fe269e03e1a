package app.feed;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

/**
 * Fills a media row's views label.
 */
public class ViewsCountListener implements t {
    public final MediaViewHolder host;
    public final TextView viewsText;

    public ViewsCountListener(MediaViewHolder host, TextView viewsText) {
        this.host = host;
        this.viewsText = viewsText;
    }

    @Override
    public void b(@NonNull a dataSnapshot) {
        // Text is dataSnapshot.d() followed by a space and the localized "views" word.
        viewsText.setText(String.valueOf(dataSnapshot.d()+ " " +
                host.resources.getString(R.string.views)));

    }

    @Override
    public void a(@NonNull b databaseError) {

    }
}
