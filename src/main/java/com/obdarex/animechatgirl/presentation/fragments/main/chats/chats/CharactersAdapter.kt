/*
 * Shows a card list whose first row is always a "create" card, followed by one card per
 * NewGirlEntity. setItems replaces the whole list and stores the click listener. getItemViewType
 * maps each Item to a view type, and onCreateViewHolder uses that type to pick the holder that
 * binds it. The isNewDesign flag is fixed at construction: it sizes both card kinds from phone or
 * tablet dimensions and restarts an animation on the create card whenever that card is attached.
 * Girl cards show a level badge controlled by RemoteConfigHelper values, a role line and an avatar
 * loaded through Glide.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.LevelUtils
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.MainItemCreateGirlBinding
import com.obdarex.animechatgirl.databinding.MainItemGirlBinding
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.bumptech.glide.Glide

class CharactersAdapter(
    private val isNewDesign: Boolean,

    ) : RecyclerView.Adapter<CharactersAdapter.MainItemViewHolder>() {

    /**
     * Empty until setItems runs, so getItemCount returns 0 before then.
     */
    private var items = emptyList<Item>()
    /**
     * Read through a safe call at click time, so a click does nothing while this is null.
     */
    private var listener: OnItemClickListener? = null

    private var animOnCustomGirl: Boolean = true


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<NewGirlEntity>, listener: OnItemClickListener) {
        // CreateGirl always sits at index 0, so the entity at adapter position p is newItems[p -
        // 1]. For example, 3 entities give 4 rows. An empty list still yields the single create
        // row.
        items = listOf(
            Item.CreateGirl,
            *newItems.map { character -> Item.Girl(character) }.toTypedArray()
        )
        this.listener = listener
        // The whole list is replaced without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    sealed class Item {
        companion object {
            /**
             * The two constants only need to be distinct and to match the branches in
             * onCreateViewHolder.
             */
            const val VIEW_TYPE_CREATE_GIRL = 0

            const val VIEW_TYPE_GIRL = 4
        }


        object CreateGirl : Item()

        data class Girl(val newGirlEntity: NewGirlEntity) : Item()

        /**
         * The when covers every subclass of the sealed class, so adding a new Item subclass
         * requires a branch here.
         */
        fun viewType(): Int =
            when (this) {
                CreateGirl -> VIEW_TYPE_CREATE_GIRL

                is Girl -> VIEW_TYPE_GIRL
            }
    }

    /**
     * Declared inner so that subclasses can read the adapter's listener and isNewDesign.
     */
    abstract inner class MainItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Item)
    }

    interface OnItemClickListener {
        fun onGirlClick(newGirlEntity: NewGirlEntity)

        fun onCreateClick()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }


    override fun onBindViewHolder(holder: MainItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Any view type other than the two Item constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainItemViewHolder {
        return when (viewType) {
            Item.VIEW_TYPE_CREATE_GIRL -> {
                // The binding is inflated without a parent, so the new design sets the card's
                // layout params explicitly in bind.
                CreateGirlViewHolder(
                    MainItemCreateGirlBinding.inflate(LayoutInflater.from(parent.context))
                )
            }

            Item.VIEW_TYPE_GIRL -> {
                GirlViewHolder(
                    MainItemGirlBinding.inflate(LayoutInflater.from(parent.context))
                )
            }

            else -> {
                throw Exception("MainItemAdapter : Unknown view type ($viewType)")
            }

        }
    }

    inner class GirlViewHolder(val binding: MainItemGirlBinding) : MainItemViewHolder(binding.root) {

        override fun bind(item: Item) {
            // Holders only receive items whose viewType matches their own, because getItemViewType
            // and onCreateViewHolder agree. A mismatch would throw ClassCastException here.
            item as Item.Girl
            val isTablet = binding.root.context.resources.getBoolean(R.bool.isTablet)

            val newGirlEntity = item.newGirlEntity
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Outside the new design, cardView keeps whatever layout params it already has.
            if (isNewDesign) {
                layoutParams.height = binding.root.resources.getDimensionPixelSize(
                    if (isTablet) R.dimen.main_item_height_new_tablet else R.dimen.main_item_height_new
                )
                layoutParams.width = binding.root.resources.getDimensionPixelSize(
                    if (isTablet) R.dimen.main_item_width_new_tablet else R.dimen.main_item_width_new
                )
                // setMargins takes raw pixels, so these margins do not scale with screen density.
                layoutParams.setMargins(10, 60, 10, 40)
                binding.cardView.layoutParams = layoutParams
            }

            // The level is shown only when enableLevelFunctional equals 2. levelType 1 shows the
            // plain text view, 3 shows the cup badge with the text, and 2 hides both. For any
            // other levelType neither view is touched, so a recycled holder keeps its previous
            // visibility.
            if (RemoteConfigHelper.enableLevelFunctional == 2L) {
                val level = LevelUtils.expToLvl(item.newGirlEntity.exp).toString()
                val levelType = RemoteConfigHelper.levelType

                if (levelType == 1L) {
                    binding.tvLevelMain.visibility = View.VISIBLE
                    binding.tvLevelMainCup.visibility = View.GONE
                    binding.tvLevelMain.text = level
                } else if (levelType == 2L) {
                    binding.tvLevelMain.visibility = View.GONE
                    binding.tvLevelMainCup.visibility = View.GONE
                } else if (levelType == 3L) {
                    binding.tvLevelMain.visibility = View.GONE
                    binding.tvLevelMainCup.visibility = View.VISIBLE
                    binding.tvLevelMainCupText.text = level
                }
            } else {
                binding.tvLevelMain.visibility = View.GONE
                binding.tvLevelMainCup.visibility = View.GONE
            }

            // Any exception while loading the drawable is caught and ignored, leaving the button's
            // current image.
            try {
                binding.btnOpenDetailCharCard.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_btn_next_gradient
                    )
                )
            } catch (e: Exception) {

            }


            // The card and the detail button both report the same entity.
            binding.cardView.setOnClickListener {
                listener?.onGirlClick(newGirlEntity)
            }


            binding.btnOpenDetailCharCard.setOnClickListener {
                listener?.onGirlClick(newGirlEntity)
            }

            binding.tvNameCharCard.text = newGirlEntity.name

            // A non-empty customRelationship wins. Otherwise the relationship's string resource is
            // used, with its first character uppercased through BillingUtils.
            val role = if (item.newGirlEntity.customRelationship.isNullOrEmpty()) {
                binding.root.context.getString(item.newGirlEntity.relationship.stringRes)
                    .let { BillingUtils.uppercaseFirstChar(it) }
            } else {
                item.newGirlEntity.customRelationship
            }
            binding.tvRoleCharCard.text = role

            // Glide shows the placeholder until the avatar URL finishes loading.
            Glide.with(binding.root.context)
                .load(newGirlEntity.avatarUrl)
                .placeholder(R.drawable.def_pre_loaded_girl_ava)
                .into(binding.ivCharCard)
        }
    }

    /**
     * Registers a listener that runs func only when the animation ends. setAnimationListener
     * replaces any listener set earlier on the same Animation object.
     */
    private fun doOnEnd(anim: Animation, func: () -> Unit) {
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                Log.d("tag_anim", "onAnimationRepeat")
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.d("tag_anim", "onAnimationEnd")
                func()
            }
        })
    }

    /**
     * This runs on every attach, so the create card's animation restarts each time the card
     * scrolls back into view. Only the new design animates.
     */
    override fun onViewAttachedToWindow(holder: MainItemViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is CreateGirlViewHolder && isNewDesign) {
            holder.binding.imageView4.let { imageView4 ->
                val anim = AnimationUtils.loadAnimation(imageView4.context, R.anim.enlarge)

                // The current animation is cancelled and cleared first, so the new one starts from
                // its beginning instead of overlapping the old one.
                imageView4.animation?.cancel()
                imageView4.clearAnimation()
                imageView4.startAnimation(anim)
            }
        }


    }

    private fun playInfiniteAnimOn(view: View, animRes: Int) {
    }

    inner class CreateGirlViewHolder(val binding: MainItemCreateGirlBinding) :
        MainItemViewHolder(binding.root) {

        override fun bind(item: Item) {
            // The create row carries no data; the cast only checks that the holder and item types
            // match.
            item as Item.CreateGirl

            val isTablet = binding.root.context.resources.getBoolean(R.bool.isTablet)

            // Uses the same size and margin rules as GirlViewHolder, so both card kinds line up in
            // the new design.
            if (isNewDesign) {
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.height = binding.root.resources.getDimensionPixelSize(
                    if (isTablet) R.dimen.main_item_height_new_tablet else R.dimen.main_item_height_new
                )
                layoutParams.width = binding.root.resources.getDimensionPixelSize(
                    if (isTablet) R.dimen.main_item_width_new_tablet else R.dimen.main_item_width_new
                )
                layoutParams.setMargins(10, 60, 10, 40)
                binding.cardView.layoutParams = layoutParams
            }



            // The create card reports no entity, only onCreateClick.
            binding.cardView.setOnClickListener {
                listener?.onCreateClick()
            }
        }
    }
}
