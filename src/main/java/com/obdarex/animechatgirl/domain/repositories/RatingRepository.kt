/*
 * Records whether the user reviewed, and sends review text.
 */
package com.obdarex.animechatgirl.domain.repositories

interface RatingRepository {
    fun userMadeReview()
    fun isUserMadeReview(): Boolean
    fun sendReview(review: String)
}
