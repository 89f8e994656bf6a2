/*
 * Asks for a new name in a non-cancelable dialog that shows the current name as its hint. Save
 * passes the typed text to the caller and closes the dialog. Cancel and the exit icon close it
 * without calling back.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.DialogEditNameBinding

class EditNameDialog {

    fun showDialog(activity: Activity, init: String, onNewName: (newName: String) -> Unit) {
        val binding = DialogEditNameBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(binding.root)
            .create()

        dialog.setCancelable(false)

        binding.editText.hint = init
        // Any focus change, gaining or losing, clears the hint for good, so the current name is
        // not shown again.
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            binding.editText.hint = ""
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.ivExit.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnSave.setOnClickListener {
            // The text is passed exactly as typed, with no trimming. An empty field gives an empty
            // string, not the old name.
            onNewName(binding.editText.text.toString())

            dialog.dismiss()
        }
        dialog.show()
    }
}
