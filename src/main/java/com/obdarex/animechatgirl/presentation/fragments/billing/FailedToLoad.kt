/*
 * Set when the paywall is null or not fully loaded at construction.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

object FailedToLoad : BillingState
