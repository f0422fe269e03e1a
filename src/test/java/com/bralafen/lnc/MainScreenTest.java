/*
 * Robolectric tests of the main feed activity covering tab navigation, back presses, launch
 * extras, the upload overlay, push toasts, the update prompt and listener cleanup. The helpers tap
 * and upload drive the activity the same way each test does, and both call idle before the caller
 * asserts. tap clicks every bottom-navigation child whose tag holds the given id in its b field.
 * upload sends a local broadcast carrying a result text. shown checks the five names in TABS and
 * returns the one tag whose fragment passes H, and fails if more than one does.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.talrolia.HomeFragment;
import com.bralafen.lnc.notification.MyFirebaseMessagingService;

public class MainScreenTest extends AppTest {

    /**
     * Order matters: tab id n corresponds to TABS[n - 1], and the tests compare tab ids 1 to 5
     * with these names by that index.
     */
    static final String[] TABS = {"Home", "Search", "Add", "Notification", "Profile"};

    static String shown(MainfeedActivity main) {
        String shown = null;
        for (String tag : TABS) {
            Fragment f = main.getSupportFragmentManager().b(tag);
            if (f != null && f.H()) {
                // A second matching tag fails here, so the result names at most one fragment, and
                // null means none matched.
                assertNull(shown);
                shown = tag;
            }
        }
        return shown;
    }

    static void tap(MainfeedActivity main, int id) {
        for (int i = 0; i < main.bottomNavigation.getChildCount(); i++) {
            // Children are matched by the id in their tag rather than by position, so the child
            // order in the navigation view does not matter.
            if (((MeowBottomNavigation.a) main.bottomNavigation.getChildAt(i).getTag()).b == id) {
                main.bottomNavigation.getChildAt(i).performClick();
            }
        }
        idle();
    }

    @Test
    public void tabsShowTheirScreensAndBackWalksBack() {
        MainfeedActivity main = start(MainfeedActivity.class, null);
        assertEquals("Home", shown(main));
        // Visiting tabs 1 through 5 in order builds the history that the next loop walks back
        // through.
        for (int id = 1; id <= 5; id++) {
            tap(main, id);
            assertEquals(TABS[id - 1], shown(main));
        }
        // Each back press from tab 5 lands on the tab before it, so four presses end on Home.
        for (int id = 4; id >= 1; id--) {
            main.onBackPressed();
            idle();
            assertEquals(TABS[id - 1], shown(main));
        }
        // The first back press on Home leaves the activity open, and only the second one finishes
        // it.
        main.onBackPressed();
        idle();
        assertEquals("Home", shown(main));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void launchExtrasPushUpdateAndMissingProfile() throws Exception {
        user("other", "ravi kumar", "ravi");
        // A publisherid extra opens that user's profile inside this activity. The test finds the
        // capitalised full name and checks that no other activity was started.
        MainfeedActivity main = start(MainfeedActivity.class, new Intent().putExtra("publisherid", "other"));
        assertNotNull(find(main.getWindow().getDecorView(), "Ravi Kumar"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // An upload under way: the overlay shows each text and leaves on success.
        main = start(MainfeedActivity.class, new Intent().putExtra("code", 100));
        assertEquals("Home", shown(main));
        upload(main, "Uploading");
        assertEquals("Uploading", main.videoLoadingText.getText().toString());
        assertEquals(View.VISIBLE, main.progressLayout.getVisibility());
        upload(main, "Video uploading successful");
        assertEquals(View.GONE, main.progressLayout.getVisibility());

        // Push text while the screen is in front.
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtra("from", "server").putExtra("gcm.notification.body", "Flood alert")).create().startCommand(0, 1).get();
        // Shutting down the worker and waiting for it lets the service's task finish before the
        // toast is checked. The 10-second bound fails the test instead of letting it hang.
        push.worker.shutdown();
        assertTrue(push.worker.awaitTermination(10, TimeUnit.SECONDS));
        idle();
        assertEquals("Push notification: Flood alert", ShadowToast.getTextOfLatestToast());

        // A video link opens home at that post (newest first: p2, p1).
        post("p1", "other", "old", 1);
        post("p2", "other", "new", 2);
        // Posts are ordered newest first (p2, p1), so the link to p1 should leave position 1 as
        // the first visible item.
        main = start(MainfeedActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8089/files/p1.mp4")));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().b("Home");
        assertTrue(home.H());
        assertEquals(1, ((LinearLayoutManager) home.playerRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        // The store offers nothing, then a newer version: the update flow starts.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // An update value of 2 is set only around this one start and put back to 0 right after it,
        // so later activities in the test see no update.
        e.i.a.f.a.a.b.setUpdateAvailable(2);
        e.i.a.f.a.a.t.a = null;
        main = start(MainfeedActivity.class, null);
        e.i.a.f.a.a.b.setUpdateAvailable(0);
        e.i.a.f.a.a.t.a = null;
        ShadowActivity.IntentForResult update = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1999, update.requestCode);
        assertEquals("market://details?id=com.bralafen.lnc", update.intent.getDataString());

        // No profile stored: the editor opens.
        db("User/me").removeValue();
        idle();
        assertEquals(Activity_edit_profile.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensStopListeningWhenTheyClose() {
        user("ravi", "ravi kumar", "ravi");
        post("p1", "ravi", "old", 1);
        db("Saves/me/p1").setValue(true);
        // The activity is built through a controller instead of start so that the test can drive
        // pause, stop and destroy itself later.
        ActivityController<MainfeedActivity> controller = Robolectric.buildActivity(MainfeedActivity.class).setup();
        MainfeedActivity main = controller.get();
        idle();
        // This count is the baseline. Switching through the tabs twice must leave it unchanged, so
        // showing a fragment again must not add listeners.
        int listening = listening();
        for (int id : new int[]{2, 4, 5, 1, 2, 4, 5, 1}) tap(main, id);
        assertEquals(listening, listening());
        // The search of each new text replaces the one before.
        tap(main, 2);
        main.searchFragment.searchBar.setText("r");
        idle();
        // This count is taken after the first query. Two more texts are typed before idle, and the
        // count must stay equal, so each new search has to drop the one before it.
        int searching = listening();
        main.searchFragment.searchBar.setText("ra");
        main.searchFragment.searchBar.setText("rav");
        idle();
        assertEquals(searching, listening());
        // Only one stored user has a full name starting with rav, so exactly one row appears.
        assertEquals(1, main.searchFragment.searchResultsRecycler.getChildCount());

        // Paused and resumed, then closed: nothing reaches the closed screen.
        controller.pause().resume().pause().stop().destroy();
        // After destroy the count is 0. A success broadcast sent afterwards leaves the loading
        // text empty, so the destroyed activity no longer reacts to uploads.
        assertEquals(0, listening());
        upload(main, "Video uploading successful");
        assertEquals("", main.videoLoadingText.getText().toString());
    }

    /**
     * The broadcast uses the action the activity responds to, with result as the status text. idle
     * follows so that the activity's handling is done before the caller asserts.
     */
    static void upload(MainfeedActivity main, String result) {
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("my.own.broadcast").putExtra("result", result));
        idle();
    }
}
