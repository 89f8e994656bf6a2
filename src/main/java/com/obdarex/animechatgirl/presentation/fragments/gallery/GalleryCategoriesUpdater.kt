/*
 * Loads gallery categories into the fragment. It registers each category index, fills the category
 * adapter and the item adapter with the selected category, and hides the progress bar. For users
 * without a subscription who are on the first category, it asks the view model to show an ad. An
 * empty list changes nothing.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.core.view.isVisible

import com.obdarex.animechatgirl.domain.entities.GalleryItem

/**
 * Обновление категорий галереи
 */
class GalleryCategoriesUpdater(private val fragment: GalleryFragment) {
    suspend fun update(list: List<List<GalleryItem>>) {
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                fragment.listOfItems = list
                fragment.addCategory(i)
            }
            fragment.categoryAdapter.setItems(fragment.categories)
            fragment.adapterSubmitList(list[fragment.categoryPosition])
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.pbGallery.isVisible = false
            if (list[fragment.categoryPosition].isNotEmpty() && fragment.categoryPosition == 0
                && !fragment.viewModel.isUserHaveSubscription()) {
                // With four or more items the last item's URL is used, so 5 items give index 4;
                // with fewer items the first item's URL is used.
                val lastUrl = if (list[fragment.categoryPosition].size >= 4) {
                    list[fragment.categoryPosition].last().imageUrl
                } else {
                    list[fragment.categoryPosition][0].imageUrl
                }
                fragment.viewModel.showWatchAdIfNeeded(lastUrl)
            }
            fragment.setNewCategoryState()
            fragment.categoryAdapter.setItems(fragment.categories)
            fragment.categoryAdapter.notifyDataSetChanged()
        }
    }
}
