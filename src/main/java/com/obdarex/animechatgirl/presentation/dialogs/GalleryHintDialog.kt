/*
 * Shows a cancelable unlock dialog that offers either a purchase or a rewarded ad, in one of two
 * layouts chosen by beachGallery. The same flag chooses the reward button's label, and each action
 * button runs its callback before dismissing.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdarex.animechatgirl.R

class GalleryHintDialog {

    fun showDialog(
        activity: Activity,
        onAdRewardCallback: () -> Unit,
        beachGallery: Boolean,
        onBillingCallBack: () -> Unit,
    ) {

        // For example, beachGallery = true inflates dialog_gallery_unlock_more, and false inflates
        // dialog_gallery_hint.
        val layoutID = if (!beachGallery) {
            R.layout.dialog_gallery_hint
        } else {
            R.layout.dialog_gallery_unlock_more
        }

        val dialogViewGetPremiumAbout = activity.layoutInflater.inflate(layoutID, null)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(dialogViewGetPremiumAbout)
            .create()
        dialog.setCancelable(true)

        // Both layouts must contain these three ids and tvRewardButton, because the views are read
        // into non-null types without checks.
        val btnGetPremium: ImageView = dialogViewGetPremiumAbout.findViewById(R.id.btn_get_premium_gallery_hint)
        val btnWatchAd : ConstraintLayout = dialogViewGetPremiumAbout.findViewById(R.id.btn_watch_ad_gallery_hint)
        val btnDismiss: ImageView = dialogViewGetPremiumAbout.findViewById(R.id.btn_dismiss)

        dialogViewGetPremiumAbout.findViewById<TextView>(R.id.tvRewardButton).text = if (!beachGallery) {
            activity.getString(R.string.dialog_gallery_unlock_more_photos)
        } else {
            activity.getString(R.string.dialog_gallery_unlock_beach_gallery)
        }
        btnGetPremium.setOnClickListener {
            onBillingCallBack()
            dialog.dismiss()
        }

        btnWatchAd.setOnClickListener {
            onAdRewardCallback()
            dialog.dismiss()
        }

        // This button, back press and outside touch all close the dialog without running either
        // callback.
        btnDismiss.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
