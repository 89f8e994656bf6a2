/*
 * Collects emitted gallery lists, one inner list per category, and rebuilds the fragment's screen
 * from them. An empty outer list is ignored. Otherwise it stores the lists on the fragment,
 * refreshes the category and item adapters, hides the progress bar, sets up the pager and may
 * request a reveal ad. It then updates the category state and refreshes the categories a second
 * time.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.view.View
import com.obdarex.animechatgirl.domain.entities.GalleryItem

internal class SetStatesCollector(
    private val fragment: GalleryV2Fragment
) : kotlinx.coroutines.flow.FlowCollector<List<List<GalleryItem>>> {
    override suspend fun emit(value: List<List<GalleryItem>>) {
        if (value.isNotEmpty()) {
            for (i in value.indices) {
                fragment.listOfItems = value
            }
            fragment.categoryAdapter.setItems(fragment.categories)
            // categoryPosition must be a valid index into value, or this line throws.
            fragment.adapterSubmitList(value[fragment.categoryPosition])
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.pbGalleryV2.visibility = View.GONE
            fragment.showBtnWatchAdIfNeeded()
            fragment.initViewPager(value[fragment.categoryPosition])

            // The first category offers a reveal ad to users without a subscription
            if (value[fragment.categoryPosition].isNotEmpty() && fragment.categoryPosition == 0) {
                if (!fragment.viewModel.isUserHaveSubscription()) {
                    // With 5 items the last one (index 4) is used. With 3 items the first one
                    // (index 0) is used.
                    val imageToRevealGallery = if (value[fragment.categoryPosition].size >= 4) {
                        value[fragment.categoryPosition][value[fragment.categoryPosition].size - 1].imageUrl
                    } else value[fragment.categoryPosition][0].imageUrl
                    fragment.viewModel.showWatchAdIfNeeded(imageToRevealGallery)
                }
            }

            fragment.setNewCategoryState()

            fragment.categoryAdapter.setItems(fragment.categories)
            fragment.categoryAdapter.notifyDataSetChanged()
        }
    }
}
