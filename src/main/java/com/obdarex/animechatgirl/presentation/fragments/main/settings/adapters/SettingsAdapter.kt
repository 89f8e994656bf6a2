/*
 * Renders one group of settings rows, choosing among four row layouts by each item's view type.
 * Each holder casts its item to the matching SettingsItem subtype, fills in the title and icon,
 * and wires clicks to the item's doOnClick action. Rows that show a value build an ItemUpdater
 * that re-reads the item's value getter and writes it into the view. The updater runs once on bind
 * and is passed to the click action, so the handler can refresh the row after changing the
 * setting.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.databinding.ItemSettingsChooserBinding
import com.obdarex.animechatgirl.databinding.ItemSettingsSimpleBinding
import com.obdarex.animechatgirl.databinding.ItemSettingsSwitcherBinding
import com.obdarex.animechatgirl.databinding.ItemSettingsTextEditorBinding
import com.obdarex.animechatgirl.presentation.fragments.main.settings.ItemUpdater
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsItem

class SettingsAdapter(
    private val items: List<SettingsItem>,
) : RecyclerView.Adapter<SettingsAdapter.ProfileViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * The item chooses its own layout, so this number must be one of the codes handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Codes 0 to 3 map to the simple, chooser, switcher and text rows; any other code, such as
        // 4, throws when the holder is created.
        return when (viewType) {
            0 -> SettingsSimpleViewHolder(
                ItemSettingsSimpleBinding.inflate(inflater, parent, false)
            )

            1 -> SettingsChooserViewHolder(
                ItemSettingsChooserBinding.inflate(inflater, parent, false)
            )

            2 -> SettingsSwitcherViewHolder(
                ItemSettingsSwitcherBinding.inflate(inflater, parent, false)
            )

            3 -> SettingsTextViewHolder(
                ItemSettingsTextEditorBinding.inflate(inflater, parent, false)
            )

            else -> throw Exception("SettingsAdapter : Unknown view type ($viewType)")
        }
    }

    abstract inner class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SettingsItem)
    }

    inner class SettingsSimpleViewHolder(
        private val binding: ItemSettingsSimpleBinding
    ) : ProfileViewHolder(binding.root) {

        override fun bind(item: SettingsItem) {
            // The cast throws if an item of another subtype reports view type 0, so each item's
            // view type and subtype must stay in step.
            item as SettingsItem.SimpleAction
            with(binding) {
                title.setText(item.titleRes)
                icon.setImageResource(item.imageRes)
                root.setOnClickListener {
                    item.doOnClick.action.invoke()
                }
            }
        }

    }

    inner class SettingsChooserViewHolder(
        private val binding: ItemSettingsChooserBinding
    ) : ProfileViewHolder(binding.root) {

        override fun bind(item: SettingsItem) {
            item as SettingsItem.Chooser
            with(binding) {
                title.setText(item.titleRes)
                icon.setImageResource(item.imageRes)
                // The getter is read on every update call, so the row shows the current value
                // rather than the one captured at bind time.
                val itemUpdater =
                    ItemUpdater { binding.value.setText(item.value.get()) }
                itemUpdater.update()
                root.setOnClickListener {
                    // The action receives the updater so it can redraw the shown value once the
                    // choice has been made.
                    item.doOnClick.action.invoke(itemUpdater)
                }
            }
        }
    }

    inner class SettingsSwitcherViewHolder(
        private val binding: ItemSettingsSwitcherBinding
    ) : ProfileViewHolder(binding.root) {

        override fun bind(item: SettingsItem) {
            item as SettingsItem.Switcher
            with(binding) {
                title.setText(item.titleRes)
                icon.setImageResource(item.imageRes)
                // This sets the switch from code, and the listener below ignores that change
                // because the switch is not pressed.
                val itemUpdater =
                    ItemUpdater { switcher.isChecked = item.value.get() }
                itemUpdater.update()
                // Only react to changes made by the user touching the switch
                switcher.setOnCheckedChangeListener { button, isChecked ->
                    if (button.isPressed) {
                        item.doOnClick.action.invoke(isChecked, itemUpdater)
                    }
                }
                // A tap on the row flips the switch and reports the new state. The flip also fires
                // the checked listener, but without a press, so the action runs only once.
                root.setOnClickListener {
                    switcher.isChecked = !switcher.isChecked
                    item.doOnClick.action.invoke(switcher.isChecked, itemUpdater)
                }
            }
        }
    }

    inner class SettingsTextViewHolder(
        private val binding: ItemSettingsTextEditorBinding
    ) : ProfileViewHolder(binding.root) {

        override fun bind(item: SettingsItem) {
            item as SettingsItem.TextEditor
            with(binding) {
                title.setText(item.titleRes)
                icon.setImageResource(item.imageRes)
                val itemUpdater =
                    ItemUpdater { binding.value.setText(item.value.get()) }
                itemUpdater.update()
                root.setOnClickListener {
                    item.doOnClick.action.invoke(itemUpdater)
                }
            }
        }
    }


}
