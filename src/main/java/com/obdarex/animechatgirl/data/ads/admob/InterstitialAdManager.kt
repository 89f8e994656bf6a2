/*
 * Loads and shows one AdMob interstitial at a time, keeping the loaded ad in a field until it is
 * dismissed or fails to show. loadAd starts a request only when none is pending and no ad is held.
 * The load callback stores the ad, attaches revenue logging and clears the loading flag.
 * showInterstitial shows the held ad only while the process is in the foreground. Its content
 * callbacks clear the ad, close the backplate fragment, record the dismissal time and set the
 * AdsUtils on-screen flag through a shared delayed job. After a show, loadAd must be called again
 * before another ad is available.
 */
package com.obdarex.animechatgirl.data.ads.admob

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.adsbackplate.InterBackplateFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdManager @Inject constructor(
    private val application: Application,
    val adsUtils: AdsUtils,
    private val appPreferences: AppPreferences
) {
    /**
     * Holds the loaded ad, where null means nothing is ready. It is reset to null after dismissal
     * or a failed show, so the next loadAd can fetch a new one.
     */
    private var interstitialAd: InterstitialAd? = null
    private var adRequest = AdRequest.Builder().build()
    /**
     * Blocks overlapping loads. It is set before the request and cleared in both load callbacks.
     */
    private var adIsLoading: Boolean = false

    /**
     * The activity must be a MainActivity, or the cast throws. The backplate is removed only when
     * the current fragment is an InterBackplateFragment.
     */
    private fun closeInterTemplate(activity: FragmentActivity) {
        ((activity as MainActivity).currentFragment as? InterBackplateFragment)?.removeFragment()
    }

    private fun isAppForeground(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        // getMyMemoryState fills the passed object for this process. Only IMPORTANCE_FOREGROUND
        // counts, so merely visible or background states return false.
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
    }


    private fun isPossibleToShowAdd(): Boolean {
        return interstitialAd != null && isAppForeground()
    }

    private fun loadAdCoreFun(context: Context) {
        InterstitialAd.load(context,
            application.getString(R.string.adMobInterstitialDefault),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    adIsLoading = false
                    Log.d(
                        TAG,
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                                "message: ${loadAdError.message}"
                    )
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    // The paid-event listener logs each reported revenue value under
                    // ad_revenue_inter.
                    interstitialAd = ad.apply {
                        onPaidEventListener = OnPaidEventListener { adValue ->
                            appPreferences.isAppFirstLaunch()
                            FirebaseLog.logRevenue(adValue, "ad_revenue_inter")
                        }
                    }
                    adIsLoading = false
                }
            })
    }

    fun loadAd(context: Context) {
        // For example, a second call while a request is in flight sees adIsLoading as true and
        // does nothing. Once an ad is held, calls do nothing until that ad is cleared.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadAdCoreFun(context)
        }
    }

    fun showInterstitial(
        activity: FragmentActivity,
        onShowAdCallBack: () -> Unit,
        onDismissAdCallBack: () -> Unit,
    ) {
        if (isPossibleToShowAdd()) {
            // The callback is attached before show() so this show's outcome is handled.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    interstitialAd = null
                    adsUtils.setTimeWhenInterstitialWasShown()
                    closeInterTemplate(activity)
                    onDismissAdCallBack()

                    // The on-screen flag stays true for 3000 ms after dismissal. The job is stored
                    // in JobForAds so the next show can cancel it before it resets the flag.
                    JobForAds.jobAdsStatus = MainScope().launch {
                        delay(3000)
                        adsUtils.setIsAdOnScreen(false)
                    }
                }

                // A failed show clears the ad but leaves the dismissal time and the on-screen flag
                // unchanged.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    interstitialAd = null
                    closeInterTemplate(activity)
                    onDismissAdCallBack()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                    FirebaseLog.itemEvents("show_inter")
                    onShowAdCallBack()
                    // Cancelling the pending job stops an earlier dismissal's delayed write from
                    // clearing the flag this show is about to set.
                    JobForAds.jobAdsStatus?.cancel()
                    JobForAds.jobAdsStatus = null
                    adsUtils.setIsAdOnScreen(true)
                }
            }
            interstitialAd?.show(activity)
        } else {
            // When there is no ready ad or the app is not in the foreground, only onShowAdCallBack
            // runs and onDismissAdCallBack is never called.
            onShowAdCallBack()
            Log.d(TAG, "Ad wasn't loaded.")
        }
    }

    companion object {
        private const val TAG = "InterstitialAdTag"
    }
}
