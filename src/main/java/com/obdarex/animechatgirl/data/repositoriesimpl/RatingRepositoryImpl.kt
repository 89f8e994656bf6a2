/*
 * Sends review text to the Firestore "reviews" collection. The "user made a review" flag is kept
 * separately in AppPreferences.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.domain.repositories.RatingRepository
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import javax.inject.Inject

class RatingRepositoryImpl @Inject constructor(
    private val db: FirebaseFirestore,
    private val appPreferences: AppPreferences
) : RatingRepository {
    companion object {
        private const val REVIEWS_COLLECTION_NAME = "reviews"
    }

    override fun sendReview(review: String) {
        // отправляем отзыв пользователя на сервер
        val reviewDboStruct = hashMapOf(
            "review" to review
        )
        // The document is keyed by Date().toString(), so two reviews in the same second share one
        // document.
        db.collection(REVIEWS_COLLECTION_NAME).document(Date().toString()).set(reviewDboStruct)
    }

    /**
     * sendReview does not set this flag; callers must call userMadeReview themselves.
     */
    override fun isUserMadeReview(): Boolean {
        return appPreferences.isUserMadeReview()
    }

    override fun userMadeReview() {
        appPreferences.userMadeReview()
    }
}
