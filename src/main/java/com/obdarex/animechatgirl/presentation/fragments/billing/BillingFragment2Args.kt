/*
 * Holds the single required navigation argument previousScreen and converts it between this typed
 * object, an Android Bundle and a SavedStateHandle. The sender calls toBundle or
 * toSavedStateHandle, and the receiver rebuilds the object with the matching from function. Both
 * sides must use the same "previousScreen" key, because the reader throws when that key is absent.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BillingFragment2Args(
    val previousScreen: String
) : NavArgs {
    /**
     * Writes under the key that fromBundle reads, so toBundle followed by fromBundle gives back an
     * equal object.
     */
    fun toBundle() = Bundle().also {
        it.putString("previousScreen", this.previousScreen)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it.set("previousScreen", this.previousScreen)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillingFragment2Args {
            // Sets the loader that unparcelling uses before any value is read from the bundle.
            bundle.classLoader = BillingFragment2Args::class.java.classLoader
            val __previousScreen : String?
            if (bundle.containsKey("previousScreen")) {
                __previousScreen = bundle.getString("previousScreen")
                // A key that is present but holds null is rejected just like a missing key, so the
                // non-null field is never built from null.
                if (__previousScreen == null) {
                    throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default to fall back on, so an absent key ends construction with an
                // exception.
                throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            }
            return BillingFragment2Args(__previousScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillingFragment2Args {
            val __previousScreen : String?
            if (savedStateHandle.contains("previousScreen")) {
                __previousScreen = savedStateHandle["previousScreen"]
                if (__previousScreen == null) {
                    throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            }
            return BillingFragment2Args(__previousScreen)
        }
    }
}
