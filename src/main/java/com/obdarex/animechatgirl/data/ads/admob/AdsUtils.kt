/*
 * Keeps two ad-state values in a private SharedPreferences file: the wall-clock time of the last
 * dismissed interstitial and a flag saying an ad is on screen. Writes use apply(), so they are
 * stored asynchronously. Reads return 0 or false until a value is first written.
 */
package com.obdarex.animechatgirl.data.ads.admob

import android.app.Application
import android.content.Context

import javax.inject.Inject

class AdsUtils @Inject constructor(private val application: Application) {
    private val prefs = application.getSharedPreferences(PREF_ADS, Context.MODE_PRIVATE)

    fun setTimeWhenInterstitialWasShown() {
        prefs.edit()
            .putLong(INTER_WAS_SHOWN, System.currentTimeMillis())
            .apply()
    }

    /**
     * A result of 0 means no interstitial time has been recorded yet.
     */
    fun getTimeWhenInterstitialWasShown(): Long {
        return prefs.getLong(INTER_WAS_SHOWN, 0L)
    }

    fun isAdOnScreen() : Boolean{
        return prefs.getBoolean(IS_AD_ON_SCREEN, false)
    }

    fun setIsAdOnScreen(isAdOnScreen: Boolean){
        prefs.edit().putBoolean(IS_AD_ON_SCREEN, isAdOnScreen).apply()
    }

    companion object {
        private const val PREF_ADS = "ADS_INFO"
        private const val INTER_WAS_SHOWN = "inter_was_shown"
        private const val IS_AD_ON_SCREEN = "ad_is_on_screen"
    }
}
