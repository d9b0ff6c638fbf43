/*
 * Deletes a media item from the MediaStore, given either its file path or its content Uri. The
 * path version looks the path up in the image table first and falls back to the video table,
 * deleting the first matching row by its id.
 */
package com.zalraNia.xwild.tools;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.example.integrationproject.R;

public class PictureUtil {
    public static final void deleteImage(String path, Context context, int type) {
        ContentResolver resolver = context.getContentResolver();
        // Matches the stored _data column exactly against path; if several rows match, only the
        // first one is deleted.
        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            try {
                context.getContentResolver().delete(deleteUri, null, null);
                // Only type 1 shows a success toast, and only for images, so video deletions give
                // no message on success.
                if(type == 1)
                    Toast.makeText(context,context.getResources().getString(R.string.delete_success),Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
                // A failed delete prints the exception and shows the old_delete_success string
                // instead of rethrowing.
                Toast.makeText(context,context.getResources().getString(R.string.old_delete_success),Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // 不是图片时按视频查找
            cursor.close();
            // The Images query helper is reused here, but the Video table URI decides which table
            // is searched.
            cursor = MediaStore.Images.Media.query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null);
            if(cursor.moveToFirst()){
                long id = cursor.getLong(0);
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                try {
                    context.getContentResolver().delete(deleteUri, null, null);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context,context.getResources().getString(R.string.old_delete_success),Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Closes whichever cursor is current. If neither table matches, nothing is deleted and no
        // message is shown.
        cursor.close();
    }

    public static final void deleteImage(Uri uri, Context context) {
        // Unlike the path version, exceptions from delete are not caught here and reach the
        // caller.
        context.getContentResolver().delete(uri, null, null);
    }
}
