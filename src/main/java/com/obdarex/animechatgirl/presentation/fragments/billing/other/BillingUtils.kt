/*
 * Turns Apphud subscription products into paywall button models by working out per-period prices
 * and savings. Prices are handled as micro-unit longs, and billing periods as ISO-8601 period
 * strings. The button builders first check `areFullyLoaded`. They then treat the product with the
 * lowest yearly cost as the "yearly" offer and the other as the alternative, and convert the
 * yearly price into the alternative's period. From that they compute a savings percent rounded to
 * five, and return the buttons in the same order as the input list. The file also has period
 * classifiers, the benefit list, string helpers, a pulsing zoom animation and an external-link
 * opener.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.other

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.presentation.fragments.billing.adapters.BenefitAdapter
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import java.time.Period
import java.util.Currency
import kotlin.math.roundToInt

object BillingUtils {

    /**
     * Compares the raw ISO period string exactly, so "P12M" is not yearly; a null productDetails
     * throws.
     */
    fun isYearly(p: ApphudProduct): Boolean = p.productDetails!!.subscriptionPeriod() == "P1Y"

    /**
     * Reads the first offer's first pricing phase; a missing link in the chain gives 0, while a
     * null productDetails throws.
     */
    fun ApphudProduct.priceMicros(): Long = productDetails!!
        .subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        ?.priceAmountMicros ?: 0L

    /**
     * The JVM name keeps this plain-parameter form apart from the extension of the same Kotlin
     * name.
     */
    @JvmName("priceMicrosOf") fun priceMicros(p: ApphudProduct): Long = p.priceMicros()

    /**
     * Only weekly, monthly and yearly periods are recognised; a null period throws because of the
     * second `!!`.
     */
    private fun ApphudProduct.periodTitle(): String =
        when (this.productDetails!!.subscriptionPeriod()!!) {
            "P1W" -> App.getInstance().getString(R.string.weekly)
            "P1M" -> App.getInstance().getString(R.string.monthly)
            "P1Y" -> App.getInstance().getString(R.string.yearly)
            else -> App.getInstance().getString(R.string.unknown)
        }

    private fun ApphudProduct.periodText(): String = when (this.productDetails!!.subscriptionPeriod()!!) {
        "P1W" -> App.getInstance().getString(R.string.week)
        "P1M" -> App.getInstance().getString(R.string.month)
        "P1Y" -> App.getInstance().getString(R.string.year)
        else -> App.getInstance().getString(R.string.unknown)
    }

    /**
     * Unlike periodTitle, a null or unrecognised period yields an empty string, and "P3M" is
     * recognised.
     */
    fun ApphudProduct.periodLyText(): String = when (this.productDetails!!.subscriptionPeriod()) {
        "P1W" -> App.getInstance().getString(R.string.weekly)
        "P1M" -> App.getInstance().getString(R.string.monthly)
        "P1Y" -> App.getInstance().getString(R.string.yearly)
        "P3M" -> App.getInstance().getString(R.string.per_3_month)
        else -> ""
    }

    /**
     * Because periodToPayTimesInYear knows only "P1W" and "P1M", "P3M" counts as one payment a
     * year.
     */
    private fun ApphudProduct.payTimesInYear(): Int =
        productDetails!!.subscriptionPeriod()!!.periodToPayTimesInYear()

    /**
     * For example, a weekly price of 2,000,000 micros gives 52 × 2,000,000 = 104,000,000.
     */
    private fun ApphudProduct.yearlyPriceMicros(): Long = this.payTimesInYear() * priceMicros()

    // Price of this product spread over a billing period of length newPeriod
    private fun ApphudProduct.newPriceMicros(newPeriod: String): Long {
        // For example, a "P1Y" product at 60,000,000 micros with newPeriod "P1M" gives 60,000,000
        // × (1 / 12) = 5,000,000. The Double result is truncated by toLong.
        return (this.priceMicros() *
                (this.payTimesInYear().toDouble() / newPeriod.periodToPayTimesInYear())).toLong()
    }

    fun productsToButtons(products: List<ApphudProduct>): List<BillingButtonUi> {
        // The fallback reads indices 0 and 1, so a list with fewer than two products throws
        // IndexOutOfBoundsException here.
        if (!products.areFullyLoaded()) {
            return listOf(
                BillingButtonUi(
                    product = products[0],
                    title = "Unknown",
                    subtitle = "Unknown",
                    saveDesc = "",
                    savePercent = null
                ),
                BillingButtonUi(
                    product = products[1],
                    title = "Unknown",
                    subtitle = "Unknown",
                    saveDesc = "",
                    savePercent = 10
                )
            )
        }
        // The yearly role goes to the product that costs least over a year, whatever its period
        // string says. On a tie, minBy keeps the earlier one. An empty list passes areFullyLoaded,
        // and minBy then throws NoSuchElementException.
        val yearlyProduct = products.minBy { it.yearlyPriceMicros() }
        // Throws if no other product exists. With more than two products, only this first other
        // one is used.
        val misc = products.first { it != yearlyProduct }
        // The symbol comes from the first product's currency, which is applied to both prices.
        val currencySymbol = Currency
            .getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol

        val priceMicros = misc.priceMicros()
        // For example, with a monthly alternative at 10,000,000 micros and a yearly product at
        // 60,000,000, this is 5,000,000, shown as "$ 5.0".
        val yearlyAlphaPriceMicros =
            yearlyProduct.newPriceMicros(misc.productDetails!!.subscriptionPeriod()!!)
        val alphaPrice = "$currencySymbol ${(yearlyAlphaPriceMicros / 1000000.0).round2symbols()}"
        // With the numbers above, (10,000,000 − 5,000,000) × 100 / 10,000,000 = 50. The difference
        // is not negative, because the yearly product was chosen for its lowest yearly cost.
        val saveProcent =
            (priceMicros - yearlyAlphaPriceMicros).percentOf(priceMicros)
                .roundToFive()

        Log.d("tag_products", "alternativePriceMicros: $yearlyAlphaPriceMicros")
        Log.d("tag_products", "alternativePrice: $alphaPrice")

        // The `!!` chain relies on areFullyLoaded having confirmed that an offer and a pricing
        // phase exist; formattedPrice is the store's own localised text.
        val miscButton = BillingButtonUi(
            product = misc,
            title = misc.periodTitle(),
            subtitle = "${misc.productDetails!!.subscriptionOfferDetails!!
                .first().pricingPhases.pricingPhaseList.first().formattedPrice}/${misc.periodText()}",
            saveDesc = null,
            savePercent = null
        )
        // saveDesc shows the yearly price converted to the alternative's period, for example "($
        // 5.0/month)".
        val yearlyButton = BillingButtonUi(
            product = yearlyProduct,
            title = yearlyProduct.periodTitle(),
            subtitle =
            "${yearlyProduct.productDetails!!.subscriptionOfferDetails!!
                .first().pricingPhases.pricingPhaseList.first().formattedPrice}" +
                "/${yearlyProduct.periodText()}",
            saveDesc = "($alphaPrice/${misc.periodText()})",
            savePercent = saveProcent
        )

        // The button order mirrors the input order, so the caller controls which option appears
        // first.
        return if (products.first() == miscButton.product) {
            listOf(miscButton, yearlyButton)
        } else {
            listOf(yearlyButton, miscButton)
        }
    }

    /**
     * Follows the same selection and savings math as productsToButtons, but its titles show
     * computed per-period prices and its subtitles show the full billed amount.
     */
    fun productsToButtonsForPaywall3(products: List<ApphudProduct>): List<BillingButtonUi> {
        Log.d("tag_products", "Products to normal prices: ")
        if (!products.areFullyLoaded()) {
            // Unloaded products get fixed placeholder texts rather than localised ones.
            return listOf(
                BillingButtonUi(
                    product = products[0],
                    title = "UAH 444.99 Monthly",
                    subtitle = "Billed as UAH 444.99 / Month",
                    saveDesc = "",
                    savePercent = null
                ),
                BillingButtonUi(
                    product = products[1],
                    title = "UAH 145.83 Monthly",
                    subtitle = "Billed as UAH 1749.99 / Year",
                    saveDesc = "",
                    savePercent = 65
                )
            )
        }

        val yearlyProduct = products.minBy { it.yearlyPriceMicros() }
        val misc = products.first { it != yearlyProduct }

        val currencySymbol = Currency
            .getInstance(products.first().productDetails!!.priceCurrencyCode()).symbol

        val priceMicros = misc.priceMicros()
        // This is the alternative's full price per its own period, for example 10,000,000 micros →
        // "$ 10.0".
        val misc2Price = "$currencySymbol ${(priceMicros / 1000000.0).round2symbols()}"
        val yearPrice = "$currencySymbol ${(yearlyProduct.priceMicros() / 1000000.0).round2symbols()}"
        val alphaPriceMicros =
            yearlyProduct.newPriceMicros(misc.productDetails!!.subscriptionPeriod()!!)
        val alphaPrice = "$currencySymbol ${(alphaPriceMicros / 1000000.0).round2symbols()}"

        val saveProcent = (priceMicros - alphaPriceMicros).percentOf(priceMicros).roundToFive()

        Log.d("tag_products", "alternativePriceMicros: $alphaPriceMicros")
        Log.d("tag_products", "alternativePrice: $alphaPrice")

        val miscButton = BillingButtonUi(
            product = misc,
            title = "$misc2Price ${misc.periodLyText()}",
            subtitle =
            "${App.getInstance().getString(R.string.billed_as)} $misc2Price /" +
                    " ${misc.periodText()}",
            saveDesc = null,
            savePercent = null
        )
        // The title pairs the converted price with the alternative's period label, for example "$
        // 5.0 Monthly". The subtitle bills the full yearly price.
        val yearlyButton = BillingButtonUi(
            product = yearlyProduct,
            title = "$alphaPrice ${misc.periodLyText()}",
            subtitle =
            "${App.getInstance().getString(R.string.billed_as)} $yearPrice" +
                    " / ${yearlyProduct.periodText()}",
            saveDesc = null,
            savePercent = saveProcent
        )

        return if (products.first() == miscButton.product) {
            listOf(miscButton, yearlyButton)
        } else {
            listOf(yearlyButton, miscButton)
        }
    }

    /**
     * A null productDetails or period gives Unknown. A malformed string makes Period.parse throw
     * DateTimeParseException.
     */
    fun period(apphudProduct: ApphudProduct): SubPeriod = apphudProduct
        .productDetails?.subscriptionPeriod()?.let { period ->
            Period.parse(period).let {
                // Each `if … else null` falls through the elvis chain to the next test. "P1W"
                // parses to 7 days and becomes Week, "P3M" becomes Month, and "P21D" becomes
                // Unknown.
                if (it.years > 0) SubPeriod.Year else null
                    ?: if (it.months > 0) SubPeriod.Month else null
                    ?: if (it.days in 7..14) SubPeriod.Week else null
                    ?: SubPeriod.Unknown
            }
        } ?: SubPeriod.Unknown

    enum class SubPeriod {
        Year, Month, Week, Unknown;
    }

    /**
     * Uses the same tests as period, but returns fixed lowercase English words instead of the
     * enum.
     */
    fun isoDurationToString(isoDuration: String?): String {
        var result = "unknown"
        if (isoDuration.isNullOrEmpty()) {
            return result
        }

        val period = Period.parse(isoDuration)

        return when {
            period.years > 0 -> "yearly"
            period.months > 0 -> "monthly"
            period.days in 7..14 -> "weekly"
            else -> result
        }
    }

    // Rounds to the nearest multiple of five, kept within 5..95
    private fun Int.roundToFive(): Int {
        // Integer division truncates, so 47 → 49 / 5 × 5 = 45 and 48 → 50. Inputs 0 to 2 become 5,
        // and 98 to 102 become 95.
        val numb = ((this + 2) / 5 * 5)

        return when (numb) {
            0 -> 5
            100 -> 95
            else -> numb
        }
    }

    /**
     * For example, 5.006 → 500.6 → 501 → 5.01. As a Double it prints "5.0" rather than "5.00".
     */
    private fun Double.round2symbols(): Double = (this * 100.0).roundToInt() / 100.0

    /**
     * Multiplying before dividing keeps precision, and the division truncates: 333 of 1000 gives
     * 33.
     */
    private fun Long.percentOf(value: Long): Int = when {
        (this == 0L || value == 0L) -> 0
        else -> ((this * 100) / value).toInt()
    }

    /**
     * Any other string, including "P1Y" and "P3M", counts as one payment a year.
     */
    private fun String.periodToPayTimesInYear(): Int = when (this) {
        "P1W" -> 52
        "P1M" -> 12
        else -> 1
    }

    /**
     * Returns six items in a fixed order. Only the gem count, read from remote config, and the gem
     * colour depend on the selection.
     */
    fun getBenefitItems(isYearlySelected: Boolean): List<BenefitAdapter.Benefit> {
        return listOf(
            BenefitAdapter.Benefit.Simple(
                iconResId = R.drawable.ic_chat_billing_solid,
                labelResId = R.string.label_billing_unrestricted_chats
            ),
            BenefitAdapter.Benefit.Gems(
                iconResId = R.drawable.ic_shop_ruby,
                count = if (isYearlySelected)
                    RemoteConfigHelper.coinsGiftAfterSubAmountYearly().toInt()
                else
                    RemoteConfigHelper.coinsGiftAfterSubAmountMonthly().toInt(),
                gemsColor = if (isYearlySelected)
                    BenefitAdapter.GemsColor.Third
                else
                    BenefitAdapter.GemsColor.First
            ),
            BenefitAdapter.Benefit.Simple(
                iconResId = R.drawable.ic_heart_billing_solid,
                labelResId = R.string.label_billing_unlock_intimacy
            ),
            BenefitAdapter.Benefit.Simple(
                iconResId = R.drawable.ic_unlock_billing_solid,
                labelResId = R.string.unlock_premium_girls
            ),
            BenefitAdapter.Benefit.Simple(
                iconResId = R.drawable.ic_fire_billing_solid,
                labelResId = R.string.label_billing_unlock_photos
            ),
            BenefitAdapter.Benefit.Simple(
                iconResId = R.drawable.ic_roleplay_available,
                labelResId = R.string.label_billing_unlock_roleplay
            )
        )
    }

    /**
     * Scans backward to the last non-digit, so "girl12" → "girl" and an all-digit string gives "".
     */
    fun String.removeIntFromEnd(): String {
        for (i in this.indices.reversed()) {
            if (!this[i].isDigit()) {
                return this.substring(0, i + 1)
            }
        }
        return ""
    }

    /**
     * Scans forward and returns everything from the first digit, so "a1b2" → "1b2"; a string with
     * no digit gives "".
     */
    fun takeIntFromEnd(s: String): String = with(s) {
        for (i in this.indices) {
            if (this[i].isDigit()) {
                return this.substring(i)
            }
        }
        return ""
    }

    /**
     * Char.uppercase returns a String, so the first character may expand, for example 'ß' → "SS".
     */
    fun uppercaseFirstChar(s: String): String = with(s) {
        return if (isNotEmpty()) {
            get(0).uppercase() + substring(1)
        } else {
            this
        }
    }
}

/**
 * True only when every product has details with a subscription period, an offer and a pricing
 * phase. An empty list counts as loaded, because none() is true when there are no elements.
 */
fun List<ApphudProduct>.areFullyLoaded(): Boolean = none {
    it.productDetails == null ||
            it.productDetails?.subscriptionPeriod() == null ||
            it.productDetails?.subscriptionOfferDetails?.isNullOrEmpty() == true ||
            it.productDetails?.subscriptionOfferDetails?.first()?.pricingPhases
                ?.pricingPhaseList
                ?.isNullOrEmpty() == true
}

/**
 * Scales from 1 to 1.1 and back. REVERSE makes each repeat alternate direction, and 10000 repeats
 * keep it pulsing for about 10000 × duration milliseconds.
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
 * A null product list counts as not loaded, while an empty one counts as loaded via
 * areFullyLoaded.
 */
internal fun ApphudPaywall.isFullyLoaded() = products?.areFullyLoaded() ?: false

@JvmName("openLinkIn") internal fun openLink(context: Context, link: String) = context.openLink(link)

/**
 * The value named delay is passed on as the animation's duration.
 */
@JvmName("animZoomOf") internal fun animZoom(view: View, delay: Long = 800) = view.animZoom(delay)

/**
 * Any exception from parsing or launching the view intent, such as no app being able to handle the
 * link, is caught. It then shows a long toast and prints the stack trace instead of propagating.
 */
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
