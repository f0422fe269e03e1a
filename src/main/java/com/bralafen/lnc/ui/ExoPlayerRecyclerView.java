/*
 * Extends RecyclerView so one h0 instance in videoPlayer and one SurfaceView serve every row. init
 * creates both and attaches a scroll listener and a child-attach listener, each given this view.
 * setMediaObjects resets the chosen row and asks for a layout, after which onLayout posts
 * playVideo once. playVideo picks a row, takes its cover, progress and container views from the
 * row's MediaViewHolder tag, and prepares videoPlayer with the post's URL through the app's proxy.
 * releasePlayer drops videoPlayer, and playVideo makes a new one when it finds none.
 */
package com.bralafen.lnc.ui;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.MediaViewHolder;

import com.bralafen.lnc.App;
import com.bralafen.lnc.model.MediaObject;

import e.i.a.b.h0;
import e.j.a.player.PlayerChildAttachListener;
import e.j.a.player.PlayerEventListener;
import e.j.a.player.PlayerScrollListener;

import java.util.ArrayList;

/**
 * A list of posts that plays the one at rest: one player and one surface, moved into the row that
 * plays.
 */
public class ExoPlayerRecyclerView extends RecyclerView {

    public View playingItemView;
    /**
     * Cleared by removeVideoView once the surface leaves a parent; playVideo hides the cover only
     * while it is true.
     */
    public boolean isVideoViewAdded;
    public SurfaceView videoSurfaceView;
    /**
     * -1 matches no row, so the next playVideo always goes on to set a row up.
     */
    public int playPosition = -1;
    public ImageView thumbnailView;
    public View progressLayout;
    public FrameLayout mediaContainer;
    public h0 videoPlayer;
    public ArrayList<MediaObject> mediaObjects = new ArrayList<>();
    // Set by setMediaObjects; the next layout then plays the post at rest once.
    public boolean playAfterLayout;

    public ExoPlayerRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public ExoPlayerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        videoSurfaceView = new SurfaceView(context);
        createPlayer();
        addOnScrollListener(new PlayerScrollListener(this));
        addOnChildAttachStateChangeListener(new PlayerChildAttachListener(this));
    }

    public void createPlayer() {
        videoPlayer = new h0(getContext());
        videoPlayer.setVideoSurfaceView(videoSurfaceView);
        videoPlayer.addListener(new PlayerEventListener(this));
    }

    public void setMediaObjects(ArrayList<MediaObject> mediaObjects) {
        this.mediaObjects = mediaObjects;
        // The rows are rebuilt, so the post at rest is chosen again.
        playPosition = -1;
        playAfterLayout = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (playAfterLayout) {
            playAfterLayout = false;
            // Posted so playVideo runs after this layout pass, when findViewByPosition can see the
            // new rows.
            post(() -> playVideo(false));
        }
    }

    public void playVideo(boolean isEndOfList) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int targetPosition;
        if (!isEndOfList) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            // A negative first position means no rows are laid out.
            if (first < 0) return;
            // Of two visible rows the one showing more of itself plays.
            targetPosition = last > first && visibleArea(layoutManager, first + 1) > visibleArea(layoutManager, first)
                    ? first + 1 : first;
        } else {
            // At the end of the list the last post is chosen whatever is visible; an empty list
            // gives -1 and stops below.
            targetPosition = mediaObjects.size() - 1;
        }
        if (targetPosition < 0) return;
        if (targetPosition == playPosition && videoPlayer != null) {
            // Same row still playing: the scroll listener showed its cover again, hide it.
            if (isVideoViewAdded) thumbnailView.setVisibility(GONE);
            return;
        }
        View child = layoutManager.findViewByPosition(targetPosition);
        if (child == null) return;
        // Each row must carry its MediaViewHolder as the view tag for this cast.
        MediaViewHolder holder = (MediaViewHolder) child.getTag();
        playPosition = targetPosition;

        videoSurfaceView.setVisibility(INVISIBLE);
        removeVideoView(videoSurfaceView);

        thumbnailView = holder.coverImage;
        progressLayout = holder.progressBar;
        mediaContainer = holder.mediaContainer;
        playingItemView = child;

        // releasePlayer may have set it null, so a new instance is made here.
        if (videoPlayer == null) createPlayer();
        String url = mediaObjects.get(targetPosition).getVideoUrl();
        videoPlayer.prepare(Uri.parse(App.getProxy(getContext()).getProxyUrl(url)));
        videoPlayer.setPlayWhenReady(true);
    }

    public int visibleArea(LinearLayoutManager layoutManager, int position) {
        View child = layoutManager.findViewByPosition(position);
        if (child == null) return 0;
        Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        // intersect trims rect to the list's bounds: a 1080 by 600 row with 400 px on screen gives
        // 1080 * 400 = 432000, and a row fully off screen gives 0.
        return rect.intersect(0, 0, getWidth(), getHeight()) ? rect.width() * rect.height() : 0;
    }

    public void removeVideoView(View videoView) {
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent == null) return;
        parent.removeView(videoView);
        isVideoViewAdded = false;
    }

    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        // playPosition is kept, yet with videoPlayer null the same row is set up again on the next
        // playVideo.
        playingItemView = null;
    }
}
