/*
 * Downloads an image from a URL, saves it as a file and opens a share sheet for it. Fetching and
 * file creation run on the IO dispatcher and hand the file back through the caller's ref. UI work
 * follows once back on the calling context. isShowingShareDialog prevents overlapping shares and
 * is reset on each failure path.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.doIfFragmentAttached
import com.obdarex.animechatgirl.data.createFile
import com.obdarex.animechatgirl.data.showToast
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryV2Fragment.handleDownloadedImage(imageUrl: String, file: Ref.ObjectRef<File?>) {
    // Set when the catch block already queued the no-internet toast, so the null branch below
    // skips a duplicate.
    var errorToastQueued = false
    withContext(Dispatchers.IO) {
        val bitmap: Bitmap? = try {
            val url = URL(imageUrl)
            url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            errorToastQueued = true
            withContext(Dispatchers.Main) {
                lifecycleScope.launchWhenResumed { requireContext().showToast(getString(R.string.message_error_no_internet)) }
            }
            null
        }
        // requireContext throws when the fragment is detached, so the file is only created while
        // attached; a failed download stores null.
        doIfFragmentAttached {
            file.element = bitmap?.let { it.createFile(requireContext()) }
        }
    }

    if (file.element != null) {
        binding.pbGalleryV2.visibility = View.GONE
        try {
            // Only one share launch runs at a time; repeated calls while a dialog is open do
            // nothing.
            if (!isShowingShareDialog) {
                isShowingShareDialog = true
                shareImageLauncher.launch(viewModel.shareImageFile(file.element!!, requireActivity()))
            }
        } catch (e: Exception) {
            isShowingShareDialog = false
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.message_error), Toast.LENGTH_SHORT).show()
        }
    } else {
        isShowingShareDialog = false
        // Also covers a successful download whose file could not be created.
        if (!errorToastQueued) requireContext().showToast(getString(R.string.message_error_no_internet))
    }
}
