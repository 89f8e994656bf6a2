package com.obdarex.animechatgirl.presentation.fragments.main.shop

import com.apphud.sdk.domain.ApphudProduct

/**
 * A shop card. An item that is not a purchase item gives its coins for free once the free-coins
 * time is reached.
 */
data class ShopItem(
    val iconRes: Int,
    val coins: Int,
    val bonus: Int,
    val priceText: String,
    val enterTheGiftsAmount: Int,
    val isPremium: Boolean,
    val isPurchaseItem: Boolean = true,
    val apphudProduct: ApphudProduct? = null,
)
