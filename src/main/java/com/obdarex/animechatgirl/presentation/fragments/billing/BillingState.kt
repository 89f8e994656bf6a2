/*
 * Closed set of screen states that BillingViewModel publishes through state.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

sealed interface BillingState
