/*
 * Confirms leaving the app in a cancelable dialog. On confirm, a remote config value chooses how
 * the app leaves, and cancel or the back key just close the dialog.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper

class ExitDialog {

    fun showDialog(activity: Activity) {
        val exitDialogView = activity.layoutInflater.inflate(R.layout.dialog_exit, null)
        val alertDialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(exitDialogView)
            .create()

        alertDialog.setCancelable(true)

        val btnConfirm = exitDialogView.findViewById<AppCompatButton>(R.id.btnConfirmExit)
        val btnCancel = exitDialogView.findViewById<AppCompatButton>(R.id.btnCancelExit)

        btnConfirm.setOnClickListener {
            // The remote value, converted to Int, picks the action. 1 sends the task to the
            // background with the activity still alive, and 2 finishes it and removes the task.
            // Any other value, such as 0, only closes the dialog.
            val typeFold = RemoteConfigHelper.getFoldOrExitApp().toInt()
            when (typeFold) {
                1 -> { activity.moveTaskToBack(true) }
                2 -> { activity.finishAndRemoveTask() }
            }
            // Dismiss runs even after moveTaskToBack, so the dialog is gone when the user returns.
            alertDialog.dismiss()
        }

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }
}
