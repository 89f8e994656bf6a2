/*
 * Checks ShopAdapter's two kinds of row. A free row can be claimed once on a fresh install and
 * then counts down and ignores clicks. A purchase row shows its bonus and passes its item to the
 * buy callback.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.shop

import android.os.Looper
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopAdapterTest {

    @Test
    fun freeCoinsAreClaimedOnceThenCountDownWhileProductsGoToPurchase() {
        val claimed = mutableListOf<Int>()
        val bought = mutableListOf<ShopItem>()
        val free = ShopItem(R.drawable.gems_1, 5, 0, "Free", 0, isPremium = false, isPurchaseItem = false)
        val gems = ShopItem(R.drawable.gems_2, 100, 20, "$1", 3, isPremium = false)
        val adapter = ShopAdapter(listOf(free, gems), { bought += it }, { claimed += it })
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<App>())
        // Each call binds a new holder at that position, so a second bind of row 0 sees the state
        // left by the claim.
        fun bound(position: Int) = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.binding

        // a fresh install may claim at once
        val freeRow = bound(0)
        assertTrue(!freeRow.gemsTimer.isVisible)
        freeRow.root.performClick()
        assertEquals(listOf(5), claimed)

        // claimed: the next claim is 8 hours away, the row counts down and clicks give nothing
        val waiting = bound(0)
        // Running the main looper lets the timer write its first tick before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        // "07:59:5" means a little under eight hours remain, with a few seconds gone since the
        // claim.
        assertTrue(waiting.gemsTimer.isVisible && waiting.gemsTimer.text.startsWith("07:59:5"))
        waiting.root.performClick()
        assertEquals(listOf(5), claimed)
        // Stops the countdown so its ticks do not keep posting to the looper.
        adapter.cancelTimer()

        val gemsRow = bound(1)
        // The bonus field, 20 here, is what the row shows, not the 100 coins.
        assertEquals("+20 coins", gemsRow.plusTenPercent.text.toString())
        gemsRow.root.performClick()
        assertEquals(listOf(gems), bought)
    }
}
