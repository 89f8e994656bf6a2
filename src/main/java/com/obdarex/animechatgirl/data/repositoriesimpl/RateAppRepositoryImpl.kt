/*
 * Decides whether to prompt the user to rate the app, and records what the user did. shouldShow
 * reads three flags from the "rate_app_prefs" SharedPreferences: one per session, keyed by the
 * number from SessionPreferences, plus permanent flags for a five-star rating and for a sent
 * review. notifyShown, notifyRated and sentReview set those flags. notifyRated also logs an
 * analytics event, and sentReview writes a Firestore document. showGooglePlayFlow requests a Play
 * review flow and launches it on the given activity.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.obdarex.animechatgirl.domain.repositories.RateAppRepository
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import javax.inject.Inject
import com.obdarex.animechatgirl.data.SharedPreferences as SessionPreferences

class RateAppRepositoryImpl @Inject constructor(
    val context: Context,
) : RateAppRepository {

    /**
     * This is a private preferences file, separate from the app's SessionPreferences.
     */
    private val localPrefs: SharedPreferences = context.getSharedPreferences(
        "rate_app_prefs", Context.MODE_PRIVATE
    )

    private val manager: ReviewManager

    /**
     * The key embeds the session number, so session 3 reads "show_dialog_session_3". A new session
     * starts at false, which lets the dialog show again.
     */
    private fun didShowDialogInThisSession(): Boolean {
        return localPrefs.getBoolean(
            "show_dialog_session_${SessionPreferences.getSessionNumber()}",
            false
        )
    }

    private fun didUserRateApp5stars(): Boolean {
        return localPrefs.getBoolean(
            "rated_app_5_stars",
            false
        )
    }

    private fun didUserSentReview(): Boolean {
        return localPrefs.getBoolean(
            "sent_review",
            false
        )
    }

    /**
     * apply() updates the in-memory values at once, so a shouldShow call right after this already
     * sees true even before the disk write finishes.
     */
    private fun setShowedDialogInThisSession() {
        localPrefs.edit()
            .putBoolean("show_dialog_session_${SessionPreferences.getSessionNumber()}", true).apply()
    }

    private fun setUserRatedApp5stars() {
        localPrefs.edit()
            .putBoolean("rated_app_5_stars", true).apply()
    }

    private fun setUserSentReview() {
        localPrefs.edit()
            .putBoolean("sent_review", true).apply()
    }

    init {
        manager = ReviewManagerFactory.create(context)
    }

    /**
     * Only a rating of exactly 5 sets the permanent flag, so ratings of 1 to 4 do not suppress
     * later prompts. The event name embeds the number, so a 4 logs "user_rated_app_4".
     */
    override fun notifyRated(rating: Int) {
        Log.d("tag_rate", "Send rating: ${rating}")
        if(rating == 5){
            setUserRatedApp5stars()
        }
        FirebaseAnalytics.getInstance(context).logEvent(
            "user_rated_app_${rating}",
            null
        )
    }

    override fun notifyShown() {
        Log.d("tag_rate", "Notify shown")
        setShowedDialogInThisSession()
    }

    override fun sentReview(message: String, collectionName: String) {
        Log.d("tag_rate", "Send review: ${message}")
        setUserSentReview()
        // The collection "reviews" stores the text under "review"; any other collection name
        // stores it under "advice".
        val table = if (collectionName == "reviews") "review" else "advice"
        val dbStruct = hashMapOf(table to message)
        // The document id is Date().toString(), which has one-second resolution. Two submissions
        // to the same collection within one second target the same document, and the later set
        // replaces it.
        FirebaseFirestore.getInstance().collection(collectionName)
            .document(Date().toString()).set(dbStruct)
    }

    /**
     * The checks run in order and any true flag returns false; the per-session flag is checked
     * first.
     */
    override fun shouldShow(): Boolean {
        Log.d("tag_rate", "shouldShow....")
        if(didShowDialogInThisSession()){
            Log.d("tag_rate", "shouldShow.... NO (already showed in this session)")
            return false
        }
        if(didUserRateApp5stars()){
            Log.d("tag_rate", "shouldShow.... NO (already rated app 5 stars)")
            return false
        }
        if(didUserSentReview()){
            Log.d("tag_rate", "shouldShow.... NO (already sent review)")
            return false
        }
        Log.d("tag_rate", "shouldShow.... YES !")
        return true
    }

    override fun showGooglePlayFlow(activity: Activity){
        Log.d("tag_rate", "Show gp flow")
        // The request is asynchronous, and the listener runs once Play answers with a ReviewInfo
        // or a failure.
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.getResult()
                // launchReviewFlow needs the ReviewInfo from this request and a live activity.
                val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                }
            } else {

                val reviewErrorCode: Int =
                    (task.getException() as ReviewException).errorCode
            }
        }
    }
}
