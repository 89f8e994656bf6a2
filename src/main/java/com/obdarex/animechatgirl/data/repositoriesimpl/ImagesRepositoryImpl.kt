/*
 * Chooses and preloads the next hot or beach gallery image for a character. A URL is the
 * character's stored imageUrl, plus "h" or "b", an index from 1 to 12, and ".jpg". Its blurred
 * copy inserts "-blur" before the extension. Opened images are kept as boolean keys in the
 * "opened_images" preferences, and the character row keeps the last index sent for each gallery.
 * notifyImageSent saves the sent index, then has Glide preload the following image and its blurred
 * copy.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.content.Context
import android.util.Log
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject

class ImagesRepositoryImpl @Inject constructor(
    private val context: Context,
    private val girlCreateDao: GirlCreateDao
) : ImagesRepository {

    companion object {
        private val BASE_URL get() = "${RemoteConfigHelper.getMediaBaseUrl()}appfive"
        private const val FIRST_INDEX = 1
        private const val LAST_INDEX = 12
    }

    /**
     * Keys are full image URLs, and a true value marks that image as opened.
     */
    private val prefs = context.getSharedPreferences("opened_images", Context.MODE_PRIVATE)

    /**
     * Steps through 1..12 and wraps: 5 gives 6, 12 gives 1, and a stored 0 gives 1.
     */
    private fun getNextIndex(previousIndex: Int) =
        if (previousIndex == LAST_INDEX) FIRST_INDEX else previousIndex + 1

    private fun String.removeDigitsFromStart() = this.replace("^\\d+".toRegex(), "")

    /**
     * Reads the trailing digits after removing ".jpg": ".../h7.jpg" gives 7. A URL with no
     * trailing digits gives null.
     */
    private fun String.extractIndex() = Regex("(\\d+)$")
        .find(this.replace(".jpg", ""))
        ?.groupValues?.get(1)?.toIntOrNull()

    private fun String.toBlurred() = this.replace(".jpg", "-blur.jpg")

    /**
     * The !! throws if no row has this id.
     */
    private fun getGirlBaseUrl(characterId: Int) =
        girlCreateDao.getGirlById(characterId)!!.imageUrl

    /**
     * Removes the BASE_URL prefix, any leading digits and every slash, then checks the first
     * character. BASE_URL + "/12/h3.jpg" becomes "12/h3.jpg", then "/h3.jpg", then "h3.jpg", which
     * counts as hot.
     */
    private fun isImageFromHotGallery(url: String): Boolean {
        val path = url
            .replace("$BASE_URL/", "")
            .removeDigitsFromStart()
            .replace("/", "")
        return path.take(1) == "h"
    }

    private fun preloadImage(imageUrl: String) {
        Log.d("tag_new_images", "preload: ${imageUrl}")
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
        // preload() pulls the image into Glide's caches without a target view, and
        // DiskCacheStrategy.ALL stores it on disk.
        Glide.with(context).load(imageUrl).apply(options).preload()
    }

    override fun addToOpened(url: String) {
        prefs.edit().putBoolean(url, true).apply()
    }

    override fun getBlurLink(url: String): String = url.toBlurred()

    override fun getFolder(url: String): ImagesRepository.Folder {
        val path = url
            .replace("$BASE_URL/", "")
            .removeDigitsFromStart()
            .replace("/", "")

        // Reduces the URL the same way as isImageFromHotGallery. Any first character other than
        // "h" or "b" counts as CASUAL.
        return when (path.take(1)) {
            "h" -> ImagesRepository.Folder.HOT
            "b" -> ImagesRepository.Folder.BEACH
            else -> ImagesRepository.Folder.CASUAL
        }
    }

    override fun getNextHotImageUrl(characterId: Int): String {
        val lastIndex = girlCreateDao.getGirlById(characterId)!!.lastSentHotImageIndex
        // Scans from just after the last sent index up to 12 and returns the first unopened URL,
        // without wrapping to lower indices. With last 10 and both 11 and 12 opened, it returns
        // h11.jpg anyway.
        for (i in getNextIndex(lastIndex)..LAST_INDEX) {
            val url = getGirlBaseUrl(characterId) + "h$i.jpg"
            if (!isOpened(url)) return url
        }
        Log.d("tag_new_images", "getNextHotImageUrl: ${getGirlBaseUrl(characterId)}h${getNextIndex(lastIndex)}.jpg")
        return getGirlBaseUrl(characterId) + "h${getNextIndex(lastIndex)}.jpg"
    }

    /**
     * Follows the same rule as the hot gallery, with the "b" prefix.
     */
    override fun getNextBeachImageUrl(characterId: Int): String {
        val lastIndex = girlCreateDao.getGirlById(characterId)!!.lastSentBeachImageIndex
        for (i in getNextIndex(lastIndex)..LAST_INDEX) {
            val url = getGirlBaseUrl(characterId) + "b$i.jpg"
            if (!isOpened(url)) return url
        }
        Log.d("tag_new_images", "getNextBeachImageUrl: ${getGirlBaseUrl(characterId)}b${getNextIndex(lastIndex)}.jpg")
        return getGirlBaseUrl(characterId) + "b${getNextIndex(lastIndex)}.jpg"
    }


    override fun isFromHotGallery(url: String): Boolean = isImageFromHotGallery(url)

    override fun isOpened(url: String): Boolean = prefs.getBoolean(url, false)

    override fun notifyImageSent(characterId: Int, url: String) {
        Log.d("tag_new_images", "sent: $url")
        val isHot = isImageFromHotGallery(url)
        Log.d("tag_new_images", "is hot: $isHot")
        val type = if (isHot) "h" else "b"
        // Throws when the URL has no trailing number.
        val imageIndex =
            url.extractIndex() ?: throw Exception("Could not extract index from url ($url)")
        // Any URL not judged hot, casual ones included, is recorded as the beach index.
        if (isHot) {
            val girl = girlCreateDao.getGirlById(characterId)!!
            girl.lastSentHotImageIndex = imageIndex
            girlCreateDao.updateGirl(girl)
        } else if (!isHot) {
            val girl = girlCreateDao.getGirlById(characterId)!!
            girl.lastSentBeachImageIndex = imageIndex
            girlCreateDao.updateGirl(girl)
        }
        // After h12 is sent, this preloads h1.jpg and h1-blur.jpg.
        val nextImageUrl = getGirlBaseUrl(characterId) + type + getNextIndex(imageIndex) + ".jpg"
        preloadImage(nextImageUrl)
        preloadImage(nextImageUrl.toBlurred())
    }

    /**
     * Preloads the next beach image without its blurred copy, and the next hot image together with
     * its blurred copy.
     */
    override fun preload(characterId: Int) {
        val beachImage = getNextBeachImageUrl(characterId)
        val hotImage = getNextHotImageUrl(characterId)
        preloadImage(beachImage)
        preloadImage(hotImage)
        preloadImage(hotImage.toBlurred())
    }
}
