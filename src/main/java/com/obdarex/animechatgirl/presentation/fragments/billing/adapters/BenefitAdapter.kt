/*
 * Shows a list of benefit rows in a RecyclerView using two row layouts. set swaps in a whole new
 * list and redraws every row. getItemViewType maps each Benefit subtype to a number, and
 * onCreateViewHolder turns that number into the matching holder. Each holder then casts the
 * Benefit back to the subtype it was built for.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.ItemBillingBenefit2Binding
import com.obdarex.animechatgirl.databinding.ItemBillingBenefit2GemsBinding

class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder>() {
    /**
     * Replaced as a whole by set and never changed in place; it starts empty, so no rows appear
     * until set is called.
     */
    private var items = listOf<Benefit>()
    var isYearlySubSelected = true

    override fun getItemCount() = items.size

    /**
     * Gems maps to 2 and Simple to 1, and these numbers must match the cases in
     * onCreateViewHolder, which throws on anything else. The when covers every case of the sealed
     * class, so a new Benefit subtype will not compile until it is given a number here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Benefit.Gems -> 2
            is Benefit.Simple -> 1
        }
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            1 -> BenefitSimpleViewHolder(ItemBillingBenefit2Binding.inflate(inflater))
            2 -> BenefitGemsViewHolder(ItemBillingBenefit2GemsBinding.inflate(inflater))
            else -> throw Exception("Unknown view type $viewType")
        }
    }

    /**
     * Stores the caller's list reference and rebinds every row without diffing, so any change
     * redraws the whole list.
     */
    fun set(newItems: List<Benefit>) {
        items = newItems
        notifyDataSetChanged()
    }

    class BenefitSimpleViewHolder(private val binding: ItemBillingBenefit2Binding) : BenefitViewHolder(binding.root) {
        override fun bind(benefit: Benefit) {
            // This cast holds because only view type 1 creates this holder, and only Simple items
            // produce that type; any other Benefit would throw ClassCastException.
            benefit as Benefit.Simple
            binding.itemBenefitImage.setImageResource(benefit.iconResId)
            binding.itemBenefitText.setText(benefit.labelResId)
        }
    }

    class BenefitGemsViewHolder(private val binding: ItemBillingBenefit2GemsBinding) : BenefitViewHolder(binding.root) {
        override fun bind(benefit: Benefit) {
            benefit as Benefit.Gems
            val context = binding.root.context
            binding.itemBenefitImage.setImageResource(benefit.iconResId)
            // The count is shown as plain digits with no grouping, so 1500 becomes "1500".
            binding.itemBenefitGemsAmount.text = benefit.count.toString()
            binding.itemBenefitGemsAmount.setTextColor(
                ContextCompat
                    .getColor(context, benefit.gemsColor.colorTextRes)
            )
            // Tinting recolors the layout's existing background with the colorBgRes of this item's
            // GemsColor instead of replacing the drawable.
            binding.itemBenefitGemsAmount.backgroundTintList =
                ContextCompat.getColorStateList(context, benefit.gemsColor.colorBgRes)
            // The label comes from one fixed string resource, not from the benefit, so every gems
            // row shows the same text.
            binding.itemBenefitText.text = context.getString(R.string.plus_coins_gift_ph)
        }
    }

    sealed class Benefit {
        data class Gems(val iconResId: Int, val count: Int, val gemsColor: GemsColor): Benefit()

        data class Simple(val iconResId: Int, val labelResId: Int): Benefit()
    }

    /**
     * Third uses colored text on a white background, while First and Second use white text on a
     * colored background.
     */
    enum class GemsColor(@ColorRes val colorBgRes: Int, @ColorRes val colorTextRes: Int) {
        First(R.color.new_red_9, R.color.white),
        Second(R.color.new_red, R.color.white),
        Third(R.color.white, R.color.new_red_10)
    }

    /**
     * Common parent that lets the adapter hold both holder kinds; bind takes the base Benefit, and
     * each subclass narrows it.
     */
    abstract class BenefitViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(benefit: Benefit)
    }
}
