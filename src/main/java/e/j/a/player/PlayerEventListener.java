/*
 * Updates ExoPlayerRecyclerView's progress layout, video surface and thumbnail as the player's
 * state changes; of its callbacks, only e(playWhenReady, playbackState) does any work.
 */
package e.j.a.player;

import android.util.Log;
import android.view.View;

import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

import e.i.a.b.b0;
import e.i.a.b.h0;
import e.i.a.b.i0;
import e.i.a.b.j_2;
import e.i.a.b.q0.y;
import e.i.a.b.s0.g_2;

public class PlayerEventListener implements b0.a {

    public final ExoPlayerRecyclerView playerView;

    public PlayerEventListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void y(e.i.a.b.y rotation) {}

    @Override
    public void k(i0 timeline, Object manifest, int reason) {}

    @Override
    public void t(y trackGroups, g_2 trackSelections) {}

    @Override
    public void f(boolean isLoading) {}

    @Override
    public void g(int repeatMode) {}

    @Override
    public void w(boolean shuffleModeEnabled) {}

    @Override
    public void c() {

    }

    @Override
    public void m(j_2 error) {}

    @Override
    public void l(int positionDiscontinuityReason) {}

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        // The log lines label state 2 as buffering, 3 as ready and 4 as ended; any other state is
        // ignored.
        switch (playbackState) {
            case 2: {

                Log.e("ExoPlayerRecyclerView", "onPlayerStateChanged: Buffering video.");
                // progressLayout may be null, so each visibility change on it is guarded.
                if (playerView.progressLayout != null) {
                    playerView.progressLayout.setVisibility(View.VISIBLE);
                }

                break;
            }
            case 4: {
                Log.d("ExoPlayerRecyclerView", "onPlayerStateChanged: Video ended.");
                // At the end state, the only action is calling j on videoPlayer with its A() and
                // 0.
                h0 player = playerView.videoPlayer;
                player.j(player.A(), 0);
                break;
            }
            case 3: {
                Log.e("ExoPlayerRecyclerView", "onPlayerStateChanged: Ready to play.");
                if (playerView.progressLayout != null) {
                    playerView.progressLayout.setVisibility(View.GONE);
                }
                // While isVideoViewAdded stays true, repeated ready states add the surface to
                // mediaContainer only once; PlayerChildAttachListener checks the same flag before
                // removing the surface.
                if (!playerView.isVideoViewAdded) {
                    playerView.mediaContainer.addView(playerView.videoSurfaceView);
                    playerView.isVideoViewAdded = true;
                    playerView.videoSurfaceView.requestFocus();
                    playerView.videoSurfaceView.setVisibility(View.VISIBLE);
                    // Alpha is forced to 1 so the surface is fully opaque once shown, and the
                    // thumbnail is taken out of layout with GONE.
                    playerView.videoSurfaceView.setAlpha(1);
                    playerView.thumbnailView.setVisibility(View.GONE);
                }

                break;
            }
            default: {

            }
        }
    }
}
