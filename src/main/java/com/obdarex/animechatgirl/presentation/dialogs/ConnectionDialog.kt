/*
 * Shows a blocking, non-cancelable dialog while the device has no working network, and runs a
 * waiting action once connectivity comes back. The private show is reached from doWhenConnected
 * (with an action), from doPing (a background check) and from the default-network callback's
 * onLost. Connectivity is judged by hasConnection and then pingWebsite on an IO coroutine, and
 * every view change is posted through runOnUiThread. The fields isShowing, pendingOnConnected and
 * retries are shared by show, the retry handler and the network callback. A remote config flag,
 * checked at each entry, turns the dialog off and lets actions run at once.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import android.view.View
import com.apphud.sdk.Apphud
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.DialogConnectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionDialog(private val activity: Activity) {

    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val binding: DialogConnectionBinding = DialogConnectionBinding.inflate(activity.layoutInflater)
    /**
     * The binding and dialog are built once per instance and reused by every show. The transparent
     * window lets the layout draw its own background, and with cancel turned off neither the back
     * key nor an outside tap can close it.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(activity, R.style.CustomDialog)
        .setView(binding.root)
        .create()
        .apply {
            window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

    /**
     * Holds the latest doPing coroutine, so a call made while it is still active is skipped.
     */
    private var jobPinging : Job? = null
    /**
     * Set in show and cleared in the dismiss listener. It blocks a second show and tells the
     * network callbacks whether the dialog is up.
     */
    private var isShowing = false
    // The action of the showing that waits for a connection.
    private var pendingOnConnected: () -> Unit = {}

    /**
     * Counts retry taps since the last show. The close-app button appears once it reaches
     * MAX_RETRIES, so the fifth failed tap shows it.
     */
    private var retries = 0

    private fun show(onConnected: () -> Unit = {}) {
        // A finishing activity cannot host the dialog, so nothing runs here, not even onConnected.
        if (activity.isFinishing) return

        if (RemoteConfigHelper.showConnectionDialog().not()) {
            onConnected()
            return
        }

        // A show made while the dialog is already up does not queue its action. That action runs
        // at once, and pendingOnConnected keeps the earlier one.
        if (isShowing) {
            Log.d("tag_connection", "show: failed")
            onConnected()
            return
        }
        Log.d("tag_connection", "show: success")
        isShowing = true
        pendingOnConnected = onConnected

        // Each show starts from the plain retry state, with the spinner and close-app button
        // hidden.
        retries = 0

        binding.btnRetry.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        binding.btnCloseApp.visibility = View.GONE
        binding.btnCloseApp.setOnClickListener {
            activity.finish()
        }
        // Listeners are replaced on each show, so the retry closure captures this show's
        // onConnected.
        binding.btnRetry.setOnClickListener {
            retries++

            binding.btnRetry.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            // The check runs off the main thread because pingWebsite blocks on a child process.
            // When there is no active network the ping is skipped and the result is false.
            CoroutineScope(Dispatchers.IO).launch {
                val start = System.currentTimeMillis()

                val gotPong = if (hasConnection()) {
                    pingWebsite()
                } else {
                    false
                }

                val diff = System.currentTimeMillis() - start
                if (activity.isFinishing) return@launch
                // On success the action runs, Apphud entitlements are refreshed and the dialog
                // closes, all on the UI thread.
                if (gotPong) {
                    activity.runOnUiThread {
                        // A network that became available meanwhile has already run the action.
                        if (dialog.isShowing.not()) return@runOnUiThread
                        onConnected()
                        Apphud.refreshEntitlements()
                        dialog.dismiss()
                    }
                    return@launch
                }
                // keep the progress bar visible for at least 300 ms
                if (diff < 300L) {
                    delay(300L)
                }

                activity.runOnUiThread {
                    binding.btnRetry.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    // retries was raised before the check, so with MAX_RETRIES at 5 the fifth
                    // failed tap gives 5 >= 5 and reveals the button.
                    binding.btnCloseApp.visibility = if (retries >= MAX_RETRIES)  View.VISIBLE else  View.GONE
                }
            }

        }

        // Every dismiss clears isShowing, whether it comes from a retry or from onAvailable.
        dialog.setOnDismissListener {
            Log.d("tag_connection", "dismiss")
            isShowing = false
        }
        dialog.show()
    }

    /**
     * Returns true only when there is an active network that reports itself connected. This does
     * not prove the internet is reachable, which is why pingWebsite follows.
     */
    internal fun hasConnection(): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Runs the system ping with a single packet and blocks until it exits. Exit code 0 means a
     * reply came back, and the process is destroyed in finally even if waitFor throws. It must not
     * be called on the main thread.
     */
    internal fun pingWebsite(): Boolean {
        val runtime = Runtime.getRuntime()
        val ipProcess = runtime.exec("ping -c 1 google.com")
        return try {
            ipProcess.waitFor() == 0
        } finally {
            ipProcess.destroy()
        }
    }

    /**
     * Starts a background check and returns at once. The dialog opens with no waiting action if
     * either step fails.
     */
    fun doPing() {
        Log.i("tag_connection", "doPing()")
        if (jobPinging != null && jobPinging!!.isActive) {
            Log.i("tag_connection", "ping dont do (already active job)")
            return
        }
        jobPinging = CoroutineScope(Dispatchers.IO).launch {
            Log.i("tag_connection", "ping start.")
            if (RemoteConfigHelper.showConnectionDialog().not()) {
                Log.i("tag_connection", "ping dont show from remote")
                return@launch
            }

            if (hasConnection().not()) {
                if (activity.isFinishing.not()) {
                    activity.runOnUiThread {
                        show()
                    }
                    Log.i("tag_connection", "ping no connection, show dialog")
                }
                return@launch
            }

            if (pingWebsite().not()) {
                if (activity.isFinishing.not()) {
                    activity.runOnUiThread {
                        show()
                    }
                    Log.i("tag_connection", "ping failed, show dialog")
                }
                return@launch
            }

            Log.i("tag_connection", "ping success")
        }
    }

    /**
     * Runs action at once when the dialog is turned off remotely or a network is active. Otherwise
     * action waits for a successful retry or a network that becomes available.
     */
    fun doWhenConnected(action: () -> Unit) {
        if (RemoteConfigHelper.showConnectionDialog().not()) {
            action()
            return
        }

        if (hasConnection()) {
            action()
            return
        }

        show(action)
    }

    fun registerNetworkCallback() {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The dialog closes when any default network appears, without a retry, and runs the
            // action that waits for the connection on the main thread.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.i("tag_connection", "onAvailable")
                if (isShowing) {
                    activity.runOnUiThread {
                        if (dialog.isShowing) {
                            pendingOnConnected()
                            dialog.dismiss()
                        }
                    }
                }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                Log.i("tag_connection", "onLosing")
            }

            // Callbacks arrive off the main thread, so show is posted to the UI thread. It opens
            // the dialog with an empty action.
            override fun onLost(network: Network) {
                super.onLost(network)
                if (isShowing.not() && activity.isFinishing.not()) {
                    activity.runOnUiThread {
                        show()
                    }
                    Log.i("tag_connection", "ping no connection, show dialog")
                }
                Log.i("tag_connection", "onLost")
            }

            override fun onUnavailable() {
                super.onUnavailable()
                Log.i("tag_connection", "onUnavailable")
            }
        }

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // Ties the network callback to this activity's life, so it is unregistered when the
        // activity is destroyed.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // Lifecycle callbacks fire for every activity in the application, so other
                // activities are ignored.
                if (a !== activity) return
                connectivityManager.unregisterNetworkCallback(networkCallback)
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    companion object {
        private const val MAX_RETRIES = 5
    }

}
