/*
 * Shows a grid of avatar image URLs and decides, for each position, whether the avatar is free,
 * premium-locked or "open tomorrow" for users without a subscription. ListAdapter diffs the
 * submitted list, and each view holder works out the locked ranges from remote config values plus
 * a stored free-avatar count on every bind. Taps on locked cells call the billing callback. Taps
 * on other cells record the selection, notify the listener and rebind both the old and new cells.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.ItemGirlNewBinding
import com.obdarex.animechatgirl.presentation.utils.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * blurPremiumAvatar and openTomorrowAvatar act as feature switches that count as on only when they
 * equal 2L.
 */
class ChooseGirlAdapter2(
    private val isUserHaveSubscription: Boolean,
    private val onBillingCallBack: () -> Unit,
    private var blurPremiumAvatar: Long = RemoteConfigHelper.getBlurPremiumAvatar(),
    private var openTomorrowAvatar: Long = RemoteConfigHelper.getOpenTomorrowAvatar()

) :
    ListAdapter<String, ChooseGirlAdapter2.ChooseGirlViewHolder>(
        GirlAvatarDiffCalBack
    ) {

    var listener: ((Int) -> Unit)? = null
    /**
     * A value of -1 means nothing has been selected yet.
     */
    private var selectedItemPosition: Int = -1


    override fun onBindViewHolder(holder: ChooseGirlViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseGirlViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_girl_new, parent, false)
        return ChooseGirlViewHolder(view)
    }

    /**
     * It is inner so that bind can read the adapter's flags and selectedItemPosition and call
     * notifyItemChanged.
     */
    inner class ChooseGirlViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemGirlNewBinding.bind(itemView)

        fun bind(avatarItem: String, position: Int) {

            // The parameter is shadowed so it can be swapped for a blurred URL before loading.
            var avatarItem = avatarItem


            // With countOfFreeGirls=5, a stored free count of 1 and a tomorrow count of 2, this
            // gives 7 when the feature is on and 4 when it is off; positions above it count as
            // premium.
            val openTomorrowFrom: Long =
                if (openTomorrowAvatar == 2L) RemoteConfigHelper.countOfFreeGirls() - 1L +
                        (RemoteConfigHelper.getCountOpenTomorrowAvatar() + SharedPreferences.getCountOfFreeAvatar())
                else
                    RemoteConfigHelper.countOfFreeGirls() - 1L

            val openTomorrowTo: Long =
                RemoteConfigHelper.countOfFreeGirls() + SharedPreferences.getCountOfFreeAvatar()

            // With those numbers the tomorrow range is 6..7, so positions 0..5 stay free and 8
            // onwards are premium.
            val openTomorrowUntillTo =
                RemoteConfigHelper.countOfFreeGirls() - 1L +
                        (RemoteConfigHelper.getCountOpenTomorrowAvatar() + SharedPreferences.getCountOfFreeAvatar())
            // Positions in this range are the avatars that unlock "tomorrow"
            val openTomorrowBoolean = position.toLong() in openTomorrowTo..openTomorrowUntillTo

            // The premium check comes first, so any position past openTomorrowFrom is never also
            // shown as open tomorrow.
            if (!isUserHaveSubscription && position.toLong() > openTomorrowFrom) {
                binding.btnChooseNotActive.isVisible = true
                binding.btnChoose.isInvisible = true
                binding.tvPremiumGirl.isVisible = true
                binding.tvOpenTomorrowGirl.isGone = true

                if (blurPremiumAvatar == 2L) {
                    avatarItem =
                        ImageUtils.getBlurredAvatarUrl(avatarItem)
                }

            } else if (!isUserHaveSubscription
                && openTomorrowAvatar == 2L
                && openTomorrowBoolean
            ) {
                binding.btnChooseNotActive.isVisible = true
                binding.btnChoose.isInvisible = true
                binding.tvPremiumGirl.isGone = true
                binding.tvOpenTomorrowGirl.isVisible = true

                if (blurPremiumAvatar == 2L) {
                    avatarItem =
                        ImageUtils.getBlurredAvatarUrl(avatarItem)
                }


            } else {
                binding.btnChoose.isVisible = true
                binding.btnChooseNotActive.isGone = true
                binding.tvPremiumGirl.isGone = true
                binding.tvOpenTomorrowGirl.isGone = true
            }

            // The URL is loaded only after the branches above, so a blurred URL replaces the
            // original when that switch is on.
            Glide
                .with(binding.root.context)
                .load(avatarItem)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivAvatar)

            binding.root.setOnClickListener {
                // A premium cell calls billing only when blurring is on. Otherwise the tap falls
                // through to the checks below.
                if (!isUserHaveSubscription && position > openTomorrowFrom
                    && blurPremiumAvatar == 2L
                ) {
                    onBillingCallBack()
                } else if (!isUserHaveSubscription && openTomorrowAvatar == 2L
                    && openTomorrowBoolean
                ) {
                    onBillingCallBack()
                } else if (selectedItemPosition != position) {
                    // The old position is kept so both the previously selected cell and the new
                    // one are rebound.
                    val prevPosition = selectedItemPosition
                    selectedItemPosition = position
                    listener?.invoke(position)

                    notifyItemChanged(prevPosition)
                    notifyItemChanged(position)
                }
            }
        }


    }


}
