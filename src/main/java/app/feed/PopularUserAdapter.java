/*
 * Binds a list of users into rows with name, bio, picture and follow button. Each bind registers a
 * lasting FollowStatusListener on the signed-in user's following list and stores the query and
 * listener in the row's holder. onViewRecycled removes that same pair, so a reused row stops
 * updating its button for the user it showed before. Row taps go to UserClickListener and button
 * taps to PopularFollowClickListener; both read this adapter's fields.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PopularUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<User> users;
    /**
     * In UserClickListener, true opens ProfileFragment in this activity and false starts
     * MainfeedActivity.
     */
    public boolean openProfile;
    public Resources resources;
    public FirebaseUser currentUser;

    public PopularUserAdapter(Context context, List<User> users, boolean openProfile, Resources resources) {
        this.context = context;
        this.users = users;
        this.openProfile = openProfile;
        this.resources = resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.popular_user_item, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserHolder viewHolder = (UserHolder) holder;
      // currentUser is refreshed on every bind, so PopularFollowClickListener uses the user who
      // was signed in at the latest bind.
      currentUser =   FirebaseAuth.getInstance().getCurrentUser() ;

        User user = users.get(position);
        String userId = user.getId();

        // Get following query
        Query followingQuery = FirebaseDatabase.getInstance().getReference()
                .child("Follow")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("following");

        // Register the follow status listener for value events on the query
        FollowStatusListener statusListener = new FollowStatusListener(this, userId, viewHolder.followButton);
        viewHolder.query = followingQuery;
        // addValueEventListener returns the listener it was given. Storing it with its query lets
        // onViewRecycled detach exactly this registration. The listener fires once with current
        // data and again on every change.
        viewHolder.queryListener = followingQuery.addValueEventListener(statusListener);

        viewHolder.nameView.setText(user.getUsername());
        viewHolder.bioView.setText(user.getBio());
        e.d.a.b.d(context).n(user.getImage_url()).v(viewHolder.imageView);

        viewHolder.itemView.setOnClickListener(new UserClickListener(this, user));
        viewHolder.followButton.setOnClickListener(new PopularFollowClickListener(this, viewHolder, user));
    }

    // A recycled row stops the follow listener of its last bind.
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((UserHolder) holder).query.removeEventListener(((UserHolder) holder).queryListener);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserHolder extends RecyclerView.ViewHolder {
        public TextView nameView, bioView;
        public CircleImageView imageView;
        public Button followButton;
        /**
         * Hold the latest bind's registration; both stay null until the row is first bound.
         */
        public Query query;
        public ValueEventListener queryListener;

        public UserHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.username);
            bioView = itemView.findViewById(R.id.bio);
            imageView = itemView.findViewById(R.id.image_profile);
            followButton = itemView.findViewById(R.id.follow_btn);
        }
    }
}
