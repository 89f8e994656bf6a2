/*
 * Shows an editor dialog prefilled with previousText, cut to MAX_SYMBOLS characters, whose save
 * button passes the current text to onNewText. The text watcher is attached before the prefill, so
 * the counter and the button states follow the starting text. The close button, the cancel button
 * and the back key each close the dialog without calling back.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.DialogTextEditorBinding

object TextEditorDialog {
    /**
     * The length filter, the prefill slice and the "n/30" counter all use this limit, so the three
     * agree.
     */
    private const val MAX_SYMBOLS = 30

    fun show(activity: Activity, previousText: String, onNewText: (newText: String) -> Unit): AlertDialog {
        val layoutInflater = activity.layoutInflater
        val binding = DialogTextEditorBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))!!
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        dialog.show()

        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }

        // The back key is consumed here and closes the dialog through cancel(), because
        // setCancelable(false) blocks the default back handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.cancel()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        binding.btnSave.setOnClickListener {
            val name = (binding.editText.text ?: "").toString()
            onNewText.invoke(name)
            dialog.dismiss()
        }

        binding.editTextBtnClear.setOnClickListener {
            binding.editText.setText("")
        }

        binding.editTextSymbolsCount.text = "0/${MAX_SYMBOLS}"

        binding.editText.filters += InputFilter.LengthFilter(MAX_SYMBOLS)

        binding.editText.requestFocus()

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""

                binding.btnSave.alpha = if (text.isEmpty()) 0.5f else 1f
                // Disabling save for empty text is the only guard against an empty result, because
                // the save handler does not check the text itself.
                binding.btnSave.isEnabled = text.isNotEmpty()
                binding.editTextBtnClear.alpha = if (text.isEmpty()) 0.5f else 1f
                binding.editTextBtnClear.isEnabled = text.isNotEmpty()
                binding.editTextSymbolsCount.text = "${text.length}/$MAX_SYMBOLS"
            }
        })

        // For example, a 45-character previousText becomes its first 30 characters, the counter
        // reads "30/30" and the cursor goes after the last character. Slicing first keeps
        // setSelection within the length the filter allows.
        val previousTextSliced = previousText.take(MAX_SYMBOLS)
        binding.editText.setText(previousTextSliced)
        binding.editText.setSelection(previousTextSliced.length)


        // After 300 ms on the main thread, this asks for the keyboard on whichever view then has
        // focus in the dialog.
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(dialog.currentFocus, InputMethodManager.SHOW_IMPLICIT)
        }, 300)

        return dialog
    }
}
