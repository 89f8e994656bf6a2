/*
 * Supplies paywall images; getRandomImageIndex and parseStringToIntArray both take text, and
 * getImageUrl maps an index to a URL string.
 */
package com.obdarex.animechatgirl.domain.repositories

import com.obdarex.animechatgirl.presentation.fragments.billing.other.ItemImagePaywall

interface ImageForBillingPageRepository {
    fun getRandomPaywallImageRes(): ItemImagePaywall
    fun parseStringToIntArray(text: String): List<Int>
    fun getRandomImageIndex(text: String): Int
    fun getImageUrl(index: Int): String
}
