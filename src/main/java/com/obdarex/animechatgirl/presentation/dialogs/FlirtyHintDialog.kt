/*
 * Shows a cancelable premium-upsell hint dialog built from dialog_flirty_hint and wires its
 * premium and dismiss images to the caller's callbacks. Because setProgressMaxLevel is attached to
 * the dismiss listener, it runs however the dialog closes.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.widget.ImageView
import com.obdarex.animechatgirl.R

class FlirtyHintDialog {

    fun showDialog(
        activity: Activity,
        onBillingCallBack: () -> Unit,
        setProgressMaxLevel: () -> Unit
    ) {

        val dialogViewGetPremiumAbout = activity.layoutInflater.inflate(R.layout.dialog_flirty_hint, null)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(dialogViewGetPremiumAbout)
            .create()
        dialog.setCancelable(true)

        val btnGetPremium: ImageView = dialogViewGetPremiumAbout.findViewById(R.id.btn_get_premium_flirty_hint)
        val btnDismiss: ImageView = dialogViewGetPremiumAbout.findViewById(R.id.btn_dismiss)

        // This runs for button clicks, back press and outside touch alike. After the premium
        // button, onBillingCallBack runs first and this runs second.
        dialog.setOnDismissListener {
            setProgressMaxLevel()
            dialog.dismiss()
        }

        btnGetPremium.setOnClickListener {
            onBillingCallBack()
            dialog.dismiss()
        }

        btnDismiss.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
