/*
 * Holds a static helper that writes a bitmap to disk as a JPEG.
 */
package obrotro.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {
    /**
     * Saves the bitmap as a JPEG file at path. false when there is no bitmap or the file can't be
     * written.
     */
    public static boolean bitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream whether compress returns true, returns false or
        // throws. Quality 100 is the highest JPEG setting.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
