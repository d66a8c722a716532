/*
 * Wraps Glide image loading in static helpers. Each helper builds a request from a string path,
 * Uri or resource id and sets the placeholder, error image and memory and disk cache options. Some
 * also add a rounded-corner, circle-crop or mask transform, then load into the given ImageView.
 * The two snapshot-aware loaders read a saved time for the path from MKDataUtil and pass it to
 * updateOptions, which adds a signature so that a new save time gives a new cache key.
 * getVideoScreenshot decodes a frame directly without Glide, and clearCache empties Glide's memory
 * cache and then its disk cache.
 */
package com.calnetro.energy.utils

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.MediaStoreSignature
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import jp.wasabeef.glide.transformations.MaskTransformation
import java.io.IOException
import java.util.Locale

class GlideUtil {
    companion object{
        /**
         * GLide加载图片
         */
        fun loadImage(context: Context, url: String, imageView: ImageView) {
            // Plain request with no placeholder or error image and with Glide's default caching.
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImage(context: Context, url: String, defaultImage: Int, imageView: ImageView) {
            // The memory cache is skipped and the disk cache is off, so every call decodes the
            // source again; one drawable serves as both placeholder and error image.
            Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImageWithCache(context: Context, url: String, defaultImage: Int, imageView: ImageView) {
            // The memory cache is kept and the disk cache is off, so reuse depends on the memory
            // key, which updateOptions changes when the saved snapshot time changes.
            val options = RequestOptions()
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            //刷新缩略图机制
            val snapShotTime = MKDataUtil.getSnapshotSaveTime(url)
            ViseLog.i("loadImageWithCache: $snapShotTime")
            // Only a path containing a dot gets the time-based signature; any other path loads
            // under its plain key.
            updateOptions(options, url, snapShotTime)

            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImage(context: Context, uri: Uri, defaultImage: Int, imageView: ImageView) {
            Glide.with(context).load(uri).placeholder(defaultImage).error(defaultImage)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImage(
            context: Context,
            url: String,
            defaultImage: Int,
            imageView: ImageView,
            isMemoryCache: Boolean
        ) {
            // With isMemoryCache true the memory cache is used, with false it is skipped; the disk
            // cache stays off either way.
            Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
                .skipMemoryCache(!isMemoryCache).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImage(
            context: Context,
            uri: Uri,
            defaultImage: Int,
            imageView: ImageView,
            isMemoryCache: Boolean
        ) {
            Glide.with(context).load(uri).placeholder(defaultImage).error(defaultImage)
                .skipMemoryCache(!isMemoryCache).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImage(context: Context, url: Int, defaultImage: Int, imageView: ImageView) {
            // Here url is a drawable resource id, not a path.
            Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载Gif
         */
        fun loadGifImage(context: Context, imageView: ImageView, resInt: Int) {
            // asGif decodes the resource as an animated GIF; the disk cache is off.
            Glide.with(context).asGif().load(resInt).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImageWithCache(
            context: Context,
            url: Int,
            defaultImage: Int,
            imageView: ImageView
        ) {
            Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

        /**
         * GLide加载失败显示图片
         */
        fun loadImageResource(context: Context, url: Int, imageView: ImageView) {
            // The requested resource is also its own error image; DiskCacheStrategy.ALL caches
            // both the source data and the transformed result.
            val options = RequestOptions()
                .error(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadImageCircularFile(
            context: Context, filePath: String, imageView: ImageView,
            radius: Int, errorImageRes: Int
        ) {
            // RoundedCorners rounds the corners by radius pixels rather than cropping to a circle;
            // the disk cache is off.
            val options = RequestOptions()
                .transform(RoundedCorners(radius))
                .error(errorImageRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            //刷新缩略图机制
            val snapShotTime = MKDataUtil.getSnapshotSaveTime(filePath)
            // Same snapshot-time signature step as in loadImageWithCache, keyed on filePath.
            updateOptions(options, filePath, snapShotTime)

            Glide.with(context)
                .load(filePath)
                .apply(options)
                .into(imageView)
        }

        fun loadImageCircular(
            context: Context, url: String, imageView: ImageView,
            radius: Int, errorImageRes: Int
        ) {
            // Same corner rounding, but with the disk cache fully on and no snapshot signature.
            val options = RequestOptions()
                .transform(RoundedCorners(radius))
                .error(errorImageRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * GLide加载图片
         */
        fun loadImageCircularResource(context: Context, url: Int, imageView: ImageView, radius: Int) {
            // The resource id doubles as the error image.
            val options = RequestOptions()
                .transform(RoundedCorners(radius))
                .error(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * 以圆形显示图片
         */
        fun loadImageRound(context: Context, error: Int, url: String, imageView: ImageView, size: Int = 50) {
            // CircleCrop crops to a circle, and one id serves as both placeholder and error image.
            val options = RequestOptions().transform(CircleCrop()).error(error)
                .placeholder(error).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
            // asBitmap decodes a single still bitmap, and override scales it to size by size
            // pixels (50 by default) before the circle crop.
            Glide.with(context).asBitmap().load(url).override(size, size).apply(options).into(imageView)
        }

        /**
         * 获取视频的截图
         *
         * @param url 视频的路径
         * @param imageView 显示截图的控件
         */
        @Throws(IOException::class)
        fun getVideoScreenshot(url: String, imageView: ImageView) {
            // Runs synchronously on the calling thread, with no caching.
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(url)
                // frameAtTime lets the retriever choose the frame; a null result leaves the view
                // with no image.
                imageView.setImageBitmap(media.frameAtTime)
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught here; any other error propagates after
                // the finally block runs.
                e.printStackTrace()
            } finally {
                // Releases the retriever's native resources even when setDataSource failed.
                media.release()
            }
        }

        /**
         * 蒙版
         */
        fun loadImageMask(
            context: Context,
            url: Int,
            imageView: ImageView,
            defaultImage: Int,
            maskId: Int
        ) {
            // MaskTransformation applies the maskId drawable as a mask; memory caching is on and
            // disk caching is off.
            val options = RequestOptions
                .bitmapTransform(MaskTransformation(maskId))
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * 设置蒙版
         */
        fun loadImageMask(
            context: Context,
            url: String,
            imageView: ImageView,
            defaultImage: Int,
            maskId: Int
        ) {
            // Same mask request as the resource-id overload, loading from a string path.
            val options = RequestOptions
                .bitmapTransform(MaskTransformation(maskId))
                .placeholder(defaultImage)
                .error(defaultImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        /**
         * 刷新缩略图
         */
        fun updateOptions(options: RequestOptions, url: String, modified: Long) {
            //判断是否存在后缀
            if (TextUtils.isEmpty(url) || !url.contains(".")) return
            // Takes the text after the last dot; for example, "dir/photo.PNG" gives "PNG", then
            // "png", which MimeTypeMap maps to "image/png".
            try {
                //设置刷新标识符
                val ext = url.substring(url.lastIndexOf(".") + 1)
                val ext1 = ext.lowercase(Locale.ROOT)
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(ext1)
                // MediaStoreSignature folds the mime type, the modified time and orientation 0
                // into the cache key; the mime type is null for an unknown extension.
                options.signature(
                    MediaStoreSignature(
                        mimeType,
                        modified, 0
                    )
                )
            } catch (e: Exception) {
                // Failures are only logged, and the request proceeds without a signature.
                ViseLog.i(e.toString())
            }
        }

        /**
         * 清除缓存
         */
        fun clearCache(activity: Activity) {
            //手动清除缓存
            Glide.get(activity).clearMemory() //先清内存
            // Glide requires clearDiskCache off the main thread, so it runs on a new thread;
            // clearMemory above runs on the caller's thread, which Glide requires to be the main
            // thread.
            Thread(Runnable {
                Glide.get(activity).clearDiskCache() //后清Glide缓存
            }).start()
        }
    }
}
