package com.obdarex.animechatgirl.domain.entities

/**
 * Gallery tabs in their fixed order; tag is the image file prefix and the key part of the
 * OpenTomorrowGalleryDbo record. Entries are singletons: the flags set on them are seen everywhere.
 */
enum class Categories(val categoryName: String, val tag: String, var isVip: Boolean, var isOpenByAd: Boolean = false) {
    CATEGORY_MAIN("Casual", "p", false),
    CATEGORY_BEACH("Beach", "b", false),
    CATEGORY_HOT("Premium", "h", true)
}
