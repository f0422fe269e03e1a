/*
 * Builds the notifications screen: it inflates the layout, picks locale resources, connects a list
 * of Notification objects to a RecyclerView through NotificationAdapter, and subscribes to the
 * signed-in user's node under Notifications. NotificationListener writes into the shared
 * notifications and adapter fields, so both must exist before the subscription is added, which is
 * why the query comes last. onDestroyView removes the listener that M registered, using the stored
 * query and listener.
 */
package app.talrolia;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.Notification;

import app.feed.NotificationAdapter;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment {

    /**
     * Context returned by LocaleHelper.setLocale; the resources field is taken from it, not from
     * q().
     */
    public Context context;
    public Resources resources;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Shared with NotificationAdapter and filled in place by NotificationListener; assigning a new
     * list object would leave the adapter holding the old one.
     */
    public List<Notification> notifications;
    public NotificationAdapter adapter;
    /**
     * Kept so that onDestroyView can remove the listener from this exact query.
     */
    public Query notificationsQuery;
    public ValueEventListener notificationsListener;

    @Override
    public View M(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notification,container,false);

        // An empty language code falls back to "en"; the resulting resources supply every label
        // here and go to the adapter.
        context = LocaleHelper.setLocale(q(),
            LocaleHelper.getLanguage(q()).length() !=0 ?
                LocaleHelper.getLanguage(q()) : "en");
        resources =context.getResources();

        //Notification Recycler
        recyclerView =  view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(q());
        recyclerView.setLayoutManager(layoutManager);

        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(q(),notifications,resources);
        recyclerView.setAdapter(adapter);

        titleView = view.findViewById(R.id.notification);
        titleView.setText(resources.getString(R.string.notification));

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // firebaseUser must be non-null, otherwise reading its uid below throws before any
        // query is made.
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        notificationsQuery = FirebaseDatabase.getInstance().getReference("Notifications")
            .child(firebaseUser.getUid());
        // NotificationListener rebuilds notifications on every callback from this query, until
        // onDestroyView.
        notificationsListener = notificationsQuery.addValueEventListener(new NotificationListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this removal the listener would keep firing after the view is gone and write
        // into the fragment's old list and adapter.
        notificationsQuery.removeEventListener(notificationsListener);
        super.onDestroyView();
    }

}
