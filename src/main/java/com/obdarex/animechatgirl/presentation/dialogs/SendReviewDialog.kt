/*
 * Builds, shows and returns a review dialog whose send button passes the typed text to
 * onReviewSent, dismisses the dialog and shows a thank-you toast. A text watcher keeps the send
 * button's dimming, the clear button's visibility and an "n/200" counter in step with the field,
 * and a length filter caps the field at 200 characters. A key listener catches the back key and
 * closes the dialog.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.DialogSendReviewBinding

object SendReviewDialog {
    fun show(activity: Activity, onReviewSent: (reviewText: String) -> Unit): AlertDialog {
        val layoutInflater = activity.layoutInflater
        val binding = DialogSendReviewBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
        builder.setView(binding.root)
        val dialog = builder.create()
        // A transparent window background lets only the layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))!!
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // setCancelable(false) blocks the default back handling, so this listener closes the
        // dialog itself and consumes the back key.
        dialog.setOnKeyListener { _, keyCode, event ->
            Log.d("tag_dialog", "on key pressed (${keyCode}, ${event.action})")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        binding.btnSend.setOnClickListener {
            val text = binding.editText.text?.toString() ?: ""

            // The send button is only dimmed when the field is empty, never disabled, so this
            // check is what stops an empty send. Whitespace-only text still passes.
            if (text.isEmpty())
                return@setOnClickListener

            onReviewSent.invoke(text)
            dialog.dismiss()
            Toast.makeText(activity, R.string.thank_review, Toast.LENGTH_SHORT).show()
        }

        binding.editTextBtnClear.setOnClickListener {
            binding.editText.setText("")
        }

        // The counter starts at zero because the watcher only updates it when the text changes.
        binding.editTextSymbolsCount.text = "0/200"

        // The += adds to the field's existing filters instead of replacing them.
        binding.editText.filters += InputFilter.LengthFilter(200)

        binding.editText.requestFocus()

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""

                binding.btnSend.alpha = if (text.isEmpty()) 0.5f else 1f
                binding.editTextBtnClear.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
                binding.editTextSymbolsCount.text = "${text.length}/200"
            }
        })

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        dialog.show()

        return dialog
    }
}
