/*
 * Sends ad revenue and subscription events to Firebase Analytics, and on some paths to the
 * Facebook logger and AppsFlyer. Both ad-revenue methods convert an AdValue from micros to
 * currency units and log it under several event names. They send a Facebook purchase only when the
 * remote config flag equals 2. subscription derives USD estimates from the product's period and
 * the digits ending its id, and logs each estimate under its own event. FacebookLogger.init must
 * run before any call reaches the Facebook logger.
 */
package com.obdarex.animechatgirl.data.utils

import android.os.Bundle
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.facebook.appevents.AppEventsConstants
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.math.BigDecimal
import java.util.Currency
import kotlin.math.floor

object FirebaseLog {
    private const val LOG_NAME_SUBSCRIPTION = "test_sub8"
    private const val LOG_NAME_SUBSCRIPTION_USD = "test_sub8_2"
    private const val LOG_NAME_SUBSCRIPTION_SKU = "test_sub8_3"

    const val LOG_NAME = "ad_revenue"
    const val LOG_NAME_APP_OPEN = "ad_revenue_app_open"
    const val LOG_NAME_INTER = "ad_revenue_inter"
    const val LOG_NAME_REWARD = "ad_revenue_reward"
    const val LOG_NAME_NATIVE = "ad_revenue_native"
    const val LOG_NAME_BANNER = "ad_revenue_banner"

    const val LOG_REVENUE_ADMOB = "ad_revenue_admob_"
    const val LOG_REVENUE2 = "ad_revenue_2_"
    const val LOG_NAME_NATIVE_MEDIATION = "ad_revenue_2_native"
    const val LOG_NAME_APP_OPEN_MEDIATION = "ad_revenue_2_app_open"

    /**
     * Logs the given name with a fixed item count of 1.
     */
    fun itemEvents(eventName: String) {
        Firebase.analytics.logEvent(eventName, Bundle().apply { putInt("item", 1) })
    }

    fun logRevenue(adValue: AdValue, customTag: String) {
        // Converts micros to currency units, for example 2500 becomes 0.0025.
        val value = (adValue.valueMicros.toDouble() / 1000000.0)
        val params = Bundle()
        params.putDouble("value", value)
        params.putLong("valueMicros", adValue.valueMicros)
        params.putString("currency", adValue.currencyCode)
        params.putInt("precision", adValue.precisionType)
        // The same bundle goes out under three names: the generic one, the AdMob prefix and the
        // caller's tag.
        Firebase.analytics.logEvent(LOG_NAME, params)
        Firebase.analytics.logEvent(LOG_REVENUE_ADMOB, params)
        Firebase.analytics.logEvent(customTag, params)
        if (RemoteConfigHelper.enableFacebookEvents() == 2L) {
            val bundle = Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, adValue.currencyCode)
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            }
            // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
            // 4217, and the same lookup runs again for AppsFlyer.
            FacebookLogger.logger.logPurchase(BigDecimal(value), Currency.getInstance(adValue.currencyCode), bundle)
        }
        // Strips the prefix to get the ad type, so "ad_revenue_inter" becomes "inter".
        val additionalParameters = mutableMapOf("ad_type" to customTag.replace("ad_revenue_", ""))
        AppsFlyerAdRevenue.logAdRevenue("googleadmob", MediationNetwork.directMonetizationNetwork, Currency.getInstance(adValue.currencyCode), value, additionalParameters)
    }

    /**
     * Mirrors logRevenue but logs under LOG_REVENUE2 instead of the generic and AdMob names. It
     * strips "ad_revenue_2_", so "ad_revenue_2_app_open" becomes "app_open".
     */
    fun logRevenueWithMediation(adValue: AdValue, customTag: String) {
        val value = (adValue.valueMicros.toDouble() / 1000000.0)
        val params = Bundle()
        params.putDouble("value", value)
        params.putLong("valueMicros", adValue.valueMicros)
        params.putString("currency", adValue.currencyCode)
        params.putInt("precision", adValue.precisionType)
        Firebase.analytics.logEvent(LOG_REVENUE2, params)
        Firebase.analytics.logEvent(customTag, params)
        if (RemoteConfigHelper.enableFacebookEvents() == 2L) {
            val bundle = Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, adValue.currencyCode)
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            }
            FacebookLogger.logger.logPurchase(BigDecimal(value), Currency.getInstance(adValue.currencyCode), bundle)
        }
        val additionalParameters = mutableMapOf("ad_type" to customTag.replace("ad_revenue_2_",""))
        AppsFlyerAdRevenue.logAdRevenue("googleadmob", MediationNetwork.directMonetizationNetwork, Currency.getInstance(adValue.currencyCode), value, additionalParameters)
    }
    
    fun subscription(product: ApphudProduct) {
        // A product without details logs nothing at all.
        val productDetails = product.productDetails ?: return
        val period = BillingUtils.period(product)
        // fixed USD value per subscription period
        val units = when (period) {
            BillingUtils.SubPeriod.Week -> 6.8
            BillingUtils.SubPeriod.Month -> 13.6
            BillingUtils.SubPeriod.Year -> 68.0
            else -> 0.0
        }
        // Despite the name, the value is in currency units after dividing, for example 4990000
        // becomes 4.99.
        val priceMicros = BillingUtils.priceMicros(product).toDouble() / 1000000
        // The id's trailing text is parsed as an integer, and anything unparsable gives 0. For
        // example, "20" gives 20, and 20 × 0.85 = 17.0 after floor.
        val sku = BillingUtils.takeIntFromEnd(product.product_id).toIntOrNull() ?: 0
        // 85% of the number at the end of the product id
        val skuAmount = floor(sku * 0.85)
        // skuAmount is used only when sku is positive. Otherwise the period value applies, so sku
        // 0 on a monthly plan gives 13.6.
        val predictedSalesAmount = skuAmount.takeIf { sku > 0 } ?: units
        Firebase.analytics.logEvent(LOG_NAME_SUBSCRIPTION, Bundle().apply {
            putDouble("value", units)
        })
        Firebase.analytics.logEvent(LOG_NAME_SUBSCRIPTION_USD, Bundle().apply {
            putDouble("value", units)
            putString("currency", "USD")
        })
        Firebase.analytics.logEvent(LOG_NAME_SUBSCRIPTION_SKU, Bundle().apply {
            // This is the only value in the product's own currency rather than USD, scaled by 0.8.
            putDouble("value", priceMicros * 0.8)
            putString("currency", priceCurrencyCode(productDetails))
        })
        Firebase.analytics.logEvent("test_sub8_4", Bundle().apply {
            // Logged even when sku is 0, in which case the value is 0.0.
            putDouble("value", skuAmount)
            putString("currency", "USD")
        })
        Firebase.analytics.logEvent("test_sub8_5", Bundle().apply {
            putDouble("value", predictedSalesAmount)
            putString("currency", "USD")
        })
        // Turns the product's ISO 8601 subscription period into the text used in the event name
        // "sub_success_<plan>2".
        val plan = BillingUtils.isoDurationToString(
            subscriptionPeriod(productDetails)
        )
        Firebase.analytics.logEvent(
            "sub_success_${plan}2",
            Bundle().apply {
                putDouble("value", skuAmount)
                putString("currency", "USD")
            }
        )
        // Uses the same flag check as the ad events. The four Facebook events carry units, units,
        // predictedSalesAmount and skuAmount.
        if (RemoteConfigHelper.enableFacebookEvents() == 2L) {
            FacebookLogger.logger.logEvent("Subscribe", units, Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD") })
            FacebookLogger.logger.logEvent("SubscribeMoney", units, Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD") })
            FacebookLogger.logger.logEvent("SubscribeMoney1", predictedSalesAmount, Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD") })
            FacebookLogger.logger.logEvent("SubscribeMoney2", skuAmount, Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD") })
        }
    }
}
