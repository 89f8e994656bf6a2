/*
 * Shows subscription products as a list of buttons and reports the tapped product to onSelected.
 * set converts ApphudProduct values into BillingButtonUi entries through
 * BillingUtils.productsToButtons and redraws all rows. onBindViewHolder then gives each row a
 * click callback that captures that row's product. Entries with a discount get the red style, a
 * visible discount label and a zoom animation, and the rest use the dark style.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingButtonUi
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.obdarex.animechatgirl.presentation.fragments.billing.other.animZoom
import com.apphud.sdk.domain.ApphudProduct

class SubButtonAdapter(val onSelected: (ApphudProduct) -> Unit) : RecyclerView.Adapter<SubButtonAdapter.SubButtonViewHolder>() {
    /**
     * Holds the converted button models rather than the raw products; each model keeps its product
     * so the click callback can report it.
     */
    private var items: List<BillingButtonUi> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SubButtonViewHolder, position: Int) {
        val item = items[position]
        // The lambda captures this position's item, so a recycled holder gets a listener for its
        // current product on every bind.
        holder.bind(item) {
            onSelected(item.product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubButtonViewHolder {
        return SubButtonViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_billing_button, parent, false)
        )
    }

    /**
     * The products are mapped again on every call, and the order and number of rows follow
     * whatever productsToButtons returns.
     */
    fun set(newItems: List<ApphudProduct>) {
        items = BillingUtils.productsToButtons(newItems)
        notifyDataSetChanged()
    }

    class SubButtonViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(billingButton: BillingButtonUi, onClick: () -> Unit) {
            // The views are looked up again on every bind instead of being cached in the holder.
            val button = view.findViewById<AppCompatButton>(R.id.btn_billing)
            val btnContainer = view.findViewById<View>(R.id.btn_billing_container)
            val discountTextView = view.findViewById<TextView>(R.id.discount_billing)

            // A non-null discount picks Red and shows the label, so a discount of 20 gives a red
            // button with a visible percent label. A null discount gives Dark and hides the label.
            val style = if (billingButton.discount == null) {
                ButtonStyle.Dark()
            } else {
                ButtonStyle.Red()
            }

            discountTextView.visibility = if (billingButton.discount != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            discountTextView.text = view.context.getString(
                R.string.ph_percent_discount,
                billingButton.discount
            )

            // Reassigned on every bind, which replaces the listener left from the holder's
            // previous item.
            button.setOnClickListener {
                onClick()
            }
            button.setBackgroundResource(style.bgResId)
            button.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    style.textColorResId
                )
            )
            // desc is put into the subscription template resource to form the button label.
            button.text = view.context.getString(R.string.template_subscription_new, billingButton.desc)

            // Only red, discounted buttons start the zoom animation on their container.
            if (style is ButtonStyle.Red) {
                btnContainer.animZoom()
            }
        }
    }

    /**
     * The class is sealed, so the is check in bind covers exactly Red and Dark. Both are built
     * with their defaults, and because they are data classes, any two Red instances are equal.
     */
    sealed class ButtonStyle(
        open val bgResId: Int,
        open val textColorResId: Int
    ) {
        data class Red(
            override val bgResId: Int = R.drawable.button_notification_go_ask_gradient,
            override val textColorResId: Int = R.color.white
        ) : ButtonStyle(
            bgResId = bgResId,
            textColorResId = textColorResId
        )
        data class Dark(
            override val bgResId: Int = R.drawable.bg_btn_billing_dialog,
            override val textColorResId: Int = R.color.new_red,
        ) : ButtonStyle(
            bgResId = bgResId,
            textColorResId = textColorResId
        )
    }
}
