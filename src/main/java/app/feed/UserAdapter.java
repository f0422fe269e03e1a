/*
 * Binds User records to rows of a RecyclerView user list. Each bind capitalises the name, keeps
 * the follow button's label live through isFollowed, and installs click listeners for the profile
 * and for the follow toggle. Each holder keeps the query and listener from its latest bind, so
 * onViewRecycled can detach them. FollowClickListener reads currentUser and resources back from
 * this adapter and calls sendNotification when a follow happens.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralafen.lnc.R;
import com.bralafen.lnc.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    public Context context;
    public List<User> users;

    public boolean showFollowButton;

    public Resources resources;
    public FirebaseUser currentUser;

    public UserAdapter(Context context, List<User> users, boolean showFollowButton, Resources resources) {
        this.context = context;
        this.users = users;
        this.showFollowButton = showFollowButton;
        this.resources = resources;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_item,parent,false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // currentUser is refreshed on every bind because isFollowed and the click listeners read
        // it from the adapter. It must not be null, since getUid is called on it below.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        User user = users.get(position);
        // VISIBLE is set first because a recycled holder may still carry GONE from the signed-in
        // user's own row.
        holder.followButton.setVisibility(View.VISIBLE);
        // Each bind registers a new FollowButtonListener on the current user's "following" list;
        // the holder keeps it until it is recycled.
        isFollowed(holder, user.getId(),holder.followButton);
        // Pieces left empty by repeated spaces are dropped, so "jo  ann" becomes "Jo Ann".
        String[] ar = user.getName().split(" ");  // split based on spaces
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ar.length; i++) {
            String curr = ar[i];
            if (i > 0 && curr.length() > 0) {     // add space only if needed
                sb.append(" ");
            }
            if (curr.length() > 0) {
                sb.append(curr.substring(0, 1).toUpperCase() + curr.substring(1));
            }
        }

        holder.name.setText(sb.toString());
        holder.username.setText(user.getUsername());
        e.d.a.b.d(context).n(user.getImage_url()).v(holder.profileImage);
        // The signed-in user's own row hides its follow button.
        if (user.getId().equals(currentUser.getUid())) {
            holder.followButton.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new ProfileClickListener(this,user));
        holder.followButton.setOnClickListener(new FollowClickListener(this,holder,user));
    }

    // A recycled row stops the follow listener of its last bind.
    @Override
    public void onViewRecycled(UserViewHolder holder) {
        // Without this removal, the reused button would keep taking its label from the previous
        // user's follow state.
        holder.query.removeEventListener(holder.queryListener);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView username;
        public CircleImageView profileImage;
        public Button followButton;
        /**
         * query and queryListener hold the registration made by the latest bind, set in
         * isFollowed.
         */
        public Query query;
        public ValueEventListener queryListener;

        public UserViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            username = itemView.findViewById(R.id.username);
            profileImage = itemView.findViewById(R.id.image_profile);
            followButton = itemView.findViewById(R.id.btn_follow);

        }
    }

    /**
     * The label on the button follows the given user's entry under the current user's "following"
     * key until the holder is recycled.
     */
    private void isFollowed(UserViewHolder holder, final String userId, final Button button){
        // Listens to the whole following list, so any follow change by the current user triggers
        // the listener of every bound row.
        Query reference = FirebaseDatabase.getInstance().getReference()
                .child("Follow").child(currentUser.getUid()).child("following");
        ValueEventListener listener = new FollowButtonListener(this,userId,button);
        // listen for changes to the current user's following list
        holder.query = reference;
        // addValueEventListener returns the listener it was given; keeping it lets onViewRecycled
        // remove exactly this registration.
        holder.queryListener = reference.addValueEventListener(listener);
    }

    /**
     * push() creates a new generated key each time, so every follow adds a separate entry under
     * Notifications/<receiverId> with ispost set to false.
     */
    void sendNotification(String receiverId){
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Notifications").child(receiverId);
        Map<String,Object> map = new HashMap<>();
        map.put("userid", currentUser.getUid());
        map.put("text","started following you");
        map.put("postid","");
        map.put("ispost",false);

        reference.push().setValue(map);

    }
}
