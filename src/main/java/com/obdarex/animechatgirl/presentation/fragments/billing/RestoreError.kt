package com.obdarex.animechatgirl.presentation.fragments.billing

/**
 * A new instance for each failed restore, so every failure reaches the screen once; check it with
 * `is`.
 */
class RestoreError: BillingState
