// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.helper.ImagePickerUtils).
package com.esafirm.imagepicker.helper

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import com.esafirm.imagepicker.model.Image
import java.util.Locale

object ImagePickerUtils {
    /** True when the image's file extension names a video type. */
    fun isVideoFormat(image: Image): Boolean {
        val extension = image.path.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (extension.isEmpty()) return false
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: return extension in setOf("mp4", "3gp", "mkv", "webm", "mov", "avi")
        return mimeType.startsWith("video")
    }

    /** The video's length as m:ss (h:mm:ss past an hour); empty when it cannot be read. */
    fun getVideoDurationLabel(context: Context?, uri: Uri): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            val seconds = millis / 1000
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
        } catch (e: Exception) {
            ""
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }
}
