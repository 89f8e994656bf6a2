/*
 * Stores one boolean per character in a private shared preferences file, under a key made of a
 * fixed prefix and the character id.
 */
package com.obdarex.animechatgirl.presentation.utils

import android.content.Context
import com.obdarex.animechatgirl.App

/**
 * Per-character flags kept across launches. App.instance must be set before any call.
 */
object GlobalPrefs {
    /**
     * Character id 5 gives the key KEY_FIRST_IMAGE_MESSAGE_SENT_5, and an unset key reads as
     * false.
     */
    private const val KEY_FIRST_IMAGE_MESSAGE_SENT = "KEY_FIRST_IMAGE_MESSAGE_SENT_"

    private val prefs
        get() = App.instance.getSharedPreferences("global_prefs", Context.MODE_PRIVATE)

    fun isFirstImageMessageSent(characterId: Int): Boolean =
        prefs.getBoolean(KEY_FIRST_IMAGE_MESSAGE_SENT + characterId, false)

    fun setFirstImageMessageSend(characterId: Int) {
        prefs.edit().putBoolean(KEY_FIRST_IMAGE_MESSAGE_SENT + characterId, true).apply()
    }
}
