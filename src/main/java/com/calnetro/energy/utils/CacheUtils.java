/*
 * Measures and deletes the app's internal cache directory, plus the external cache directory when
 * external storage reports MEDIA_MOUNTED. Sizes are summed recursively and shown in megabytes with
 * two decimals. Deletion removes each child depth-first before its parent.
 */
package com.calnetro.energy.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        String cacheSizeString = "";
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        cacheSizeString = getFormatSize(cacheSize);
        return cacheSizeString;
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }


    /**
     * Recurses into every child before deleting dir itself, because deleting a directory fails
     * while it still has entries. The first child that fails stops the walk and returns false, so
     * later entries stay in place. A plain file skips the loop and is deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }

    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File folder) throws Exception {
        long folderSize = 0;
        // Any exception, such as a null folder or a listing that cannot be read, is printed and
        // the size summed so far is returned. An unreadable folder therefore counts as 0 bytes
        // instead of failing.
        try {
            File[] fileList = folder.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    folderSize += getFolderSize(fileList[i]);
                } else {
                    folderSize += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderSize;
    }

    /**
     * 单位换算
     */
    public static String getFormatSize(double size) {
        // Divides bytes by 1024 twice and rounds half up to two places, so 1572864 bytes gives
        // 1.50MB. Anything under about 5243 bytes rounds to 0.00 and is reported as 0MB.
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        String value = Double.toString(megaByte);
        BigDecimal bd1 = new BigDecimal(value);
        String result = bd1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        if (result.equals("0.00")) {
            return "0MB";
        } else {
            return bd1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
    }

}
