/*
 * Shows character-creation options as RecyclerView rows, with ad and premium badges shown only to
 * users without premium. setItems replaces the whole list and rebinds every row. Each row's tap
 * goes to the registered listener as a premium, ad or plain item click, chosen from the item's
 * flags and the two constructor flags. Only a plain click marks the row as selected. If no
 * listener has been set, a plain click still marks the row but notifies no one.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.gallerycustomization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.ItemGalleryCustomizationBinding
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity

/**
 * isUserHasPremium hides all badges and bypasses both the premium and the ad gates;
 * isBeachGalleryOpen bypasses only the ad gate.
 */
class GalleryCustomizationAdapter(
    private val isUserHasPremium: Boolean,
    private var isBeachGalleryOpen: Boolean = false
) : RecyclerView.Adapter<GalleryCustomizationAdapter.GalleryCustomizationViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var optionsList: MutableList<CharacterCreationOptionsEntity> = mutableListOf()
    private var selectedItemPosition: Int? = null

    fun getItem(position: Int) = optionsList[position]

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun onBindViewHolder(holder: GalleryCustomizationViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryCustomizationViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery_customization, parent, false)

        return GalleryCustomizationViewHolder(view)
    }

    inner class GalleryCustomizationViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemGalleryCustomizationBinding.bind(itemView)

        fun bind(item: CharacterCreationOptionsEntity, position: Int) = with(binding) {

            tvRelationship.text = item.title

            // Handle the visibility of the selected image view
            if (position == 0 && item.selected) {
                with(binding) {
                    // Only the first row can appear preselected at bind time, and only when its
                    // item is flagged as selected.
                    ivBg.setImageResource(R.drawable.bg_rounded_stroke_solid)
                    imgSelected.visibility = View.VISIBLE
                }
            }else if (!isUserHasPremium && position == 1) {
                with(binding) {
                    ivPremium.setVisibility(  if (item.premium) View.VISIBLE else View.INVISIBLE )
                }
            }

            // For premium users these badge views are not touched here.
            if (!isUserHasPremium) {
                ivAd.setVisibility(  if (item.ad) View.VISIBLE else View.INVISIBLE )
                tvAd.setVisibility( if (item.ad) View.VISIBLE else View.INVISIBLE )
                ivPremium.setVisibility( if (item.premium) View.VISIBLE else View.INVISIBLE )
                tvPremium.setVisibility(  if (item.premium) View.VISIBLE else View.INVISIBLE )


            }

            binding.root.setOnClickListener {

                when {

                    // The order of the branches matters: an item flagged as both premium and ad
                    // goes to onPremiumClick. For example, with premium=false, ad=true, a
                    // non-premium user and the gallery closed, the tap goes to onAdClick.
                    item.premium && !isUserHasPremium -> {
                        listener?.onPremiumClick(position)
                    }

                    !isBeachGalleryOpen && (item.ad) && !isUserHasPremium -> {
                        listener?.onAdClick(position)
                    }

                    else -> {
                        listener?.onItemClick(position)
                        with(binding) {
                            // The highlight is set directly on this row's views, without a rebind.
                            ivBg.setImageResource(R.drawable.bg_rounded_stroke_solid)
                            imgSelected.visibility = View.VISIBLE
                        }                    }

                }

            }

        }

    }

    fun setItems(optionsList: List<CharacterCreationOptionsEntity>){
        // toMutableList copies the list, so later changes to the caller's list do not reach the
        // adapter.
        this.optionsList = optionsList.toMutableList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {

        this.listener = listener

    }

    /**
     * Each callback gets the position that was captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onAdClick(position: Int)
        fun onPremiumClick(position: Int)
    }

}
