/*
 * Carries the chat screen's navigation arguments: a required character and two flags that default
 * to false. The same three keys are written to and read from either a Bundle or a
 * SavedStateHandle, so each to/from pair must agree on key names and defaults. The character is
 * stored as Parcelable when NewGirlEntity implements it, otherwise as Serializable. Any other type
 * throws UnsupportedOperationException on both the write and the read side.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.io.Serializable

data class ChatFragmentArgs(
    val character: NewGirlEntity, val showOpen: Boolean = false, val isWentFromNotification: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the runtime value. If NewGirlEntity implements
        // both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java))
            result.putParcelable("character", this.character as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java))
            result.putSerializable("character", this.character as Serializable)
        else throw UnsupportedOperationException(
            NewGirlEntity::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum."
        )
        result.putBoolean("showOpen", this.showOpen)
        result.putBoolean("isWentFromNotification", this.isWentFromNotification)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java))
            result.set("character", this.character as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(NewGirlEntity::class.java))
            result.set("character", this.character as Serializable)
        else throw UnsupportedOperationException(
            NewGirlEntity::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum."
        )
        result.set("showOpen", this.showOpen)
        result.set("isWentFromNotification", this.isWentFromNotification)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // The loader is set before any read so that the stored character can be rebuilt from
            // this app's classes when the bundle is unparcelled.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __character: NewGirlEntity?
            if (bundle.containsKey("character")) {
                if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) || Serializable::class.java.isAssignableFrom(
                        NewGirlEntity::class.java
                    )
                ) {
                    // Bundle.get is deprecated, hence the suppression. A key that is present but
                    // maps to null is rejected on the next lines instead of being accepted.
                    __character = bundle.get("character") as NewGirlEntity?
                    if (__character == null) {
                        throw IllegalArgumentException("Argument \"character\" is marked as non-null " + "but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(
                    NewGirlEntity::class.java.name + " must implement Parcelable or Serializable" + " or must be an Enum."
                )
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not" + " have an android:defaultValue")
            }
            val __showOpen: Boolean
            if (bundle.containsKey("showOpen")) {
                // An absent key falls back to false, matching the constructor defaults. For
                // example, a bundle holding only "character" yields showOpen=false and
                // isWentFromNotification=false.
                __showOpen = bundle.getBoolean("showOpen")
            } else {
                __showOpen = false
            }
            val __isWentFromNotification: Boolean
            if (bundle.containsKey("isWentFromNotification")) {
                __isWentFromNotification = bundle.getBoolean("isWentFromNotification")
            } else {
                __isWentFromNotification = false
            }
            return ChatFragmentArgs(__character, __showOpen, __isWentFromNotification)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
            val __character: NewGirlEntity?
            if (savedStateHandle.contains("character")) {
                if (Parcelable::class.java.isAssignableFrom(NewGirlEntity::class.java) || Serializable::class.java.isAssignableFrom(
                        NewGirlEntity::class.java
                    )
                ) {
                    // The typed get casts to NewGirlEntity?. A key that is present but holds null
                    // is rejected just below.
                    __character = savedStateHandle["character"]
                    if (__character == null) {
                        throw IllegalArgumentException("Argument \"character\" is marked as non-null " + "but was passed a null value")
                    }
                } else throw UnsupportedOperationException(
                    NewGirlEntity::class.java.name + " must implement Parcelable or Serializable" + " or must be an Enum."
                )
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not" + " have an android:defaultValue")
            }
            val __showOpen: Boolean
            if (savedStateHandle.contains("showOpen")) {
                // Unlike the Bundle path, a key that is present with a null value throws here
                // instead of becoming false.
                __showOpen = savedStateHandle["showOpen"] ?: throw IllegalArgumentException(
                    "Argument \"showOpen\" of type boolean does not support null " + "values"
                )
            } else {
                __showOpen = false
            }
            val __isWentFromNotification: Boolean
            if (savedStateHandle.contains("isWentFromNotification")) {
                __isWentFromNotification = savedStateHandle["isWentFromNotification"] ?: throw IllegalArgumentException(
                    "Argument \"isWentFromNotification\" of type boolean does not support null " + "values"
                )
            } else {
                __isWentFromNotification = false
            }
            return ChatFragmentArgs(__character, __showOpen, __isWentFromNotification)
        }
    }
}
