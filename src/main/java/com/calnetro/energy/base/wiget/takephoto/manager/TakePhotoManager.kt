/*
 * Calls go in order: openCamera or openAlbum to choose the source, optionally setCrop and
 * setCompressConfig, then build. Each step starts an activity through a launcher registered on the
 * fragment's activity for that one launch. Its callback drives the next step: taken chooses
 * between the system crop screen and finish. finish then decodes, crops, compresses and writes the
 * file before reporting.
 */
package com.calnetro.energy.base.wiget.takephoto.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.calnetro.energy.base.wiget.takephoto.compress.CompressConfig
import com.calnetro.energy.base.wiget.takephoto.crop.CropOptions
import com.calnetro.energy.base.wiget.takephoto.exception.TakeException
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * One take: from the camera ([openCamera]) or the album ([openAlbum]) through Android's intents,
 * then cropped ([setCrop]) and compressed ([setCompressConfig]) into a JPEG in the app's cache;
 * [build] starts it and hands the finished file's Uri to an [ITakePhotoResult].
 */
class TakePhotoManager(private val fragment: Fragment) {
    /**
     * False by default, so build without openCamera picks from the album.
     */
    private var fromCamera = false
    private var cameraUri: Uri? = null
    private var cropOptions: CropOptions? = null
    private var compressConfig: CompressConfig? = null
    private var result: ITakePhotoResult? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var cropFile: File? = null

    /** The camera writes into [relativePath] under the app's external files. */
    fun openCamera(relativePath: String) {
        val context = fragment.requireContext()
        // Uses internal files when there is no external files directory; mkdirs creates the path
        // and its parents when needed.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, relativePath).apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        // The authority must name a FileProvider whose paths cover this directory, else
        // getUriForFile throws IllegalArgumentException.
        cameraUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        fromCamera = true
    }

    fun openAlbum() {
        fromCamera = false
    }

    fun setCrop(options: CropOptions) {
        cropOptions = options
    }

    fun setCompressConfig(config: CompressConfig) {
        compressConfig = config
    }

    fun build(result: ITakePhotoResult) {
        this.result = result
        val intent = if (fromCamera) {
            // The camera writes the picture to cameraUri and returns no data, which is why taken
            // reads cameraUri and not the result's data for this source.
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        launch(intent) { taken(it) }
    }

    private fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
        val registry = fragment.requireActivity().activityResultRegistry
        // Registering directly on the registry allows launching at any time; the time-based key
        // keeps each launch's registration distinct.
        launcher = registry.register("takePhoto#" + System.nanoTime(), ActivityResultContracts.StartActivityForResult()) {
            // Each launcher serves one result and is unregistered before passing it on, so a crop
            // launch that follows registers afresh.
            launcher?.unregister()
            onResult(it)
        }
        launcher!!.launch(intent)
    }

    private fun taken(activityResult: ActivityResult) {
        // Any result other than RESULT_OK, including the user backing out, ends the take with
        // takeCancel.
        if (activityResult.resultCode != Activity.RESULT_OK) return result?.takeCancel() ?: Unit
        val uri = (if (fromCamera) cameraUri else activityResult.data?.data)
            ?: return result?.takeFailure(TakeException("no image was returned")) ?: Unit
        val crop = cropOptions
        // No crop options, or own crop, go straight to finish; only the system crop screen needs
        // another round trip.
        if (crop != null && !crop.withOwnCrop) {
            systemCrop(uri, crop)
        } else {
            finish(uri, crop)
        }
    }

    /** Android's crop screen, writing into a cache file. */
    private fun systemCrop(uri: Uri, crop: CropOptions) {
        val context = fragment.requireContext()
        val file = outputFile("crop_")
        cropFile = file
        val out = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
            .putExtra("crop", "true").putExtra("aspectX", crop.aspectX).putExtra("aspectY", crop.aspectY)
            .putExtra("scale", true).putExtra("return-data", false).putExtra(MediaStore.EXTRA_OUTPUT, out)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        launch(intent) {
            // finish gets no crop options here, so the system-cropped picture isn't cropped a
            // second time.
            if (it.resultCode != Activity.RESULT_OK) result?.takeCancel() else finish(Uri.fromFile(file), null)
        }
    }

    /** Crops (own crop: the centred largest part of the aspect) and compresses into a cache file. */
    private fun finish(uri: Uri, crop: CropOptions?) {
        try {
            val source = fragment.requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw TakeException("the image can't be read: $uri")
            val bitmap = if (crop != null) centreCrop(source, crop.aspectX, crop.aspectY) else source
            val file = outputFile("take_")
            file.writeBytes(compress(bitmap))
            result?.takeSuccess(mutableListOf(Uri.fromFile(file)))
        } catch (e: TakeException) {
            result?.takeFailure(e)
        } catch (e: Exception) {
            // Any other failure, e.g. an unreadable stream or a write error, is wrapped with the
            // original exception as its cause.
            result?.takeFailure(TakeException(e.message, e))
        }
    }

    private fun centreCrop(bitmap: Bitmap, aspectX: Int, aspectY: Int): Bitmap {
        var width = bitmap.width
        // Tries the full width first: a 4000x3000 picture at 1:1 would need height 4000, which is
        // too tall, so it becomes 3000x3000 cut from x 500, y 0.
        var height = width * aspectY / aspectX
        if (height > bitmap.height) {
            height = bitmap.height
            width = height * aspectX / aspectY
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    /** JPEG, lowering the quality until it is at most leastCompressSize KB (or the quality reaches 10). */
    private fun compress(bitmap: Bitmap): ByteArray {
        // Without a config the limit is about 2 GB, so the first encoding at quality 100 is kept;
        // e.g. leastCompressSize 100 gives 102400 bytes.
        val limit = (compressConfig?.leastCompressSize ?: Int.MAX_VALUE / 1024).toLong() * 1024
        var quality = 100
        while (true) {
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            // At most ten encodings, at qualities 100, 90 and down to 10; the quality-10 result is
            // returned even if it is still over the limit.
            if (bytes.size <= limit || quality <= 10) return bytes
            quality -= 10
        }
    }

    private fun outputFile(prefix: String): File {
        val dir = File(fragment.requireContext().cacheDir, "takephoto").apply { mkdirs() }
        return File(dir, prefix + System.currentTimeMillis() + ".jpg")
    }
}
