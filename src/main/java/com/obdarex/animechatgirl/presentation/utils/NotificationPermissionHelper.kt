/*
 * Asks the user for the POST_NOTIFICATIONS permission from a Fragment and counts in
 * SharedPreferences how often the system prompt was launched. askIfNeeded calls onGoNext at once
 * when the permission is already granted and otherwise goes to askNotifSystemDialog, which
 * registers a one-shot result launcher, starts the system prompt and calls onGoNext once the user
 * answers. askNotifCustomDialog shows an in-app dialog first: yes leads to the system prompt, no
 * calls onGoNext directly.
 */
package com.obdarex.animechatgirl.presentation.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obdarex.animechatgirl.presentation.dialogs.NotificationPermissionDialog
import javax.inject.Inject

class NotificationPermissionHelper @Inject constructor(
    private val application: Application
) {
    private val preferences: SharedPreferences =
        application.getSharedPreferences(
            SHARED_NAME,
            Context.MODE_PRIVATE
        )

    /**
     * Opens this app's details screen in system settings; FLAG_ACTIVITY_NEW_TASK is needed because
     * the activity is started from the application context. Does nothing if the fragment is not
     * attached to an activity.
     */
    private fun askNotifGoSettings(fragment: Fragment) {
        val context = fragment.activity ?: return
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts(
            "package",
            context.packageName, null
        )
        settings.data = uri
        context.applicationContext.startActivity(settings)
    }

    private fun askNotifSystemDialog(fragment: Fragment, onGoNext: () -> Unit) {
        // If the fragment has no activity, this returns without counting a show, and onGoNext is
        // never called.
        val context = fragment.activity ?: return
        val registry = context.activityResultRegistry

        // This overload takes no lifecycle owner, so it can register after the activity has
        // started. onGoNext runs after either answer.
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = registry.register(
            "PermissionOpenSystemDialog",
            ActivityResultContracts.RequestPermission()
        ) { result ->
            launcher.unregister()
            if (result) doAfterGrant()
            onGoNext()
        }

        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)

        // Counted when the prompt is launched, before and regardless of the user's answer.
        increaseSystemDialogShowsCount()
    }

    private fun doAfterGrant() {

    }

    private fun getSystemDialogShowsCount(): Int {
        val count = preferences.getInt(SHARED_NOTIFICATION_COUNT, 0)
        return count
    }

    private fun increaseSystemDialogShowsCount() {
        val currentCount = getSystemDialogShowsCount()
        // Read-modify-write of the stored count; a missing key reads as 0, so the first launch
        // stores 1.
        preferences.edit().putInt(SHARED_NOTIFICATION_COUNT, currentCount + 1).apply()
    }

    fun askIfNeeded(fragment: Fragment, onGoNext: () -> Unit = {}) {
        // Checked against the application context, so the check does not depend on the fragment
        // being attached.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            doAfterGrant()
            onGoNext()
        } else {
            askNotifSystemDialog(fragment, onGoNext)
        }
    }

    fun askNotifCustomDialog(fragment: Fragment, onGoNext: () -> Unit = {}) {
        NotificationPermissionDialog.showDialog(fragment.requireActivity(), onYes = {
            askNotifSystemDialog(fragment, onGoNext)
        }, onNo = onGoNext)
    }

    companion object {
        private const val SHARED_NAME = "NotificationsCount"
        private const val SHARED_NOTIFICATION_COUNT = "SystemDialogCount"
    }
}
