/*
 * Delegates review submission and the made-a-review flag to RatingRepository. Here, sendReview
 * does not call userMadeReview, so callers set the flag separately.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.repositories.RatingRepository
import javax.inject.Inject

class RatingUseCase @Inject constructor(private val ratingRepository: RatingRepository) {

    fun sendReview(review: String) {
        ratingRepository.sendReview(review)
    }

    fun isUserMadeReview(): Boolean {
        return ratingRepository.isUserMadeReview()
    }

    fun userMadeReview() {
        ratingRepository.userMadeReview()
    }
}
