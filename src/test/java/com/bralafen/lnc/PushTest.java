/*
 * Drives the messaging service with simulated pushes and checks what the user sees in each app
 * state. foreground sets the app's only running process to foreground or cached importance. push
 * adds a topic sender, starts the service with the message as extras, and waits for its worker
 * before idling, so results are checked only after handling ends. data builds a JSON payload under
 * the data key, with any keys listed in drop removed, and body builds a plain notification body.
 * In front, pushes are toasted and play SOUND. In the background, only complete data payloads post
 * a notification, with a picture when the image loads.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import com.bralafen.lnc.notification.MyFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uploadserver.UploadServer;

public class PushTest extends AppTest {
    /**
     * The media players and the posted notification's sound are both compared against this raw
     * resource URI.
     */
    static final String SOUND = "android.resource://com.bralafen.lnc/raw/notification";

    static void foreground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo("com.bralafen.lnc", 1, new String[]{"com.bralafen.lnc"});
        // Only the importance changes between the two states, and the process name and pid stay
        // the same.
        app.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(app));
    }

    /** The device hands a message to the app's messaging service. */
    static void push(Bundle message) throws Exception {
        // Every simulated message gets the same sender, so the tests differ only in their body or
        // data extras.
        message.putString("from", "/topics/global");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtras(message)).create().startCommand(0, 1).get();
        service.worker.shutdown();
        // If the worker does not end within 20 seconds, awaitTermination returns false and the
        // test fails here, before later asserts run against unfinished work.
        assertTrue(service.worker.awaitTermination(20, TimeUnit.SECONDS));
        idle();
    }

    static Bundle data(String image, String... drop) throws Exception {
        JSONObject data = new JSONObject().put("title", "Rain alert").put("message", "Heavy rain tonight")
                .put("is_background", true).put("image", image).put("timestamp", "2024-05-01 10:30:00")
                .put("payload", new JSONObject().put("post", "p1"));
        // Removing keys produces incomplete payloads, and the remaining JSON is stored as a single
        // string under data.
        for (String key : drop) data.remove(key);
        Bundle message = new Bundle();
        message.putString("data", data.toString());
        return message;
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static Bundle body(String text) {
        Bundle message = new Bundle();
        message.putString("gcm.notification.body", text);
        return message;
    }

    @Test
    public void foregroundPushIsToastedOnTheMainScreenWithASound() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player the app creates is collected, so the test can count the ones that actually
        // play the notification sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DataSource sound = DataSource.toDataSource(SOUND);
        // Media info with a 500 ms duration is registered for this source so that a shadow player
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(500, 0));
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        foreground(true);
        start(MainfeedActivity.class, null);
        push(body("Road closed at the bridge"));
        assertEquals("Push notification: Road closed at the bridge", ShadowToast.getTextOfLatestToast());
        push(data(""));
        assertEquals("Push notification: Heavy rain tonight", ShadowToast.getTextOfLatestToast());
        // Each of the two pushes played the sound once. No system notification was posted while
        // the app was in front.
        assertEquals(2, players.stream().filter(p -> p.isReallyPlaying() && sound.equals(p.getDataSource())).count());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void backgroundDataPostsANotificationUnlessAKeyIsMissing() throws Exception {
        foreground(false);
        // Port 0 lets the server choose a free port. The stored URL's host is then replaced with
        // the loopback address.
        UploadServer server = UploadServer.start(0);
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            String image = server.store(png.toByteArray(), ".png").replace("localhost", "127.0.0.1");
            // Nothing shows: a plain notification body, a payload short of a key, an image that is no web URL.
            push(body("Road closed at the bridge"));
            push(data("", "payload"));
            push(data(image, "title"));
            push(data("file:///sdcard/rain.png"));
            assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
            assertEquals(0, ShadowToast.shownToastCount());

            // Text when the image does not load, the picture when it does.
            push(data(image.replace(".png", "-gone.png")));
            Notification text = shadowOf(notifications()).getNotification(100);
            assertEquals("Rain alert", text.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Heavy rain tonight", text.extras.getString(Notification.EXTRA_TEXT));
            // when is the payload timestamp parsed with the same pattern in the default time zone,
            // not the time the push arrived.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-01 10:30:00").getTime(), text.when);
            // The notification's tap intent targets the main feed activity.
            assertEquals(MainfeedActivity.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());
            push(data(image));
            // The next posted notification has id 101. It is the one whose image loaded.
            Notification picture = shadowOf(notifications()).getNotification(101);
            Bitmap shown = (Bitmap) picture.extras.get(Notification.EXTRA_PICTURE);
            // A width of 5 matches the 5 by 3 image stored above, so the picture is the downloaded
            // file.
            assertEquals(5, shown.getWidth());
            assertEquals(Uri.parse(SOUND), picture.sound);
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running
            // for later tests.
            server.stop();
        }
    }
}
