/*
 * Shows a non-cancelable review dialog that hands non-blank text to sendReview and then closes,
 * while the exit icon closes it without calling back.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.obdarex.animechatgirl.R

class ReviewDialog {

    fun showDialog(activity: Activity, sendReview: (String) -> Unit) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_review, null)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(view)
            .create()
        // Back presses no longer close the dialog, so only the send and exit handlers below
        // dismiss it.
        dialog.setCancelable(false)
        val btnSendReview = view.findViewById<AppCompatButton>(R.id.btnSendReview)
        val etReview = view.findViewById<EditText>(R.id.etReview)
        val ivExitReview = view.findViewById<ImageView>(R.id.ivExitReview)

        btnSendReview.setOnClickListener {
            val text = etReview.text.toString()
            // Blank or whitespace-only input leaves the dialog open with no callback, so the user
            // must type something or press the exit icon.
            if (text.isNotBlank()) {
                sendReview.invoke(text)
                dialog.dismiss()
            }
        }

        ivExitReview.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
