// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.model.Image): one picked image or video.
package com.esafirm.imagepicker.model

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * A picked item: its media id, display name and path. The path is a local file (the picker stand-in
 * copies what the system picker returns into the app's cache) or, for MediaStore items, the store's
 * data path; [uri] addresses it either way.
 */
class Image(val id: Long, val name: String, val path: String) {

    /**
     * The real Image derives this from id alone, while here a uri-like path or an existing file
     * wins.
     */
    val uri: Uri
        get() = when {
            path.startsWith("content://") || path.startsWith("file://") -> Uri.parse(path)
            path.isNotEmpty() && File(path).exists() -> Uri.fromFile(File(path))
            else -> ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
        }

    override fun equals(other: Any?): Boolean =
        other is Image && other.id == id && other.name == name && other.path == path

    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + path.hashCode()

    override fun toString(): String = "Image(id=$id, name=$name, path=$path)"
}
