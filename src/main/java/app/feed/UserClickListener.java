/*
 * Opens a popular user's profile, choosing one of two ways by the adapter's openProfile flag. When
 * the flag is set, it stores the id under "profileid" in "PREFS" and runs a transaction carrying a
 * new ProfileFragment, with c(null) called before d(). Otherwise it starts MainfeedActivity with
 * the id as "publisherid".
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

public class UserClickListener implements View.OnClickListener {
        public final PopularUserAdapter adapter;
        public final User user;

        public UserClickListener(PopularUserAdapter adapter, User user) {
            this.adapter = adapter;
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            if (adapter.openProfile) {
                SharedPreferences.Editor editor = adapter.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit();
                editor.putString("profileid", user.getId());
                // apply() updates the in-memory preferences at once, before the transaction below
                // runs.
                editor.apply();
                // adapter.context must be the activity type cast to here; any other context throws
                // ClassCastException.
                d.m.a.k_2 fragmentManager = (d.m.a.k_2) ((d.m.a.e_2) adapter.context).A();
                d.m.a.r transaction = new d.m.a.a(fragmentManager);
                transaction.i(R.id.fragment_container, new ProfileFragment(), null);
                transaction.c(null);
                transaction.d();
            } else {
                Intent intent = new Intent(adapter.context, MainfeedActivity.class);
                intent.putExtra("publisherid", user.getId());
                adapter.context.startActivity(intent);
            }
        }
    }
