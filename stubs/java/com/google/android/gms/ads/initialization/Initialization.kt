// Stand-in for the Google Mobile Ads SDK, which no registry serves here: its initialization callback.
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
