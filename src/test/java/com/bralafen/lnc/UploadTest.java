/*
 * Tests video uploads end to end against one local UploadServer on port 8089, started before the
 * first test of the class and stopped after the last. A recorded or picked video passes through an
 * upload form and the started FileUploadService, and must end as a post in the Posts data and as a
 * row in the Home feed. The helper await polls a condition while idling the main looper, so
 * results posted from other threads become visible. The videos are deterministic byte patterns
 * from bytes, so the file at a post's videoUrl can be compared byte for byte. Other cases cover
 * the location and permission dialogs of both upload screens, and the service callback on an error
 * or a plain-text answer.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.bralafen.lnc.galleyactivity.gallery_activity;
import com.bralafen.lnc.services.FileUploadService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.talrolia.HomeFragment;
import e.j.a.upload.UploadCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;
import uploadserver.UploadServer;

public class UploadTest extends AppTest {
    /**
     * This is the same fixed port that StartApp uses, and every test in the class shares the one
     * server.
     */
    static UploadServer server;

    @BeforeClass
    public static void startServer() {
        server = UploadServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until done holds, for work on other threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 5 ms for at most 20 seconds. The deadline is checked before each idle, so a
        // condition that never holds fails with "timed out" instead of hanging.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs callbacks that background threads posted to the main looper, since
            // the condition often depends on them.
            idle();
        }
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body of the URL; try-with-resources closes the stream even if reading
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static byte[] bytes(int n) {
        byte[] bytes = new byte[n];
        // Byte i is the low 8 bits of i*31 + i/7, using integer division. For example, i=8 gives
        // 248+1=249, which is stored as -7.
        for (int i = 0; i < n; i++) bytes[i] = (byte) (i * 31 + i / 7);
        return bytes;
    }

    static void grant(String... permissions) {
        // The grant is made on the application's shadow, so it holds for every activity started
        // afterwards in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The chooser returns the video, the user describes it and taps upload; the device runs the service. */
    static MainfeedActivity upload(UploadActivity form, Uri video, String description) throws Exception {
        // Precondition: the form has already asked for a video with startActivityForResult. That
        // request is answered with RESULT_OK and the video Uri as its data, as a chooser would
        // answer it.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        form.description.setText(description);
        form.upload.performClick();
        idle();
        // The upload tap must have started FileUploadService. Its intent is taken here so the
        // service can be run by hand below.
        Intent work = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FileUploadService.class.getName(), work.getComponent().getClassName());
        MainfeedActivity main = (MainfeedActivity) next(form);
        // The form must hand over to the main screen, whose progress bar stays visible until the
        // upload ends.
        assertEquals(View.VISIBLE, main.progressLayout.getVisibility());
        // Robolectric only records started services and does not run them. The service is
        // therefore built from the same intent, and onStartCommand is called with flags 0 and
        // start id 1.
        Robolectric.buildService(FileUploadService.class, work).create().startCommand(0, 1);
        return main;
    }

    @Test
    public void recordedVideoBecomesAPostOnHome() throws Exception {
        // With all five permissions granted, the camera screen must open without any dialog, as
        // checked after it opens.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        byte[] bytes = bytes(70000);
        Files.write(video.toPath(), bytes);
        // Registers an 8x6 frame at time 1 for the file's path; the cover check at the end expects
        // exactly that size.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));

        MainfeedActivity main = start(MainfeedActivity.class, null);
        MainScreenTest.tap(main, 3);
        main.findViewById(R.id.camerabutton).performClick();
        CameraActivity camera = (CameraActivity) next(main);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        main = upload(camera, Uri.fromFile(video), "Street market opens");
        // Posts is written off the main thread, so the test polls for it instead of reading it
        // once.
        await(() -> value("Posts") != null);
        // The post's key is not known to the test, so the first value under Posts is taken as the
        // new post.
        Map<?, ?> post = (Map<?, ?>) ((Map<?, ?>) value("Posts")).values().iterator().next();
        assertEquals("Street market opens", post.get("description"));
        assertEquals(ME, post.get("userid"));
        assertEquals("", post.get("location"));
        // The server must serve exactly the bytes that were written to the file.
        assertArrayEquals(bytes, fetch((String) post.get("videoUrl")));
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        assertNotNull(find(main.getWindow().getDecorView(), "Street market opens"));
        // The feed row's cover shows the thumbnail the app made of the video and the server keeps.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().b("Home");
        ImageView cover = home.playerRecyclerView.getChildAt(0).findViewById(R.id.ivMediaCoverImage);
        // The cover loads asynchronously, so the test waits for a BitmapDrawable; its 8x6 size
        // must match the frame registered for the video.
        await(() -> cover.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        assertEquals(6, shown.getHeight());
    }

    @Test
    public void pickedVideoUploadsAndAnEmptyOneIsRefused() throws Exception {
        // The gallery flow gets storage read and location, but not camera.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Uri picked = Uri.parse("content://media/external/video/media/7"), empty = Uri.parse("content://media/external/video/media/8");
        // The odd size means that, read in 8192-byte buffers, the file is 15 full buffers plus 577
        // bytes, so the last partial chunk is also compared.
        byte[] bytes = bytes(123457);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(empty, new ByteArrayInputStream(new byte[0]));

        MainfeedActivity main = start(MainfeedActivity.class, null);
        MainScreenTest.tap(main, 3);
        main.findViewById(R.id.gallerybutton).performClick();
        // The gallery button must open an UploadActivity subclass, which upload then drives.
        main = upload((UploadActivity) next(main), picked, "Bridge closed");
        await(() -> value("Posts") != null);
        // Kept so the refused upload below can be checked against it.
        Map<?, ?> posts = (Map<?, ?>) value("Posts");
        Map<?, ?> post = (Map<?, ?>) posts.values().iterator().next();
        assertEquals("Bridge closed", post.get("description"));
        assertArrayEquals(bytes, fetch((String) post.get("videoUrl")));
        assertEquals(View.GONE, main.progressLayout.getVisibility());

        // A gallery_activity is started directly for the second upload; its content Uri yields no
        // bytes.
        main = upload(start(gallery_activity.class, null), empty, "Nothing");
        // The refusal shows only as this toast, and the toast comes from the service's work, hence
        // the polling.
        await(() -> "No video file".equals(ShadowToast.getTextOfLatestToast()));
        // Posts must equal the map from the first upload, so the empty file added no post.
        assertEquals(posts, value("Posts"));
        // After a refusal the progress bar stays visible, and the test expects that.
        assertEquals(View.VISIBLE, main.progressLayout.getVisibility());
    }

    @Test
    public void deniedPermissionsCloseAndGpsOffOffersSettings() throws Exception {
        // One permission refused (the app may ask again): the screen closes, offering nothing.
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        assertTrue(start(CameraActivity.class, null).isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Refused for good with the location off: each screen offers both settings, and closes with the permission dialog.
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, the location prompt must be the first of the two dialogs.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Unlike CAMERA, RECORD_AUDIO has no rationale flag set, so it reads as refused for good.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Both upload screens must react the same way, so the block runs once for each of them.
        for (Class<? extends UploadActivity> type : List.of(CameraActivity.class, gallery_activity.class)) {
            // Clears the list of shown dialogs so that each screen's two dialogs are counted from
            // zero.
            ShadowDialog.reset();
            UploadActivity form = start(type, null);
            assertFalse(form.isFinishing());
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            assertEquals(2, dialogs.size());
            assertEquals("Location is off. Turn it on in the settings?", shadowOf((AlertDialog) dialogs.get(0)).getMessage().toString());
            ((AlertDialog) dialogs.get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // The positive button of the location dialog opens the location settings and leaves
            // the screen open.
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());
            assertFalse(form.isFinishing());
            assertTrue(shadowOf((AlertDialog) dialogs.get(1)).getMessage().toString().startsWith("This app needs permissions."));
            ((AlertDialog) dialogs.get(1)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // The positive button of the permission dialog opens this app's details page in
            // settings and finishes the screen.
            Intent settings = shadowOf(form).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:com.bralafen.lnc", settings.getDataString());
            assertTrue(form.isFinishing());
        }
    }

    @Test
    public void errorOrPlainTextAnswerFailsTheUpload() {
        // The service is only created, never started, since the callback alone is under test.
        FileUploadService service = Robolectric.buildService(FileUploadService.class).create().get();
        // The call argument is null, so onResponse must get by without it, both for a 500 with
        // body "down" and for the success below.
        new UploadCallback(service).onResponse(null, Response.error(500, ResponseBody.create(null, "down")));
        assertEquals("Post Uploading fails", ShadowToast.getTextOfLatestToast());
        // A success whose body is HTML must add no post.
        new UploadCallback(service).onResponse(null, Response.success("<html>busy</html>"));
        assertNull(value("Posts"));
    }
}
