/*
 * Shows a character-selection list in a RecyclerView: a fixed "create" card first, then one card
 * per NewGirlEntity. setItems wraps the entities in the sealed Item type and stores the click
 * listener; getItemViewType maps each Item to a view type, onCreateViewHolder picks the matching
 * holder, and onBindViewHolder lets the holder bind itself. Both holders read the adapter's
 * isNewDesign flag and the shared listener, so clicks reach a listener only after setItems has
 * run. When isNewDesign is set, the create card restarts a scale animation each time it is
 * attached.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter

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

class MainItemAdapter(private val isNewDesign: Boolean) : RecyclerView.Adapter<MainItemAdapter.MainItemViewHolder>(){
    /**
     * Position 0 always holds Item.CreateGirl, so the entity at newItems index i sits at adapter
     * position i + 1; with no entities the list still has one item.
     */
    private var items = listOf<Item>()

    private var animOnCustomGirl = true

    private var listener: OnItemClickListener? = null

    /**
     * Replaces the whole list and the listener, then rebinds every row through
     * notifyDataSetChanged.
     */
    fun setItems(newItems: List<NewGirlEntity>, listener: OnItemClickListener) {
        items = buildList {
            add(Item.CreateGirl)
            newItems.forEach { add(Item.Girl(it)) }
        }

        this.listener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Returns 0 for the create card and 4 for a character card, the only values onCreateViewHolder
     * accepts.
     */
    override fun getItemViewType(position: Int) = items[position].viewType()

    override fun onBindViewHolder(holder: MainItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainItemViewHolder {
        return when (viewType) {
            Item.VIEW_TYPE_CREATE_GIRL -> {
                CreateGirlViewHolder(MainItemCreateGirlBinding.inflate(LayoutInflater.from(parent.context)))
            }
            Item.VIEW_TYPE_GIRL -> {
                GirlViewHolder(MainItemGirlBinding.inflate(LayoutInflater.from(parent.context)))
            }
            else -> {
                // Reached only for a view type that Item.viewType does not produce.
                throw Exception("MainItemAdapter : Unknown view type ($viewType)")
            }
        }
    }

    /**
     * Runs every time a holder is attached, including when the create card scrolls back into view,
     * so the enlarge animation replays then; any running animation on imageView4 is cancelled and
     * cleared first so the new one starts from its beginning.
     */
    override fun onViewAttachedToWindow(holder: MainItemViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is CreateGirlViewHolder && isNewDesign) {
            val binding = holder.binding
            val scaleUp = AnimationUtils.loadAnimation(binding.root.context, R.anim.enlarge)
            binding.imageView4.animation?.cancel()
            binding.imageView4.clearAnimation()

            binding.imageView4.startAnimation(scaleUp)
        }

    }

    /**
     * Inner so each holder can read isNewDesign and the current listener from the adapter.
     */
    abstract inner class MainItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: Item)
    }

    inner class GirlViewHolder(
        private val binding: MainItemGirlBinding
    ) : MainItemViewHolder(binding.root) {

        override fun bind(item: Item) {
            // The cast holds because this holder is only created for VIEW_TYPE_GIRL, which only
            // Item.Girl returns; any other item would throw ClassCastException.
            item as Item.Girl
            val newGirlEntity = item.newGirlEntity

            if (isNewDesign) {
                // The isTablet resource picks the tablet height and width dimens; the margins set
                // below are passed as raw pixels.
                val sizeNormal = binding.root.context.resources.getBoolean(R.bool.isTablet)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                params.height = binding.root.resources.getDimensionPixelSize(
                    if (sizeNormal)
                        R.dimen.main_item_height_new_tablet
                    else
                        R.dimen.main_item_height_new
                )

                params.width = binding.root.resources.getDimensionPixelSize(
                    if (sizeNormal)
                        R.dimen.main_item_width_new_tablet
                    else
                        R.dimen.main_item_width_new
                )

                params.setMargins(10, 60, 10,40)

                binding.cardView.layoutParams = params
            }

            val isLevelFunctionalEnabled = RemoteConfigHelper.getEnableLevelFunctional()
            // Level badges appear only when the remote flag equals 2; the level type then chooses:
            // 1 shows the plain number, 2 hides both badges, 3 shows the cup badge with the number
            // in its own text view. Any other level type leaves both views as a previous bind left
            // them.
            if (isLevelFunctionalEnabled == 2L) {
                val level = LevelUtils.expToLvl(item.newGirlEntity.exp).toString()
                when (RemoteConfigHelper.getLevelType()){
                    1L -> {
                        binding.tvLevelMain.visibility = View.VISIBLE
                        binding.tvLevelMainCup.visibility = View.GONE
                        binding.tvLevelMain.text = level
                    }
                    2L -> {
                        binding.tvLevelMain.visibility = View.GONE
                        binding.tvLevelMainCup.visibility = View.GONE
                    }
                    3L -> {
                        binding.tvLevelMain.visibility = View.GONE
                        binding.tvLevelMainCup.visibility = View.VISIBLE
                        binding.tvLevelMainCupText.text = level
                    }
                }
            }else{
                binding.tvLevelMain.visibility = View.GONE
                binding.tvLevelMainCup.visibility = View.GONE
            }

            try {
                binding.btnOpenDetailCharCard.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_btn_next_gradient))
            }catch (e: Exception){

            }


            // The entity is captured at bind time, while listener is read at click time, so the
            // listener most recently passed to setItems receives the click.
            binding.cardView.setOnClickListener {
                listener?.onGirlClick(newGirlEntity)
            }

            binding.btnOpenDetailCharCard.setOnClickListener {
                listener?.onGirlClick(newGirlEntity)
            }


            binding.tvNameCharCard.text = newGirlEntity.name
            // A non-empty custom relationship wins; otherwise the relationship's string resource
            // is shown with its first character uppercased.
            if (!item.newGirlEntity.customRelationship.isNullOrEmpty()){
                binding.tvRoleCharCard.text = item.newGirlEntity.customRelationship
            }else{
                binding.tvRoleCharCard.text = BillingUtils.uppercaseFirstChar(
                    binding.root.context.getString(
                        item.newGirlEntity.relationship.stringRes
                    )
                )
            }

            // The placeholder shows until the avatar at avatarUrl has loaded.
            Glide
                .with(binding.root.context)
                .load(newGirlEntity.avatarUrl)
                .placeholder(R.drawable.def_pre_loaded_girl_ava)
                .into(binding.ivCharCard)
        }
    }

    /**
     * binding is public so onViewAttachedToWindow can reach imageView4.
     */
    inner class CreateGirlViewHolder(
        val binding: MainItemCreateGirlBinding
    ) : MainItemViewHolder(binding.root) {

        override fun bind(item: Item) {
            item as Item.CreateGirl

            // Uses the same tablet-dependent size and pixel margins as GirlViewHolder, so both
            // kinds of card get the same dimensions.
            if (isNewDesign) {
                val sizeNormal = binding.root.context.resources.getBoolean(R.bool.isTablet)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                params.height = binding.root.resources.getDimensionPixelSize(
                    if (sizeNormal)
                        R.dimen.main_item_height_new_tablet
                    else
                        R.dimen.main_item_height_new
                )

                params.width = binding.root.resources.getDimensionPixelSize(
                    if (sizeNormal)
                        R.dimen.main_item_width_new_tablet
                    else
                        R.dimen.main_item_width_new
                )

                params.setMargins(10, 60, 10,40)

                binding.cardView.layoutParams = params
            }

            binding.cardView.setOnClickListener {
                listener?.onCreateClick()
            }
        }
    }

    interface OnItemClickListener {
        fun onCreateClick()
        fun onGirlClick(newGirlEntity: NewGirlEntity)
    }

    sealed class Item {
        object CreateGirl : Item()
        data class Girl(val newGirlEntity: NewGirlEntity) : Item()

        /**
         * The when is exhaustive over the sealed subclasses, so a new Item subclass does not
         * compile until it gets a view type here.
         */
        fun viewType(): Int {
            return when (this) {
                is CreateGirl -> VIEW_TYPE_CREATE_GIRL
                is Girl -> VIEW_TYPE_GIRL
            }
        }

        companion object {
            const val VIEW_TYPE_CREATE_GIRL = 0
            const val VIEW_TYPE_GIRL = 4
        }
    }

    private fun playInfiniteAnimOn(target: View, animRes: Int) {
    }

    private fun Animation.doOnEnd(func: () -> Unit) {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationRepeat(animation: Animation) {
                Log.d("tag_anim", "onAnimationRepeat")
            }

            override fun onAnimationEnd(animation: Animation) {
                Log.d("tag_anim", "onAnimationEnd")
                func()
            }
        })
    }
}
