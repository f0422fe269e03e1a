/*
 * Holds the views of one feed post row, looked up by id once when the holder is built, together
 * with per-row state that listeners read. The listener classes in this package take the holder and
 * reach its views and fields directly. For example, the follow and save listeners use currentUser,
 * and LikeCountListener uses resources. The registrations map pairs each value listener with its
 * query, keyed by listener, so the same listener object appears at most once. The static
 * openProfile helper stores a profile id in preferences and then runs a fragment transaction.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.R;

import app.localnews.ui.ProfileFragment;

public class MediaViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout mediaContainer;
    public ImageView coverImage;
    public TextView titleView;
    public TextView handleView;
    public LazyLoader progressBar;
    public View rootView;

    /**
     * Its type is used only through this field, and nothing in this file assigns it.
     */
    public e.d.a.i_2 imageLoader;

    public ImageView profilePic;
    /**
     * Read once at construction. If sign-in changes later, this holder keeps the old value, and it
     * is null when nobody is signed in.
     */
    public FirebaseUser currentUser;
    public ImageView likeButton;
    public LinearLayout commentLayout;
    public TextView likeCount;
    public TextView commentsCount;
    public ImageView saveButton;
    public LinearLayout shareLayout;
    public LinearLayout reportLayout;
    public Button followButton;
    public CardView moreCard;
    public LinearLayout expandableView;
    public CardView cardView;
    public Button arrowButton;
    public TextView likeLabel;
    public TextView commentLang;
    public TextView shareLang;
    public TextView moreLang;
    public TextView saveLang;
    public TextView reportLang;
    public TextView viewsCount;
    public TextView locationView;
    public TextView timeView;
    public TextView editLang;
    public TextView deleteLang;
    public LinearLayout editLayout;
    public LinearLayout deleteLayout;
    /**
     * databaseRef, context and resources are not set by the constructor and stay null until bind
     * code assigns them.
     */
    public DatabaseReference databaseRef;
    public Context context;
    public Resources resources;
    /**
     * The database listeners of the current bind, removed when the holder is recycled.
     */
    public java.util.Map<ValueEventListener, Query> registrations = new java.util.HashMap<>();

    public MediaViewHolder(View itemView) {
        super(itemView);
        // rootView is the item view itself; the click listeners take their Context from it to
        // build intents.
        rootView = itemView;
        mediaContainer = itemView.findViewById(R.id.mediaContainer);
        coverImage = itemView.findViewById(R.id.ivMediaCoverImage);
        titleView = itemView.findViewById(R.id.tvTitle);
        handleView = itemView.findViewById(R.id.tvUserHandle);
        progressBar = itemView.findViewById(R.id.progressBar);
        profilePic = itemView.findViewById(R.id.profilepic);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        likeButton = itemView.findViewById(R.id.like);
        commentLayout = itemView.findViewById(R.id.comment);
        likeCount = itemView.findViewById(R.id.tv_like);
        commentsCount = itemView.findViewById(R.id.commentsCount);
        saveButton = itemView.findViewById(R.id.save);
        shareLayout = itemView.findViewById(R.id.share);
        reportLayout = itemView.findViewById(R.id.report);
        followButton = itemView.findViewById(R.id.follow_btn);
        moreCard = itemView.findViewById(R.id.more);
        expandableView = itemView.findViewById(R.id.expandableView);
        cardView = itemView.findViewById(R.id.cardView);
        arrowButton = itemView.findViewById(R.id.arrow_btn);
        likeLabel = itemView.findViewById(R.id.tvLike);
        commentLang = itemView.findViewById(R.id.comment_lang);
        shareLang = itemView.findViewById(R.id.share_lang);
        moreLang = itemView.findViewById(R.id.more_lang);
        saveLang = itemView.findViewById(R.id.save_lang);
        reportLang = itemView.findViewById(R.id.report_lang);
        viewsCount = itemView.findViewById(R.id.tv_views);
        locationView = itemView.findViewById(R.id.location);
        timeView = itemView.findViewById(com.karumi.dexter.R.id.time);
        editLang = itemView.findViewById(R.id.edit_lang);
        deleteLang = itemView.findViewById(R.id.delete_lang);
        editLayout = itemView.findViewById(R.id.edit);
        deleteLayout = itemView.findViewById(R.id.delete_post);
    }

    /**
     * Records the profile to show under key "profileid" in the "PREFS" preferences. It then hands
     * R.id.fragment_container and a new ProfileFragment to a transaction. ProfileClickListener and
     * UserClickListener write the same file and key.
     */
    public static void openProfile(MediaViewHolder holder, String profileid) {
        SharedPreferences.Editor editor = holder.rootView.getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit();
        editor.putString("profileid", profileid);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so any later read of "PREFS" in this process already sees the new id.
        editor.apply();

        // Start a fragment transaction on the activity's fragment manager
        d.m.a.k_2 fragmentManager = (d.m.a.k_2) ((d.m.a.e_2) holder.rootView.getContext()).A();
        d.m.a.r transaction = new d.m.a.a(fragmentManager);
        transaction.i(R.id.fragment_container, new ProfileFragment(), null);
        transaction.c(null);
        transaction.d();
    }
}
