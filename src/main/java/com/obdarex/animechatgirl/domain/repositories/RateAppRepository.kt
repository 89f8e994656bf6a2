/*
 * Controls the rate-app prompt: shouldShow and notifyShown gate it, and sentReview defaults
 * collectionName to reviews.
 */
package com.obdarex.animechatgirl.domain.repositories

import android.app.Activity

interface RateAppRepository {
    fun shouldShow(): Boolean
    fun notifyShown()
    fun showGooglePlayFlow(activity: Activity)
    fun notifyRated(rating: Int)
    fun sentReview(message: String, collectionName: String = "reviews")
}
