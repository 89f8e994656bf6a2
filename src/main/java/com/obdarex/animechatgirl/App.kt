/*
 * Sets up the application process: dependency injection fills the injected fields, then
 * WorkManager, install-date bookkeeping and the Apphud subscription SDK start on the main thread.
 * Ads, analytics, attribution SDKs and a one-time purchase restore then run in a background IO
 * coroutine. Several SDK identifiers (the Firebase instance id and the AppsFlyer UID) are
 * forwarded to Apphud as attribution. Apphud.start runs on the main thread before that coroutine
 * is launched, so Apphud is started before any of those calls. A companion-held instance exposes
 * the application object to other code, and a periodic push worker is scheduled at the end of
 * startup.
 */
package com.obdarex.animechatgirl

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.obdarex.animechatgirl.data.apphud.CustomAppHudListener
import com.obdarex.animechatgirl.data.factory.InAppNotificationWorkerFactory
import com.obdarex.animechatgirl.data.notifications.NotificationUseCase
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerPeriodic
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FacebookLogger
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.di.DaggerApplicationComponent
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudAttributionProvider
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.tenjin.android.TenjinSDK
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pew.wm.tgpkzijve.IfdeahEawdmfiqyqw

open class App: IfdeahEawdmfiqyqw(0), Configuration.Provider {
    companion object {
        /**
         * Set only in onCreate; since it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        /**
         * Java callers see this accessor under the name app; it returns the same field as
         * instance.
         */
        @JvmName("app") fun getInstance() = instance
    }

    @Inject
    lateinit var notificationUseCase: NotificationUseCase

    @Inject
    lateinit var myWorkerFactory: InAppNotificationWorkerFactory

    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var appHudUseCase: AppHudUseCase

    val component: ApplicationComponent by lazy {
        DaggerApplicationComponent.factory().create(this as Application)
    }


    /**
     * Needs myWorkerFactory, so it only works after component.inject has run.
     */
    private fun initWorkManager() {
        WorkManager.initialize(
            this, Configuration.Builder()
                .setWorkerFactory(myWorkerFactory)
                .build()
        )
    }

    private fun initializeAds() {
        MobileAds.initialize(this) {}
    }

    private fun initializeAnalytics() {
        // Apphud.userId() is read here, so this relies on Apphud.start having already run in
        // onCreate.
        FirebaseAnalytics.getInstance(this).setUserId(Apphud.userId())
        // The instance id arrives asynchronously and is sent to Apphud only on success; failure
        // and cancellation are ignored.
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener {
            Apphud.addAttribution(
                data = null,
                from = ApphudAttributionProvider.firebase,
                identifier = it
            )
        }.addOnFailureListener {

        }.addOnCanceledListener {

        }
    }

    private fun initializeAppsFlyer() {
        val devkeyAppsFlyer = getString(R.string.appsflyer_api_key)
        // Both conversion outcomes report the AppsFlyer UID to Apphud, but only the success path
        // passes conversion data.
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                val id = AppsFlyerLib.getInstance().getAppsFlyerUID(this@App)

                Apphud.addAttribution(
                    data = conversionData,
                    from = ApphudAttributionProvider.appsFlyer,
                    identifier = id
                )

            }

            override fun onConversionDataFail(errorMessage: String?) {
                val id = AppsFlyerLib.getInstance().getAppsFlyerUID(this@App)

                Apphud.addAttribution(
                    data = null,
                    from = ApphudAttributionProvider.appsFlyer,
                    identifier = id
                )

            }

            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {

            }

            override fun onAttributionFailure(errorMessage: String?) {

            }
        }
        AppsFlyerLib.getInstance().init(devkeyAppsFlyer, conversionListener, this)
        AppsFlyerLib.getInstance().start(this, devkeyAppsFlyer)
        AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())

        // The UID is also reported right away, so Apphud gets an AppsFlyer attribution without
        // waiting for the callback, which may send it again with data.
        val id = AppsFlyerLib.getInstance().getAppsFlyerUID(this)

        Apphud.addAttribution(
            data = null,
            from = ApphudAttributionProvider.appsFlyer,
            identifier = id
        )

    }

    private fun initializeFacebook() {
        FacebookLogger.init(this)
    }

    private fun initializeTenjin() {
        // Only sets the store type; connect is done separately in connectTenjin with the same key.
        val instance = TenjinSDK.getInstance(this, getString(R.string.tenjin_sdk))
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay)
    }

    fun connectTenjin() {
        val instance = TenjinSDK.getInstance(this, getString(R.string.tenjin_sdk))
        instance.connect()
    }

    fun initializeAppHud() {
        Apphud.start(this, getString(R.string.apphud_api_key))
        Apphud.collectDeviceIdentifiers()
        Apphud.enableDebugLogs()
        // After this assignment, isAppHudListenerIsInitialized returns true; before it, reading
        // appHudListener throws.
        appHudListener = CustomAppHudListener()
    }



    fun isAppHudListenerIsInitialized() = ::appHudListener.isInitialized
    lateinit var appHudListener: CustomAppHudListener

    /**
     * The restore flag makes this act once: subscribed users only get the flag set, others get it
     * set and then restorePurchasesOnStart. Once the flag is set, neither branch does anything.
     */
    private fun restoreApphudSubscriptionIfNeed() {
        if (appHudUseCase.isUserSubscribed()) {
            if (!appPreferences.isAppRestored()) {
                appPreferences.setAppRestored()
            }
        } else {
            if (!appPreferences.isAppRestored()) {
                appPreferences.setAppRestored()

                appHudUseCase.restorePurchasesOnStart()
            }
        }
    }

    /**
     * An install date of 0 means none is stored yet, so the first run stores it. On a later start
     * while the first-launch flag is still set, that flag is cleared, so the end of first launch
     * is marked on the second start.
     */
    private fun setInstallDate() {
        //first run
        if (appPreferences.getInstallDate() == 0L) {
            appPreferences.setInstallDate()
        } else if (appPreferences.isAppFirstLaunch()) {
            appPreferences.setEndOfFirstLaunch()
        }
    }

    override fun onCreate() {
        // Injection comes first so every injected field is ready for the steps below.
        component.inject(this)
        super.onCreate()
        // App.instance becomes readable only from this point on.
        instance = this

        initWorkManager()
        setInstallDate()
        initializeAppHud()
        // The scope is not kept, so these steps run in order on an IO thread and are never
        // cancelled; the purchase restore runs last, after the SDKs are set up.
        CoroutineScope(Dispatchers.IO).launch {
            initializeAds()
            initializeAnalytics()
            initializeFacebook()
            initializeAppsFlyer()
            initializeTenjin()
            restoreApphudSubscriptionIfNeed()
        }

        PushWorkerPeriodic.runPeriodic(this)

        // Only logs the default locale's language code.
        val currentLang = Locale.getDefault()
        val lang = currentLang.language
        Log.d("tag_lang", lang.toString())
    }

    /**
     * Configuration handed to WorkManager when it asks the provider; it uses the default worker
     * factory rather than myWorkerFactory and logs at INFO and above.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(WorkerFactory.getDefaultWorkerFactory())
            .build()

}
