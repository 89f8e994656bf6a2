/*
 * Shows a full-screen, non-cancelable loading dialog for a fixed 1200 ms, but only when the remote
 * config helper returns 1L; otherwise it goes straight to the caller's action. The dialog is kept
 * in the object so dismissDialog can close it from anywhere.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.util.Log
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import kotlinx.coroutines.delay

object LoadingDialog {
    private var dialog: Dialog? = null


    fun dismissDialog() {

        // Errors from dismissal are logged, not thrown.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            Log.d("LoadingDialog",e.message.toString())
        }


    }

    suspend fun showDialog(activity: Activity, onCloseDialogAction: () -> Unit) {

        // A second call while a dialog is showing returns here without running
        // onCloseDialogAction.
        if (dialog?.isShowing == true) return

        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_loading, null)

        dialog = AlertDialog.Builder(activity, R.style.FullScreenDialogTheme)
            .setView(dialogView)
            .create()

        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)

        if (RemoteConfigHelper.showLoadingDialog() ==1L) {
            dialog!!.show()
            Log.d("tag_d","dialog.show()")
            delay(1200)
            dialog!!.dismiss()
            Log.d("tag_d","dialog.dismiss()")
            onCloseDialogAction()
        } else {
            onCloseDialogAction()
        }
    }
}
