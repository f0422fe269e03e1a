/*
 * Tests the people lists opened from a post's like count and from the profile's followers and
 * following counts. open takes the next started activity as a ShowList and checks its toolbar
 * title. names reads the name view of each laid-out row, so the tests compare whole lists in
 * display order. The test also checks that a removed follower disappears while the list is open,
 * and that tapping a row opens that user's main feed through a publisherid extra. Finally, it
 * checks that closing a list leaves the listener count unchanged.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import app.localnews.ui.ProfileFragment;
import app.talrolia.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PeopleListTest extends AppTest {

    /**
     * Only rows currently laid out as children are read, so the result matches what is on screen.
     */
    static List<String> names(ShowList list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++)
            names.add(((TextView) list.recyclerView.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    static ShowList open(MainfeedActivity main, String title) throws Exception {
        ShowList list = (ShowList) next(main);
        assertEquals(title, ((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        return list;
    }

    @Test
    public void likesFollowersAndFollowingListThoseUsersAndATapOpensTheProfile() throws Exception {
        user("ravi", "ravi kumar", "ravi");
        user("sam", "sam roy", "sam");
        user("rahul", "rahul sen", "rahul");
        post("p1", "ravi", "news", 1000);
        db("Likes/p1/sam").setValue(true);
        db("Likes/p1/me").setValue(true);
        db("Follow/me/followers/ravi").setValue(true);
        db("Follow/me/followers/sam").setValue(true);
        db("Follow/me/following/rahul").setValue(true);
        MainfeedActivity main = start(MainfeedActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().b("Home");
        home.playerRecyclerView.getChildAt(0).findViewById(R.id.tv_like).performClick();
        // Both likers appear with capitalised full names, and the signed-in user, Asha Patel, is
        // one of them.
        assertEquals(List.of("Asha Patel", "Sam Roy"), names(open(main, "Likes")));

        ProfileFragment profile = ProfileTest.tab(main, 5);
        profile.followingLayout.performClick();
        assertEquals(List.of("Rahul Sen"), names(open(main, "Following")));
        profile.followersLayout.performClick();
        ShowList followers = open(main, "Followers");
        assertEquals(List.of("Ravi Kumar", "Sam Roy"), names(followers));

        // Removing sam's follower entry while the list is open must update it without reopening
        // the list.
        db("Follow/me/followers/sam").removeValue();
        idle();
        assertEquals(List.of("Ravi Kumar"), names(followers));

        followers.recyclerView.getChildAt(0).performClick();
        MainfeedActivity ravi = (MainfeedActivity) next(followers);
        assertEquals("ravi", ravi.getIntent().getStringExtra("publisherid"));
        assertNotNull(find(ravi.findViewById(R.id.fragment_container), "Ravi Kumar"));

        // Closed, a list stops listening.
        int listening = listening();
        ActivityController<ShowList> likes = Robolectric.buildActivity(ShowList.class, new Intent().putExtra("id", "p1")).setup();
        idle();
        likes.destroy();
        assertEquals(listening, listening());
    }
}
