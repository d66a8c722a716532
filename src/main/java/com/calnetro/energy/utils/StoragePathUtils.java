/*
 * Builds and creates storage locations: per-device snapshot, record, live-view and playback image
 * paths under getExternalFilesDir(null), timestamped snapshot and video file names, and a temp
 * folder. It also copies, decodes and deletes local files and publishes images and videos to the
 * system gallery, through MediaStore inserts from Android 10 or a media scan below. Most path
 * builders call mkdirs when the directory is missing and return null if that fails.
 * SCREENSHOT_PREFIX is shared static state: getPrivateSnapshotPath(devId, nickname, channel)
 * overwrites it and getFileNameWithTime reads it, so names carry the latest nickname.
 */
package com.calnetro.energy.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.calnetro.base.storage.MKDataUtil;
import com.calnetro.base.vlog.ViseLog;
import com.calnetro.energy.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：存储工具类
 */
public class StoragePathUtils {
    private static final String FILENAME_SEPARATOR = "_";
    /**
     * Not final: replaced by the nickname on each getPrivateSnapshotPath(devId, nickname, channel)
     * call and used as the first part of every snapshot file name.
     */
    private static String SCREENSHOT_PREFIX = "_CeSee"; // 截图文件名前缀 提示信息
    private static final String FILE_FORMAT_MP4 = ".mp4";//文件后缀
    private static final String LIVEVIEW = "/LiveView/"; // 历史Livevie截图的存储
    private static final String TEMP_PATH = "/Temp/"; // 临时文件的存储
    private static final String PLAYBACK = "/Playback/"; // 回放liveview图片的存储
    private static final String PUBLIC_TAG = "/Kalay/"; //一级目录
    private static final String LOG_PATH = "/Log/";

    // 存储地址 /storage/emulated/0/Android/data/包名/files/Kalay/
    public static String getPrivateAllPath() {
        // The path is returned whether or not mkdirs succeeds; PUBLIC_TAG ends in a slash, so
        // callers can append a name directly.
        String path = BaseApplication.mAppContext.getExternalFilesDir(null)
                .getPath() + PUBLIC_TAG;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }


    /**
     * 历史Livevie截图的存储路径,私有文件存储
     * 截图文件存储 liveview.png
     * uid为null时只返回目录
     */
    public static String getPrivateLiveViewPath(String uid) {
        String path = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + LIVEVIEW;
        String filePath;
        // A null uid returns the bare LiveView directory without creating it; otherwise the result
        // is LiveView/uid/[memberId/]liveview.png, e.g. uid "A1" with member id "m9" gives
        // .../LiveView/A1/m9/liveview.png, and an empty member id gives
        // .../LiveView/A1/liveview.png.
        if (null == uid) {
            return path;
        } else {
            filePath = path + uid + File.separator;
        }
        String memberId = MKDataUtil.getMemberId();
        if (!TextUtils.isEmpty(memberId)) {
            filePath = filePath + memberId + File.separator;
        }
        ViseLog.i("LiveViewPath = " + filePath);

        File file = new File(filePath);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            // On mkdirs failure the caller gets null rather than a path, so results must be
            // null-checked before use.
            if (!b) {
                ViseLog.e("getPrivateSdEventPath failed path = " + filePath);
                return null;
            }
        }
        return filePath + "liveview.png";
    }

    public static String getPrivateLiveViewChannelBackupsPath(String uid, int channelIndex) {
        String path = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + LIVEVIEW;
        String filePath;
        if (null == uid) {
            return path;
        } else {
            // channelIndex is zero-based, so index 0 maps to folder CH1; there is no member-id
            // level here and the file is liveview2.png, so it never shares a name with the
            // getPrivateLiveViewPath file.
            filePath = path + uid + File.separator + "CH" + (channelIndex + 1) + File.separator;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateSdEventPath failed path = " + filePath);
                return null;
            }
        }
        return filePath + "liveview2.png";
    }

    /**
     * 存储回放callback中liveview图片
     */
    public static String getPrivatePlaybackLiveViewChannelPath(String dev, int ch, String filename) {
        String path = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + PLAYBACK;
        String filePath;
        if (null == dev) {
            return path;
        } else {
            // Result is Playback/dev/CH(ch+1)/filename.png; a null dev returns the Playback
            // directory without creating it, and ".png" is always appended, so filename is passed
            // without an extension.
            filePath = path + dev + File.separator + "CH" + (ch + 1) + File.separator;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateSdEventPath failed path = " + filePath);
                return null;
            }
        }
        return filePath + filename + ".png";
    }

    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source file is silently ignored, and any I/O error is caught and printed,
            // so callers cannot tell whether the copy happened.
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                // Writes only the byteread bytes each read returned, so the final partial chunk is
                // not padded with stale buffer contents.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 根据图片本地路径加载bitmap对象
     */
    public static Bitmap getDiskBitmap(String filePath) {
        // Returns null for an empty path, a missing file or any decode failure.
        if (TextUtils.isEmpty(filePath)) return null;
        Bitmap bitmap = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel and drops alpha, half the memory of the
                // default ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(filePath, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //截图路径 Android/data/包名/files/Kalay/DevId/CH1/
    public static String getPrivateSnapshotPath(String devId, String deveceNickName, int channelIndex) {
        // The shared prefix is overwritten before the name is built, so the nickname ends up at
        // the start of the returned file name.
        SCREENSHOT_PREFIX = deveceNickName;
        String path = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + PUBLIC_TAG;
        // Result looks like
        // <files>/PUBLIC_TAG/devId/CH(channelIndex+1)/nickname_yyyy_MM_dd_HH_mm_ss.jpg;
        // channelIndex 1 gives folder CH2.
        String filePath = path + devId + File.separator + "CH" + (channelIndex + 1) + File.separator;

        File file = new File(filePath);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateSnapshotPath failed path = " + filePath);
                return null;
            }
        }
        return filePath + getFileNameWithTime();
    }

    /**
     * 私有目录下的指定子目录，不存在时创建
     */
    public static String getPrivateSnapshotPath(Context context, String path) {
        // path is appended directly to the files directory, so it must begin with a separator,
        // e.g. "/Temp/"; the returned value is the directory itself, or null if it could not be
        // created.
        String filePath = context.getExternalFilesDir(null).getPath() + path;
        File file = new File(filePath);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateSnapshotPath failed path = " + filePath);
                return null;
            }
        }
        return filePath;
    }

    //录像路径 Android/data/包名/files/Kalay/DevId/CH1/ (Android 10以下为外部存储根目录/Kalay/DevId/CH1/)
    public static String getPrivateRecordPath(String devId, int channelIndex) {
        String filePath = "";
        // From Android 10 (Q) recordings go under the app-specific directory; below it, under the
        // external storage root with the same PUBLIC_TAG/devId/CHn/ layout. The file name is
        // yyyy_MM_dd_HH_mm_ss.mp4 with no prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             filePath = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + PUBLIC_TAG + devId + File.separator + "CH" + (channelIndex + 1) + File.separator;
        } else {
             filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + PUBLIC_TAG + devId + File.separator + "CH" + (channelIndex + 1) + File.separator;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateRecordPath failed path = " + filePath);
                return null;
            }
        }
        return filePath + getFileNameWithTime2();
    }

    //截图路径 Android/data/包名/files/Kalay/DevId
    public static String getPrivateSnapshotAllPath(String devId) {
        // Resolves to the same devId folder as getPrivateRecordAllPath, the parent of the CHn
        // snapshot folders.
        String path = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + PUBLIC_TAG + devId + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateSnapshotPath failed path = " + path);
                return null;
            }
        }
        return path;
    }

    public static String getPrivateRecordAllPath(String devId) {
        // Stays under the app-specific directory on every API level, whereas getPrivateRecordPath
        // writes below the storage root before Android 10.
        String path = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + PUBLIC_TAG + devId + File.separator;

        File file = new File(path);
        if (!file.exists()) {
            boolean b = file.mkdirs();
            if (!b) {
                ViseLog.e("getPrivateRecordPath failed path = " + path);
                return null;
            }
        }
        return path;
    }

    public static String getTempPath(String filename) {
        String path = BaseApplication.mAppContext.getExternalFilesDir(null)
                .getPath() + TEMP_PATH;
        // A null filename returns the directory without creating it; on mkdirs failure this
        // returns an empty string, not null as the other builders do.
        if (null == filename) {
            return path;
        }
        File outDir = new File(path);
        if (!outDir.exists() && !outDir.mkdirs()) {
            ViseLog.e("mkdirs getLogFilePath failed path = " + path);
            return "";
        }
        return path + filename;
    }

    private static String parseTime(long time) {
        // Formats epoch milliseconds as yyyy_MM_dd in the default locale and time zone, the same
        // date layout that opens the generated record file names.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        return dateFormat.format(new Date(time));
    }

    /**
     * 插入图片到系统相册
     */
    public static Uri getImageInsertUri(String id, String fileName) {
        ContentValues values = new ContentValues();
        // The same id fills both display name and description; fileName is stored as
        // RELATIVE_PATH, a folder relative to shared storage, a column only present from Android
        // 10, and the callers here invoke this only under that check.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, id);
        values.put(MediaStore.Images.Media.DESCRIPTION, id);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, fileName);
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        return BaseApplication.mAppContext.getContentResolver().insert(external, values);
    }

    public static Uri getVideoInsertUri(String id, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, id);
        values.put(MediaStore.Video.Media.DESCRIPTION, id);
        // Mirrors getImageInsertUri for the video collection; the returned Uri is null if the
        // insert is refused.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, fileName);

        Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        return BaseApplication.mAppContext.getContentResolver().insert(external, values);
    }

    //在系统相册上创建文件夹和保存指定文件
    public static boolean saveImagesToPhotoAlbum(String devId, String filePath) {
        File file = new File(filePath);
        // Resolves to DIRECTORY_DCIM followed by PUBLIC_TAG and devId, so each device gets its own
        // gallery folder.
        String relativePath = Environment.DIRECTORY_DCIM + PUBLIC_TAG + devId;//指定路径会自动创建对应文件夹目录
        ViseLog.i("Build.VERSION.SDK_INT :" + Build.VERSION.SDK_INT);
        // From Android 10 the file is copied into a new MediaStore entry through the content
        // resolver; below it the file stays where it is and is only handed to the media scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = getImageInsertUri(file.getName(), relativePath);
            // insert can return null; the video variant checks for that too.
            if (uri == null) {
                return false;
            }
            ViseLog.i("getImageInsertUri :" + uri.getPath());
            OutputStream outputStream = null;//输出流
            try {
                outputStream = BaseApplication.mAppContext.getContentResolver()
                        .openOutputStream(uri);
                InputStream inputStream = new FileInputStream(new File(filePath));//输入流

                // android.os.FileUtils.copy is available from Android 10, which this branch
                // guarantees.
                FileUtils.copy(inputStream, outputStream);//将文件拷贝到outputStream中
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // The MIME type is guessed from the file extension; the method returns true at once,
            // before the scan completes, and onScanCompleted only logs.
            MediaScannerConnection.scanFile(BaseApplication.mAppContext,
                    new String[]{filePath}, new String[]{
                            URLConnection.getFileNameMap().getContentTypeFor(file.getName())},
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                        }

                        public void onScanCompleted(String path, Uri uri) {
                            ViseLog.i("图片" + "已成功保存到" + path);
                        }
                    });
        }
        return true;
    }

    //在系统相册上创建文件夹和保存指定文件
    public static boolean saveVideoToPhotoAlbum(String devId, String filePath) {
        File file = new File(filePath);
        String relativePath = Environment.DIRECTORY_DCIM + PUBLIC_TAG + devId;//指定路径会自动创建对应文件夹目录
        ViseLog.i("saveVideoToPhotoAlbum---Build.VERSION.SDK_INT :" + Build.VERSION.SDK_INT);
        ViseLog.i("saveVideoToPhotoAlbum---file.getName() :" + file.getName());
        ViseLog.i("saveVideoToPhotoAlbum---getContentTypeFor :"
                + URLConnection.getFileNameMap().getContentTypeFor(file.getName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = getVideoInsertUri(file.getName(), relativePath);
            // A null uri skips the copy, yet the method still returns true, unlike
            // saveImagesToPhotoAlbum which returns false in that case.
            if (uri != null) {
                OutputStream outputStream = null;//输出流
                try {
                    outputStream = BaseApplication.mAppContext.getContentResolver()
                            .openOutputStream(uri);
                    InputStream inputStream = new FileInputStream(new File(filePath));//输入流

                    FileUtils.copy(inputStream, outputStream);//将文件拷贝到outputStream中
                    inputStream.close();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            //1. 通知图库更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Below Android 10 the file is announced twice: a scan-file broadcast and a direct
            // MediaScannerConnection scan whose callback only logs.
            Uri contentUri = Uri.fromFile(new File(filePath));
            mediaScanIntent.setData(contentUri);
            BaseApplication.mAppContext.sendBroadcast(mediaScanIntent);
            //2. 回调
            MediaScannerConnection.scanFile(BaseApplication.mAppContext,
                    new String[]{filePath}, new String[]{
                            URLConnection.getFileNameMap().getContentTypeFor(file.getName())},
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                        }

                        public void onScanCompleted(String path, Uri uri) {
                            ViseLog.i("视频" + "已成功保存到" + path);
                        }
                    });
        }
        return true;
    }

    /**
     * 删除相册里以filePath开头的视频文件
     */
    public static void deleteVideoInSystem(String filePath) {
        try {
            // Matches rows whose _data path starts with filePath, since "%" is appended to the
            // LIKE argument; any "%" or "_" inside filePath also acts as a wildcard, and the
            // deleted-row count is discarded.
            String selection = "_data like ?";
            int i = BaseApplication.mAppContext.getContentResolver().
                    delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, new String[]{filePath + "%"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个文件
     * @param filePath$Name 文件的绝对路径+文件名，如：/storage/emulated/0/aa.png
     * @return true if file exists and has been deleted.
     */
    public static boolean deleteFile(String filePath$Name) {
        File file = new File(filePath$Name);
        // Returns false for a missing path; directories also yield false because deleteSingleFile
        // deletes plain files only.
        if (!file.exists()) {
            return false;
        }
        return deleteSingleFile(filePath$Name);
    }

    /**
     * @return true if this file was deleted, false otherwise.
     */
    private static boolean deleteSingleFile(String filePath$Name) {
        File file = new File(filePath$Name);
        // 如果filePath$Name对应的文件存在，并且是文件，则直接删除
        if (file.exists() && file.isFile()) {
            // File.delete's result is passed through, so false covers a missing path, a directory
            // and a failed delete alike.
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private static String getFileNameWithTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int milliSeconds = c.get(Calendar.MILLISECOND);
        // Builds prefix_yyyy_MM_dd_HH_mm_ss.jpg, padding each field below 10 with a leading zero,
        // e.g. month 3 becomes "03" and hour 7 becomes "07"; two calls within the same second
        // produce the same name.
        StringBuffer sb = new StringBuffer();
        sb.append(SCREENSHOT_PREFIX).append(FILENAME_SEPARATOR);
        sb.append(year).append(FILENAME_SEPARATOR);
        if (month < 10) {
            sb.append('0');
        }
        sb.append(month).append(FILENAME_SEPARATOR);
        if (day < 10) {
            sb.append('0');
        }
        sb.append(day).append(FILENAME_SEPARATOR);
        if (hour < 10) {
            sb.append('0');
        }
        sb.append(hour).append(FILENAME_SEPARATOR);
        if (minute < 10) {
            sb.append('0');
        }
        sb.append(minute).append(FILENAME_SEPARATOR);
        if (second < 10) {
            sb.append('0');
        }
        sb.append(second);
        sb.append(".jpg");
        return sb.toString();
    }

    private static String getFileNameWithTime2() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int milliSeconds = c.get(Calendar.MILLISECOND);
        StringBuffer sb = new StringBuffer();
        // Same timestamp layout as getFileNameWithTime but without the prefix and ending in .mp4,
        // e.g. minute 5 becomes "05".
        sb.append(year).append(FILENAME_SEPARATOR);
        if (month < 10) {
            sb.append('0');
        }
        sb.append(month).append(FILENAME_SEPARATOR);
        if (day < 10) {
            sb.append('0');
        }
        sb.append(day).append(FILENAME_SEPARATOR);
        if (hour < 10) {
            sb.append('0');
        }
        sb.append(hour).append(FILENAME_SEPARATOR);
        if (minute < 10) {
            sb.append('0');
        }
        sb.append(minute).append(FILENAME_SEPARATOR);
        if (second < 10) {
            sb.append('0');
        }
        sb.append(second);
        sb.append(FILE_FORMAT_MP4);
        return sb.toString();
    }
}
