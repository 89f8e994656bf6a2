package com.obdarex.animechatgirl.presentation.fragments.billing

/**
 * Restore reported an expired subscription. A new instance each time, so every such outcome
 * reaches the screen once; check it with `is`.
 */
class NoActiveSubscription : BillingState
