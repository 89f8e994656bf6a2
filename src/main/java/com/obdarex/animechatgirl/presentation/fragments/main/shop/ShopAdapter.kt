/*
 * Binds shop cards. Purchase cards forward clicks, and the free card goes through bindFreeCoins,
 * which reads the stored free-coins time to either accept a claim or run a one-second countdown. A
 * single timer field is shared, so binding a free card cancels any countdown already running, and
 * cancelTimer stops the current one.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.shop

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.databinding.ItemInShopBinding

/**
 * Purchase items report clicks through onItemClick. The free item can be claimed once the stored
 * free-coins time has passed; until then it counts down to that time.
 */
class ShopAdapter(
    private val items: List<ShopItem>,
    private val onItemClick: (ShopItem) -> Unit,
    private val onCoinsClaimed: (Int) -> Unit,
) : RecyclerView.Adapter<ShopAdapter.ShopViewHolder>() {

    private var timer: CountDownTimer? = null

    class ShopViewHolder(val binding: ItemInShopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShopViewHolder(ItemInShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) = with(holder.binding) {
        val item = items[position]
        gemsImage.setImageResource(item.iconRes)
        newGemsCount.text = item.coins.toString()
        plusTenPercent.isVisible = item.bonus > 0
        plusTenPercent.text = root.context.getString(R.string.plus_coins_ph, item.bonus)
        btnPrice.text = item.priceText
        // The timer is hidden by default so a recycled row never keeps one from a free card.
        gemsTimer.isVisible = false
        if (item.isPurchaseItem) root.setOnClickListener { onItemClick(item) } else bindFreeCoins(this, item, position)
    }

    private fun bindFreeCoins(binding: ItemInShopBinding, item: ShopItem, position: Int) {
        timer?.cancel()
        val timeLeft = SharedPreferences.freeCoinsTime - System.currentTimeMillis()
        // A negative remainder means the stored time has passed; a remainder of exactly zero still
        // starts a countdown.
        if (timeLeft < 0L) {
            binding.root.setOnClickListener {
                // The claim is recorded before the coins are credited, and the rebind below then
                // reads the newly stored time.
                SharedPreferences.setFreeCoinsTime()
                onCoinsClaimed(item.coins)
                notifyItemChanged(position)
            }
        } else {
            binding.root.setOnClickListener(null)
            binding.gemsTimer.isVisible = true
            timer = object : CountDownTimer(timeLeft, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    // Hours are not capped at 24, so 90061 seconds shows as 25:01:01.
                    binding.gemsTimer.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                }

                override fun onFinish() {
                    // Rebinding after the countdown ends takes the claim branch, because the time
                    // has now passed.
                    notifyItemChanged(position)
                }
            }.start()
        }
    }

    fun cancelTimer() {
        timer?.cancel()
    }
}
