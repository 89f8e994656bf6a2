/*
 * When a gallery item is clicked, asks the view model to show an ad to users without a
 * subscription, passing an image URL from the selected category.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

/**
 * Обработчик клика по элементу галереи
 */
class GalleryItemClickHandler(private val fragment: GalleryFragment) {
    suspend fun handle() {
        if (fragment.listOfItems[fragment.categoryPosition].isEmpty() || fragment.viewModel.isUserHaveSubscription()) return

        // More than four items use the last URL; four or fewer use the first.
        val lastUrl = if (fragment.listOfItems[fragment.categoryPosition].size > 4) {
            fragment.listOfItems[fragment.categoryPosition].last().imageUrl
        } else {
            fragment.listOfItems[fragment.categoryPosition][0].imageUrl
        }
        fragment.viewModel.showWatchAdIfNeeded(lastUrl)
    }
}
