/*
 * Declares character image handling: a URL is mapped to one of three Folder categories, the next
 * beach or hot URL is given per characterId, opened URLs are recorded and checked, and a blur link
 * is derived.
 */
package com.obdarex.animechatgirl.domain.repositories

interface ImagesRepository {
    enum class Folder {
        CASUAL,
        BEACH,
        HOT
    }

    fun getFolder(url: String): Folder
    fun isFromHotGallery(url: String): Boolean
    fun getNextBeachImageUrl(characterId: Int): String
    fun getNextHotImageUrl(characterId: Int): String
    fun addToOpened(url: String)
    fun isOpened(url: String): Boolean
    fun preload(characterId: Int)
    fun getBlurLink(url: String): String
    fun notifyImageSent(characterId: Int, url: String)
}
