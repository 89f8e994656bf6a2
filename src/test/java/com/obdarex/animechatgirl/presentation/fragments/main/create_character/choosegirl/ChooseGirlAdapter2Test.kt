/*
 * Checks how ChooseGirlAdapter2 locks avatars by position. Without a subscription, the first five
 * rows are free, the next two open tomorrow and the rest are premium, and only free rows reach the
 * chosen listener while locked rows call the billing callback. With a subscription every row is
 * free and chosen.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseGirlAdapter2Test {

    /** Defaults: 5 free avatars, then 2 that open tomorrow, then premium. */
    @Test
    fun avatarsPastTheFreeOnesAreLockedWithoutSubscription() {
        val avatars = (1..9).map { "https://media.example/f/$it/ava.jpg" }
        val events = mutableListOf<String>()
        // Binds each position in a new holder, clicks it, and reads the lock from the visible
        // label; premium is checked first.
        fun states(subscribed: Boolean) = ChooseGirlAdapter2(subscribed, { events += "billing" }).run {
            listener = { events += "chosen $it" }
            submitList(avatars)
            (0 until itemCount).map { position ->
                val row = onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext<App>()), 0).also { onBindViewHolder(it, position) }
                row.itemView.performClick()
                when {
                    row.binding.tvPremiumGirl.isVisible -> "premium"
                    row.binding.tvOpenTomorrowGirl.isVisible -> "tomorrow"
                    else -> "free"
                }
            }
        }
        assertEquals(List(5) { "free" } + List(2) { "tomorrow" } + List(2) { "premium" }, states(subscribed = false))
        // Nine clicks: positions 0 to 4 are chosen, and the two tomorrow rows plus the two premium
        // rows all go to billing.
        assertEquals((0..4).map { "chosen $it" } + List(4) { "billing" }, events)
        // Both passes share events, so the subscribed pass starts from an empty list.
        events.clear()
        assertEquals(List(9) { "free" }, states(subscribed = true))
        assertEquals((0..8).map { "chosen $it" }, events)
    }
}
