// Stand-in for the video cache's HttpProxyCacheServer: plays a cached copy once fetched, fetching it in the background.
package e.e.a;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
    public final c_2 config;
    public final Set<String> fetching = Collections.synchronizedSet(new HashSet<>());
    // One fetch at a time, so trimming never sees a half-written file.
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-cache");
        thread.setDaemon(true);
        return thread;
    });

    public f_2(c_2 config, Object unused) {
        this.config = config;
    }

    public String getProxyUrl(String url) {
        File file = new File(config.dir, config.nameGenerator.a(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        // When the file is not cached, this stub returns the source URL and fetches the whole file
        // in the background. HttpProxyCacheServer instead returns a local proxy address that
        // caches while it streams.
        if (fetching.add(url)) executor.execute(() -> fetch(url, file));
        return url;
    }

    public void fetch(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            config.dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            }
            part.renameTo(file);
            config.diskUsage.a(config.dir);
        } catch (IOException e) {
            part.delete();
            Log.w("VideoCache", "fetch failed: " + url, e);
        } finally {
            fetching.remove(url);
        }
    }
}
