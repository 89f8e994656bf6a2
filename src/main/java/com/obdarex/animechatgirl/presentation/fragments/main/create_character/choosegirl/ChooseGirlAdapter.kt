/*
 * Shows avatar URLs as single-selection items and loads each image with Glide. Without a
 * subscription, positions past a computed boundary get a premium badge, and positions inside an
 * open-tomorrow range get a separate badge. Either kind may be swapped for a blurred URL when
 * blurPremiumAvatar is 2. A click on a locked item calls onBillingCallBack. Any other click on a
 * new item moves the selection, invokes listener and refreshes the old and new rows. The
 * boundaries are recomputed on every bind from RemoteConfigHelper and SharedPreferences values.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.ItemGirlBinding
import com.obdarex.animechatgirl.presentation.utils.ImageUtils
import com.bumptech.glide.Glide

class ChooseGirlAdapter(
    private val isUserHaveSubscription: Boolean,
    private val onBillingCallBack: () -> Unit,
    private var blurPremiumAvatar: Long = RemoteConfigHelper.blurPremiumAvatar,
    private var openTomorrowAvatar: Long = RemoteConfigHelper.openTomorrowAvatar
) : ListAdapter<String, ChooseGirlAdapter.ChooseGirlViewHolder>(GirlAvatarDiffCalBack) {

    /**
     * -1 means no item is selected, so at first no row shows the selection markers.
     */
    private var selectedItemPosition: Int = -1
    /**
     * Receives the position of each newly selected item. It is not called when the current item is
     * clicked again or when the click goes to billing.
     */
    var listener: ((Int) -> Unit)? = null

    inner class ChooseGirlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemGirlBinding.bind(itemView)
        fun bind(item: String, position: Int) {
            var avatar = item
            // Example: countOfFreeGirls() = 5, countOpenTomorrowAvatar = 2, countOfFreeAvatar = 1
            // and the flag is 2. The boundary is 4 + 3 = 7 and the open-tomorrow range is 6..7.
            // Positions above 7 are premium. If the flag is not 2, the boundary is 4.
            val countOfPremiumAvatar =
                if (openTomorrowAvatar == 2L) (RemoteConfigHelper.countOfFreeGirls() - 1) + (RemoteConfigHelper.countOpenTomorrowAvatar + SharedPreferences.countOfFreeAvatar)
                else RemoteConfigHelper.countOfFreeGirls() - 1
            val firstPositionOfOpenTomorrow = RemoteConfigHelper.countOfFreeGirls() + SharedPreferences.countOfFreeAvatar
            val lastPositionOfOpenTomorrow = (RemoteConfigHelper.countOfFreeGirls() - 1) + (RemoteConfigHelper.countOpenTomorrowAvatar + SharedPreferences.countOfFreeAvatar)
            // The premium check runs first, so a position above the boundary never gets the
            // open-tomorrow badge.
            if (!isUserHaveSubscription && (position.toLong() > countOfPremiumAvatar)) {
                binding.tvPremiumGirl.visibility = View.VISIBLE
                binding.tvOpenTomorrowGirl.visibility = View.GONE
                if (blurPremiumAvatar == 2L) {
                    avatar = ImageUtils.getBlurredAvatarUrl(avatar)
                }
            } else if (!isUserHaveSubscription && openTomorrowAvatar == 2L && position.toLong() in firstPositionOfOpenTomorrow..lastPositionOfOpenTomorrow) {
                binding.tvPremiumGirl.visibility = View.GONE
                binding.tvOpenTomorrowGirl.visibility = View.VISIBLE
                if (blurPremiumAvatar == 2L) {
                    avatar = ImageUtils.getBlurredAvatarUrl(avatar)
                }
            } else {
                binding.tvPremiumGirl.visibility = View.GONE
                binding.tvOpenTomorrowGirl.visibility = View.GONE
            }
            // Glide loads either the blurred or the original URL. Every branch above sets both
            // badges, so a recycled holder never keeps a badge from an earlier position.
            Glide.with(binding.root.context).load(avatar).into(binding.ivAvatar)
            binding.ivSelected.visibility =
                if (position == selectedItemPosition) View.VISIBLE else View.INVISIBLE
            binding.ivBgSelected.visibility =
                if (position == selectedItemPosition) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener {
                // Unlike the badge, this check also requires blurPremiumAvatar to be 2. For any
                // other value, a premium-badged item can still be selected.
                if (!isUserHaveSubscription && position.toLong() > countOfPremiumAvatar && blurPremiumAvatar == 2L) {
                    onBillingCallBack()
                }else if(!isUserHaveSubscription && openTomorrowAvatar == 2L && position.toLong() in firstPositionOfOpenTomorrow..lastPositionOfOpenTomorrow) {
                    onBillingCallBack()
                } else if (selectedItemPosition != position) {
                    val oldSelectedItem = selectedItemPosition
                    selectedItemPosition = position
                    listener?.invoke(position)
                    // Rebinding both rows moves the markers from the old item to the new one.
                    notifyItemChanged(oldSelectedItem)
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseGirlViewHolder {
        return ChooseGirlViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_girl, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChooseGirlViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }
}
