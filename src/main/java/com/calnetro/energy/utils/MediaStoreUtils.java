/*
 * Reads, inserts and deletes image and video rows in the shared MediaStore through the context's
 * ContentResolver. The query methods select rows by exact MIME type, keep those whose relative
 * path or display name contains a substring, and wrap each row in a Gallery. The insert methods
 * first create a row with display name, MIME type and location, then open an output stream on the
 * returned Uri and write the content into it. The location column used for inserts depends on the
 * Android version.
 */
package com.calnetro.energy.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.calnetro.base.vlog.ViseLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class MediaStoreUtils {
    /**
     * The provider matches only the MIME type; the substring filter runs in Java for each row, so
     * an empty contains keeps every row. Example: contains "Solar" keeps a row whose relative path
     * is "DCIM/Solar/", and its path becomes base dir + "/" + "DCIM/Solar/" + display name.
     * Returns an empty list when the cursor is null or nothing matches.
     */
    protected static List<Gallery> queryAlbumImagesList(Context context, String contains, String format) {
        Gallery gallery = null;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED};
        String selection = MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {format};
        String sortOrder = "";

        final ContentResolver cr = context.getContentResolver();
        Cursor mCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        List<Gallery> list = new ArrayList<>();
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                int pathColumnIndex = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH);
                String displayName = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String relativePath = mCursor.getString(pathColumnIndex);
                if (relativePath.contains(contains) || displayName.contains(contains)) {
                    long id = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
                    // The content Uri is the collection Uri with the row id appended, so id 42
                    // gives .../images/media/42.
                    Uri videoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    long lastModifyTime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    gallery = new Gallery(Gallery.FileType.photo, FileUtil.getSDCardBaseDir() + "/" + relativePath + displayName, null, videoUri, displayName, null, false, id, lastModifyTime);
                    gallery.setId(id);
                    list.add(gallery);
                }

            }
            mCursor.close();
        }
        return list;
    }

    /**
     * Follows the same flow as the image query, with three differences. Each Gallery stores the
     * relative path as dirName and gets its modification time through the setter. Its id stays 0
     * because the six-argument constructor is used, so the row id survives only inside the Uri.
     */
    protected static List<Gallery> queryAlbumVideosList(Context context, String contains, String format) {
        Gallery gallery = null;
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.RELATIVE_PATH, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.RELATIVE_PATH, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
        }
        String selection = MediaStore.Video.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {format};
        String sortOrder = "";

        final ContentResolver cr = context.getContentResolver();
        Cursor mCursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        List<Gallery> list = new ArrayList<>();
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                long id = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                String displayName = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String relativePath = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH));
                if (relativePath.contains(contains) || displayName.contains(contains)) {
                    long lastModifyTime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                    gallery = new Gallery(Gallery.FileType.video, FileUtil.getSDCardBaseDir() + relativePath + displayName, null, videoUri, displayName, relativePath);
                    gallery.setLastModifyTime(lastModifyTime);
                    list.add(gallery);
                }

            }
            mCursor.close();
        }
        return list;
    }


    /**
     * Inserts an image row and compresses the bitmap into it at quality 100 (PNG ignores quality).
     * Returns the new Uri, or null when the insert fails, the stream cannot be opened or closing
     * it fails. If the resolver hands back no stream, the Uri is still returned with nothing
     * written.
     */
    protected static Uri addBitmapToAlbum(Context context, Bitmap bitmap, String fileName, String dirName, String mimeType, String dirPath, Bitmap.CompressFormat format) {
        // Add a specific media item.
        ContentResolver resolver = context.getContentResolver();
        Uri imagesCollection = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagesCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            imagesCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        // Describe the new image.
        ContentValues newSong = new ContentValues();
        newSong.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        newSong.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // Android 10 and later place the file by relative folder, here always DCIM. Older versions
        // need an absolute path in DATA built as dirPath + fileName, so dirPath must end with a
        // separator, e.g. "/sdcard/DCIM/" + "a.jpg".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newSong.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            newSong.put(MediaStore.Images.Media.DATA, dirPath + fileName);
        }


        Uri newSongUri = resolver.insert(imagesCollection, newSong);

        // Write the bitmap into the new image entry.
        if (newSongUri != null) {
            try {
                OutputStream outputStream = resolver.openOutputStream(newSongUri);
                if (outputStream != null) {
                    bitmap.compress(format, 100, outputStream);
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        ViseLog.e(e);
                        return null;
                    }
                }
            } catch (FileNotFoundException e) {
                ViseLog.e(e);
                return null;
            }
        }
        return newSongUri;
    }

    /**
     * Inserts into the image collection for image/jpeg or image/png, or into the video collection
     * for video/mp4, then copies the stream into the new row. Any other MIME type inserts nothing
     * and returns null, and the caller's stream is left open. When a row was created, this method
     * closes the stream itself.
     */
    protected static Uri writeInputStreamToAlbum(Context context, InputStream inputStream, String dirPath, String fileName, String dirName, String mimeType) {
        // The Images column constants are reused for video rows; they resolve to the shared
        // MediaColumns names.
        ContentValues newSong = new ContentValues();
        newSong.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        newSong.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        newSong.put(MediaStore.Images.Media.TITLE, dirName);
        // Under scoped storage (API 29 and later, not legacy) the file is placed in DCIM by
        // relative path. In legacy mode or on older versions, the absolute path dirPath + fileName
        // goes into DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            newSong.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            newSong.put(MediaStore.Images.Media.DATA, dirPath + fileName);
        }
        BufferedInputStream in = new BufferedInputStream(inputStream);
        Uri uri = null;
        if ("image/jpeg".equals(mimeType) || "image/png".equals(mimeType)) {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newSong);
        } else if ("video/mp4".equals(mimeType)) {
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, newSong);
        }
        if (uri != null) {
            BufferedOutputStream out = null;
            try {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    out = new BufferedOutputStream(outputStream);
                    // Copies in 1024-byte chunks until read returns -1, flushing after each chunk;
                    // a 2500-byte stream is written as 1024, 1024 and 452 bytes.
                    byte[] buf = new byte[1024];
                    int len = in.read(buf);
                    while (len >= 0) {
                        out.write(buf, 0, len);
                        out.flush();
                        len = in.read(buf);
                    }
                }
            } catch (Exception e) {
                // Any failure while opening or copying is logged and reported as a null result.
                ViseLog.e(e);
                uri = null;
            } finally {
                // Closing the buffered output also closes the resolver stream, and closing in also
                // closes the caller's inputStream.
                try {
                    if (out != null) {
                        out.close();
                    }
                    in.close();
                } catch (IOException e) {
                    ViseLog.e(e);
                }
            }
        }
        return uri;
    }

    /**
     * Deletes every image row whose display name equals fileName, so same-named files in different
     * folders are all removed. Returns the number of rows removed, or 0 if none matched.
     */
    protected static int deleteAlbumImages(Context context, Uri uri, String fileName) {
        String[] selectionArgs = {fileName};
        return context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DISPLAY_NAME + "=?", selectionArgs);
    }

    /**
     * Video counterpart of the image delete, with the same rule that every matching name is
     * removed and the same row-count result.
     */
    public static int deleteAlbumVideos(Context context, String fileName) {
        String[] selectionArgs = {fileName};
        return context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DISPLAY_NAME + "=?", selectionArgs);
    }
}
