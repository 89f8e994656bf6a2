/*
 * Delegates gallery work to GalleryRepository. It builds the item flow for a base URL, records and
 * checks unlocked image URLs, and stores or reads OpenTomorrowGalleryDbo records keyed by an
 * id-with-category string.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDbo
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.repositories.GalleryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class GalleryUseCase @Inject constructor(private val galleryRepository: GalleryRepository) {

    /**
     * The caller passes in the subscription flag instead of it being looked up here, so the caller
     * decides which state the list reflects.
     */
    suspend fun getListOfGalleryItems(baseUrl: String, isUserHasSubscription: Boolean): MutableStateFlow<List<GalleryItem>> {
        return galleryRepository.getListOfGalleryItems(baseUrl = baseUrl, isUserHasSubscription = isUserHasSubscription)
    }

    suspend fun addImageToUnlocked(imageUrl: String) {
        return galleryRepository.addImageToUnlocked(imageUrl)
    }

    suspend fun isImageUnlocked(urlOfImage: String): Boolean {
        return galleryRepository.isImageUnlocked(urlOfImage)
    }

    suspend fun setDateOpenPhotos(openTomorrowGalleryDbo: OpenTomorrowGalleryDbo){
        galleryRepository.setDateOpenPhotos(openTomorrowGalleryDbo)
    }

    /**
     * This call does not suspend and its result is nullable, so callers must handle the case where
     * no record is returned for the key.
     */
    fun getDate(idWithCategory:String): OpenTomorrowGalleryDbo?{
        return galleryRepository.getDate(idWithCategory)
    }
}
