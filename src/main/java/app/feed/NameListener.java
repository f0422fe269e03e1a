/*
 * Fills a media row's author header from a user record. The snapshot is mapped to User, the name
 * is capitalised word by word into handleView, and user.getImage_url() and host.profilePic are
 * passed to requestManager.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.bralafen.lnc.model.User;

import e.d.a.i_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class NameListener implements ValueEventListener {
    public final MediaViewHolder host;
    public final i_2 requestManager;

    public NameListener(MediaViewHolder host, i_2 requestManager) {
        this.host = host;
        this.requestManager = requestManager;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        User user = dataSnapshot.getValue(User.class);
        // An author with no record yet (the profile editor was left unsaved): the row stays as is.
        if (user == null) return;
        // Splitting on single spaces leaves empty pieces where spaces repeat; these are skipped
        // without adding a space, so "ann  lee" becomes "Ann Lee".
        String[] ar = user.getName().split(" ");  // split based on spaces
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ar.length; i++) {
            String curr = ar[i];
            if (i > 0 && curr.length() > 0) {     // add space only if needed
                sb.append(" ");
            }
            if (curr.length() > 0) {
                // Only the first letter of each word changes, so "mcDonald" becomes "McDonald".
                sb.append(curr.substring(0, 1).toUpperCase() + curr.substring(1));
            }
        }
        host.handleView.setText(sb.toString());

        requestManager.n(user.getImage_url()).v(host.profilePic);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
