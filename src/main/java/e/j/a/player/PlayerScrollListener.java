/*
 * When the scroll state becomes idle, shows the thumbnail and calls
 * ExoPlayerRecyclerView.playVideo once for each axis the list can scroll along. It passes true
 * when the list can't scroll further down (or right) and false otherwise. b(RecyclerView, int,
 * int) does nothing.
 */
package e.j.a.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.lnc.ui.ExoPlayerRecyclerView;

public class PlayerScrollListener extends RecyclerView.t {

    public final ExoPlayerRecyclerView playerView;

    public PlayerScrollListener(ExoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {}

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            if (playerView.thumbnailView != null) playerView.thumbnailView.setVisibility(View.VISIBLE);

            // A list with nothing to scroll on either axis plays nothing, while one scrollable on
            // both axes calls playVideo twice.
            if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
                if (!recyclerView.canScrollVertically(1)) {
                    playerView.playVideo(true);
                } else playerView.playVideo(false);
            }

            if (recyclerView.canScrollHorizontally(-1) || recyclerView.canScrollHorizontally(1)) {
                if (!recyclerView.canScrollHorizontally(1)) {
                    playerView.playVideo(true);
                } else playerView.playVideo(false);
            }
        }
    }
}
