/*
 * Reacts to a reward that fails to show by displaying a retry toast, clicking the first category
 * item and logging the failure.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal class RewardDialogFailedCallback(
    private val fragment: GalleryV2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext()
            .showToast(fragment.getString(R.string.message_please_try_again_later))
        // Position 0 is the first category. If its view holder is not laid out, no click happens.
        val holder =
            fragment.binding.rvCategoriesGalleryV2.findViewHolderForAdapterPosition(
                0
            )
        holder?.let {
            it.itemView.performClick()
        }
        FirebaseLog.itemEvents("failed_to_show_reward_gallery_beach")
    }
}
