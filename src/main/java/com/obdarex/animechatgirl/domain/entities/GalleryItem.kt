/*
 * A gallery image with URL, access type and category; lastItem, preLastItem and openSoon default
 * to false.
 */
package com.obdarex.animechatgirl.domain.entities

data class GalleryItem(
    var imageUrl: String,
    var type: ImageType,
    val category: String,
    val lastItem : Boolean = false,
    val preLastItem : Boolean = false,
    val openSoon : Boolean = false
) {

    enum class ImageType {
        PAID,
        FREE,
        FREE_ON_NEXT_DAY,
        FREE_AFTER_REWARD,
        OPEN_SOON
    }
}
