package com.obdarex.animechatgirl.presentation.fragments.billing

/**
 * This is the start state.
 */
object Initial : BillingState
