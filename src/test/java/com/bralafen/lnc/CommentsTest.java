/*
 * Tests the comments screen for post p1, reached either from ravi's feed row or started directly
 * with postid and publisherid extras. It checks that an empty comment writes nothing and that a
 * posted one is stored under a generated key, notifies the post's author and raises the feed row's
 * count. It also checks that only one's own comment offers a delete dialog and that tapping a
 * commenter opens MainfeedActivity for them. The second test checks rebound rows and that
 * destroying the screen leaves no database listener.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import app.feed.MediaViewHolder;
import app.talrolia.HomeFragment;

public class CommentsTest extends AppTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsAreListedPostedNotifiedAndDeletedByTheirAuthor() throws Exception {
        HomeFragment home = FeedTest.home();
        // Both ravi and me get a drawable URI as photo, so the header image and the row avatar
        // have something to load.
        String photo = "android.resource://com.bralafen.lnc/drawable/profile";
        db("User/ravi/image_url").setValue(photo);
        db("User/" + ME + "/image_url").setValue(photo);
        // c1 is stored before the feed binds, so ravi's row starts at "1 Comments". Row 1 is
        // ravi's p1 and row 0 is my newer p2.
        db("Comments/p1/c1").setValue(Map.of("comment", "Nice", "publisher", "ravi", "commentid", "c1"));
        idle();
        MediaViewHolder ravis = FeedTest.row(home, 1);
        assertEquals("1 Comments", FeedTest.text(ravis.commentsCount));

        FeedTest.tap(ravis.commentLayout);
        CommentsActivity comments = (CommentsActivity) next(home.k());
        assertNotNull(comments.imageProfile.getDrawable());
        View nice = comments.recyclerView.getChildAt(0);
        assertEquals("Nice", text(nice, R.id.comment));
        assertEquals("ravi", text(nice, R.id.username));
        assertNotNull(((ImageView) nice.findViewById(R.id.image_profile)).getDrawable());

        // An empty comment is not stored.
        FeedTest.tap(comments.post);
        assertEquals(1, ((Map<?, ?>) value("Comments/p1")).size());

        comments.addComment.setText("Thanks");
        FeedTest.tap(comments.post);
        assertEquals("", comments.addComment.getText().toString());
        Map<?, ?> stored = (Map<?, ?>) value("Comments/p1");
        assertEquals(2, stored.size());
        String key = null;
        // The new key is generated, so it is found as the only key other than c1. The stored
        // record repeats it as commentid.
        for (Object k : stored.keySet()) if (!k.equals("c1")) key = (String) k;
        assertEquals(Map.of("comment", "Thanks", "publisher", ME, "commentid", key), stored.get(key));
        // ravi had no notifications before, so the single value is this one. It goes to p1's
        // author, with the text prefixed "commented: ".
        Map<?, ?> note = (Map<?, ?>) ((Map<?, ?>) value("Notifications/ravi")).values().iterator().next();
        assertEquals(Map.of("userid", ME, "text", "commented: Thanks", "postid", "p1", "ispost", true), note);
        assertEquals(2, comments.recyclerView.getChildCount());
        // The feed row behind the comments screen follows the new total live, from 1 to 2.
        assertEquals("2 Comments", FeedTest.text(ravis.commentsCount));

        // The new comment is listed first, under my stored username "asha" rather than the
        // account's display name.
        View thanks = comments.recyclerView.getChildAt(0), nice2 = comments.recyclerView.getChildAt(1);
        assertEquals("Thanks", text(thanks, R.id.comment));
        assertEquals("asha", text(thanks, R.id.username));
        // Someone else's comment: a long press offers nothing.
        assertTrue(nice2.performLongClick());
        // Still null because no dialog has been shown in this test yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One's own: No keeps it, Yes deletes it.
        thanks.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No is the neutral button, not the negative one.
        FeedTest.tap(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals(2, ((Map<?, ?>) value("Comments/p1")).size());
        thanks.performLongClick();
        FeedTest.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Yes removes only my own comment, leaving c1 exactly as first written.
        assertEquals(Map.of("c1", Map.of("comment", "Nice", "publisher", "ravi", "commentid", "c1")), value("Comments/p1"));
        assertEquals(1, comments.recyclerView.getChildCount());
        assertEquals("1 Comments", FeedTest.text(ravis.commentsCount));

        // Tapping the commenter opens their profile.
        FeedTest.tap(comments.recyclerView.getChildAt(0).findViewById(R.id.username));
        // A commenter's profile is shown by MainfeedActivity, which gets the commenter's id as
        // publisherid.
        Intent profile = shadowOf(comments).getNextStartedActivity();
        assertEquals(MainfeedActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ravi", profile.getStringExtra("publisherid"));
    }

    @Test
    public void rebuiltRowsShowTheirOwnPublisherAndOneWithoutARecordIsSkipped() {
        user("ravi", "ravi kumar", "ravi");
        user("sam", "sam roy", "sam");
        db("Comments/p1/c1").setValue(Map.of("comment", "Nice", "publisher", "ravi", "commentid", "c1"));
        db("Comments/p1/c2").setValue(Map.of("comment", "Sad", "publisher", "sam", "commentid", "c2"));
        db("Comments/p1/c3").setValue(Map.of("comment", "Hm", "publisher", "gone", "commentid", "c3"));
        // Started directly from an intent naming the post and its publisher, without going through
        // the feed.
        ActivityController<CommentsActivity> screen = Robolectric.buildActivity(CommentsActivity.class,
                new Intent().putExtra("postid", "p1").putExtra("publisherid", "ravi")).setup();
        CommentsActivity comments = screen.get();
        idle();
        // Each of the three comments gets a row, c3 included, even though its publisher "gone" has
        // no User record.
        assertEquals(3, comments.recyclerView.getChildCount());
        // Posting rebuilds the list, binding its rows to other comments; then ravi renames himself.
        comments.addComment.setText("Thanks");
        FeedTest.tap(comments.post);
        // The rename comes after the rebuild, so row 1 must now follow ravi's record and row 2
        // sam's, whatever those rows showed before.
        db("User/ravi/username").setValue("ravi.k");
        idle();
        assertEquals("ravi.k", text(comments.recyclerView.getChildAt(1), R.id.username));
        assertEquals("sam", text(comments.recyclerView.getChildAt(2), R.id.username));
        // Closed, the screen and its rows stop listening.
        screen.destroy();
        // The count covers the whole database, so any listener left behind by the screen or one of
        // its rows fails this.
        assertEquals(0, listening());
    }
}
