/*
 * Carries the gallery screen's navigation arguments: a required character entity, a required base
 * image URL and an optional vertical-scroll flag that defaults to false. toBundle and
 * toSavedStateHandle write the three values under fixed string keys, and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so renaming a key on one side breaks
 * the round trip. The character is stored as Parcelable or Serializable depending on what
 * NewGirlEntity implements. The readers reject a missing or null character or URL with
 * IllegalArgumentException.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.io.Serializable

data class GalleryFragmentArgs(
    val character: NewGirlEntity,
    val baseImageUrl: String,
    val verticalScrollType: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The test is on the class, not the instance, so NewGirlEntity's declared supertypes fix
        // which branch runs. Parcelable wins when both apply, and a type with neither makes every
        // call throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            __result.putParcelable("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            __result.putSerializable("character", this.character as Serializable)
        } else {
            throw UnsupportedOperationException(NewGirlEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("baseImageUrl", this.baseImageUrl)
        __result.putBoolean("verticalScrollType", this.verticalScrollType)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            __result.set("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
            __result.set("character", this.character as Serializable)
        } else {
            throw UnsupportedOperationException(NewGirlEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("baseImageUrl", this.baseImageUrl)
        __result.set("verticalScrollType", this.verticalScrollType)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // Sets the class loader before any read, so the app's classes can be found when the
            // character is unmarshalled.
            bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
            val __character : NewGirlEntity?
            if (bundle.containsKey("character")) {
                if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
                    // A non-null value of another type under this key makes the cast throw
                    // ClassCastException rather than IllegalArgumentException.
                    __character = bundle.get("character") as NewGirlEntity?
                } else {
                    throw UnsupportedOperationException(NewGirlEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, since the
                // constructor takes a non-null character.
                if (__character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            val __baseImageUrl : String?
            if (bundle.containsKey("baseImageUrl")) {
                // getString returns null both for a stored null and for a non-String value, so
                // either case ends in the exception below.
                __baseImageUrl = bundle.getString("baseImageUrl")
                if (__baseImageUrl == null) {
                    throw IllegalArgumentException("Argument \"baseImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseImageUrl\" is missing and does not have an android:defaultValue")
            }
            val __verticalScrollType : Boolean
            // This is the only optional argument; when the key is absent it falls back to false,
            // the same default as the constructor.
            if (bundle.containsKey("verticalScrollType")) {
                __verticalScrollType = bundle.getBoolean("verticalScrollType")
            } else {
                __verticalScrollType = false
            }
            return GalleryFragmentArgs(__character, __baseImageUrl, __verticalScrollType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryFragmentArgs {
            // Mirrors fromBundle for a SavedStateHandle, except for how verticalScrollType is
            // checked.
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
                __baseImageUrl = savedStateHandle["baseImageUrl"]
                if (__baseImageUrl == null) {
                    throw IllegalArgumentException("Argument \"baseImageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseImageUrl\" is missing and does not have an android:defaultValue")
            }
            val __verticalScrollType : Boolean?
            if (savedStateHandle.contains("verticalScrollType")) {
                // Unlike fromBundle, which reads a primitive, a present key holding null is an
                // error here; a missing key still gives false.
                __verticalScrollType = savedStateHandle["verticalScrollType"]
                if (__verticalScrollType == null) {
                    throw IllegalArgumentException("Argument \"verticalScrollType\" of type boolean does not support null values")
                }
            } else {
                __verticalScrollType = false
            }
            return GalleryFragmentArgs(__character, __baseImageUrl, __verticalScrollType)
        }
    }
}
