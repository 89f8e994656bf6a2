// Stand-in for the Tenjin SDK, which no registry serves here: it accepts the calls and sends nothing.
package com.tenjin.android

import android.content.Context

class TenjinSDK {
    enum class AppStoreType { googleplay }

    fun setAppStore(appStoreType: AppStoreType) {}

    fun connect() {}

    companion object {
        private val instance = TenjinSDK()

        fun getInstance(context: Context, apiKey: String) = instance
    }
}
