/*
 * Shares a gallery image. It downloads the image on the IO dispatcher into a file held in a shared
 * Ref, then on success hides the progress bar and launches the share launcher with the file the
 * view model prepares. The isShowingShareDialog flag stops a second share dialog from opening
 * while one is marked open. A failed launch or a missing file clears the flag and shows an error
 * toast.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.widget.Toast

import androidx.core.view.isVisible

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Логика шаринга изображения
 */
class GalleryShareAction(
    private val fileRef: Ref.ObjectRef<File?>,
    private val fragment: GalleryFragment,
    private val imageUrl: String
) {
    suspend fun share() {
        withContext(Dispatchers.IO) {
            GalleryShareImageLoader(imageUrl, fileRef, fragment).load()
        }
        // Null means the download or the decode failed, so the no-internet toast is shown instead.
        if (fileRef.element != null) {
            fragment.binding.pbGallery.isVisible = false
            try {
                if (!fragment.isShowingShareDialog) {
                    fragment.isShowingShareDialog = true
                    fragment.shareImageLauncher.launch(
                        fragment.viewModel.shareImageFile(fileRef.element!!, fragment.requireActivity())
                    )
                }
            } catch (e: Exception) {
                fragment.isShowingShareDialog = false
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.requireActivity().getString(R.string.message_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            fragment.isShowingShareDialog = false
            fragment.requireContext().showToast(fragment.getString(R.string.message_error_no_internet))
        }
    }
}
