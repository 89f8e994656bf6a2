/*
 * Carries one required NewGirlEntity under the key "character" into a Bundle or a
 * SavedStateHandle, and reads it back out. The write methods choose Parcelable or Serializable
 * storage by checking NewGirlEntity's class at runtime. The read methods throw
 * IllegalArgumentException when the key is missing or holds null, so the key must be written
 * before any read.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.characteroverview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.io.Serializable

data class CharacterOverviewFragmentArgs(
  public val character: NewGirlEntity,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable. A type that implements neither always throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
      result.putParcelable("character", this.character as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
      result.putSerializable("character", this.character as Serializable)
    } else {
      throw UnsupportedOperationException(NewGirlEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but fills a new SavedStateHandle under the same "character" key, so
   * fromSavedStateHandle can read the value back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
      result.set("character", this.character as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
      result.set("character", this.character as Serializable)
    } else {
      throw UnsupportedOperationException(NewGirlEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CharacterOverviewFragmentArgs {
      // The Bundle's class loader must be able to resolve NewGirlEntity before the value is
      // unparcelled by the get below.
      bundle.setClassLoader(CharacterOverviewFragmentArgs::class.java.classLoader)
      val __character : NewGirlEntity?
      if (bundle.containsKey("character")) {
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
          // The untyped get plus a cast accepts either storage form that toBundle may have used.
          __character = bundle.get("character") as NewGirlEntity?
        } else {
          throw UnsupportedOperationException(NewGirlEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is still rejected, because the argument is
        // non-null.
        if (__character == null) {
          throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A Bundle without the key fails, since no default value exists to fall back on.
        throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
      }
      return CharacterOverviewFragmentArgs(__character)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CharacterOverviewFragmentArgs {
      val __character : NewGirlEntity?
      if (savedStateHandle.contains("character")) {
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java)) {
          // Same type check as fromBundle, applied to the SavedStateHandle read.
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
      return CharacterOverviewFragmentArgs(__character)
    }
  }
}
