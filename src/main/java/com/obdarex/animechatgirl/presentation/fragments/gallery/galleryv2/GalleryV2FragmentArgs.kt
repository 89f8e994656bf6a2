/*
 * Carries the two navigation arguments for the gallery screen, a NewGirlEntity and a base image
 * URL, and converts them to and from a Bundle or a SavedStateHandle under the keys "character" and
 * "baseImageUrl". Writers and readers must use the same keys, so renaming one side alone breaks
 * the round trip. Reading checks that both keys are present and non-null and throws
 * IllegalArgumentException otherwise. If NewGirlEntity is neither Parcelable nor Serializable,
 * every conversion throws UnsupportedOperationException.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.io.Serializable

data class GalleryV2FragmentArgs(
    val character: NewGirlEntity,
    val baseImageUrl: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the instance, so the branch taken is fixed for
        // NewGirlEntity; Parcelable wins when the class implements both.
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            result.putParcelable("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            result.putSerializable("character", this.character as Serializable)
        } else {
            throw UnsupportedOperationException(NewGirlEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("baseImageUrl", this.baseImageUrl)
        return result
    }

    /**
     * Mirrors toBundle and stores the same values under the same keys, so fromSavedStateHandle can
     * read them back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            result.set("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            result.set("character", this.character as Serializable)
        } else {
            throw UnsupportedOperationException(NewGirlEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("baseImageUrl", this.baseImageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryV2FragmentArgs {
            // Gives the Bundle a loader that can find the NewGirlEntity class when it unparcels
            // the stored value.
            bundle.classLoader = GalleryV2FragmentArgs::class.java.classLoader
            val __character : NewGirlEntity?
            if (bundle.containsKey("character")) {
                if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both the
                    // Parcelable and the Serializable path; a stored value of another type makes
                    // the cast throw ClassCastException.
                    __character = bundle.get("character") as NewGirlEntity?
                } else {
                    throw UnsupportedOperationException(NewGirlEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected separately from a missing
                // key, so the two cases give different messages.
                if (__character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            val __baseImageUrl : String?
            if (bundle.containsKey("baseImageUrl")) {
                // getString returns null both for a stored null and for a value of another type,
                // so either case ends in the exception below.
                __baseImageUrl = bundle.getString("baseImageUrl")
                if (__baseImageUrl == null) {
                    throw IllegalArgumentException("Argument \"baseImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseImageUrl\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, because each missing or null case has already thrown.
            return GalleryV2FragmentArgs(__character, __baseImageUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryV2FragmentArgs {
            val __character : NewGirlEntity?
            if (savedStateHandle.contains("character")) {
                if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
                    __character = savedStateHandle.get<NewGirlEntity?>("character")
                } else {
                    throw UnsupportedOperationException(NewGirlEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            val __baseImageUrl : String?
            if (savedStateHandle.contains("baseImageUrl")) {
                // The indexed get takes String as its type from the declared type of
                // __baseImageUrl.
                __baseImageUrl = savedStateHandle["baseImageUrl"]
                if (__baseImageUrl == null) {
                    throw IllegalArgumentException("Argument \"baseImageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseImageUrl\" is missing and does not have an android:defaultValue")
            }
            return GalleryV2FragmentArgs(__character, __baseImageUrl)
        }
    }
}
