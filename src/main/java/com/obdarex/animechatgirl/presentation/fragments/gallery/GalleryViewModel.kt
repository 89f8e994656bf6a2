/*
 * Holds gallery screen state for one base image URL. getGalleryItems stores the URL and starts
 * refreshData. refreshData fetches the items, sets aside those marked openSoon and publishes the
 * rest grouped by category. The write methods hand work to the use cases in viewModelScope but do
 * not refresh state, so callers needing fresh data call refreshData.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDbo
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase
import com.obdarex.animechatgirl.domain.usecases.GalleryUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * state holds the gallery grouped by category, in the order the repository gives them (main,
 * beach, hot); items flagged openSoon are kept apart and appended by getOpenSoon.
 */
class GalleryViewModel @Inject constructor(
    private val galleryUseCase: GalleryUseCase,
    private val appHudUseCase: AppHudUseCase,
    private val getCharactersUseCase: GetCharactersUseCase,
    private val galleryImageUseCase: GalleryImageUseCase
) : ViewModel() {

    private val _state = MutableStateFlow<List<List<GalleryItem>>>(emptyList())
    val state: StateFlow<List<List<GalleryItem>>> = _state

    private val _showAd = MutableStateFlow(false)
    val showAd: StateFlow<Boolean> = _showAd

    /**
     * Null until getGalleryItems runs; refreshData returns without change while it is null.
     */
    private var baseUrl: String? = null
    private var openSoon = listOf<GalleryItem>()

    fun isUserHaveSubscription(): Boolean = appHudUseCase.isUserSubscribed()

    fun getGalleryItems(imageUrl: String) {
        baseUrl = imageUrl
        viewModelScope.launch { refreshData() }
    }

    suspend fun refreshData() {
        val url = baseUrl ?: return
        // Takes a one-time .value snapshot, using the subscription status read now; later changes
        // show only after another refresh.
        val items = galleryUseCase.getListOfGalleryItems(url, isUserHaveSubscription()).value
        openSoon = items.filter { it.openSoon }
        // groupBy keeps categories in first-appearance order and items in list order: items [a
        // main, b beach, c main] give [[a, c], [b]].
        _state.value = items.filterNot { it.openSoon }.groupBy { it.category }.values.toList()
    }

    /**
     * Filters the openSoon items kept by the last refresh; the result is empty before any refresh.
     */
    fun getOpenSoon(category: String): List<GalleryItem> = openSoon.filter { it.category == category }

    /**
     * The watch-ad offer stays up while the given image is still locked.
     */
    suspend fun showWatchAdIfNeeded(url: String) {
        // For a subscriber the && short-circuits, so isImageUnlocked is not called and the offer
        // stays false.
        _showAd.value = !isUserHaveSubscription() && !galleryUseCase.isImageUnlocked(url)
    }

    /**
     * Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
     */
    fun addImageToUnlocked(imageUrl: String) {
        viewModelScope.launch { galleryUseCase.addImageToUnlocked(imageUrl) }
    }

    fun setDateOpenPhotos(openTomorrowGalleryDbo: OpenTomorrowGalleryDbo) {
        viewModelScope.launch { galleryUseCase.setDateOpenPhotos(openTomorrowGalleryDbo) }
    }

    fun updateGirl(character: NewGirlEntity) {
        viewModelScope.launch { getCharactersUseCase.updateGirlInDb(character) }
    }

    fun shareImageFile(imageFile: File, activity: Activity): Intent =
        galleryImageUseCase.shareImageFile(imageFile, activity)
}
