package com.obdarex.animechatgirl.presentation.fragments.billing

/**
 * Restore reported an expired subscription. This state is immediately replaced by Initial.
 */
object NoActiveSubscription : BillingState
