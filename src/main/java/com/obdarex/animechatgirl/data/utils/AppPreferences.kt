/*
 * Wraps one private SharedPreferences file holding first-launch, rating, restore, install-time and
 * back-from-chat values. Getters fall back to defaults when a key is absent, and setters write
 * asynchronously through apply.
 */
package com.obdarex.animechatgirl.data.utils

import android.app.Application
import android.content.Context
import java.util.Date
import javax.inject.Inject

class AppPreferences @Inject constructor(private val application: Application) {

    private val prefs = application.getSharedPreferences(APPLICATION_PREFS, Context.MODE_PRIVATE)
    fun isUserMadeReview() = prefs.getBoolean(IS_USER_RATED, false)
    fun isAppRestored() = prefs.getBoolean(IS_APP_RESTORED, false)
    fun isAppFirstLaunch() = prefs.getBoolean(IS_FIRST_LAUNCH_PREFS, true)
    /**
     * The JvmName annotation stops this getter's JVM signature from clashing with
     * getInstallDate(). The value is 0 until setInstallDate runs.
     */
    @get:JvmName("installDateValue") val installDate get() = prefs.getLong(INSTALL_DATE, 0)
    fun getInstallDate() = installDate
    /**
     * Until a count is stored, this returns the remote config paywall period converted to Int.
     */
    fun getBackFromChatTimes() = prefs.getInt(BACK_FROM_CHAT_TIMES, RemoteConfigHelper.paywallBackChatPeriod.toInt())

    /**
     * Stores the current time in epoch milliseconds, and each call overwrites it.
     */
    fun setInstallDate() = prefs.edit().putLong(INSTALL_DATE, Date().time).apply()
    fun setBackFromChatTimes(times: Int) = prefs.edit().putInt(BACK_FROM_CHAT_TIMES, times).apply()
    fun setAppRestored() = prefs.edit().putBoolean(IS_APP_RESTORED, true).apply()
    fun setEndOfFirstLaunch() = prefs.edit().putBoolean(IS_FIRST_LAUNCH_PREFS, false).apply()
    fun userMadeReview() = prefs.edit().putBoolean(IS_USER_RATED, true).apply()

    companion object {
        private const val BACK_FROM_CHAT_TIMES = "BACK_FROM_CHAT_TIMES"
        private const val IS_APP_RESTORED = "IS_APP_RESTORED"
        // Saved data sits under these key strings rather than the constant names, so changing a
        // string orphans values already saved.
        private const val IS_FIRST_LAUNCH_PREFS = "launch"
        private const val IS_USER_RATED = "rating"
        private const val APPLICATION_PREFS = "application_data_prefs"
        private const val INSTALL_DATE = "install_date"
    }

}
