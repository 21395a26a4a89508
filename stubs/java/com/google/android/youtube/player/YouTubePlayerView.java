/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (no YouTube service here): an
 * empty view whose initialize succeeds on the main thread with a player that keeps the video id
 * it is given to load (getVideoId) instead of playing it.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void loadVideo(String id) {
                videoId = id;
            }

            @Override
            public void setPlayerStyle(PlayerStyle playerStyle) {
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    public String getVideoId() {
        return videoId;
    }
}
