/*
 * Asks the user about notification permission in a cancelable dialog and reports the answer
 * through two callbacks. Every way of closing the dialog reaches onNo through the dismiss
 * listener, except the confirm button.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.obdarex.animechatgirl.R

object NotificationPermissionDialog {

    fun showDialog(
        activity: Activity,
        onYes: () -> Unit,
        onNo: () -> Unit,
    ) {
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_notification_permission, null)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(dialogView)
            .create()

        dialog.setCancelable(true)

        val btnAcceptPermission =
            dialogView.findViewById<AppCompatButton>(R.id.btnConfirmNotification)

        val btnDeclineTerms = dialogView.findViewById<AppCompatButton>(R.id.btnCancelNotification)

        val btnCloseDialog = dialogView.findViewById<AppCompatImageView>(R.id.ivClosePermissionDialog)

        btnAcceptPermission.setOnClickListener {
            onYes()
            // Clearing the listener before dismissing keeps onNo from also running after onYes.
            dialog.setOnDismissListener { }
            dialog.dismiss()
        }

        btnDeclineTerms.setOnClickListener {
            dialog.dismiss()
        }

        btnCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        // This covers the decline and close buttons, back press and outside touch. It is set
        // before show, so it is in place for all of them.
        dialog.setOnDismissListener{

            onNo()
        }

        dialog.show()

    }
}
