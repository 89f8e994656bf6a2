package com.obdarex.animechatgirl.presentation.fragments.billing

/**
 * This is the start state, and the state set again after a restore error or an expired
 * subscription.
 */
object Initial : BillingState
