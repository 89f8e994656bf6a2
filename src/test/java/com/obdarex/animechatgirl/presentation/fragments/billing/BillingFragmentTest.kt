/*
 * Opens the paywall from the main screen's gift button while StandInServer runs. It checks that
 * tapping buy without a paid subscription shows the no-active-subscription toast, and that a
 * second tap 3 s later shows it again. Toast counts are measured from the count taken before the
 * first tap, since other toasts may already have shown during startup.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

import android.os.Looper
import android.view.View
import android.widget.Button
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BillingFragmentTest {
    private lateinit var server: Any

    @Before
    fun startServer() {
        server = StandIn.start()
    }

    @After
    fun stopServer() {
        StandIn.stop(server)
    }

    @Test
    fun unpaidBuyShowsNoActiveSubscriptionEachTime() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is MainFragment })
        // The toolbar's gift opens the paywall that paywall_type picks; the default is BillingFragment.
        activity.currentFragment!!.requireView().findViewById<View>(R.id.gift)!!.performClick()
        assertTrue(StandIn.idleUntil(10) { activity.currentFragment is BillingFragment })
        // Found once; the same Button is used for both taps.
        val buy = activity.currentFragment!!.requireView().findViewById<Button>(R.id.btn_billing)!!
        val subscribeNow = activity.getString(R.string.subscribe_now)
        // showProduct replaces the button's "Subscribe now" once a product is selected.
        assertTrue(StandIn.idleUntil(10) { buy.text.toString() != subscribeNow })

        val expected = activity.getString(R.string.message_no_active_subscription)
        // The baseline for both later count checks.
        val before = ShadowToast.shownToastCount()
        buy.performClick()
        // The wait's result is not asserted; if it times out, the count check below fails instead.
        StandIn.idleUntil(5) { ShadowToast.shownToastCount() > before }
        assertEquals(expected, ShadowToast.getTextOfLatestToast())
        // Exactly one new toast for one tap.
        assertEquals(before + 1, ShadowToast.shownToastCount())

        // showToast holds back toasts for 3 s after one shows; the user taps again after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The second tap, made after the 3 s have passed.
        buy.performClick()
        StandIn.idleUntil(5) { ShadowToast.shownToastCount() > before + 1 }
        // Two toasts in total since the baseline, and the latest still has the same text.
        assertEquals(before + 2, ShadowToast.shownToastCount())
        assertEquals(expected, ShadowToast.getTextOfLatestToast())
    }
}
