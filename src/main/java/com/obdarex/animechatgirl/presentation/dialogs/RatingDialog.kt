/*
 * Asks for a star rating in a non-cancelable dialog and routes the user by score: low scores open
 * ReviewDialog with sendReview, and five stars start the Google Play in-app review flow.
 * launchAppReviewFlow works asynchronously through task listeners, so showDialog returns before
 * any review UI appears.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.obdarex.animechatgirl.R
import com.google.android.play.core.review.ReviewManagerFactory

class RatingDialog {

    private fun launchAppReviewFlow(
        activity: Activity,
        dialog: Dialog,
        userRatedAppCallBack: () -> Unit
    ) {
        // Initialize Google Play InAppReviewer api
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        // If the request fails, the dialog closes and userRatedAppCallBack is never called.
        request.addOnCompleteListener { requestTask ->

            if (requestTask.isSuccessful) {

                val reviewInfo = requestTask.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // Review flow finished; the user may or may not have left a review
                    userRatedAppCallBack()
                    dialog.dismiss()
                }
            } else {
                dialog.dismiss()
            }
        }
    }


    fun showDialog(activity: Activity, userRatedAppCallBack: () -> Unit, sendReview: (String) -> Unit) {

        val dialogViewGetRateApp =
            activity.layoutInflater.inflate(R.layout.dialog_rating, null)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(dialogViewGetRateApp)
            .create()
        dialog.setCancelable(false)

        val ivCloseRateDialog: AppCompatImageView = dialogViewGetRateApp.findViewById(R.id.ivCloseRateDialog)
        val rateBar = dialogViewGetRateApp.findViewById<RatingBar>(R.id.ratingBarRating)

        rateBar.setOnRatingBarChangeListener { _, rating, _ ->
            when (rating.toInt()) {
                0 -> {
                    // At zero the toast shows and the dialog stays open.
                    Toast.makeText(activity, R.string.message_error, Toast.LENGTH_SHORT).show()
                }
                in 1..4 -> {
                    dialog.dismiss()
                    ReviewDialog().showDialog(activity, sendReview)
                }
                5 -> {
                    // This only starts the review request. The dialog is dismissed at once, before
                    // the request's listeners run.
                    launchAppReviewFlow(activity, dialog, userRatedAppCallBack)
                    dialog.dismiss()
                }
                else -> {
                    dialog.dismiss()
                    ReviewDialog().showDialog(activity, sendReview)
                }
            }
        }

        // Because cancel is disabled, this icon and a rating are the only ways to close the
        // dialog.
        ivCloseRateDialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
