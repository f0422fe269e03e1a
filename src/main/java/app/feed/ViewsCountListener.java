package app.feed;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralafen.lnc.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Fills a media row's views label.
 */
public class ViewsCountListener implements ValueEventListener {
    public final MediaViewHolder host;
    public final TextView viewsText;

    public ViewsCountListener(MediaViewHolder host, TextView viewsText) {
        this.host = host;
        this.viewsText = viewsText;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Text is dataSnapshot.getChildrenCount() followed by a space and the localized "views" word.
        viewsText.setText(String.valueOf(dataSnapshot.getChildrenCount()+ " " +
                host.resources.getString(R.string.views)));

    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
