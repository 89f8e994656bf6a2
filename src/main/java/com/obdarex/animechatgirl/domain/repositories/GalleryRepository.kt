/*
 * Declares gallery storage: unlocked image URLs are recorded and checked by URL, gallery items are
 * loaded from a base URL into a mutable flow, and OpenTomorrowGalleryDbo records are saved and
 * read back.
 */
package com.obdarex.animechatgirl.domain.repositories

import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDbo
import com.obdarex.animechatgirl.domain.entities.GalleryItem

import kotlinx.coroutines.flow.MutableStateFlow

interface GalleryRepository {
    suspend fun isImageUnlocked(urlOfImage: String): Boolean
    suspend fun addImageToUnlocked(imageUrl: String)
    suspend fun isCategoryExist(baseUrl: String, category: String): Boolean
    suspend fun getListOfGalleryItems(baseUrl: String, isUserHasSubscription: Boolean): MutableStateFlow<List<GalleryItem>>
    suspend fun setDateOpenPhotos(openTomorrowGalleryDbo: OpenTomorrowGalleryDbo)
    /**
     * Non-suspending and nullable, so callers must handle a missing record.
     */
    fun getDate(idWithCategory: String): OpenTomorrowGalleryDbo?
}
