/*
 * Tests the notification tab. Stored notifications appear newest first, and each row shows the
 * sender's username and photo. A post thumbnail appears only when the notification names a post,
 * and tapping a follow notification opens the sender's profile. notify writes one notification
 * record under Notifications/me. png writes a small real PNG file whose path is stored as an image
 * URL, so loading it yields a BitmapDrawable.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.localnews.ui.ProfileFragment;
import app.talrolia.NotificationFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class NotificationsTest extends AppTest {

    static void notify(String key, String from, String text, String postid) {
        Map<String, Object> n = new HashMap<>();
        n.put("userid", from);
        n.put("text", text);
        n.put("postid", postid);
        // ispost comes from whether postid is empty, so passing "" gives a notification with no
        // post.
        n.put("ispost", !postid.isEmpty());
        db("Notifications/me/" + key).setValue(n);
    }

    /** A small PNG file, as a stored photo. */
    static String png() throws Exception {
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // This is a 4 by 4 ARGB bitmap written as PNG at quality 100. The temp file is not
            // deleted, so its path stays loadable for the rest of the test.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }

    @Test
    public void notificationsNewestFirstWithSenderAndPostAndAFollowOpensTheProfile() throws Exception {
        user("ravi", "ravi kumar", "ravi");
        user("sam", "sam roy", "sam");
        db("User/sam/image_url").setValue(png());
        post("p1", ME, "news", 1000);
        db("Posts/p1/imageUrl").setValue(png());
        notify("n1", "ravi", "started following you", "");
        notify("n2", "sam", "liked your post", "p1");
        MainfeedActivity main = start(MainfeedActivity.class, null);
        ProfileTest.tab(main, 4);
        NotificationFragment fragment = (NotificationFragment) main.getSupportFragmentManager().b("Notification");
        // n2 was written after n1 and is shown first, because rows are ordered newest first.
        View liked = fragment.recyclerView.getChildAt(0), followed = fragment.recyclerView.getChildAt(1);
        assertEquals("liked your post", ((TextView) liked.findViewById(R.id.comment)).getText().toString());
        assertEquals("sam", ((TextView) liked.findViewById(R.id.username)).getText().toString());
        assertTrue(((ImageView) liked.findViewById(R.id.image_profile)).getDrawable() instanceof BitmapDrawable);
        ImageView post = liked.findViewById(R.id.post_image);
        assertEquals(View.VISIBLE, post.getVisibility());
        assertTrue(post.getDrawable() instanceof BitmapDrawable);
        assertEquals("ravi", ((TextView) followed.findViewById(R.id.username)).getText().toString());
        assertEquals(View.GONE, followed.findViewById(R.id.post_image).getVisibility());

        // Tapping the post notification keeps the notification fragment first in the added list.
        // Tapping the follow notification replaces it with the sender's profile.
        liked.performClick();
        idle();
        assertSame(fragment, main.getSupportFragmentManager().added.get(0));
        followed.performClick();
        idle();
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().added.get(0);
        assertEquals("ravi", profile.profileId);
        assertEquals("Ravi Kumar", profile.fullNameText.getText().toString());
    }
}
