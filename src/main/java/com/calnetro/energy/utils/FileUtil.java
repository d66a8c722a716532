/*
 * Resolves and prepares folders on shared storage, falls back to the app's private files folder
 * when shared storage is not mounted, and deletes single files. The methods are static and keep no
 * state. getAvailableSdCardRoot only builds a path, so a caller that needs the folder to exist
 * passes it to getTargetFolder.
 */
package com.calnetro.energy.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Shared-storage paths and small file operations for the snapshot and gallery helpers.
 */
public class FileUtil {

    /**
     * Whether shared (external) storage is mounted and writable.
     */
    public static boolean isAvailable() {
        // Only the read-write mounted state passes; a read-only mount counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Makes the folder (and its parents) when missing and returns it.
     */
    public static File getTargetFolder(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Root of shared storage (e.g. /storage/emulated/0), the base that MediaStore relative paths
     * are resolved against.
     */
    public static String getSDCardBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Deletes the file at path; false when it does not exist, is not a file or cannot be deleted.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile() is checked first, so a directory or a missing path returns false without any
        // delete attempt.
        return file.isFile() && file.delete();
    }

    /**
     * The public shared folder of the given type (e.g. Environment.DIRECTORY_DCIM) when shared
     * storage is mounted, otherwise the app's own folder of that type.
     */
    public static String getAvailableSdCardRoot(String type, Context context) {
        if (isAvailable()) {
            return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
        }
        // For example, type DCIM gives a DCIM folder under the app's files folder; this method
        // does not create it.
        return new File(context.getFilesDir(), type).getAbsolutePath();
    }
}
