/*
 * Opens a user's profile from a UserAdapter row, choosing one of two ways by the adapter's
 * showFollowButton flag. When the flag is set, it stores the id under "profileid" in the "PREFS"
 * preferences and runs a transaction carrying a new ProfileFragment. Otherwise it starts
 * MainfeedActivity with the id as the "publisherid" extra.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.bralafen.lnc.MainfeedActivity;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.User;

import app.localnews.ui.ProfileFragment;

public class ProfileClickListener implements View.OnClickListener {
        public final UserAdapter adapter;
        public final User user;

        public ProfileClickListener(UserAdapter adapter, User user) {
            this.adapter = adapter;
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            if (adapter.showFollowButton) {
                SharedPreferences.Editor editor = adapter.context
                        .getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("profileid", user.getId());
                // The id goes to preferences before the transaction runs, so the in-memory value
                // is already updated when the fragment is created.
                editor.apply();

                // adapter.context must be the activity type cast to here; any other context throws
                // ClassCastException.
                d.m.a.k_2 fragmentManager = (d.m.a.k_2) ((d.m.a.e_2) adapter.context).A();
                d.m.a.r transaction = new d.m.a.a(fragmentManager);
                transaction.i(R.id.fragment_container, new ProfileFragment(), null);
                transaction.d();
            } else {
                Intent intent = new Intent(adapter.context, MainfeedActivity.class);
                intent.putExtra("publisherid", user.getId());
                adapter.context.startActivity(intent);
            }
        }
    }
