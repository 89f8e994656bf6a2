/*
 * Shows settings as titled sections, each holding a nested vertical list driven by that section's
 * own SettingsAdapter. Binding a section sets its title, layout manager and adapter, then adds a
 * divider decoration.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.databinding.ItemSettingsGroupBinding

class SettingsGroupAdapter(
    private val items: List<ProfileGroup>,
) : RecyclerView.Adapter<SettingsGroupAdapter.ProfileSectionViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProfileSectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSectionViewHolder {
        return ProfileSectionViewHolder(
            ItemSettingsGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ProfileSectionViewHolder(
        private val binding: ItemSettingsGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(profileGroup: ProfileGroup) {
            val context = binding.root.context
            binding.title.setText(profileGroup.titleRes)
            binding.rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rv.adapter = profileGroup.adapter
            // Holders are reused across sections, so the divider is added only when none exists.
            // Without this check, every rebind would stack another divider on the list.
            if (binding.rv.itemDecorationCount == 0) binding.rv.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }


    /**
     * Pairs a section title resource with an adapter built ahead of time. The same adapter
     * instance is attached again whenever its section is rebound.
     */
    class ProfileGroup(
        @StringRes
        val titleRes: Int,
        val adapter: SettingsAdapter
    )

}
