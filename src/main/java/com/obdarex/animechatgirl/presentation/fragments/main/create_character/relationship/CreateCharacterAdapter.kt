/*
 * Shows the character-creation relationship options as a list of selectable tiles. Each row's
 * label, badges, text size and background come from the item, the premium flag and the role-play
 * type passed to the constructor. Clicks go through a fixed order: premium lock, then ad lock,
 * then a custom-role dialog for premium users, then plain selection. The adapter only reports
 * clicks to the registered listener and redraws every row. The caller must update the items'
 * selected state and resubmit the list.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.ItemRelationshipBinding
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.RolePlayDialog
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils

class CreateCharacterAdapter(
    private val isUserHasPremium: Boolean,
    private val activity: FragmentActivity,
    private val rolePlayType: Int
) : ListAdapter<CharacterCreationOptionsEntity, CreateCharacterAdapter.CreateCharacterViewHolder>(CreateCharacterDiffCallBack) {

    /**
     * Stays null until setOnItemClickListener is called; until then every callback is skipped,
     * though the custom-role dialog still opens.
     */
    private var listener: OnItemClickListener? = null


    interface OnItemClickListener {
        fun onAdClick(item: CharacterCreationOptionsEntity)
        fun onPremiumClick(item: CharacterCreationOptionsEntity)
        /**
         * Receives the text typed in the role dialog rather than an item, so the caller must
         * decide which entry it belongs to.
         */
        fun onCustomClick(newRole: String)
        fun onItemClick(item: CharacterCreationOptionsEntity)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateCharacterViewHolder {
        return CreateCharacterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_relationship,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CreateCharacterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun getItem(position: Int): CharacterCreationOptionsEntity {
        return currentList[position]
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Role-play type 2 gets larger text, for example 18 on a tablet against 16 on a phone; type 1
     * and every other value share 16 and 13.
     */
    private fun getTextSize(isTablet: Boolean): Float {
        return when (rolePlayType) {
            2 -> if (isTablet) {
                18f
            } else {
                16f
            }

            1 -> if (isTablet) {
                16f
            } else {
                13f
            }

            else -> if (isTablet) {
                16f
            } else {
                13f
            }
        }
    }

    inner class CreateCharacterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemRelationshipBinding = ItemRelationshipBinding.bind(itemView)
        fun bind(item: CharacterCreationOptionsEntity, position: Int) {




            // Only type 1 adds the relationship emoji, before the first character is uppercased.
            // For example, a title "girlfriend" with GIRLFRIEND becomes "Girlfriend 💞".
            binding.tvRelationship.text = BillingUtils.uppercaseFirstChar((if (rolePlayType == 1) {
                item.title.addEmojiToRole(item.relationShip)
                
            } else {
                item.title
            }))

            // Badges are only set for non-premium users; for premium users they keep the layout's
            // visibility, because the flag is fixed for the adapter's lifetime.
            if (!isUserHasPremium) {
                binding.ivAd.visibility = if (item.ad) View.VISIBLE else View.INVISIBLE
                binding.tvAd.visibility = if (item.ad) View.VISIBLE else View.INVISIBLE
            }

            // A premium item shows the premium badge under type 1 and the present icon under any
            // other type, so never both.
            if (!isUserHasPremium) {
                binding.ivPremium.visibility =
                    if (item.premium && rolePlayType == 1) View.VISIBLE else View.INVISIBLE
                binding.tvPremium.visibility =
                    if (item.premium && rolePlayType == 1) View.VISIBLE else View.INVISIBLE
            }

            if (!isUserHasPremium) {
                binding.ivPremiumPresent.visibility =
                    if (rolePlayType != 1 && item.premium) View.VISIBLE else View.INVISIBLE
            }

            binding.tvRelationship.textSize =
                getTextSize(binding.root.context.resources.getBoolean(R.bool.isTablet))


            binding.imgSelected.visibility = if (!item.selected) View.INVISIBLE else View.VISIBLE
            if (item.selected) {
                binding.ivBg.setImageResource(R.drawable.bg_rounded_stroke_solid)
            } else {
                binding.ivBg.setImageResource(R.drawable.bg_bg_rounded)
            }

            // Branches are checked in order, so an item that is both premium and ad reports only
            // onPremiumClick. A CUSTOM item tapped by a non-premium user falls through to the
            // selection branch.
            binding.root.setOnClickListener {
                if (item.premium && !isUserHasPremium) {
                    listener?.onPremiumClick(item)
                } else if (item.ad && !isUserHasPremium) {
                    listener?.onAdClick(item)
                } else if (item.relationShip == NewGirlEntity.RelationShip.CUSTOM && isUserHasPremium) {
                    RolePlayDialog(
                        binding.root.context,
                        (activity as Activity)
                    ).showRolePlayDialog { newRole ->
                        listener?.onCustomClick(newRole)
                        // The label is set right away, but the rebind below sets it again from the
                        // item's title. What stays on screen therefore depends on what
                        // onCustomClick changed.
                        binding.tvRelationship.text = newRole
                        notifyDataSetChanged()
                    }
                } else if (!item.selected) {
                    listener?.onItemClick(item)
                    notifyDataSetChanged()
                }
            }


        }
    }

    /**
     * Relationships without a case, CUSTOM included, return the title unchanged.
     */
    fun String.addEmojiToRole (relationShip: NewGirlEntity.RelationShip): String {

        return when (relationShip) {
            NewGirlEntity.RelationShip.GIRLFRIEND -> {
                "$this 💞"
            }

            NewGirlEntity.RelationShip.TEACHER -> {
                "$this 👩‍🏫"
            }

            NewGirlEntity.RelationShip.BOSS -> {
                "$this 💼"
            }

            NewGirlEntity.RelationShip.MAID -> {
                "$this 🎀"
            }

            NewGirlEntity.RelationShip.NANNY -> {
                "$this 👩‍👦"
            }

            NewGirlEntity.RelationShip.CLASSMATE -> {
                "$this 🎒"
            }

            NewGirlEntity.RelationShip.TRAINER -> {
                "$this 🧘‍♀️"
            }

            NewGirlEntity.RelationShip.EMPLOYEE -> {
                "$this 👩‍💻"
            }

            NewGirlEntity.RelationShip.NURSE -> {
                "$this 💊"
            }

            NewGirlEntity.RelationShip.ACTRESS -> {
                "$this ⭐️"
            }

            else -> {
                this
            }
        }
    }



}
