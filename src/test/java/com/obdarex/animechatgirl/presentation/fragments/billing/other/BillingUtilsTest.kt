/*
 * Checks how BillingUtils turns Apphud paywall products into purchase buttons, using the paywalls
 * Apphud returns after start under a Robolectric HostApp. The default paywall's two subscriptions
 * become a monthly and a yearly button, and their texts and discount are compared with string
 * resources. The other paywall's products, which the test asserts are not fully loaded, yield
 * buttons titled Unknown.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.other

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.apphud.sdk.Apphud
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BillingUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun subscriptionProductsBecomeButtons() {
        // Apphud is started before paywalls() is read. The default paywall's products are then
        // destructured as the monthly and yearly pair, in that order.
        Apphud.start(context, "key")
        // the stand-in's paywall: monthly $9.99, yearly $59.99
        val products = Apphud.paywalls().first { it.default }.products!!
        val (monthly, yearly) = BillingUtils.productsToButtons(products)
        assertEquals(products, listOf(monthly.product, yearly.product))
        assertEquals(context.getString(R.string.monthly), monthly.title)
        assertEquals("$9.99/" + context.getString(R.string.month), monthly.desc)
        assertNull(monthly.discount)
        // $59.99 a year is $5.00 a month, 50% below the monthly price
        assertEquals("$59.99/" + context.getString(R.string.year), yearly.desc)
        assertEquals("($ 5.0/" + context.getString(R.string.month) + ")", yearly.saveDesc)
        assertEquals(50, yearly.discount)
        // Each title for the third paywall layout starts with the price per month, so cutting it
        // at the monthly label leaves "$ 9.99 " and "$ 5.0 ", with a space after the currency sign
        // and a trailing space.
        assertEquals(listOf("$ 9.99 ", "$ 5.0 "), BillingUtils.productsToButtonsForPaywall3(products).map { it.title.substringBefore(context.getString(R.string.monthly)) })

        // one-time products have no subscription period: not loaded, placeholder buttons
        val gems = Apphud.paywalls().first { !it.default }.products!!
        assertFalse(gems.areFullyLoaded())
        assertEquals(listOf("Unknown", "Unknown"), BillingUtils.productsToButtons(gems).map { it.title })
    }
}
