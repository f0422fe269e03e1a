/*
 * Tests the search tab. Typing filters users by the start of their full name, ignoring case, and
 * shows results in place of the default scroll view; clearing the text brings that view back. The
 * default view shows popular users and trending posts. search starts the main activity, selects
 * tab 2 and returns the Search fragment. text reads one TextView in a given row.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.talrolia.SearchFragment;

import org.junit.Test;

public class SearchTest extends AppTest {

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static SearchFragment search() {
        MainfeedActivity main = start(MainfeedActivity.class, null);
        ProfileTest.tab(main, 2);
        return (SearchFragment) main.getSupportFragmentManager().b("Search");
    }

    @Test
    public void typingFindsUsersByNamePrefixAndClearingShowsTheDefaultView() {
        user("ravi", "ravi kumar", "ravi");
        user("rahul", "rahul  sen", "rahul");
        user("sam", "sam ravi", "sam");
        SearchFragment search = search();
        // Ra matches rahul and ravi but not sam ravi, so only the start of the full name counts.
        // Rahul is listed before Ravi, and the double space in rahul's name does not appear in the
        // results.
        search.searchBar.setText("Ra");
        idle();
        RecyclerView results = search.searchResultsRecycler;
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, search.scrollView.getVisibility());
        assertEquals(2, results.getChildCount());
        assertEquals("Rahul Sen", text(results, 0, R.id.name));
        assertEquals("rahul", text(results, 0, R.id.username));
        assertEquals("Ravi Kumar", text(results, 1, R.id.name));

        search.searchBar.setText("rav");
        idle();
        assertEquals(1, results.getChildCount());
        // A prefix that matches nobody leaves no result rows.
        search.searchBar.setText("x");
        idle();
        assertEquals(0, results.getChildCount());

        search.searchBar.setText("");
        idle();
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.scrollView.getVisibility());
    }

    @Test
    public void popularUsersHaveMoreThanFiftyFollowersAndTrendingShowsAllPosts() {
        user("rahul", "rahul sen", "rahul");
        // ravi gets 51 followers and rahul gets 50, so only ravi has more than fifty.
        for (int i = 0; i < 51; i++) db("Follow/ravi/followers/u" + i).setValue(true);
        for (int i = 0; i < 50; i++) db("Follow/rahul/followers/u" + i).setValue(true);
        post("p1", "rahul", "old news", 1000);
        post("p2", "rahul", "new news", 2000);
        post("p3", ME, "newest news", 3000);
        SearchFragment search = search();
        // ravi's followers exist before ravi's user record. The popular section stays hidden until
        // the record is written, then fills in without reopening the tab.
        assertEquals(View.GONE, search.popularLabel.getVisibility());
        assertEquals(0, search.popularUsersRecycler.getChildCount());
        user("ravi", "ravi kumar", "ravi");
        idle();
        assertEquals(View.VISIBLE, search.popularLabel.getVisibility());
        assertEquals(1, search.popularUsersRecycler.getChildCount());
        assertEquals("ravi", text(search.popularUsersRecycler, 0, R.id.username));
        assertEquals("bio of ravi", text(search.popularUsersRecycler, 0, R.id.bio));
        RecyclerView trending = search.playerRecycler;
        // All three posts appear, whoever wrote them, ordered newest first.
        assertEquals(3, trending.getChildCount());
        assertEquals("newest news", text(trending, 0, R.id.tvTitle));
        assertEquals("old news", text(trending, 2, R.id.tvTitle));
    }
}
