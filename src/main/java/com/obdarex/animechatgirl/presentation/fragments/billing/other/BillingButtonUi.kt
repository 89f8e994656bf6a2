package com.obdarex.animechatgirl.presentation.fragments.billing.other

import com.apphud.sdk.domain.ApphudProduct

/**
 * One subscription button: desc is the subtitle, discount the saving in percent (null: none).
 */
data class BillingButtonUi(
    val product: ApphudProduct,
    val title: String,
    val subtitle: String,
    val saveDesc: String?,
    val savePercent: Int?
) {
    val desc get() = subtitle
    val discount get() = savePercent
    val alternativePrice get() = saveDesc
}
