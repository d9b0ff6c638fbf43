/*
 * Robolectric test that opens ShowVideo_KT with an AlbumData under the "imageMsg" extra. It checks
 * that the VideoView plays the item's file path, hides the fullscreen control and titles the
 * screen "Video". It then drives the activity lifecycle to check that the player pauses, resumes
 * and is released. ShadowMediaPlayer's info provider records each data source the player opens, so
 * the test can prove that exactly one source was used.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalraNia.xwild.bean.AlbumData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/** ShowVideo_KT started from the album's intent. */
@RunWith(RobolectricTestRunner.class)
public class ShowVideoTest {

    @Test
    public void playsTheItemsVideoWithTheFullscreenButtonHidden() {
        // the host's MediaPlayer plays every source as an empty clip
        List<DataSource> sources = new ArrayList<>();
        // The provider has to be set before the activity is built, because the player looks up
        // media info when its data source is set. Returning an empty MediaInfo lets preparation
        // succeed without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        AlbumData item = new AlbumData();
        item.setImgUrl("/storage/emulated/0/DCIM/XWild/VID_3.mp4");
        ActivityController<ShowVideo_KT> controller = Robolectric.buildActivity(ShowVideo_KT.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowVideo_KT.class).putExtra("imageMsg", item)).setup();
        ShowVideo_KT screen = controller.get();
        // Runs what the player posted during setup, such as its prepared and started callbacks, so
        // the play state checked below is settled.
        shadowOf(Looper.getMainLooper()).idle();

        VideoView player = screen.getVideoView();
        assertEquals(View.VISIBLE, player.getVisibility());
        // One entry means the screen set its data source once, with the item's path unchanged.
        assertEquals(1, sources.size());
        assertEquals(DataSource.toDataSource("/storage/emulated/0/DCIM/XWild/VID_3.mp4"), sources.get(0));
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // The fullscreen control comes from the player library's own layout, hence that library's
        // R class.
        assertEquals(View.INVISIBLE, player.findViewById(com.example.integrationproject.dk.R.id.fullscreen).getVisibility());
        assertEquals("Video", screen.getDataBinding().title.titleContent.getText().toString());

        // it pauses while the screen is away, plays on return and is released when it is left
        controller.pause();
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        controller.resume();
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // A destroy has to follow pause and stop, as the lifecycle requires; releasing leaves the
        // player idle.
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }
}
