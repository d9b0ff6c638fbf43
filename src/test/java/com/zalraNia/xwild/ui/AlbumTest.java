/*
 * Drives the album screen over real files in Robolectric's DCIM folder. Its media store calls are
 * answered by a small content provider that records which paths are pictures or videos. Before
 * each test, the provider's rows are cleared, the provider is registered under the media
 * authority, external storage is moved to DCIM's parent, and four files with set modification
 * times are made. start waits for the background listing to reach the grid, and row lets the list
 * lay out before it picks a row's view. The tests cover order, opening, deleting, sharing, the
 * device type's folder, duration text and rotation.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.integrationproject.R;
import com.zalraNia.xwild.bean.AlbumData;
import com.zalraNia.xwild.tools.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Album_KT started from an intent as the main screen starts it, over files made in DCIM/XWild. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private final File dir = new File(dcim, "XWild");

    /**
     * The phone's media provider, the host's part: a row for each file the media scanner saw;
     * deleting a row deletes its file.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * This list is shared by every provider instance and by the test, so files() clears it
         * before each test. A row's id is its index plus one.
         */
        static final List<String[]> rows = new ArrayList<>(); // {"images" or "video", path}

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            for (int id = 0; id < rows.size(); id++) {
                // Path segment 1 of a media URI such as external/images/media names the kind, and
                // the first selection argument must be the file's path. A file of kind files
                // matches neither kind, so notes.txt is never found.
                if (rows.get(id)[0].equals(uri.getPathSegments().get(1)) && rows.get(id)[1].equals(args[0])) {
                    cursor.addRow(new Object[]{id + 1});
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id maps back to its row at index id - 1. The count is 1 if the file was removed
            // and 0 if not, and an id with no row throws IndexOutOfBoundsException.
            return new File(rows.get((int) ContentUris.parseId(uri) - 1)[1]).delete() ? 1 : 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes 16 zero bytes and sets the modification time, in milliseconds, that orders the album.
     * It then registers the path in the provider under the given kind.
     */
    private File file(File folder, String name, String kind, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        file.setLastModified(modified);
        MediaProvider.rows.add(new String[]{kind, file.getPath()});
        return file;
    }

    /**
     * FileProvider keeps the roots it read in a static cache, which outlives each test's own
     * storage dirs: each test here starts and ends without it.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field, hence reflection and the null instance passed to get.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void files() throws IOException {
        // Rows are cleared before the provider is registered, so ids restart at 1 for this test's
        // files: IMG_1 is 1, IMG_2 is 2, notes.txt is 3 and VID_3 is 4.
        MediaProvider.rows.clear();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // as on a phone, DCIM lies in the external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        // Newest first gives IMG_2 (3,000,000), VID_3 (2,000,000), then IMG_1 (1,000,000).
        // notes.txt is newer than all of them but is not a picture or video.
        file(dir, "IMG_1.jpg", "images", 1_000_000);
        file(dir, "IMG_2.PNG", "images", 3_000_000);
        file(dir, "notes.txt", "files", 4_000_000);
        String video = file(dir, "VID_3.mp4", "video", 2_000_000).getPath();
        // 125999 ms is 125 whole seconds, which shows as 2:05; the remaining 999 ms are dropped.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "125999");
    }

    /** Starts the album and waits for its background listing to reach the grid. */
    private static Album_KT start(Intent intent) throws InterruptedException {
        Album_KT album = Robolectric.buildActivity(Album_KT.class, intent).setup().get();
        // Runs at most 100 rounds of 20 ms, about two seconds. Each round idles the main looper so
        // the result posted from the background thread can run and set the adapter.
        for (int i = 0; i < 100 && album.getAlbumAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms lets work posted after the adapter was set run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return album;
    }

    private Album_KT start() throws InterruptedException {
        return start(new Intent(context, Album_KT.class));
    }

    private static View row(Album_KT album, int position, int id) {
        // Without laying out first, findViewHolderForAdapterPosition returns null for rows not yet
        // bound, and the lookup that follows throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = album.getDataBinding().photoList.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, whose click opens the item.
        return id == 0 ? row : row.findViewById(id);
    }

    private static List<String> names(List<AlbumData> list) {
        List<String> names = new ArrayList<>();
        for (AlbumData data : list) {
            // Pictures have an empty duration, so their entries end in a space after the name.
            names.add(new File(data.getImgUrl()).getName() + " " + data.getDuration());
        }
        return names;
    }

    @Test
    public void listsPicturesAndVideosNewestFirstAndOpensThem() throws InterruptedException {
        Album_KT album = start();
        // Order is newest first by modification time; the upper-case .PNG is listed and notes.txt
        // is not.
        assertEquals(Arrays.asList("IMG_2.PNG ", "VID_3.mp4 2:05", "IMG_1.jpg "), names(album.getList()));
        RecyclerView grid = album.getDataBinding().photoList;
        assertEquals(3, grid.getAdapter().getItemCount());
        // The grid has three columns in the default portrait orientation.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("2:05", ((TextView) row(album, 1, R.id.videoDuration)).getText().toString());
        assertFalse(album.getMWeiboDialog().isShowing());

        row(album, 0, 0).performClick();
        Intent photo = shadowOf(album).getNextStartedActivity();
        assertEquals(ShowPhoto_KT.class.getName(), photo.getComponent().getClassName());
        // Each item travels to its viewer as the serializable imageMsg extra holding its path.
        assertEquals(new File(dir, "IMG_2.PNG").getPath(), ((AlbumData) photo.getSerializableExtra("imageMsg")).getImgUrl());
        row(album, 1, 0).performClick();
        Intent video = shadowOf(album).getNextStartedActivity();
        assertEquals(ShowVideo_KT.class.getName(), video.getComponent().getClassName());
        assertEquals(new File(dir, "VID_3.mp4").getPath(), ((AlbumData) video.getSerializableExtra("imageMsg")).getImgUrl());
    }

    @Test
    public void deleteAsksAndDeletesTheSelectedFiles() throws InterruptedException {
        Album_KT album = start();
        album.getDataBinding().buttonDelete.performClick();
        // Deleting with nothing checked only shows a toast.
        assertEquals(context.getString(R.string.nopicturesvideosselected), ShadowToast.getTextOfLatestToast());

        // the check mark toggles; only what is checked at the end is deleted
        row(album, 0, R.id.isCheckF).performClick();
        row(album, 2, R.id.isCheckF).performClick();
        row(album, 2, R.id.isCheckF).performClick();
        assertEquals(R.mipmap.right_sure, shadowOf(((ImageView) row(album, 0, R.id.isCheck)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.right_no, shadowOf(((ImageView) row(album, 2, R.id.isCheck)).getDrawable()).getCreatedFromResId());
        album.getDataBinding().buttonDelete.performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.confirmdeletingthispicturevideo),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.reset).getVisibility());

        // Confirming deletes IMG_2 through the provider row with id 2, which removes its file. The
        // list then reloads and the selection is emptied.
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(new File(dir, "IMG_2.PNG").exists());
        assertTrue(new File(dir, "IMG_1.jpg").exists());
        assertEquals(Arrays.asList("VID_3.mp4 2:05", "IMG_1.jpg "), names(album.getList()));
        assertEquals(2, album.getDataBinding().photoList.getAdapter().getItemCount());
        assertTrue(album.getCheckList().isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheSelectedPicturesButNoVideo() throws InterruptedException {
        Album_KT album = start();
        // Sharing with nothing checked shows the same toast as deleting.
        album.getDataBinding().bottomShare.performClick();
        assertEquals(context.getString(R.string.nopicturesvideosselected), ShadowToast.getTextOfLatestToast());

        row(album, 0, R.id.isCheckF).performClick();
        row(album, 2, R.id.isCheckF).performClick();
        album.getDataBinding().bottomShare.performClick();
        // As on the About screen, the share goes through a chooser whose EXTRA_INTENT holds the
        // send.
        Intent share = shadowOf(album).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        // The URIs follow the checked rows in list order. FileProvider builds them from a root
        // under external storage, which files() set to DCIM's parent.
        assertEquals(Arrays.asList(
                Uri.parse("content://com.zalrania.outdoor.wifiapp.fileProvider/dcim/XWild/IMG_2.PNG"),
                Uri.parse("content://com.zalrania.outdoor.wifiapp.fileProvider/dcim/XWild/IMG_1.jpg")),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // Adding a video to the selection makes the whole share refuse, rather than just leaving
        // the video out.
        row(album, 1, R.id.isCheckF).performClick();
        album.getDataBinding().bottomShare.performClick();
        assertEquals(context.getString(R.string.onlysupportsimagesharing), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void deviceType1ListsDcimXW2() throws IOException, InterruptedException {
        // This newer file in DCIM/XW2 is the only entry, so type 1 does not list the folder the
        // other tests use.
        file(new File(dcim, "XW2"), "XW2_1.jpg", "images", 5_000_000);
        Album_KT album = start(new Intent(context, Album_KT.class).putExtra("isDeviceType", 1));
        assertEquals(Arrays.asList("XW2_1.jpg "), names(album.getList()));
    }

    @Test
    public void durationTextAndFileKinds() {
        // The activity is only built, not set up, since cal and checkIsVideoFile need no views.
        Album_KT album = Robolectric.buildActivity(Album_KT.class).get();
        assertEquals("0:05", album.cal(5));
        assertEquals("2:05", album.cal(125));
        assertEquals("10:00", album.cal(600));
        // 4510 s is 1 h (3600 s) plus 910 s, which is 15 min (900 s) and 10 s. Under an hour the
        // minutes are not padded; from an hour on, minutes and seconds take two digits.
        assertEquals("1:15:10", album.cal(4510));
        assertEquals("1:05:07", album.cal(3907));
        assertEquals("1:01:00", album.cal(3660));
        assertEquals("1:00:00", album.cal(3600));
        // The extension is matched without regard to case, and only as the path's last extension
        // after a dot.
        assertTrue(album.checkIsVideoFile("/DCIM/XWild/a.MP4"));
        assertFalse(album.checkIsVideoFile("/DCIM/XWild/a.mp4.jpg"));
        assertFalse(album.checkIsVideoFile("/DCIM/XWild/mp4"));
    }

    @Test
    public void turningTheScreenChangesTheColumnsAndKeepsOneDecoration() throws InterruptedException {
        Album_KT album = start();
        RecyclerView grid = album.getDataBinding().photoList;
        Configuration landscape = new Configuration(album.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly, so the activity is not recreated and keeps
        // the same grid.
        album.onConfigurationChanged(landscape);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        album.onConfigurationChanged(portrait);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // After two turns there is still one item decoration, so the spacing is not added again on
        // each change.
        assertEquals(1, grid.getItemDecorationCount());
    }
}
