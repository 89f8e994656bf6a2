/*
 * Carries the navigation arguments of the gallery image screen: a required imageUrl and a
 * characterName that defaults to "Emily". toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle use the same two keys, so writing and then reading gives
 * back an equal instance. Readers throw IllegalArgumentException when imageUrl is absent, or when
 * either key is present but holds null. An absent characterName falls back to the default.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GalleryImageFragmentArgs(
    val imageUrl: String,
    val characterName: String = "Emily",
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("imageUrl", this@GalleryImageFragmentArgs.imageUrl)
        putString("characterName", this@GalleryImageFragmentArgs.characterName)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("imageUrl", this@GalleryImageFragmentArgs.imageUrl)
        set("characterName", this@GalleryImageFragmentArgs.characterName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryImageFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents before any value is
            // read.
            bundle.setClassLoader(GalleryImageFragmentArgs::class.java.classLoader)
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                // A key that is present but null is an error, while an absent characterName is
                // not. So a bundle with characterName set to null throws instead of getting
                // "Emily".
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __characterName : String?
            if (bundle.containsKey("characterName")) {
                __characterName = bundle.getString("characterName")
                if (__characterName == null) {
                    throw IllegalArgumentException("Argument \"characterName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Must match the constructor default so both paths agree.
                __characterName = "Emily"
            }
            return GalleryImageFragmentArgs(__imageUrl, __characterName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryImageFragmentArgs {
            // Follows the same presence and null rules as fromBundle, but reads from a
            // SavedStateHandle.
            val __imageUrl : String?
            if (savedStateHandle.contains("imageUrl")) {
                __imageUrl = savedStateHandle["imageUrl"]
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __characterName : String?
            if (savedStateHandle.contains("characterName")) {
                __characterName = savedStateHandle["characterName"]
                if (__characterName == null) {
                    throw IllegalArgumentException("Argument \"characterName\" is marked as non-null but was passed a null value")
                }
            } else {
                __characterName = "Emily"
            }
            return GalleryImageFragmentArgs(__imageUrl, __characterName)
        }
    }
}
