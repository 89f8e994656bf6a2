/*
 * Holds no state of its own. It forwards the subscription check to AppHudUseCase and the building
 * of a share Intent to GalleryImageUseCase.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase
import java.io.File
import javax.inject.Inject

class GalleryImageViewModel @Inject constructor(
    private val galleryImageUseCase: GalleryImageUseCase,
    private val appHudUseCase: AppHudUseCase
) :
    ViewModel() {
    fun isUserHaveSubscription(): Boolean {
        return appHudUseCase.isUserSubscribed()

    }

    /**
     * Only builds and returns the Intent. Starting it is left to the caller.
     */
    fun shareImageFile(imageFile: File, activity: Activity): Intent {
        return galleryImageUseCase.shareImageFile(imageFile, activity)
    }
}
