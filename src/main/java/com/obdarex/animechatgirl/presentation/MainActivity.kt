package com.obdarex.animechatgirl.presentation

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager

import botX.OoOo

import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.notifications.NotificationHelper
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerPeriodic
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.InAppUpdate
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.presentation.dialogs.ConnectionDialog
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment2
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment3
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import javax.inject.Inject

class MainActivity : AppCompatActivity() {

    var previousBillingScreen = ""

    val connectionDialog: ConnectionDialog by lazy { ConnectionDialog(this) }

    // Push
    var startFromPush = false
    private fun startFromPush() {
        if (intent.action != null && intent.action == ACTION_FROM_PUSH_TO_CHAT) {
            startFromPush = true
            // When the extra is absent, 999 is used both as the chat to load and as the
            // notification to close.
            val characterId = intent.getIntExtra(KEY_NOTIFICATION_TO_CHAT_ID, 999)
            viewModel.setGirlToLoad(characterId)
            NotificationHelper.close(this, characterId)

            FirebaseLog.itemEvents("click_push")
        }
    }

    // App Update
    private var inAppUpdate: InAppUpdate? = null

    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: SplashViewModel by viewModels { factory }
    private val component: ApplicationComponent by lazy { (application as App).component }

    val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerViewMain)
    }

    // BACK CALLBACK
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Billing, main and chat screens handle back themselves. Any other destination just
            // pops the nav back stack.
            when (currentFragment) {
                is BillingFragment -> {
                    (currentFragment!! as BillingFragment).close()
                }

                is BillingFragment2 -> {
                    (currentFragment!! as BillingFragment2).close()
                }

                is BillingFragment3 -> {
                    (currentFragment!! as BillingFragment3).close()
                }

                is MainFragment -> {
                    (currentFragment!! as MainFragment).backClick()
                }

                is ChatFragment -> {
                    (currentFragment!! as ChatFragment).backClick()
                }

                else -> {
                    navHostFragment?.findNavController()?.popBackStack()
                }
            }
        }
    }

    /**
     * A snackbar is allowed only when the nav host is attached, a child fragment exists, and that
     * fragment is not a billing screen.
     */
    fun couldShowSnackBar(): Boolean {
        if (navHostFragment == null || !navHostFragment!!.isAdded) {
            return false
        }

        if (currentFragment == null) {
            return false
        }

        val isFragmentBilling = currentFragment is BillingFragment || currentFragment is BillingFragment2 || currentFragment is BillingFragment3

        return !isFragmentBilling
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is also passed to the update helper so it can react to the update flow's
        // outcome.
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is set before anything reads
        // viewModel, which startFromPush does a few lines later.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initRemoteConfig()
        startFromPush()

        // BACK CALLBACK
        onBackPressedDispatcher.addCallback(/* lifecycleOwner = */ this, onBackPressedCallback)

        // App Update
        initUpdateDialogIfNeed()

        // Session counter
        setSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onDestroy()
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, and the current screen stays as it is.
        if (intent == null) return

        val action: String? = intent.action
        parseIntent(action, intent)
    }

    private fun parseIntent(action: String?, intent: Intent): Bundle {
        val bundle = Bundle()

        when (action) {
            ACTION_CLICK_NEW_GIRL -> {
                // The number passed to showMainFragment selects which main screen opens; the panel
                // chat action below uses 2.
                navHostFragment!!.showMainFragment(MainFragment.POSITION_CREATE_GIRL)
            }

            ACTION_FROM_PUSH_TO_CHAT -> {
                startFromPush = true
                val characterId = intent.getIntExtra(KEY_NOTIFICATION_TO_CHAT_ID, 999)
                viewModel.setGirlToLoad(characterId)
                NotificationHelper.close(this, characterId)
                // girlToLoad is set before going to the splash destination, so the chat opened
                // from the push is the one that loads.
                navHostFragment?.findNavController()?.navigate(R.id.splashFragment)
                FirebaseLog.itemEvents("click_push")
            }

            ACTION_CLICK_PANEL_CHAT -> {
                navHostFragment!!.showMainFragment(MainFragment.POSITION_CHATS)
            }
        }

        bundle.putString(SearchManager.QUERY, "")
        return bundle
    }

    // remote config
    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // 3600 seconds means fetches within one hour of the last successful one are served
            // from cache.
            minimumFetchIntervalInSeconds = 3600
        })

        remoteConfig.fetchAndActivate()
        remoteConfig.ensureInitialized().isComplete

        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d("remote_config", "Updated keys: " + configUpdate.updatedKeys)
                // Real-time updates are only downloaded, so activating here lets the new values
                // apply without waiting for the next fetch.
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w("remote_config", "Config update error with code: " + error.code, error)
                FirebaseLog.itemEvents("config_update_error_with_code:${error.code}")
            }
        })
    }

    // App Update
    private fun initUpdateDialogIfNeed() {
        try {
            // The update helper exists only when the remote value is at least 128. Any exception
            // leaves it null, and every inAppUpdate?. call then does nothing.
            if (RemoteConfigHelper.getUpdateDialogVersionToUpdate() >= 128) {
                inAppUpdate = InAppUpdate(this)
            }
        } catch (e: Exception) { }
    }

    private fun setSession() {
        // This runs once per onCreate, so a recreated activity, for example after rotation, also
        // counts as a session.
        SharedPreferences.sessionNumber = SharedPreferences.sessionNumber + 1
    }

    private fun startOneTimePushWorkers() {
        if (!viewModel.isUserHaveSubscription()) {
            PushWorkerPeriodic.runTwoMinuteWorker(this.applicationContext!!)
            PushWorkerPeriodic.runTenMinuteWorker(this.applicationContext!!)
            PushWorkerPeriodic.runFortyMinuteWorker(this.applicationContext!!)
        }
    }

    private fun cancelAllOneTimePushWorkers() {
        WorkManager.getInstance(this).cancelAllWorkByTag(PushWorkerPeriodic.TWO_MINUTES_WORKER_ID)
        WorkManager.getInstance(this).cancelAllWorkByTag(PushWorkerPeriodic.TEN_MINUTES_WORKER_ID)
        WorkManager.getInstance(this).cancelAllWorkByTag(PushWorkerPeriodic.FORTY_MINUTES_WORKER_ID)
    }

    override fun onPause() {
        super.onPause()

        startOneTimePushWorkers()
    }

    override fun onResume() {
        OoOo.get(this!!)
        super.onResume()

        inAppUpdate?.onResume()
        // Reminders are queued in onPause and cancelled here, so they only fire while the activity
        // stays in the background. Subscribers never get them queued.
        cancelAllOneTimePushWorkers()
        // Tenjin
        App.instance.connectTenjin()
    }

    var wasRatingAsked = false

    fun updateMainV2RecyclerAdapter() {
    }

    var canShowInter = true

    val currentFragment: Fragment?
        get() = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()

    var isActionOnScreen = false

    companion object {
        const val ACTION_FROM_PUSH_TO_CHAT = "ACTION_FROM_PUSH_TO_CHAT"
        const val ACTION_CLICK_NEW_GIRL: String = "ACTION_CLICK_NEW_GIRL"
        const val ACTION_CLICK_PANEL_CHAT = "ACTION_CLICK_PANEL_CHAT"
        const val ACTION_CLICK_OPEN_APP = "ACTION_CLICK_OPEN_APP"
        const val KEY_NOTIFICATION_TO_CHAT_ID = "KEY_NOTIFICATION_TO_CHAT_ID"
    }

}
