/*
 * Shows Categories as selectable tags in a RecyclerView and decides, for each tag, whether an ad
 * or VIP badge appears, based on subscription state, a beach-open flag and two remote config
 * values. setItems replaces the list and redraws everything, while setBeachCategory and
 * setSelectedPosition only change fields, so their effect shows on the next bind. A tap either
 * just reports the position to the listener, or first moves the highlight by rebinding the old and
 * new positions. The highlight background is chosen in onBindViewHolder after bind has set the
 * badges.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.ItemGalleryTagBinding
import com.obdarex.animechatgirl.domain.entities.Categories

/**
 * isUserSubscribed is fixed for the adapter's life, while selectedPos and isBeachOpen only seed
 * the mutable fields below.
 */
class CategoryAdapter(
    private val context: Context,
    private val isUserSubscribed: Boolean,
    private val isBeachOpen: Boolean,
    private val selectedPos: Int
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private val tags = mutableListOf<Categories>()
    private var listener: OnItemClickListener? = null
    /**
     * Index of the highlighted tag. Taps and setSelectedPosition change it, and setItems does not
     * reset it.
     */
    private var selectedPosition = selectedPos
    private var isBeachCategoryOpen = isBeachOpen

    /**
     * Triggers no rebind, so badges keep their old state until the caller refreshes the list.
     */
    fun setBeachCategory(isOpen:Boolean) {
        isBeachCategoryOpen = isOpen
    }

    /**
     * notifyDataSetChanged rebinds every visible holder, which also reapplies the current
     * selection and beach flag.
     */
    fun setItems(list: List<Categories>) {
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemGalleryTagBinding.bind(itemView)

        fun bind(item: Categories, position: Int) {
            binding.tvTag.text = item.categoryName
            // Holders are recycled, so both icons are hidden first. If no branch below matches,
            // the tag shows no badge.
            binding.imgAd.visibility = View.GONE
            binding.imgVip.visibility = View.GONE
            // Branches are tried in order and only the first match runs. For example, a VIP item
            // at position 0 shows no icon, and an item that is both ad-unlockable and VIP takes
            // the ad branch when not subscribed and beach is closed.
            when {
                // First item (position 0) never shows VIP or AD icons
                position == 0 -> {
                    binding.imgAd.visibility = View.GONE
                    binding.imgVip.visibility = View.GONE
                }
                
                // If category is unlocked by ad, not subscribed and beach category is not open
                item.isOpenByAd && !isUserSubscribed && !isBeachCategoryOpen -> {
                    // If item unlocked by ad but not subscribed
                    if (RemoteConfigHelper.enableGalleryTabsBadge() == 2L) {
                        // Remote config decides whether the AD or the VIP icon is shown
                        if(RemoteConfigHelper.isBeachVip() == 1L) {
                            // With the badge flag at 2 and isBeachVip at 1 the ad icon is shown.
                            // Any other isBeachVip value shows the VIP icon for the same item.
                            binding.imgAd.visibility = View.VISIBLE
                            binding.imgVip.visibility = View.GONE
                        } else {
                            binding.imgAd.visibility = View.GONE
                            binding.imgVip.visibility = View.VISIBLE
                        }
                    } else {
                        binding.imgAd.visibility = View.GONE
                        binding.imgVip.visibility = View.GONE
                    }
                }

                // If category is VIP and user not subscribed
                item.isVip && !isUserSubscribed -> {
                    // Also reached by ad-unlockable VIP items once the beach category is open.
                    // Such an item then gets the VIP icon rather than the ad icon.
                    if (RemoteConfigHelper.enableGalleryTabsBadge() == 2L) {
                        // Show VIP icon only if tab badges are enabled in remote config
                        binding.imgVip.visibility = View.VISIBLE
                        binding.imgAd.visibility = View.GONE
                    } else {
                        binding.imgAd.visibility = View.GONE
                        binding.imgVip.visibility = View.GONE
                    }
                }
            }
            
            // Override: If beach category is opened, never show AD icon
            if (isBeachCategoryOpen) {
                binding.imgAd.visibility = View.GONE
            }

            // The lambda captures the position from bind time but reads tags at click time, so it
            // relies on the list not changing between bind and tap.
            binding.root.setOnClickListener {

                // Locked VIP taps are reported without moving the highlight.
                if (position == -1 || (tags[position].isVip && !isUserSubscribed)) {
                    listener?.onItemClick(position)
                } else {
                    val oldPos = selectedPosition
                    selectedPosition = position

                    // Here selectedPosition has already moved, but nothing is rebound, so the old
                    // highlight stays drawn until a later bind.
                    if (tags[position].isOpenByAd && !isBeachCategoryOpen && !isUserSubscribed) {
                        listener?.onItemClick(position)

                    } else {
                        if (!tags[position].isVip || isUserSubscribed) {
                            // Rebinding both rows lets onBindViewHolder repaint them. With the
                            // highlight on 2 and a tap on 5, rows 2 and 5 are rebound: 2 gets the
                            // solid background and 5 the gradient.
                            notifyItemChanged(oldPos)
                            notifyItemChanged(selectedPosition)
                        }
                        listener?.onItemClick(position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery_tag, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Does not notify, so the caller must trigger a rebind for the highlight to move.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getItemCount() = tags.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(tags[position], position)

        // Only the background differs between selected and unselected tags. The text stays white
        // in both.
        if (selectedPosition == position) {
            holder.binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.binding.imgBg.setImageResource(R.drawable.btn_next_gradient)

        } else {
            holder.binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.binding.imgBg.setImageResource(R.drawable.bg_gallery_tag_selected_solid)
        }
    }
}
