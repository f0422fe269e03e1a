/*
 * When b(View) is handed the view ExoPlayerRecyclerView records as playingItemView and the video
 * surface is added, it calls removeVideoView, sets playPosition to -1, hides the surface and shows
 * the thumbnail again. a(View) does nothing.
 */
package e.j.a.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

public class PlayerChildAttachListener implements RecyclerView.q {

    public final ExoPlayerRecyclerView playerView;

    public PlayerChildAttachListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void a(View view) {}

    @Override
    public void b(View view) {

        if (playerView.playingItemView != null && playerView.playingItemView.equals(view)) {

            if (playerView.isVideoViewAdded) {
                playerView.removeVideoView(playerView.videoSurfaceView);
                playerView.playPosition = -1;
                playerView.videoSurfaceView.setVisibility(View.INVISIBLE);
                playerView.thumbnailView.setVisibility(View.VISIBLE);
            }
        }
    }
}
