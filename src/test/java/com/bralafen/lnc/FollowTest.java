/*
 * Follows ravi from four places: his profile shown in MainfeedActivity for a publisherid extra, a
 * feed row, a search result, and the popular-users list. Each follow must write
 * Follow/me/following/ravi and Follow/ravi/followers/me, and each unfollow must remove both. The
 * profile's follow sends no notification, while each row follow sends one "started following you"
 * note. The last test counts live listeners by class to show that rebound popular and search rows
 * keep one follow listener each.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.ValueEventRegistration;

import app.localnews.ui.ProfileFragment;
import app.talrolia.HomeFragment;
import app.talrolia.SearchFragment;

import java.util.Map;

import org.junit.Test;

public class FollowTest extends AppTest {

    static void assertFollows(boolean follows) {
        // An unfollowed entry reads back as null, not false, so unfollowing must delete both
        // paths.
        assertEquals(follows ? Boolean.TRUE : null, value("Follow/me/following/ravi"));
        assertEquals(follows ? Boolean.TRUE : null, value("Follow/ravi/followers/me"));
    }

    /** Follows ravi with the button, checks the label and the notification, then unfollows. */
    static void toggle(View row, int button, int notifications) {
        // button is the follow button's id in that row: follow_btn in feed and popular rows,
        // btn_follow in search results.
        Button follow = row.findViewById(button);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        idle();
        assertFollows(true);
        assertEquals("Following", follow.getText().toString());
        Map<?, ?> sent = (Map<?, ?>) value("Notifications/ravi");
        // notifications is the expected count after following; sent is null while none exist.
        assertEquals(notifications, sent == null ? 0 : sent.size());
        if (sent != null) {
            Map<?, ?> last = (Map<?, ?>) sent.values().iterator().next();
            assertEquals("me", last.get("userid"));
            assertEquals("started following you", last.get("text"));
            assertEquals(Boolean.FALSE, last.get("ispost"));
        }
        follow.performClick();
        idle();
        assertFollows(false);
        assertEquals("Follow", follow.getText().toString());
        // Clearing notifications lets the next toggle in the same test expect one note again.
        db("Notifications").removeValue();
    }

    @Test
    public void followFromTheProfileWritesBothEntriesAndTheCountFollows() throws Exception {
        user("ravi", "ravi kumar", "ravi");
        MainfeedActivity main = start(MainfeedActivity.class, new Intent().putExtra("publisherid", "ravi"));
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().added.get(0);
        // On another user's profile, the edit-profile button acts as the follow button.
        profile.editProfileButton.performClick();
        idle();
        assertFollows(true);
        assertEquals("Following", profile.editProfileButton.getText().toString());
        // The followers count updates live, from 0 to 1 and back.
        assertEquals("1", profile.followersCountText.getText().toString());
        assertNull(value("Notifications/ravi"));
        profile.editProfileButton.performClick();
        idle();
        assertFollows(false);
        assertEquals("Follow", profile.editProfileButton.getText().toString());
        assertEquals("0", profile.followersCountText.getText().toString());
    }

    @Test
    public void feedRowSearchResultAndPopularUserFollowAndNotify() throws Exception {
        user("ravi", "ravi kumar", "ravi");
        post("p1", "ravi", "news", 1000);
        post("p2", ME, "mine", 2000);
        // ravi gets 51 followers before the screen opens. With them he is row 0 of the
        // popular-users list below.
        for (int i = 0; i < 51; i++) db("Follow/ravi/followers/u" + i).setValue(true);
        MainfeedActivity main = start(MainfeedActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().b("Home");
        // Row 0 is my own post, whose follow button is hidden; row 1 is ravi's.
        assertEquals(View.GONE, home.playerRecyclerView.getChildAt(0).findViewById(R.id.follow_btn).getVisibility());
        toggle(home.playerRecyclerView.getChildAt(1), R.id.follow_btn, 1);

        ProfileTest.tab(main, 2);
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().b("Search");
        // Typing "ravi" fills the search results; the popular list is already there without a
        // query.
        search.searchBar.setText("ravi");
        idle();
        toggle(search.searchResultsRecycler.getChildAt(0), R.id.btn_follow, 1);
        toggle(search.popularUsersRecycler.getChildAt(0), R.id.follow_btn, 1);
    }

    /** Live database listeners of this type. */
    static int live(Class<?> type) {
        int n = 0;
        // Counts registrations by the class of the listener they hold, so other listener types on
        // the same paths are left out.
        for (ValueEventRegistration r : FirebaseDatabase.getInstance().listeners) if (type.isInstance(r.listener)) n++;
        return n;
    }

    @Test
    public void popularAndSearchRowsBoundAgainKeepOneFollowListenerEach() {
        user("ravi", "ravi kumar", "ravi");
        for (int i = 0; i < 51; i++) db("Follow/ravi/followers/u" + i).setValue(true);
        MainfeedActivity main = start(MainfeedActivity.class, null);
        ProfileTest.tab(main, 2);
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().b("Search");
        // Each change to ravi's record rebuilds the popular list, and the search results shown.
        db("User/ravi/bio").setValue("reporter");
        // After the rebuild a single FollowStatusListener remains, so the earlier row's listener
        // was removed.
        idle();
        assertEquals("reporter", ((TextView) search.popularUsersRecycler.getChildAt(0).findViewById(R.id.bio)).getText().toString());
        assertEquals(1, live(app.feed.FollowStatusListener.class));
        search.searchBar.setText("ravi");
        idle();
        db("User/ravi/bio").setValue("editor");
        idle();
        // After its rebuild there is still one result row and one FollowButtonListener.
        assertEquals(1, search.searchResultsRecycler.getChildCount());
        assertEquals(1, live(app.feed.FollowButtonListener.class));
    }
}
