package com.example.video_audio_merge;

public final class R {
    private R() {}
}
