/*
 * Keeps gallery access state in Room: image URLs unlocked by a watched reward, and dates stored
 * through OpenTomorrowGalleryDao. It also builds the gallery grid. getListOfGalleryItems produces
 * the whole list in memory on each call and wraps it in a new MutableStateFlow, so no flow is
 * shared between callers.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import com.obdarex.animechatgirl.data.database.OpenImagesDao
import com.obdarex.animechatgirl.data.database.OpenImagesDbo
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDao
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDbo
import com.obdarex.animechatgirl.domain.entities.Categories
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.repositories.GalleryRepository
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * A character's gallery is "<baseUrl><tag><n>.jpg", n = 1..12, per category tag. Subscribers get
 * every image free; others the first four casual ones and the ones unlocked by reward, while the
 * rest of the beach category opens after a reward and the rest is paid.
 */
class GalleryRepositoryImpl @Inject constructor(
    private val openImagesDao: OpenImagesDao,
    private val openTomorrowGalleryDao: OpenTomorrowGalleryDao
) : GalleryRepository {

    override suspend fun isImageUnlocked(urlOfImage: String) = openImagesDao.isImageUnlocked(urlOfImage)

    override suspend fun addImageToUnlocked(imageUrl: String) {
        openImagesDao.rewardForImageWasWatched(OpenImagesDbo(imageUrl = imageUrl))
    }

    /**
     * True when the first image of the category answers on the media host.
     */
    override suspend fun isCategoryExist(baseUrl: String, category: String) = withContext(Dispatchers.IO) {
        try {
            // HEAD fetches only the status and headers, never the image itself.
            val connection = URL("$baseUrl${category}1.jpg").openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            (connection.responseCode == HttpURLConnection.HTTP_OK).also { connection.disconnect() }
        } catch (e: IOException) {
            // Any I/O failure, including no network, reads as a missing category. Any status other
            // than 200, such as a redirect or 404, also gives false.
            false
        }
    }

    override suspend fun getListOfGalleryItems(
        baseUrl: String,
        isUserHasSubscription: Boolean
    ): MutableStateFlow<List<GalleryItem>> {
        // Order follows Categories.values() and then n, giving 12 items per category.
        val items = Categories.values().flatMap { category ->
            (1..IMAGES_IN_CATEGORY).map { i ->
                val url = "$baseUrl${category.tag}$i.jpg"
                // The first matching case wins, so an unlocked beach image is FREE rather than
                // FREE_AFTER_REWARD. Main image 5, if not unlocked, falls through to PAID.
                val type = when {
                    // For a subscriber the || short-circuits and no DAO lookup runs. Otherwise
                    // each image costs one suspend query, run one after another.
                    isUserHasSubscription || isImageUnlocked(url) -> GalleryItem.ImageType.FREE
                    category == Categories.CATEGORY_MAIN && i <= FREE_MAIN_IMAGES -> GalleryItem.ImageType.FREE
                    category == Categories.CATEGORY_BEACH -> GalleryItem.ImageType.FREE_AFTER_REWARD
                    else -> GalleryItem.ImageType.PAID
                }
                GalleryItem(url, type, category.tag)
            }
        }
        return MutableStateFlow(items)
    }

    override suspend fun setDateOpenPhotos(openTomorrowGalleryDbo: OpenTomorrowGalleryDbo) {
        openTomorrowGalleryDao.setDateOpenPhotos(openTomorrowGalleryDbo)
    }

    override fun getDate(idWithCategory: String) = openTomorrowGalleryDao.getDate(idWithCategory)

    companion object {
        // Changing this alters both the grid size and the URLs generated.
        private const val IMAGES_IN_CATEGORY = 12
        private const val FREE_MAIN_IMAGES = 4
    }
}
