/*
 * Supplies paywall images in two ways. One is a cycle through seven bundled drawables that starts
 * at a random position chosen once per instance and wraps around. The other builds remote image
 * URLs whose index is drawn at random from a comma-separated list. previous holds the last drawn
 * index between calls, so the same index is never returned twice in a row.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.repositories.ImageForBillingPageRepository
import com.obdarex.animechatgirl.presentation.fragments.billing.other.ItemImagePaywall
import javax.inject.Inject

class ImageForBillingPageImpl @Inject constructor() : ImageForBillingPageRepository {
    private val photosUrl get() = "${RemoteConfigHelper.getMediaBaseUrl()}paywall/%s.jpg"

    private var previous: Int = 0

    private val list = listOf(
        ItemImagePaywall(R.drawable.paywall_image_1,1),
        ItemImagePaywall(R.drawable.paywall_image_2,2),
        ItemImagePaywall(R.drawable.paywall_image_3,3),
        ItemImagePaywall(R.drawable.paywall_image_4,4),
        ItemImagePaywall(R.drawable.paywall_image_5,5),
        ItemImagePaywall(R.drawable.paywall_image_6,6),
        ItemImagePaywall(R.drawable.paywall_image_7,7)
    )

    /**
     * A random start in 0..6, fixed when the instance is created.
     */
    private var currentItemPos = list.indices.random()

    override fun getRandomPaywallImageRes(): ItemImagePaywall {
        val item = list[currentItemPos]
        // The position advances after each read and wraps from 6 back to 0. Starting at 5, calls
        // return items 6, 7, 1, 2 and so on.
        if (currentItemPos >= list.size - 1) currentItemPos = 0 else currentItemPos++
        return item
    }

    /**
     * An index of 3 gives ".../paywall/3.jpg".
     */
    override fun getImageUrl(index: Int) = photosUrl.format(index.toString())

    override fun getRandomImageIndex(text: String): Int {
        // Drops the last returned value before drawing. With "1, 2, 3" and previous 2, the result
        // is 1 or 3. If every entry equals previous, random() throws NoSuchElementException.
        previous = parseStringToIntArray(text)
            .filter { it != previous }
            .random()
        return previous
    }

    /**
     * Each piece is trimmed before toInt, which throws NumberFormatException on a non-numeric
     * piece.
     */
    override fun parseStringToIntArray(text: String) =
        text.split(",").map { it.trim().toInt() }
}
