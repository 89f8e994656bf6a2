/*
 * Delegates building a share Intent for an image file to GalleryImageRepository and passes the
 * Activity through for the repository to use.
 */
package com.obdarex.animechatgirl.domain.usecases

import android.app.Activity
import android.content.Intent
import com.obdarex.animechatgirl.domain.repositories.GalleryImageRepository
import java.io.File
import javax.inject.Inject

class GalleryImageUseCase @Inject constructor(private val galleryImageRepository: GalleryImageRepository) {

    fun shareImageFile(imageFile: File, activity: Activity): Intent {
        return galleryImageRepository.shareImageFile(imageFile, activity)
    }
}
