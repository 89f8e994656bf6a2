package com.obdarex.animechatgirl.presentation.fragments.billing

/**
 * Singleton state with no payload, so check it with `is` or by identity.
 */
object RestoreError: BillingState
