/*
 * Delegates paywall image selection and the related string parsing to
 * ImageForBillingPageRepository without changing anything.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.repositories.ImageForBillingPageRepository
import com.obdarex.animechatgirl.presentation.fragments.billing.other.ItemImagePaywall
import javax.inject.Inject

class ImageForBillingPageUseCase @Inject constructor(private val imageForBillingPageRepository: ImageForBillingPageRepository) {
    fun getImageUrl(index: Int): String {
        return imageForBillingPageRepository.getImageUrl(index)
    }

    fun getRandomPaywallImageRes(): ItemImagePaywall {
        return imageForBillingPageRepository.getRandomPaywallImageRes()
    }

    fun getRandomImageIndex(text: String): Int {
        return imageForBillingPageRepository.getRandomImageIndex(text)
    }

    /**
     * Despite the name, the result is a List of Int rather than an array.
     */
    fun parseStringToIntArray(text: String): List<Int> {
        return imageForBillingPageRepository.parseStringToIntArray(text)
    }

}
