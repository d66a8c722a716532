// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.features.registerImagePicker): hands the request on to Android's own picker intents.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image
import java.io.File
import java.io.FileOutputStream

/**
 * Gallery configs open the system photo picker (ACTION_PICK_IMAGES from Android 13, else
 * ACTION_GET_CONTENT), multiple choice up to the limit; [CameraOnlyConfig] opens
 * ACTION_IMAGE_CAPTURE. What comes back is copied into the app's cache folder "imagepicker" and
 * handed to the callback as [Image]s with local paths; a cancelled pick gives an empty list.
 */
class ImagePickerLauncher internal constructor(
    private val launcher: ActivityResultLauncher<BaseConfig>
) {
    fun launch(config: BaseConfig = ImagePickerConfig()) {
        launcher.launch(config)
    }
}

fun Fragment.registerImagePicker(
    context: () -> Context = { requireContext() },
    callback: (List<Image>) -> Unit
): ImagePickerLauncher {
    val contract = ImagePickerContract(context)
    return ImagePickerLauncher(registerForActivityResult(contract) { callback(it) })
}

internal class ImagePickerContract(private val context: () -> Context) : ActivityResultContract<BaseConfig, List<Image>>() {
    private var limit = Int.MAX_VALUE

    override fun createIntent(context: Context, input: BaseConfig): Intent {
        if (input is CameraOnlyConfig) {
            limit = 1
            // No EXTRA_OUTPUT is set and savePath is ignored, so the camera app hands back only a
            // small thumbnail bitmap, which parseResult saves, while the real picker keeps the
            // full photo under savePath.
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        }
        // Only mode, limit and the two video flags are read here, while the real picker also
        // applies folder mode, titles, theme, the camera tile, preselected images and the rest in
        // its own screen.
        val config = input as ImagePickerConfig
        limit = if (config.mode == ImagePickerMode.SINGLE) 1 else config.limit
        val type = when {
            config.isOnlyVideo -> "video/*"
            config.isIncludeVideo -> "*/*"
            else -> "image/*"
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                this.type = type
                if (limit > 1) {
                    putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, minOf(limit, MediaStore.getPickImagesMaxLimit()))
                }
            }
        }
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            this.type = type
            addCategory(Intent.CATEGORY_OPENABLE)
            if (config.isIncludeVideo && !config.isOnlyVideo) {
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Image> {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyList()
        }
        val ctx = context()
        val dir = File(ctx.cacheDir, "imagepicker").apply { mkdirs() }
        val images = ArrayList<Image>()
        val bitmap = intent.extras?.get("data") as? Bitmap
        if (bitmap != null) {
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            images.add(Image(file.lastModified(), file.name, file.absolutePath))
            return images
        }
        val uris = ArrayList<Uri>()
        intent.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        }
        if (uris.isEmpty()) intent.data?.let { uris.add(it) }
        for (uri in uris.take(limit)) {
            copyToCache(ctx, uri, dir)?.let { images.add(it) }
        }
        return images
    }

    private fun copyToCache(context: Context, uri: Uri, dir: File): Image? {
        val resolver = context.contentResolver
        var name: String? = null
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)
        }
        val fileName = File(name ?: uri.lastPathSegment ?: "image_${System.currentTimeMillis()}.jpg").name
        val target = File(dir, "${System.currentTimeMillis()}_$fileName")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { ins -> FileOutputStream(target).use { ins.copyTo(it) } }
        return Image(uri.toString().hashCode().toLong() and 0x7fffffffL, fileName, target.absolutePath)
    }
}
