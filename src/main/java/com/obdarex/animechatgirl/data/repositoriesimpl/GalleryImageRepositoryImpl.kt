/*
 * Builds an ACTION_SEND Intent that hands an image file to another app as a content URI.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import com.obdarex.animechatgirl.domain.repositories.GalleryImageRepository
import java.io.File
import javax.inject.Inject

/**
 * Shares through the FileProvider of the manifest; the file must lie in a folder of
 * res/xml/file_paths.xml.
 */
class GalleryImageRepositoryImpl @Inject constructor(
    private val application: Application
) : GalleryImageRepository {

    override fun shareImageFile(imageFile: File, activity: Activity): Intent {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths or the authority doesn't match the manifest.
        val uri = FileProvider.getUriForFile(activity, "${application.packageName}.fileprovider", imageFile)
        return Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this grant, the receiving app could not read the URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
