// Stand-in for ExoPlayer's Player; a is its event listener.
package e.i.a.b;

import e.i.a.b.q0.y;
import e.i.a.b.s0.g_2;

public interface b0 {
    interface a {
        default void y(e.i.a.b.y playbackParameters) {}

        default void k(i0 timeline, Object manifest, int reason) {}

        default void t(y trackGroups, g_2 trackSelections) {}

        default void f(boolean isLoading) {}

        default void g(int repeatMode) {}

        default void w(boolean shuffleModeEnabled) {}

        default void c() {}

        default void m(j_2 error) {}

        default void l(int positionDiscontinuityReason) {}

        // Playback state: 1 idle, 2 buffering, 3 ready, 4 ended.
        default void e(boolean playWhenReady, int playbackState) {}
    }
}
