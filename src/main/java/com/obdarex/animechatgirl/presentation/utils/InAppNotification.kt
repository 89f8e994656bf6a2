/*
 * Builds the snackbar with empty text, swaps its inner views for the inflated notification row,
 * fills in the icon, message and button, and shows it for the long duration.
 */
package com.obdarex.animechatgirl.presentation.utils

import android.app.Activity
import android.view.ViewGroup
import com.obdarex.animechatgirl.databinding.ItemInAppNotificationBinding
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar over the current screen with the notification row as its content; the button runs
 * buttonAction and closes it.
 */
class InAppNotification {
    fun showNotification(
        activity: Activity,
        message: String,
        icon: Int,
        buttonText: Int,
        buttonAction: () -> Unit
    ) {
        // The snackbar is anchored to the activity's content view, so the activity's layout must
        // already be set.
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
        val binding = ItemInAppNotificationBinding.inflate(activity.layoutInflater)
        binding.ivInAppNotification.setImageResource(icon)
        binding.textInAppNotification.text = message
        binding.btnInAppNotification.setText(buttonText)
        binding.btnInAppNotification.setOnClickListener {
            buttonAction()
            snackbar.dismiss()
        }
        (snackbar.view as ViewGroup).apply {
            // Removing the default text and action views leaves the custom row as the only
            // content.
            removeAllViews()
            addView(binding.root)
        }
        snackbar.show()
    }
}
