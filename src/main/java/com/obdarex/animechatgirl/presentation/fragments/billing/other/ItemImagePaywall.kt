/*
 * Holds an image resource id and its index for a paywall image item.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.other

data class ItemImagePaywall(val imageRes: Int, val imageIndex: Int)
