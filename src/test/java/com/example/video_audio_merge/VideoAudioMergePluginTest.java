/*
 * The merge plugin is driven the way Dart drives it. call sets up the launcher's host activity,
 * invokes a method on the video_audio_merge channel through its engine, and polls until a reply
 * lands in answers. source registers, for one path, an AAC audio track and an AVC video track with
 * ShadowMediaExtractor, each holding one sample of given bytes. The tests cover a successful
 * merge, a merge into a folder that isn't there, an audio source with no audio track, and
 * getPlatformVersion. Every assertion reads answers.get(0), which throws if no reply came.
 */
package com.example.video_audio_merge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;

import com.obrotro.xinfrared.wifi_app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoAudioMergePluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** What Dart gets back. */
    private final List<Object> answers = new ArrayList<>();

    /** Dart's call on the plugin's channel of the launched host; waits for the worker's answer. */
    private void call(String method, Map<String, Object> arguments) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Each call sets up a new activity from the package's launch intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // The reply is delivered on the main looper, which is why the loop below keeps idling it.
        activity.getFlutterEngine().getDartExecutor().invokeMethod("video_audio_merge", method, arguments,
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answers.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        // Errors are stored as text, so a test expecting true or false fails and
                        // shows the code.
                        answers.add("error " + errorCode);
                    }

                    @Override
                    public void notImplemented() {
                        answers.add("notImplemented");
                    }
                });
        // Waits at most 500 × 10 ms = 5 s. Each pass sleeps so the worker thread can post its
        // answer, then idles the main looper to run it. After a timeout, answers is still empty.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A source file holding an audio and a video track, each one sample long. */
    private String source(String name, byte[] audio, byte[] video) throws Exception {
        String path = folder.newFile(name).getPath();
        // Both tracks are added to the same path's data source, audio first and then video, so
        // every source carries one of each.
        MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
        // Frame rate 25 and a duration of 1,000,000 µs (1 s) are set on the video format only.
        videoFormat.setLong(MediaFormat.KEY_DURATION, 1000000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), audioFormat, audio);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), videoFormat, video);
        return path;
    }

    /**
     * Packs the three paths mergeVideoAudio reads; outputPath names a folder for the result.
     */
    private Map<String, Object> merge(String videoPath, String audioPath, String outputPath) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("videoPath", videoPath);
        arguments.put("audioPath", audioPath);
        arguments.put("outputPath", outputPath);
        return arguments;
    }

    @Test
    public void writesTheAudioOfOneSourceAndTheVideoOfTheOtherThenDeletesBoth() throws Exception {
        // Each source's bytes are distinct, so the output shows where each track came from: clip's
        // video is 2,2,2, and voice's audio is 3,3,3,3.
        String video = source("clip.mp4", new byte[] {1, 1}, new byte[] {2, 2, 2});
        String audio = source("voice.m4a", new byte[] {3, 3, 3, 3}, new byte[] {4});
        // The output folder exists before the call.
        File output = folder.newFolder("out");

        call("mergeVideoAudio", merge(video, audio, output.getPath()));

        // A successful merge answers true.
        assertEquals(true, answers.get(0));
        // the muxer here writes each sample's bytes in order: audio first, then video
        assertArrayEquals(new byte[] {3, 3, 3, 3, 2, 2, 2}, Files.readAllBytes(new File(output, "Audio_clip.mp4").toPath()));
        // Both source files are deleted after a success.
        assertTrue(!new File(video).exists() && !new File(audio).exists());
    }

    @Test
    public void aFailingMergeAnswersFalseAndKeepsTheSources() throws Exception {
        String video = source("clip.mp4", new byte[] {1}, new byte[] {2});
        String audio = source("voice.m4a", new byte[] {3}, new byte[] {4});

        // The output path is a folder that was never created, so writing fails.
        call("mergeVideoAudio", merge(video, audio, folder.getRoot() + "/missing"));

        assertEquals(false, answers.get(0));
        // On failure, both sources are kept.
        assertTrue(new File(video).exists() && new File(audio).exists());
    }

    @Test
    public void anAudioSourceWithoutAnAudioTrackAnswersFalseAndLeavesNothingUncaught() throws Exception {
        String video = source("clip.mp4", new byte[] {1}, new byte[] {2});
        // An empty file with only a video track registered, so the audio source has no audio track
        // to take.
        String audio = folder.newFile("silent.mp4").getPath();
        MediaFormat videoOnly = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(audio), videoOnly, new byte[] {4});
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on the worker thread never reach the test thread; this handler
        // collects them instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            call("mergeVideoAudio", merge(video, audio, folder.newFolder("out").getPath()));
            // the worker ends after posting its answer
            Thread.sleep(100);
        } finally {
            // Restored in finally, so later tests get the previous handler even if the call
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        // A missing audio track is answered as false, not as an error.
        assertEquals(false, answers.get(0));
        // uncaught.toString() becomes the failure message and lists whatever was collected.
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    @Test
    public void answersThePlatformVersion() throws Exception {
        call("getPlatformVersion", null);
        // The version answer is "Android " followed by the release string.
        assertEquals("Android " + Build.VERSION.RELEASE, answers.get(0));
    }
}
