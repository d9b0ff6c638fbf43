package com.obrotro.xinfrared.wifi_app;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Receives the events of the player that a VideoPlayer drives.
 */
public interface VideoListener extends IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnSeekCompleteListener {
}
