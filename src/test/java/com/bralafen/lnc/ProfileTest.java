/*
 * Tests the profile tab for the signed-in user and for another user, the posts grid that opens a
 * post list, the saved grid, and the fallback used when the user record is missing. tab clicks the
 * bottom-navigation child whose tag id matches, idles, and returns the activity's profileFragment
 * field. Other test classes reuse tab with other ids and ignore the return value. The expected
 * counts come from data seeded with user, post and db, where ME owns some of the posts. Several
 * checks compare listening() before and after an action to show that closed screens release their
 * listeners.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.localnews.ui.MyPostsFragment;
import app.localnews.ui.ProfileFragment;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends AppTest {

    /**
     * Children are matched the same way as in MainScreenTest.tap. The return value is the
     * activity's profileFragment field, whichever tab was clicked.
     */
    static ProfileFragment tab(MainfeedActivity a, int id) {
        MeowBottomNavigation nav = a.bottomNavigation;
        for (int i = 0; i < nav.getChildCount(); i++)
            if (((MeowBottomNavigation.a) nav.getChildAt(i).getTag()).b == id) nav.getChildAt(i).performClick();
        idle();
        return a.profileFragment;
    }

    @Test
    public void ownProfileShowsItsDataEditsAndLogsOut() throws Exception {
        user("ravi", "ravi kumar", "ravi");
        db("User/me/image_url").setValue(NotificationsTest.png());
        post("p1", ME, "first", 1000);
        post("p2", "ravi", "second", 2000);
        post("p3", ME, "third", 3000);
        db("Follow/me/followers/ravi").setValue(true);
        db("Follow/me/following/ravi").setValue(true);
        db("Follow/me/following/sam").setValue(true);
        MainfeedActivity main = start(MainfeedActivity.class, null);
        ProfileFragment profile = tab(main, 5);
        assertEquals("Asha Patel", profile.fullNameText.getText().toString());
        assertEquals("asha", profile.usernameText.getText().toString());
        assertEquals("bio of asha", profile.bioText.getText().toString());
        // Two of the three posts belong to ME, so the post count is 2. Followers 1 and following 2
        // match the three Follow entries seeded above.
        assertEquals("2", profile.postsCountText.getText().toString());
        assertEquals("1", profile.followersCountText.getText().toString());
        assertEquals("2", profile.followingCountText.getText().toString());
        assertEquals(2, profile.postsRecycler.getChildCount());
        assertTrue(profile.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, profile.logoutButton.getVisibility());
        assertEquals(View.VISIBLE, profile.savedPostsButton.getVisibility());

        profile.editProfileButton.performClick();
        // Saving in the editor changes the profile's name to capitalised words without reopening
        // the tab.
        Activity_edit_profile editor = (Activity_edit_profile) next(main);
        editor.fullNameInput.setText("asha rani");
        editor.saveButton.performClick();
        idle();
        assertEquals("Asha Rani", profile.fullNameText.getText().toString());

        // Logout goes through a confirmation dialog. Only its positive button signs out, starts
        // the next activity and finishes the main one.
        profile.logoutButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(next(main).isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridThumbnailOpensThePostsAtItsPositionAndBackReturns() throws Exception {
        post("p1", ME, "first", 1000);
        post("p2", ME, "second", 2000);
        post("p3", ME, "third", 3000);
        MainfeedActivity main = start(MainfeedActivity.class, null);
        ProfileFragment profile = tab(main, 5);
        int listening = listening();
        // Child 1 is the second thumbnail, so the post list should open with position 1 as the
        // first visible item.
        profile.postsRecycler.getChildAt(1).performClick();
        idle();
        MyPostsFragment posts = (MyPostsFragment) main.getSupportFragmentManager().added.get(0);
        assertEquals(1, ((LinearLayoutManager) posts.layoutManager).findFirstVisibleItemPosition());
        // Child 1 of the opened list holds the post titled second, which shows that the grid and
        // the list use the same order.
        assertEquals("second", ((TextView) posts.playerRecyclerView.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup toolbar = posts.getView().findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked. Here that acts as back, so the profile
        // fragment is first in the added list again.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        idle();
        assertSame(profile, main.getSupportFragmentManager().added.get(0));
        assertNotNull(find(main.findViewById(R.id.fragment_container), "Asha Patel"));
        // The closed posts screen no longer listens.
        assertEquals(listening, listening());
    }

    @Test
    public void anotherProfileTheAccountFallbackAndTheSavedGrid() throws Exception {
        // The double space in the stored full name does not appear in the displayed name, Ravi
        // Kumar.
        user("ravi", "ravi  kumar", "ravi");
        post("p1", ME, "first", 1000);
        post("p2", "ravi", "second", 2000);
        // A publisherid other than ME opens that user's profile. It hides logout and saved posts
        // and shows Follow where the own profile shows edit.
        MainfeedActivity main = start(MainfeedActivity.class, new Intent().putExtra("publisherid", "ravi"));
        ProfileFragment other = (ProfileFragment) main.getSupportFragmentManager().added.get(0);
        assertEquals("Ravi Kumar", other.fullNameText.getText().toString());
        assertEquals("1", other.postsCountText.getText().toString());
        assertEquals(View.GONE, other.logoutButton.getVisibility());
        assertEquals(View.GONE, other.savedPostsButton.getVisibility());
        assertEquals("Follow", other.editProfileButton.getText().toString());

        db("Saves/me/p2").setValue(true);
        ProfileFragment own = tab(main, 5);
        own.savedPostsButton.performClick();
        idle();
        // Opening saved posts hides the own-posts grid and shows the single saved post.
        assertEquals(View.GONE, own.postsRecycler.getVisibility());
        assertEquals(1, own.savedRecycler.getChildCount());
        // Another save: each saved post once, and no more listeners.
        int listening = listening();
        db("Saves/me/p1").setValue(true);
        idle();
        assertEquals(2, own.savedRecycler.getChildCount());
        assertEquals(listening, listening());

        // With the user record removed, the screen falls back to the signed-in account. The name
        // stays Asha Patel and the username becomes asha.patel.
        db("User/me").removeValue();
        idle();
        assertEquals("Asha Patel", own.fullNameText.getText().toString());
        assertEquals("asha.patel", own.usernameText.getText().toString());
    }
}
