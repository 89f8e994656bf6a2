/*
 * Carries the paywall that passed the isFullyLoaded check in BillingViewModel.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

import com.apphud.sdk.domain.ApphudPaywall

data class Loaded(val paywall: ApphudPaywall) : BillingState
