/*
 * Builds app-specific snapshot and thumbnail directory paths, using external storage when
 * FileUtil.isAvailable() is true and internal storage otherwise. Each path ends with a slash and
 * is passed with a temp/ suffix to FileUtil.getTargetFolder before being returned.
 */
package com.calnetro.energy.utils;

import android.content.Context;

public class FileUtil2 {

    /**
     * 截图路径
     */
    public static String getSnapShootDir(Context context) {
        String path = "";

        if (FileUtil.isAvailable()) {
            path = context.getExternalFilesDir(null).getAbsolutePath() + "/snapshoot/";
        } else {
            path = context.getFilesDir().getAbsolutePath() + "/snapshoot/";
        }
        FileUtil.getTargetFolder(path+"temp/");
        return path;
    }

    /**
     * 缩略图路径
     */
    public static String getSnapCacheDir(Context context) {
        String path = "";

        if (FileUtil.isAvailable()) {
            path = context.getExternalCacheDir().getAbsolutePath() + "/snapcache/";
        } else {
            path = context.getCacheDir().getAbsolutePath() + "/snapcache/";
        }
        FileUtil.getTargetFolder(path+"temp/");
        return path;
    }
}
