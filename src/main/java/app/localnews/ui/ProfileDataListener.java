/*
 * Fills the profile header from the shown profile's User record. With no record it falls back to
 * the signed-in account: its display name, the part of its email before the last '@' as the
 * username, and its photo with a placeholder. With a record it loads the stored image and shows
 * the name with each word capitalised, plus the stored username and bio.
 */
package app.localnews.ui;

import android.net.Uri;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.User;

import e.d.a.b;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ProfileDataListener implements ValueEventListener {

    public final ProfileFragment f;

    public ProfileDataListener(ProfileFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        return;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Returns early when q() yields null, since both branches below pass it to b.d.
        if (f.q() == null) {
            return;
        }

        User user = snapshot.getValue(User.class);
        if(user==null){
            f.fullNameText.setText(f.currentUser.getDisplayName());
            String string_email = f.currentUser.getEmail();

            if (string_email.length() > 0) {
                int index = string_email.lastIndexOf('@');
                String username = string_email.substring(0, index);
                f.usernameText.setText(username);
            }

            e.d.a.i_2 requestManager = b.d(f.q());
            Uri photoUri = f.currentUser.getPhotoUrl();
            e.d.a.h_2 requestBuilder = requestManager.l();
            requestBuilder.H = photoUri;
            requestBuilder.K = true;
            ((e.d.a.h_2) requestBuilder.j(R.drawable.profile)).v(f.profileImage);
        }
        else {
            b.d(f.q()).n(user.getImage_url()).v(f.profileImage);
            String[] username = user.getName().split(" ");
            StringBuilder s = new StringBuilder();
            // Splitting on single spaces leaves empty tokens where spaces repeat; these are
            // skipped, so "ana  lee" becomes "Ana Lee".
            for (int i = 0; i < username.length; i++) {
                String token = username[i];
                if (i > 0 && token.length() > 0)
                    s.append(" ");
                if (token.length() > 0) {
                    String cap = token.substring(0, 1).toUpperCase() + token.substring(1);
                    s.append(cap);
                }
            }
            f.fullNameText.setText(s.toString());
            f.usernameText.setText(user.getUsername());
            f.bioText.setText(user.getBio());
        }
    }
}
