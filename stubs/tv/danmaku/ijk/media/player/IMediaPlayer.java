package tv.danmaku.ijk.media.player;

/**
 * Stand-in for the player interface of ijkplayer, a native media engine that no registry serves:
 * the player's event callbacks, which the app's VideoPlayer hands on to its VideoListener.
 * IjkMediaPlayer beside it plays through Android's MediaPlayer.
 */
public interface IMediaPlayer {

    /**
     * Only listener types here; ijkplayer's IMediaPlayer also declares the playback methods and
     * info constants.
     */
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
