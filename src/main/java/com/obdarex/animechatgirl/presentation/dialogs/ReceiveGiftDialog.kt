/*
 * Shows a non-cancelable dialog for a coin gift of the given amount. The receive button runs
 * onReceive, shows a toast and closes the dialog, while the close button only closes it. Both
 * buttons call onDismiss after dismissing, so callers always get onDismiss, but onReceive only
 * when the gift is taken.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.databinding.DialogReceiveGiftBinding

class ReceiveGiftDialog {

    fun showDialog(activity: Activity, amount: Int, onReceive: () -> Unit, onDismiss: () -> Unit) {
        val binding = DialogReceiveGiftBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(binding.root)
            .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        binding.tvDesc.text = activity.getString(R.string.plus_coins_ph, amount)

        binding.btnReceive.setOnClickListener {
            // Dimming and disabling the button stops a second tap from calling onReceive twice
            // before the dialog goes away.
            binding.btnReceive.alpha = 0.4f
            binding.btnReceive.isEnabled = false
            binding.btnReceive.isClickable = false
            binding.animConfetti.visibility = View.VISIBLE
            binding.animConfetti.playAnimation()
            onReceive.invoke()
            showToast(activity, activity.getString(R.string.you_received_ph, amount))
            dialog.dismiss()
            onDismiss.invoke()
        }

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
            onDismiss.invoke()
        }

        dialog.show()
    }
}
