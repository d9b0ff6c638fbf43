/*
 * Drives TestVideoPlayer through its lifecycle under Robolectric and checks the MediaPlayer state
 * after each step: playing after setup, stopped on pause, replaced by a new started player on
 * resume, and released on destroy. A create listener collects every MediaPlayer the activity
 * makes, in creation order, so index 0 is the first stream and index 1 is the one made on resume.
 * Snapshots are counted as .jpg files in the public DCIM folder. Recording is seen only through
 * the messages logged under the IjkMediaPlayer tag.
 */
package com.obrotro.xinfrared.wifi_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;

import com.zalrania.outdoor.wifiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestVideoPlayerTest {

    @Test
    public void playsTheStreamTakesPicturesAndRecordsWhilePlaying() {
        // Robolectric's MediaPlayer plays every source as a clip and opens no connection.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Filled by the create listener below. The listener must be set before the activity is
        // built, or its first player would not be caught.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The folder where snapshots are counted; the startRecord message is expected to begin
        // with this path.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestVideoPlayer.class);
        ActivityController<TestVideoPlayer> controller =
                Robolectric.buildActivity(TestVideoPlayer.class, intent).setup();
        TestVideoPlayer activity = controller.get();
        // The activity asks for write access to external storage as it starts; the test only reads
        // this request and never answers it.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // setup idles the main looper: the stream is prepared and playing
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        // The clicks are followed by one idle of the main looper, which runs any work they posted
        // before the files and logs are read.
        activity.findViewById(R.id.takePicture).performClick();
        activity.findViewById(R.id.start_record).performClick();
        activity.findViewById(R.id.stop_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pictures(dcim));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IjkMediaPlayer");
        // Exactly two messages, start then stop, in that order.
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("startRecord " + dcim));
        assertTrue(logs.get(1).msg.startsWith("stopRecord"));

        // stopped on pause: no snapshot
        controller.pause();
        assertEquals(State.STOPPED, shadowOf(players.get(0)).getState());
        activity.findViewById(R.id.takePicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one picture: the click while stopped added none.
        assertEquals(1, pictures(dcim));

        // resuming loads the stream again in a new player, which starts when prepared
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The first player has reached END, so resume released it rather than reusing it.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertEquals(State.STARTED, shadowOf(players.get(1)).getState());

        // closed: the player, already stopped on pause, is released
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(players.get(1)).getState());
    }

    /**
     * Counts the .jpg files in dir. File.list returns null when the folder does not exist or
     * cannot be read, and that counts as zero.
     */
    private static int pictures(File dir) {
        String[] names = dir.list((d, name) -> name.endsWith(".jpg"));
        return names == null ? 0 : names.length;
    }
}
