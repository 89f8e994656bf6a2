/*
 * Drives Google Play in-app updates for one activity. On construction it requests update info,
 * starts a flow with type 0 (AppUpdateType.FLEXIBLE) when an update is available, and registers
 * for install-state callbacks. The host must forward onResume, onActivityResult and onDestroy.
 * onResume uses currentType, the type last started: it shows a restart prompt for a downloaded
 * flexible update, or resumes an interrupted immediate update. A finished download, reported by
 * onStateUpdate or noticed in onResume, shows an indefinite snackbar whose action calls
 * completeUpdate.
 */
package com.obdarex.animechatgirl.data.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import com.obdarex.animechatgirl.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(activity: Activity) : InstallStateUpdatedListener {

    private var parentActivity: Activity = activity
    private var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(parentActivity)
    /**
     * Also 0 before any flow starts, so onResume then follows the flexible branch.
     */
    private var currentType: Int = 0

    init {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startUpdateFlow(appUpdateInfo, 0)
            }
        }
        // Stays registered until onDestroy unregisters it.
        appUpdateManager.registerListener(this)
    }

    private fun flexibleUpdateDownloadCompleted() {
        // The activity's layout must contain fragmentContainerViewMain for the snackbar to find a
        // parent.
        val snackbar: Snackbar = Snackbar.make(
            parentActivity.findViewById(R.id.fragmentContainerViewMain),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            type,
            parentActivity,
            UPDATE_DIALOG_REQUEST_CODE
        )
        // Recorded so onResume knows which install state to check.
        currentType = type
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reacts only to its own request code; a cancelled or failed flow is only logged, not
        // retried.
        if (requestCode == UPDATE_DIALOG_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("ERROR", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    fun onDestroy() = appUpdateManager.unregisterListener(this)

    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (currentType == AppUpdateType.FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                    flexibleUpdateDownloadCompleted()
            } else if (currentType == AppUpdateType.IMMEDIATE) {
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Restarts the immediate flow when Play reports it still in progress, for
                    // example after the user leaves the update screen.
                    startUpdateFlow(appUpdateInfo, 1)
                }
            }
        }
    }

    companion object {
        private const val UPDATE_DIALOG_REQUEST_CODE = 555
    }

    /**
     * Play calls this on each install state change. Only DOWNLOADED is acted on, so both this and
     * onResume may show the snackbar.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED)
            flexibleUpdateDownloadCompleted()
    }
}
