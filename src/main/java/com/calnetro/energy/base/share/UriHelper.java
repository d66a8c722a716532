/*
 * Converts between files and content Uris for sharing. It builds FileProvider Uris for local
 * files, adds video files to the MediaStore video table, and finds an existing video's MediaStore
 * Uri from its absolute path. The lookup goes through getId, which returns -1 when nothing
 * matches, so queryUriForVideo can return null.
 */
package com.calnetro.energy.base.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriHelper {
    /**
     * 文件转换为uri
     *
     * @param context 上下文
     * @param path    文件路径
     * @return 文件的Uri
     */
    public static Uri file2Uri(Context context, String path) {
        // The authority is the package name plus ".fileprovider", so a provider with exactly that
        // authority must be declared. FileProvider throws IllegalArgumentException for a path
        // outside its configured roots.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * 保存视频Uri
     *
     * @param context        上下文
     * @param videoPath      文件路径
     */
    public static Uri insertVideo(Context context, String videoPath) {
        ContentValues values = new ContentValues(4);
        // DATE_ADDED is stored in seconds, so milliseconds are divided by 1000; for example,
        // 12,345 ms becomes 12.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Video.Media.DATA, videoPath);
        ContentResolver resolver = context.getContentResolver();
        // Returns the Uri of the new row; insert can return null if the provider does not accept
        // the row.
        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 查询文件的Uri
     *
     * @param activity  用于查询的Activity
     * @param videoFile 视频文件
     * @return 视频的Uri，未找到时为null
     */
    public static Uri queryUriForVideo(Activity activity, File videoFile) {
        int videoId = getId(activity, videoFile);
        if (videoId == -1) {
            return null;
        }
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(videoId));
    }

    private static int getId(Activity activity, File videoFile) {
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
        };
        String selection = MediaStore.Video.Media.DATA + "=?";
        Cursor cursor = activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                selection,
                new String[]{videoFile.getAbsolutePath()},
                null);
        if (cursor == null) {
            return -1;
        }
        int videoId = -1;
        if (cursor.moveToFirst()) {
            do {
                // When several rows share the path, each pass overwrites videoId, so the last
                // row's id is returned. With no rows it stays -1.
                videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            } while (cursor.moveToNext());
        }
        return videoId;
    }
}
