/*
 * Notification row click handler. A post notification stores its post id under "postid" in the
 * private PREFS file. Any other notification stores the sender's user id as "profileid" and then
 * passes a new ProfileFragment for R.id.fragment_container to a transaction.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.localnews.ui.ProfileFragment;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.Notification;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final Notification notification;

    public NotificationClickListener(NotificationAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        if (notification.isIspost()) {
            // The post branch only saves the id and starts no screen itself.
            SharedPreferences.Editor editor =  adapter.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit();
            editor.putString("postid", notification.getPostid());
            editor.apply();

        }
        else
            {
            SharedPreferences.Editor editor =  adapter.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit();
            editor.putString("profileid", notification.getUserid());
            editor.apply();

            // Casts the adapter's context to d.m.a.e_2, so this branch throws ClassCastException
            // for a context of any other type.
            d.m.a.k_2 fm =(d.m.a.k_2) ((d.m.a.e_2) adapter.context).A();
            d.m.a.k_2 fragmentManager = fm;
            d.m.a.r transaction = new d.m.a.a(fragmentManager);
            transaction.i(R.id.fragment_container, new ProfileFragment(), null);
            transaction.d();
        }
    }
}
