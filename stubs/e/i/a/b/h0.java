// Stand-in for ExoPlayer's SimpleExoPlayer: a renderer that decodes nothing but goes through the playback states.
package e.i.a.b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h0 implements b0 {
    public final Context context;
    public final List<b0.a> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SurfaceView surfaceView;
    public Uri uri;
    public int state = 1;
    public boolean playWhenReady;
    public int window;
    public long positionMs;
    // Bumped by prepare, stop and release so reports of an earlier preparation are dropped.
    public int generation;

    public h0(Context context) {
        this.context = context;
    }

    public void addListener(b0.a listener) {
        listeners.add(listener);
    }

    public void setVideoSurfaceView(SurfaceView view) {
        surfaceView = view;
    }

    public void prepare(Uri media) {
        uri = media;
        window = 0;
        positionMs = 0;
        int g = ++generation;
        // Buffering and then ready are reported for any Uri, even one that cannot be opened.
        // ExoPlayer would report an error through m there, and this stub never reaches ended (4).
        handler.post(() -> report(g, 2));
        handler.post(() -> report(g, 3));
    }

    public void report(int g, int newState) {
        if (g != generation) return;
        state = newState;
        for (b0.a listener : listeners) listener.e(playWhenReady, newState);
    }

    public void setPlayWhenReady(boolean play) {
        boolean changed = play != playWhenReady;
        playWhenReady = play;
        if (changed && state != 1) report(generation, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void stop() {
        generation++;
        if (state != 1) report(generation, 1);
    }

    public void release() {
        generation++;
        state = 1;
        listeners.clear();
        surfaceView = null;
    }

    // Seek to a position in a window.
    public void j(int windowIndex, long ms) {
        window = windowIndex;
        positionMs = ms;
    }

    public int A() {
        return window;
    }
}
