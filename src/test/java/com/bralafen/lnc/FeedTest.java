/*
 * Exercises the home tab of MainfeedActivity: the content and counts of each row, and which row
 * holds the one shared video surface as the list scrolls. It also covers releasing the player on
 * another tab and restarting it on return, and like and save toggles with their database writes.
 * Edit and delete are limited to the author, alongside share, report, expand, and a steady
 * listener count across rebuilds. The static helpers build a two-post home tab, fetch a row's
 * holder, and tap a view then idle; CommentsTest reuses them.
 */
package com.bralafen.lnc;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import app.feed.MediaViewHolder;
import app.talrolia.HomeFragment;

public class FeedTest extends AppTest {

    /** Ravi's post p1 (3 h old) and my post p2 (1 min old) on the home tab. */
    static HomeFragment home() {
        // Even with the double space in ravi's stored name, his row shows "Ravi Kumar".
        user("ravi", "ravi  kumar", "ravi");
        // 3 * 3600_000L is 10,800,000 ms, or three hours. p2 is one minute old.
        long now = System.currentTimeMillis();
        post("p1", "ravi", "Bridge opened", now - 3 * 3600_000L);
        post("p2", ME, "Rain in Pune", now - 60_000L);
        return (HomeFragment) start(MainfeedActivity.class, null).getSupportFragmentManager().b("Home");
    }

    static MediaViewHolder row(HomeFragment home, int i) {
        // Each child view keeps its holder as its tag. i counts rows attached on screen, not
        // adapter positions.
        return (MediaViewHolder) home.playerRecyclerView.getChildAt(i).getTag();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static int icon(ImageView view) {
        // Identifies a drawable by the resource id it was created from, so icons can be compared
        // by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeListsPostsNewestFirstPlaysTheFirstAndOpensSettings() throws Exception {
        HomeFragment home = home();
        MediaViewHolder mine = row(home, 0), ravis = row(home, 1);
        assertEquals("Rain in Pune", text(mine.titleView));
        // Both handles come out in title case, although the stored names are lowercase.
        assertEquals("Asha Patel", text(mine.handleView));
        assertEquals("Bridge opened", text(ravis.titleView));
        assertEquals("Ravi Kumar", text(ravis.handleView));
        assertEquals("Pune", text(ravis.locationView));
        assertFalse(text(ravis.timeView).isEmpty());
        assertEquals("0 Likes", text(ravis.likeCount));
        assertEquals("0 Comments", text(ravis.commentsCount));
        // Having been shown once already, the row counts one view.
        assertEquals("1 Views", text(ravis.viewsCount));

        // The newest post, at rest, has played through buffering to ready.
        ExoPlayerRecyclerView list = home.playerRecyclerView;
        assertSame(mine.mediaContainer, list.videoSurfaceView.getParent());
        assertEquals(GONE, mine.coverImage.getVisibility());
        assertEquals(GONE, mine.progressBar.getVisibility());
        assertEquals(VISIBLE, ravis.coverImage.getVisibility());
        // 3 is the ready state. The second test sees 2 while the progress bar shows, and 1 once
        // the player is released.
        assertEquals(3, list.videoPlayer.state);
        // The player gets the proxied form of p2's URL, not the raw one.
        assertEquals(App.getProxy(home.q()).getProxyUrl("http://localhost:8089/files/p2.mp4"), list.videoPlayer.uri.toString());

        // A post written later goes on top.
        post("p3", "ravi", "Market fire", System.currentTimeMillis());
        idle();
        // The new post arrives through the live listener, making three rows.
        assertEquals(3, list.getChildCount());
        assertEquals("Market fire", text(row(home, 0).titleView));

        tap(home.settings);
        assertTrue(next(home.k()) instanceof SettingActivity);
    }

    @Test
    public void theRowAtRestPlaysAndALeavingRowGivesUpTheSurface() {
        HomeFragment home = home();
        ExoPlayerRecyclerView list = home.playerRecyclerView;
        MediaViewHolder first = row(home, 0), last = row(home, 1);
        // Dragged: the playing row leaves the screen and shows its cover again.
        list.scrollBy(0, last.rootView.getTop());
        assertNull(list.videoSurfaceView.getParent());
        assertEquals(VISIBLE, first.coverImage.getVisibility());
        // Flung to the end: the last post buffers, then plays.
        list.smoothScrollBy(0, 100000);
        // Runs the looper one task at a time, at most nine times, to stop at the moment the last
        // row's progress bar shows and before loading finishes.
        for (int i = 0; i < 9 && last.progressBar.getVisibility() != VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(2, list.videoPlayer.state);
        assertEquals(VISIBLE, last.coverImage.getVisibility());
        idle();
        assertEquals(GONE, last.progressBar.getVisibility());
        assertEquals(GONE, last.coverImage.getVisibility());
        assertSame(last.mediaContainer, list.videoSurfaceView.getParent());
        // The last row is ravi's older post, p1.
        assertTrue(list.videoPlayer.uri.toString().endsWith("p1.mp4"));
        // Back at the top the first plays again.
        list.smoothScrollBy(0, -100000);
        idle();
        assertSame(first.mediaContainer, list.videoSurfaceView.getParent());
        assertTrue(list.videoPlayer.uri.toString().endsWith("p2.mp4"));
        // A small scroll coming to rest on the playing row keeps its cover hidden.
        list.smoothScrollBy(0, 10);
        assertEquals(GONE, first.coverImage.getVisibility());

        // Another tab: the player is released.
        e.i.a.b.h0 player = list.videoPlayer;
        MainfeedActivity main = (MainfeedActivity) home.k();
        for (int i = 0; i < main.bottomNavigation.getChildCount(); i++) {
            // Taps the navigation child whose tag matches 2. This is the tab FollowTest opens with
            // ProfileTest.tab(main, 2) to reach search.
            if (((com.etebarian.meowbottomnavigation.MeowBottomNavigation.a) main.bottomNavigation.getChildAt(i).getTag()).b == 2) {
                tap(main.bottomNavigation.getChildAt(i));
            }
        }
        // Leaving home releases the player: the list drops it, it goes back to state 1, and no
        // listeners remain.
        assertNull(list.videoPlayer);
        assertEquals(1, player.state);
        assertTrue(player.listeners.isEmpty());
        // Back on home, the newest post plays again.
        main.onBackPressed();
        idle();
        // The fragment is looked up again rather than reusing the earlier reference.
        home = (HomeFragment) main.getSupportFragmentManager().b("Home");
        assertSame(row(home, 0).mediaContainer, home.playerRecyclerView.videoSurfaceView.getParent());
        assertEquals(3, home.playerRecyclerView.videoPlayer.state);
    }

    @Test
    public void likeAndSaveToggleAndTheLikeCountListsWhoLiked() {
        HomeFragment home = home();
        MediaViewHolder ravis = row(home, 1);
        tap(ravis.likeButton);
        // A like is stored as true under Likes/<post>/<user>, and ravi gets one notification.
        assertEquals(true, value("Likes/p1/" + ME));
        assertEquals("liked", ravis.likeButton.getTag());
        assertEquals(R.drawable.ic_liked, icon(ravis.likeButton));
        assertEquals("1 Likes", text(ravis.likeCount));
        Map<?, ?> notes = (Map<?, ?>) value("Notifications/ravi");
        assertEquals(1, notes.size());
        Map<?, ?> note = (Map<?, ?>) notes.values().iterator().next();
        assertEquals(ME, note.get("userid"));
        assertEquals("liked your post", note.get("text"));
        assertEquals("p1", note.get("postid"));
        assertEquals(true, note.get("ispost"));
        tap(ravis.likeButton);
        assertNull(value("Likes/p1"));
        assertEquals("like", ravis.likeButton.getTag());
        assertEquals(R.drawable.ic_like, icon(ravis.likeButton));
        assertEquals("0 Likes", text(ravis.likeCount));
        // Unliking removes the whole Likes/p1 node, since mine was its only like. It leaves the
        // notification in place, so the count stays at 1.
        assertEquals(1, ((Map<?, ?>) value("Notifications/ravi")).size());

        tap(ravis.likeCount);
        Intent list = shadowOf(home.k()).getNextStartedActivity();
        assertEquals(ShowList.class.getName(), list.getComponent().getClassName());
        assertEquals("p1", list.getStringExtra("id"));
        // The like count opens ShowList with the post id and tittle_id 0. The -1 default makes a
        // missing extra fail.
        assertEquals(0, list.getIntExtra("tittle_id", -1));

        tap(ravis.saveButton);
        assertEquals(true, value("Saves/" + ME + "/p1"));
        assertEquals("saved", ravis.saveButton.getTag());
        // ic_save marks the saved state and ic_turned_in_not_black_24dp the unsaved one, each with
        // its matching tag.
        assertEquals(R.drawable.ic_save, icon(ravis.saveButton));
        tap(ravis.saveButton);
        // With p1 as its only entry, Saves/me vanishes altogether.
        assertNull(value("Saves/" + ME));
        assertEquals("save", ravis.saveButton.getTag());
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, icon(ravis.saveButton));
    }

    @Test
    public void authorEditsAndDeletesAnyoneSharesReportsExpands() {
        HomeFragment home = home();
        MediaViewHolder mine = row(home, 0), ravis = row(home, 1);
        // On another user's post the edit and delete controls are hidden.
        assertEquals(GONE, ravis.editLayout.getVisibility());
        assertEquals(GONE, ravis.deleteLayout.getVisibility());

        tap(mine.editLayout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is the EditText itself, prefilled with the current description.
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("Rain in Pune", text(input));
        input.setText("Rain stopped");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Rain stopped", value("Posts/p2/description"));
        // The edit changes only the description; location keeps "Pune".
        assertEquals("Pune", value("Posts/p2/location"));
        mine = row(home, 0);
        assertEquals("Rain stopped", text(mine.titleView));
        // Seen again after the rebuild, still counted once.
        assertEquals("1 Views", text(mine.viewsCount));

        tap(mine.shareLayout);
        Intent chooser = shadowOf(home.k()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the description, a newline, then the raw video URL.
        assertEquals("Rain stopped\nhttp://localhost:8089/files/p2.mp4", send.getStringExtra(Intent.EXTRA_TEXT));

        tap(ravis.reportLayout);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // There are seven reasons. Choosing the third stores its title under Reports/p1/me, and
        // the listener returns true to consume the click.
        assertEquals(7, popup.getMenu().size());
        android.view.MenuItem reason = popup.getMenu().getItem(2);
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(reason));
        idle();
        assertEquals(reason.getTitle().toString(), value("Reports/p1/" + ME));

        tap(ravis.moreCard);
        assertEquals(VISIBLE, ravis.expandableView.getVisibility());
        // Expanded shows ic_more and collapsed shows ic_more_up, both on the arrow's background
        // rather than its image.
        assertEquals(R.drawable.ic_more, shadowOf(ravis.arrowButton.getBackground()).getCreatedFromResId());
        tap(ravis.moreCard);
        assertEquals(GONE, ravis.expandableView.getVisibility());
        assertEquals(R.drawable.ic_more_up, shadowOf(ravis.arrowButton.getBackground()).getCreatedFromResId());

        tap(mine.deleteLayout);
        // The negative button cancels, so p2 survives. The positive one deletes the post and its
        // row.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNotNull(value("Posts/p2"));
        tap(mine.deleteLayout);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(value("Posts/p2"));
        assertEquals(1, home.playerRecyclerView.getChildCount());
        assertEquals("Bridge opened", text(row(home, 0).titleView));
        // A second deletion keeps the first copy: each goes under its own key.
        post("p3", ME, "Flood warning", System.currentTimeMillis());
        idle();
        tap(row(home, 0).deleteLayout);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(value("Posts/p3"));
        // Both copies survive under Delete, the first carrying the edited text "Rain stopped".
        Object[] copies = ((Map<?, ?>) value("Delete")).values().toArray();
        assertEquals(2, copies.length);
        assertEquals("Rain stopped", ((Map<?, ?>) copies[0]).get("description"));
        assertEquals("Flood warning", ((Map<?, ?>) copies[1]).get("description"));
    }

    @Test
    public void aRebuiltFeedKeepsOneSetOfListenersAndEditingAVanishedPostKeepsTheBoxEmpty() {
        HomeFragment home = home();
        // Baseline after the first build; a rebuild must come back to exactly this number.
        int live = listening();
        // Ravi edits his post: the list is built again, the old rows' listeners go.
        db("Posts/p1/description").setValue("Bridge closed");
        idle();
        assertEquals("Bridge closed", text(row(home, 1).titleView));
        assertEquals(live, listening());
        // The post is deleted elsewhere as its author taps edit.
        db("Posts/p2").removeValue();
        tap(row(home, 0).editLayout);
        // With the post gone, the edit box opens empty rather than with stale text.
        assertEquals("", text((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()));
        // A post whose author has not saved a profile yet is listed too.
        post("p4", "newcomer", "First post", 4000);
        idle();
        assertEquals("First post", text(row(home, 0).titleView));
    }
}
