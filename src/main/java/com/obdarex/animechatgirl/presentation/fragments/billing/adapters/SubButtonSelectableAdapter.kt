/*
 * Shows a list of subscription buttons built from store products, keeps one of them selected and
 * reports the chosen product through onSelected. set turns the products into button models with
 * one of two conversions, chosen by showOldBillingButtons. It then selects the first model that
 * has a discount, reports that product and redraws the list. Each bound row gets a click action
 * that moves the selection to its item, reports it and redraws again. selectedItemIndex is the
 * only selection state, and getSelectedItem reads from it.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingButtonUi
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.apphud.sdk.domain.ApphudProduct

/**
 * onSelected fires both when set picks the starting entry and on every row click, so the host
 * receives a product before the user taps anything.
 */
class SubButtonSelectableAdapter(
    val onSelected: (ApphudProduct) -> Unit,
    val showOldBillingButtons: Boolean
) : RecyclerView.Adapter<SubButtonSelectableAdapter.SubButtonViewHolder>() {

    /**
     * Button models are rebuilt on each set call, and positions in this list are what
     * selectedItemIndex points into.
     */
    private var items = listOf<BillingButtonUi>()
    /**
     * Index into items of the highlighted row; onBindViewHolder compares it with each position to
     * choose the selected or unselected styling.
     */
    private var selectedItemIndex = 0

    fun set(newItems: List<ApphudProduct>) {
        items = if (showOldBillingButtons) {
            BillingUtils.productsToButtons(newItems)
        } else {
            BillingUtils.productsToButtonsForPaywall3(newItems)
        }
        // The first discounted button starts out selected
        selectedItemIndex = items.indexOfFirst { it.discount != null }
        // The starting choice is reported at once, so a host that stores the product holds one
        // even if the user never clicks.
        onSelected.invoke(items[selectedItemIndex].product)
        // A whole-list refresh is used because both the new data and the moved highlight change
        // every row.
        notifyDataSetChanged()
    }

    /**
     * Reads the item at the current index, so call it only after set has filled items.
     */
    fun getSelectedItem(): ApphudProduct {
        return items[selectedItemIndex].product
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubButtonViewHolder {
        return SubButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_billing_button_selectable,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SubButtonViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position == selectedItemIndex, {
            // The index is found with indexOf, which returns the first element equal to item,
            // instead of keeping the bound position.
            selectedItemIndex = items.indexOf(item)
            onSelected.invoke(item.product)
            // Redrawing everything lets the previous row lose its highlight while the new row
            // gains it.
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SubButtonViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Every visual property is set on both paths because RecyclerView reuses views, and
         * anything left unset would keep the styling of a row bound here earlier.
         */
        fun bind(billingButton: BillingButtonUi, isSelected: Boolean, onClick: () -> Unit) {
            val button: View = view
            val layoutSelected: View = view.findViewById(R.id.layout_checkmark_selected_yes)
            val textTitle: TextView = view.findViewById(R.id.button_billing_title)
            val textDesc: TextView = view.findViewById(R.id.button_billing_desc)
            val textPrice: TextView = view.findViewById(R.id.button_billing_alternative_price)
            val textDiscount: TextView = view.findViewById(R.id.button_billing_discount)

            button.setBackgroundResource(
                when (isSelected) {
                    true -> R.drawable.bg_btn_billing_selected_yes
                    false -> R.drawable.bg_btn_billing_selected_no
                }
            )

            layoutSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
            textTitle.text = billingButton.title
            textDesc.text = billingButton.desc
            // The discount badge and the alternative price are hidden, not left blank, when their
            // values are null.
            textDiscount.visibility =
                if (billingButton.discount != null) View.VISIBLE else View.GONE
            textDiscount.text = view.context.getString(
                R.string.ph_percent_discount_2,
                billingButton.discount
            )
            textPrice.visibility = if (billingButton.alternativePrice != null) View.VISIBLE else View.GONE
            textPrice.text = billingButton.alternativePrice

            button.setOnClickListener {
                onClick.invoke()
            }

            // Selected rows are fully opaque, with a white title and a 700-weight red description.
            // Unselected rows drop to 0.75 alpha with gray text and 400-weight fonts.
            if (isSelected) {
                val context = button.context
                button.alpha = 1f
                textTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                textTitle.typeface = context.resources.getFont(R.font.opensans_400)
                textDesc.typeface = context.resources.getFont(R.font.opensans_700)
                textPrice.typeface = context.resources.getFont(R.font.opensans_400)
                textDesc.setTextColor(ContextCompat.getColor(context, R.color.new_red_6))
                textPrice.setTextColor(ContextCompat.getColor(context, R.color.new_red_6))

            } else {
                val context = button.context
                button.alpha = 0.75f
                textTitle.setTextColor(ContextCompat.getColor(context, R.color.new_gray))
                textTitle.typeface = context.resources.getFont(R.font.opensans_400)
                textDesc.typeface = context.resources.getFont(R.font.opensans_400)
                textPrice.typeface = context.resources.getFont(R.font.opensans_400)
                textDesc.setTextColor(ContextCompat.getColor(context, R.color.new_gray))
                textPrice.setTextColor(ContextCompat.getColor(context, R.color.new_gray))
            }
        }
    }
}
