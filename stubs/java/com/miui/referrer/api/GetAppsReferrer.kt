// Stand-in for a phone vendor's install-referrer service library, which AppsFlyer calls when present and no registry serves here: the service is never there, so setup reports it unavailable.
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails {
    val installReferrer: String? = null
    val installVersion: String? = null
    val installBeginTimestampSeconds = 0L
    val installBeginTimestampServerSeconds = 0L
    val referrerClickTimestampSeconds = 0L
    val referrerClickTimestampServerSeconds = 0L
}

class GetAppsReferrerClient private constructor() {
    class Builder {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        /** The code for a service this device does not have. */
        const val SERVICE_UNAVAILABLE = 2

        fun newBuilder(context: Context) = Builder()
    }

    fun isReady() = false

    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)

    fun getInstallReferrer() = GetAppsReferrerDetails()

    fun endConnection() {}
}
