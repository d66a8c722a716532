/*
 * Saves bitmaps, JPEG files and MP4 videos to the device gallery through MediaStoreUtils, and
 * reads the saved items back grouped by month for listing and deletion. Each save builds a
 * timestamped file name and a relative path, then hands both to MediaStoreUtils. The relative path
 * is empty on scoped-storage devices, or an explicit month folder under the SD card base directory
 * otherwise. Listing scans directories below Android Q and queries MediaStore by title and MIME
 * type from Q onward. Both listing routes key results by the name of the folder holding each item.
 */
package com.calnetro.energy.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.utils.NormalUtil.parseFileTimeName
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object GalleryStorageManager {
    /**
     * Passed as the title on every save and to both album queries, so the same value links what is
     * written with what is listed.
     */
    private const val CymeTroMediaTitle = "CeSee"
    private const val VideoMimeType = "video/mp4"
    private const val ImageMimeType = "image/jpeg"

    fun getSnapShootPath(): String = FileUtil2.getSnapShootDir(BaseApplication.mAppContext)
    fun getCachePath(): String = FileUtil2.getSnapCacheDir(BaseApplication.mAppContext)
    /**
     * 将Bitmap存入相册
     */
    fun saveBitmap(context: Context, source: Bitmap, pathBlock: (String) -> Unit): Uri? {
        val ymdhms = DateUtils.getYmdhms(System.currentTimeMillis())
        val fileName = "CeSee-${parseFileTimeName("${ymdhms}.jpg")}"
        // The caller gets the name before the write starts, so it receives it even when the save
        // returns null.
        pathBlock(fileName)

        // Only the SDK level is checked here, so a Q device running in legacy storage mode gets an
        // empty path from this method but an explicit folder from the file-based saves below.
        // Otherwise the folder is "<base>/CeSee/Camera/<yyyy-MM>/"; getTargetFolder receives its
        // "temp/" subfolder, while the month folder itself is returned.
        val relativePath = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = FileUtil.getSDCardBaseDir() + "/CeSee/Camera/${DateUtils.getCurrent("yyyy-MM")}/"
            FileUtil.getTargetFolder(path + "temp/")
            path
        } else {
            ""
        }
        return MediaStoreUtils.addBitmapToAlbum(context, source, fileName, CymeTroMediaTitle, ImageMimeType, relativePath, Bitmap.CompressFormat.JPEG)
    }

    @Throws(FileNotFoundException::class)
    fun saveVideoMp4File(context: Context, source: File, fileNamePrefix: String?, videoName: String?, pathBlock: (String) -> Unit): Uri? {
        val ymdhms = DateUtils.getYmdhms(System.currentTimeMillis())
        val date = parseFileTimeName("${ymdhms}.mp4")
        // With videoName null or empty the name is "<prefix>_<timestamp name>"; otherwise the date
        // is discarded and no extension is added, so prefix "REC" and videoName "clip.mp4" give
        // "REC_clip.mp4".
        val fileName = if (TextUtils.isEmpty(videoName)) "${fileNamePrefix}_${date}" else "${fileNamePrefix}_${videoName}"
        pathBlock(fileName)
        // Scoped storage applies only from Q onward when the app is not in legacy external storage
        // mode; in every other case an explicit month folder is used.
        val relativePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy().not()) {
            ""
        } else {
            val path = FileUtil.getSDCardBaseDir() + "/CeSee/Camera/${DateUtils.getCurrent("yyyy-MM")}/"
            FileUtil.getTargetFolder(path + "temp/")
            path
        }
        // FileInputStream throws FileNotFoundException right here when source does not exist,
        // which is what the @Throws declaration reports.
        return MediaStoreUtils.writeInputStreamToAlbum(context, FileInputStream(source), relativePath, fileName, CymeTroMediaTitle, VideoMimeType)
    }

    /**
     * 保存jpg文件到相册
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmapFile(context: Context, source: File): Uri? {
        val ymdhms = DateUtils.getYmdhms(System.currentTimeMillis())
        val fileName = "CeSee-${parseFileTimeName("${ymdhms}.jpg")}"
        // Same path choice as saveVideoMp4File, but no pathBlock callback is taken, so callers
        // learn the name only through the returned Uri.
        val relativePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy().not()) {
            ""
        } else {
            val path = FileUtil.getSDCardBaseDir() + "/CeSee/Camera/${DateUtils.getCurrent("yyyy-MM")}/"
            FileUtil.getTargetFolder(path + "temp/")
            path
        }
        return MediaStoreUtils.writeInputStreamToAlbum(context, FileInputStream(source), relativePath, fileName, CymeTroMediaTitle, ImageMimeType)
    }


    /**
     * Keys are month folder names, for example "m1" for items stored under ".../Camera/m1/".
     */
    fun getGalleryListAll(pathArray: Array<String>): Map<String, ArrayList<Gallery>?> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        getGalleryListBelowAndroidR(pathArray)
    } else {
        getGalleryListAndroidR()
    }

    /**
     * Below Q, monthDirName is ignored and each pathArray entry must already be a month folder.
     * From Q onward the whole album is queried and one key is picked, giving null when that month
     * has no items.
     */
    fun getGalleryListMonth(pathArray: Array<String>, monthDirName: String): ArrayList<Gallery>? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        getGalleryListMonthBelowAndroidR(pathArray)
    } else {
        getGalleryListAndroidR()[monthDirName]
    }

    private fun getGalleryListBelowAndroidR(pathArray: Array<String>): MutableMap<String, ArrayList<Gallery>?> {
        val map = mutableMapOf<String, ArrayList<Gallery>?>()
        for (path in pathArray) {
            val file = File(path)
            if (file.isDirectory) {
                file.listFiles()?.forEach { monthDir ->
                    val monthDirPath = monthDir.absolutePath
                    // Text after the last "/", so "/base/Camera/m1" gives key "m1".
                    val month = monthDirPath.substring(monthDirPath.lastIndexOf("/") + 1)
                    val list = if (map.containsKey(month)) map[month] else arrayListOf()
                    monthDir.listFiles()?.forEach { child ->
                        val childPath = child.absolutePath
                        // Any child whose absolute path contains "screenshot" is treated as a
                        // folder and scanned one level deeper; its own name is not added as an
                        // item.
                        if (childPath.contains("screenshot")) {
                            child.listFiles()?.forEach { screenshotFile ->
                                val screenshotPath = screenshotFile.absolutePath
                                // Case-insensitive contains, so both "a.JPG" and "a.jpg.bak" are
                                // accepted.
                                if (screenshotFile.isFile && screenshotPath.contains(".jpg", ignoreCase = true)) {
                                    // The display name drops every "CeSee-", so "CeSee-123.jpg"
                                    // becomes "123.jpg". The modification time is set afterwards
                                    // rather than through the constructor.
                                    val item = Gallery(Gallery.FileType.photo, screenshotPath, null, null, screenshotFile.name.replace("CeSee-", "").trim(), child.absolutePath)
                                    item.lastModifyTime = screenshotFile.lastModified()
                                    list?.add(item)
                                }
                            }
                        } else {
                            val fileName = child.name.replace("CeSee-", "").trim()
                            if (childPath.contains(".jpg", ignoreCase = true)) {
                                val item = Gallery(Gallery.FileType.photo, childPath, null, null, fileName, child.absolutePath, false, 0, child.lastModified())
                                list?.add(item)
                            } else if (child.absolutePath.contains(".mp4", ignoreCase = true)) {
                                val item = Gallery(Gallery.FileType.video, childPath, null, null, fileName, child.absolutePath, false, 0, child.lastModified())
                                list?.add(item)
                            }
                        }
                    }
                    // Lists built here keep directory listing order and are not sorted, unlike the
                    // other two listing methods.
                    map[month] = list
                }

            }
        }
        return map
    }

    /**
     * Each pathArray entry is scanned directly as a month folder, and the results of all entries
     * are combined into one flat list.
     */
    private fun getGalleryListMonthBelowAndroidR(pathArray: Array<String>): ArrayList<Gallery> {
        val list = arrayListOf<Gallery>()
        for (path in pathArray) {
            val file = File(path)
            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    val childPath = child.absolutePath
                    if (childPath.contains("screenshot")) {
                        child.listFiles()?.forEach { screenshotFile ->
                            val screenshotPath = screenshotFile.absolutePath
                            // Case-sensitive endsWith, so a screenshot named "a.JPG" is skipped
                            // here but included by getGalleryListBelowAndroidR.
                            if (screenshotPath.endsWith(".jpg")) {
                                val item = Gallery(Gallery.FileType.photo, screenshotPath, null, screenshotFile.name.replace("CeSee-", "").trim())
                                list.add(item)
                            }
                        }
                    } else {
                        val fileName = child.name.replace("CeSee-", "").trim()
                        if (childPath.contains(".jpg", ignoreCase = true)) {
                            val item = Gallery(Gallery.FileType.photo, childPath, null, fileName)
                            list.add(item)
                        } else if (child.absolutePath.contains(".mp4", ignoreCase = true)) {
                            val item = Gallery(Gallery.FileType.video, childPath, null, null, fileName, child.absolutePath)
                            list.add(item)
                        }
                    }
                }
            }
        }
        // Sorted descending by fileName across all roots, so a name that sorts higher comes first.
        list.sortWith { o1, o2 ->
            o2.fileName.compareTo(o1.fileName)
        }
        return list
    }


    private fun getGalleryListAndroidR(): MutableMap<String, ArrayList<Gallery>?> {
        val map = mutableMapOf<String, ArrayList<Gallery>?>()
        val listImages = MediaStoreUtils.queryAlbumImagesList(BaseApplication.mAppContext, CymeTroMediaTitle, ImageMimeType)
        listImages.forEach { item ->
            val relativePath = item.path.substring(0, item.path.lastIndexOf("/"))
            val key = relativePath.substring(relativePath.lastIndexOf("/") + 1)
            val value = if (map.containsKey(key)) map[key] else arrayListOf()
            value?.add(item)
            map[key] = value
        }
        // Videos go into the same month buckets as images, so a month list mixes both types until
        // the sort below.
        val listVideos = MediaStoreUtils.queryAlbumVideosList(BaseApplication.mAppContext, CymeTroMediaTitle, VideoMimeType)
        listVideos.forEach { item ->
            val relativePath = item.path.substring(0, item.path.lastIndexOf("/"))
            val key = relativePath.substring(relativePath.lastIndexOf("/") + 1)
            val value = if (map.containsKey(key)) map[key] else arrayListOf()
            value?.add(item)
            map[key] = value
        }

        // Only values of existing keys are replaced, so the key set is unchanged while it is
        // iterated.
        map.keys.forEach { key ->
            val list = map[key]
            list?.sortWith { o1, o2 ->
                o2.fileName.compareTo(o1.fileName)
            }
            map[key] = list
        }
        return map
    }

    fun deleteGalleryList(context: Context, deleteList: List<Gallery>): Boolean {
        // Each item overwrites ret, so the result reflects only the last item: earlier failures
        // are lost, and an empty list returns false.
        var ret = false
        deleteList.forEach { item ->
            // 存在Uri，说明是通过MediaStore添加
            ret = if (item.uri != null) {
                deleteGalleryWithMediaStore(context, item)
            } else {
                // 删除文件
                FileUtil.deleteFile(item.path)
            }
        }
        return ret
    }

    private fun deleteGalleryWithMediaStore(context: Context, item: Gallery): Boolean {
        // Images are deleted by Uri and file name, but videos by file name only. Success means
        // MediaStoreUtils reported at least one row removed.
        val ret = if (Gallery.FileType.photo == item.type) {
            MediaStoreUtils.deleteAlbumImages(context, item.uri, item.fileName)
        } else {
            MediaStoreUtils.deleteAlbumVideos(context, item.fileName)
        }
        return ret > 0
    }

    /**
     * 旧版本相册存放地址
     */
    fun getOldGalleryStorageDirectory(context: Context) = FileUtil.getAvailableSdCardRoot(Environment.DIRECTORY_DCIM,context)+ "/CymeTro/Camera/"

    /**
     * 新版本相册存放地址
     */
    fun getNewGalleryStorageDirectory(context: Context) = FileUtil.getSDCardBaseDir()+ "/CymeTro/Camera/"
}
