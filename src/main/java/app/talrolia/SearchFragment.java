/*
 * Builds the search screen with three lists: popular users, user search results and a horizontal
 * player of posts. M sets up each RecyclerView and adapter, then registers continuing listeners on
 * the User and Posts nodes, whose listener classes fill the public list fields here; the text
 * watcher swaps a name query on each keystroke and toggles between the search results and the
 * scroll view. Listener registrations are recorded so onDestroyView can remove them before the
 * adapters are detached. The list fields must exist before their listeners are added, because
 * callbacks write straight into them.
 */
package app.talrolia;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;
import com.bralafen.lnc.model.User;
import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

import app.feed.MediaAdapter;
import app.feed.PopularUserAdapter;
import app.feed.UserAdapter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.bralafen.lnc.LocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends Fragment
{

    public EditText searchBar;
    public ScrollView scrollView;
    /**
     * Filled by PostsListener and shared by reference with playerRecycler and postsAdapter.
     */
    public ArrayList<MediaObject> posts = new ArrayList<>();
    public Context context;
    public Resources resources;
    public TextView popularLabel, trendingLabel;
    public RecyclerView popularUsersRecycler,searchResultsRecycler;
    /**
     * Each list is handed to its adapter once in M and afterwards only changed in place, so the
     * adapters keep seeing the current contents.
     */
    public List<User> popularUsers ,searchResults;
    public UserAdapter searchAdapter;
    public PopularUserAdapter popularAdapter;
    public ExoPlayerRecyclerView playerRecycler;
    public MediaAdapter postsAdapter;
    public DatabaseReference postsReference;
    // What this view listens to, and the search of the latest text; onDestroyView ends them.
    public Map<ValueEventListener, Query> registrations = new HashMap<>();
    /**
     * Query and listener of the current search; both are replaced on each text change and are kept
     * out of registrations.
     */
    public Query searchQuery;
    public ValueEventListener searchListener;

    @Override
    public View M(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search,container,false);

        // An empty language code falls back to "en"; these resources supply every label and go
        // to each adapter.
        context = LocaleHelper.setLocale(
            q(),
            LocaleHelper.getLanguage(q()).length() !=0 ?
            LocaleHelper.getLanguage(q()) : "en");
        resources = context.getResources();

        //search Recycler
        searchResultsRecycler = view.findViewById(R.id.recycler_view);
        searchResultsRecycler.setHasFixedSize(true);
        searchResultsRecycler.setLayoutManager(new LinearLayoutManager(q()));

        scrollView = view.findViewById(R.id.scroll);

        popularUsersRecycler = view.findViewById(R.id.popularuser_recycle);
        popularUsersRecycler.setHasFixedSize(true);
        q();
        popularUsersRecycler.setLayoutManager(new LinearLayoutManager(0, false));

        popularUsers = new ArrayList<>();
        popularAdapter = new PopularUserAdapter(q(),popularUsers,true,resources);
        popularUsersRecycler.setAdapter(popularAdapter);

        // Listens to the whole User node, so popular users are recomputed on any change to any
        // user.
        Query usersQuery = FirebaseDatabase.getInstance().getReference("User");
        registrations.put(usersQuery.addValueEventListener(new PopularUsersListener(this)), usersQuery);

        popularLabel = view.findViewById(R.id.tv_popular);
        trendingLabel = view.findViewById(R.id.trending_news);
        popularLabel.setText(resources.getString(R.string.popular_user));
        trendingLabel.setText(resources.getString(R.string.trending_news));

        searchBar = view.findViewById(R.id.search_bar);
        searchBar.setHint(resources.getString(R.string.search));

        searchResults = new ArrayList<>();
        searchAdapter = new UserAdapter(q(),searchResults,true,resources);
        searchResultsRecycler.setAdapter(searchAdapter);

        searchBar.addTextChangedListener(
            new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {

                    // prefix search on the lower-cased name
                    String searchText = s.toString().toLowerCase();
                    // Typing "Al" queries names from "al" up to "al" plus the high code point
                    // U+F8FF, which takes in every name beginning with "al"; names stored starting
                    // with "Al" do not match.
                    String searchEnd = searchText + "\uf8ff";
                    Query query = FirebaseDatabase.getInstance().getReference("User")
                        .orderByChild("name")
                        .startAt(searchText)
                        .endAt(searchEnd);
                    // A new query and listener are made on every text change, in place of the last
                    // text's; each result replaces the whole searchResults list.
                    if (searchListener != null) searchQuery.removeEventListener(searchListener);
                    searchQuery = query;
                    searchListener = searchQuery.addValueEventListener(new UserSearchListener(SearchFragment.this));

                    // Results are shown for any text; an empty text, checked next, switches back
                    // to the scroll view, though its query has still been made.
                    searchResultsRecycler.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);

                    if (s.toString().equals("")){
                        searchResultsRecycler.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            }
        );

        postsReference = FirebaseDatabase.getInstance().getReference("Posts");
        playerRecycler = view.findViewById(R.id.exoPlayerRecyclerView);
        q();
        LinearLayoutManager layoutManager = new LinearLayoutManager(0, false);
        playerRecycler.setLayoutManager(layoutManager);

        ContextCompat.getDrawable(q(), R.drawable.divider_drawable);
        playerRecycler.setItemAnimator(new DefaultItemAnimator());

        // Registered after playerRecycler has its layout manager, because PostsListener sets media
        // objects and an adapter on it.
        registrations.put(postsReference.addValueEventListener(new PostsListener(this)), postsReference);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Each stored listener is removed from the query it was added to, and the map is cleared
        // so a later view starts with no stale entries.
        registrations.forEach((listener, query) -> query.removeEventListener(listener));
        registrations.clear();
        // The current search listener is removed separately, since it was never put in
        // registrations.
        if (searchListener != null) searchQuery.removeEventListener(searchListener);
        // Recycling the rows ends their listeners too.
        playerRecycler.setAdapter(null);
        popularUsersRecycler.setAdapter(null);
        searchResultsRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void N() {
        // The null check lets this run before M has set playerRecycler; X has no such check and
        // needs playerRecycler set.
        if (playerRecycler != null) {
            this.playerRecycler.releasePlayer();
        }
        this.F = true;
    }

    @Override
    public void X() {
        this.F = true;
        playerRecycler.releasePlayer();
    }
}
