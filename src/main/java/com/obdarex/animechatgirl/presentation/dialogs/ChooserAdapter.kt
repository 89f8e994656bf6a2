/*
 * Shows a list of strings as single-choice rows, each with a radio button, and keeps the chosen
 * position in selectedIndex. onBindViewHolder gives each row two callbacks: one records the row's
 * radio button by position, the other moves the check mark when a row is chosen. Callers swap
 * lists with setItems and read selectedIndex afterwards.
 */
package com.obdarex.animechatgirl.presentation.dialogs

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.obdarex.animechatgirl.data.dpToPx
import com.obdarex.animechatgirl.databinding.ItemInDialogChooserBinding

class ChooserAdapter(
    private val firstSelectedIndex: Int,
    private val smallerSize: Boolean
) : RecyclerView.Adapter<ChooserAdapter.ChooserViewHolder>() {
    private var items: List<String> = emptyList()
    var selectedIndex: Int = firstSelectedIndex
    /**
     * Radio buttons of bound rows, keyed by adapter position, so the previous choice can be
     * unchecked without rebinding.
     */
    private var radioButtons: MutableMap<Int, RadioButton> = mutableMapOf()

    inner class ChooserViewHolder(private val binding: ItemInDialogChooserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, isLast: Boolean, onChosen: () -> Unit, onReadyRb: (RadioButton) -> Unit) {
            Log.d("tag_lang", "bind $item")
            val params = binding.container.layoutParams
            params.height = (if (smallerSize) 40 else 74).dpToPx()
            binding.container.layoutParams = params

            binding.chooserItemText.text = item
            // Only a change to checked calls onChosen; unchecking a button does nothing here.
            binding.chooserItemRadioButton.setOnCheckedChangeListener { _, b ->
                if(b) {
                    onChosen.invoke()
                }
            }
            // Tapping anywhere on the row checks its button, which then goes through the listener
            // above.
            binding.root.setOnClickListener { binding.chooserItemRadioButton.setChecked(true) }
            // The listener is attached before this call, so when onReadyRb checks the selected
            // row's button, onChosen runs and reselects the same item.
            onReadyRb.invoke(binding.chooserItemRadioButton)

            binding.itemDivider.visibility = if(isLast) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position == items.lastIndex, {
            radioButtons[selectedIndex]?.isChecked = false
            // indexOf returns the first match, so with duplicate strings the earliest equal row
            // becomes selected.
            selectedIndex = items.indexOf(item)
            radioButtons[selectedIndex]?.isChecked = true
        }, {
            radioButtons[position] = it
            it.isChecked = selectedIndex == position
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInDialogChooserBinding.inflate(inflater, parent, false)
        return ChooserViewHolder(binding)
    }

    /**
     * selectedIndex is not reset here; the caller sets it to fit the new list first, as
     * ChooserDialog does.
     */
    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }
}
