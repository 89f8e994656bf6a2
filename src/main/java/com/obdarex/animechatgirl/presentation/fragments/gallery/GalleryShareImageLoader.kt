/*
 * Downloads the image at imageUrl, decodes it into a bitmap, and stores a file created from that
 * bitmap in the shared Ref, or null on failure. Callers read the Ref after load returns.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.graphics.BitmapFactory

import com.obdarex.animechatgirl.data.createFile

import java.io.File
import java.net.URL

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Логика загрузки изображения для шаринга
 */
class GalleryShareImageLoader(
    private val imageUrl: String,
    private val fileRef: Ref.ObjectRef<File?>,
    private val fragment: GalleryFragment
) {
    suspend fun load() {
        val bitmap = try {
            URL(imageUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            // Switches to the main dispatcher for the toast because GalleryShareAction runs load
            // on IO.
            withContext(Dispatchers.Main) {
                GalleryNoInternetToast(fragment).show()
            }
            null
        }
        fileRef.element = if (bitmap != null) createFile(bitmap, fragment.requireContext()) else null
    }
}
