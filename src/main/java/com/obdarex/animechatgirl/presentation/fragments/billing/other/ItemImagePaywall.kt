package com.obdarex.animechatgirl.presentation.fragments.billing.other

/**
 * Pairs a drawable resource id with its index.
 */
internal data class ItemImagePaywall(val imageRes: Int, val imageIndex: Int)
