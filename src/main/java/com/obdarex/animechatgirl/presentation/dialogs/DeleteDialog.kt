/*
 * Asks the user to confirm removing a character in a cancelable dialog built fresh on each call.
 * Confirm runs the caller's callback and then closes the dialog. Cancel or the back key close it
 * without calling the callback.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.obdarex.animechatgirl.R

class DeleteDialog {
    fun showDialog(activity: Activity, onRemoveCharacter: () -> Unit) {
        val deleteDialogView = activity.layoutInflater.inflate(R.layout.dialog_delete_character, null)
        val alertDialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(deleteDialogView)
            .create()

        alertDialog.setCancelable(true)

        val btnConfirm = deleteDialogView.findViewById<AppCompatButton>(R.id.btnConfirmRemove)
        val btnCancel = deleteDialogView.findViewById<AppCompatButton>(R.id.btnCancelRemove)

        btnConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still on screen.
            onRemoveCharacter()
            alertDialog.dismiss()
        }

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }
}
