package com.obdarex.animechatgirl.presentation.fragments.billing.other

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.obdarex.animechatgirl.R
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.subscriptionPeriod

/**
 * Pulses the view between normal size and 10% larger. REVERSE makes each repeat play backwards, so
 * 10000 repeats at 800 ms run for about 2.2 hours.
 */
internal fun View.animZoom(duration: Long = 800){
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
    ).apply {
        this.duration = duration

        repeatCount = 10000
        repeatMode = ObjectAnimator.REVERSE
    }.start()

}

/**
 * True only when every product has details with a subscription period. An empty list counts as
 * loaded.
 */
internal fun List<ApphudProduct>.areFullyLoaded() = all { product ->
    product.productDetails?.subscriptionPeriod() != null
}

/**
 * A paywall whose products are null is reported as not loaded.
 */
internal fun ApphudPaywall.isFullyLoaded() = products?.areFullyLoaded() ?: false

internal fun Context.openLink(link: String) {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
        }.also {
            startActivity(it)
        }
    } catch (exception: Exception) {
        Toast.makeText(
            this,
            this.getString(R.string.message_error_browser_not_found),
            Toast.LENGTH_LONG
        ).show()
        exception.printStackTrace()
    }
}
