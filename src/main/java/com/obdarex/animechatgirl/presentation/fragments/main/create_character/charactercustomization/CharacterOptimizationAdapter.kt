/*
 * Binds a fixed list of customization entries to seek-bar rows, each with capitalized left and
 * right labels read from string resources. Non-FLIRTY sliders report every progress change to
 * onSetCharacterValue as it happens. The FLIRTY slider reports only when the touch is released. On
 * release, if flirtyProgressPremium is 2, there is no subscription and the value is above 7, a
 * FlirtyHintDialog opens, and either of its callbacks pulls the slider back to 7 and reports 7.
 * Binding never sets the seek bar's progress, so a row starts from whatever progress its view
 * already holds.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.ItemCustomizationBinding
import com.obdarex.animechatgirl.presentation.dialogs.FlirtyHintDialog
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils

class CharacterOptimizationAdapter(
    private val list: List<CharacterCustomization>,
    private val activity: Activity,
    private val isUserHaveSubscribe : Boolean,
    private val onBillingOpen : (String) -> Unit,
    private val onSetCharacterValue: (CharacterCustomizationEnum,Int) -> Unit) :
    RecyclerView.Adapter<CharacterOptimizationAdapter.CharacterCustomizationVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CharacterCustomizationVH, position: Int) {
        val item = list[position]
        holder.onBind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharacterCustomizationVH {
        return CharacterCustomizationVH(
            ItemCustomizationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class CharacterCustomizationVH(val binding: ItemCustomizationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: CharacterCustomization) {
            binding.apply {
                // The FLIRTY row gets an emoji prefix on the left label and an emoji suffix on the
                // right label. All other rows show only the capitalized resource text.
                tvLeft.text = if (item.characterCustomizationEnum==CharacterCustomizationEnum.FLIRTY)"❄️ " + BillingUtils.uppercaseFirstChar(root.context.getString(item.characterCustomizationEnum.leftText))
                else BillingUtils.uppercaseFirstChar(root.context.getString(item.characterCustomizationEnum.leftText))
                tvRight.text = if (item.characterCustomizationEnum==CharacterCustomizationEnum.FLIRTY) BillingUtils.uppercaseFirstChar(root.context.getString(item.characterCustomizationEnum.rightText)) + " \uD83D\uDD25"
                else BillingUtils.uppercaseFirstChar(root.context.getString(item.characterCustomizationEnum.rightText))

                // Each bind replaces the previous listener, so a recycled row reports only for the
                // item it currently shows.
                sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // fromUser is not checked, so a progress change made in code is also
                        // reported for non-FLIRTY items.
                        if (item.characterCustomizationEnum != CharacterCustomizationEnum.FLIRTY){
                            onSetCharacterValue(item.characterCustomizationEnum, progress)
                        }
                    }
                    override fun onStartTrackingTouch(p0: SeekBar?) {}
                    // FLIRTY is reported once at release instead of on every step, so the premium
                    // limit is checked against the final value.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        if (item.characterCustomizationEnum == CharacterCustomizationEnum.FLIRTY) {
                            // Example: with the flag at 2 and no subscription, releasing at 9
                            // opens the dialog, while releasing at 7 skips it and reports 7
                            // directly. The !! throws if seekBar is null.
                            if (RemoteConfigHelper.flirtyProgressPremium == 2L && !isUserHaveSubscribe && seekBar?.progress!! > 7) {
                                // Setting binding.sb.progress does not report twice, because
                                // onProgressChanged ignores FLIRTY. The explicit
                                // onSetCharacterValue call supplies the 7. This first callback
                                // also logs an event and opens billing before returning.
                                FlirtyHintDialog().showDialog(activity, {
                                    FirebaseLog.itemEvents("sub_gift_flirtly_dialog")
                                    binding.sb.progress = 7
                                    onSetCharacterValue(item.characterCustomizationEnum, 7)
                                    onBillingOpen("gift_flirtly")
                                }, {
                                    binding.sb.progress = 7
                                    onSetCharacterValue(item.characterCustomizationEnum, 7)
                                })
                            } else {
                                onSetCharacterValue(item.characterCustomizationEnum, seekBar?.progress!!)
                            }
                        }
                    }
                })
            }
        }
    }

}
