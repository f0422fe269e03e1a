/*
 * Checks the app's video cache proxy. App.getProxy must give the same instance for the application
 * and for its base context, with a 512 MiB disk limit. A URL served by a local UploadServer comes
 * back unchanged until the proxy has fetched it, and afterwards points to a file holding the same
 * bytes.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import e.e.a.f_2;
import uploadserver.UploadServer;

public class VideoCacheTest extends AppTest {

    @Test
    public void fetchedVideoPlaysFromTheCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        f_2 proxy = App.getProxy(app.getBaseContext());
        assertSame(proxy, App.getProxy(app));
        // 512L keeps the product in long: 512 × 1024 × 1024 = 536870912.
        assertEquals(512L * 1024 * 1024, proxy.config.diskUsage.maxBytes);
        UploadServer server = UploadServer.start(0);
        try {
            byte[] video = UploadTest.bytes(90000);
            String url = server.store(video, ".mp4");
            // Played from the server while the cache fetches it, then from the cached file.
            assertEquals(url, proxy.getProxyUrl(url));
            // Polls until proxy.fetching is empty, idling the main looper as UploadTest.await
            // does.
            UploadTest.await(proxy.fetching::isEmpty);
            // After the fetch, the proxy URL's path names the cached file, which must sit in
            // video-cache under the external cache dir.
            File cached = new File(Uri.parse(proxy.getProxyUrl(url)).getPath());
            assertEquals(new File(app.getExternalCacheDir(), "video-cache"), cached.getParentFile());
            assertArrayEquals(video, Files.readAllBytes(cached.toPath()));
        } finally {
            server.stop();
        }
    }
}
