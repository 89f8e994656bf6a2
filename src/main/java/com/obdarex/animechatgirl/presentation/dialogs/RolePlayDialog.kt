/*
 * Wraps one reused Dialog that shows a role-play layout and passes the entered text to onApply.
 * showRolePlayDialog must run before anything reads binding, because it sets the binding, the
 * content view and the listeners, and each call inflates a fresh layout into the same Dialog.
 * Every close path goes through dismissDialog, which hides the keyboard first.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.DialogRolePlayBinding

class RolePlayDialog(
    private val context: Context,
    private val activity: Activity
) {
    private var _binding: DialogRolePlayBinding? = null
    private val bottomSheetDialog: Dialog = Dialog(context, R.style.CustomDialog)
    /**
     * Throws if it is read before showRolePlayDialog assigns _binding.
     */
    private val binding get() = _binding!!

    private fun checkIfTextIsEntered(onApply: (String) -> Unit) {
        val roleUserText = binding.etDialogRolePlay.text.toString()
        if (roleUserText.isNotBlank() && roleUserText.isNotEmpty()) {
            onApply.invoke(roleUserText)
        }
    }

    private fun hideKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    private fun initViews(onApply: ((String) -> Unit)) {
        bottomSheetDialog.setOnDismissListener {
            dismissDialog()
        }
        binding.closeRolePlayDialog.setOnClickListener {
            dismissDialog()
        }
        // The dialog closes whether or not text was entered, and blank text only skips onApply.
        binding.btnApplyRolePlay.setOnClickListener {
            checkIfTextIsEntered(onApply)
            dismissDialog()
        }
    }

    fun dismissDialog() {
        // Exceptions from hiding the keyboard or from dismissing are swallowed, so a failure here
        // never reaches the caller.
        try {
            hideKeyboard()
            bottomSheetDialog.dismiss()
        } catch (_: Exception) { }
    }

    fun showRolePlayDialog(onApply: ((String) -> Unit)): Dialog {
        _binding = DialogRolePlayBinding.inflate(LayoutInflater.from(context), null, false)
        bottomSheetDialog.setContentView(binding.root)
        initViews(onApply)
        bottomSheetDialog.show()
        return bottomSheetDialog
    }
}
