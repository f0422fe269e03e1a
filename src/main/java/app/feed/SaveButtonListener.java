package app.feed;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import e.i.b.n.a;
import e.i.b.n.b;
import e.i.b.n.t;

/**
 * Sets a save icon from a snapshot and records which state it shows.
 */
public class SaveButtonListener implements t {
    public final String userId;
    public final ImageView imageView;

    public SaveButtonListener(MediaViewHolder host, String userId, ImageView imageView) {
        this.userId = userId;
        this.imageView = imageView;
    }

    @Override
    public void b(@NonNull a dataSnapshot) {
        // The tag always changes with the icon, so the state can be read from the view.
        if (dataSnapshot.a(userId).b()) {
            imageView.setImageResource(R.drawable.ic_save);
            imageView.setTag("saved");
        } else {
            imageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
            imageView.setTag("save");
        }
    }

    @Override
    public void a(@NonNull b databaseError) {

    }
}
