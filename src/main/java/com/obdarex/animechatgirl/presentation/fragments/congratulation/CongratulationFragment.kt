/*
 * Shows the result screen for a newly created character: it reads the character held by the
 * activity-scoped CreateCharacterViewModel, loads its picture, name and relationship, and offers
 * chat, gallery, delete and back actions. Injection in onAttach must come before the viewModel is
 * first read, because activityViewModels takes its factory from an injected lateinit field. The
 * binding exists only between onCreateView and onDestroyView, and onViewCreated wires the views in
 * a fixed order. Chat and gallery navigation show an interstitial ad first unless the user is
 * subscribed or the remote ad strategy equals 2. Remote config values and session flags decide
 * which bottom hints appear.
 */
package com.obdarex.animechatgirl.presentation.fragments.congratulation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.openGallery
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.pxToDp
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentCongratulationBinding
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.DeleteDialog
import com.obdarex.animechatgirl.presentation.fragments.choosegirl.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch

class CongratulationFragment : Fragment() {
    private var _binding: FragmentCongratulationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first read
     * happens in onAttach.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so factory and appPreferences are set before any other
        // lifecycle code uses them.
        component.inject(this)
        super.onAttach(context)
    }

    /**
     * Shared with other fragments of the same activity, so newGirlEntity and the ads come from
     * state set on earlier screens. The factory lambda is only called on first access, after
     * injection.
     */
    internal val viewModel by activityViewModels<CreateCharacterViewModel> { factory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCongratulationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The activity-scoped viewModel outlives this view, so its native ad is destroyed and a
        // new load is started each time the view goes away.
        viewModel.destroyNativeAd()
        viewModel.loadNativeAd()
    }

    override fun onPause() {
        super.onPause()
        // The premium animation is only paused and resumed for non-subscribers, the same condition
        // under which bindViews leaves it visible.
        if (!viewModel.isUserHaveSubscription()) {
            binding.animationPremium.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserHaveSubscription()) {
            binding.animationPremium.playAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_congratulation")
        initView()
        initBottomHints()
        setOnclickListeners()
        bindViews()
    }

    private fun bindViews() = with(binding) {
        if (viewModel.isUserHaveSubscription()) {
            animationPremium.isVisible = false
        }

        val params = ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        // Generated images get a taller 1:1.2 frame; other avatars use a square frame.
        params.dimensionRatio = if (viewModel.newGirlEntity.isGenerated) "1:1.2" else "1:1"

        val avaUrl =
            if (viewModel.newGirlEntity.isGenerated) viewModel.newGirlEntity.imageUrl else viewModel.newGirlEntity.avatarUrl
        Glide.with(root.context)
            .load(avaUrl)
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .into(ivAvatar)

        tvName.text = viewModel.newGirlEntity.name

        val relationshipText =
            if (viewModel.newGirlEntity.relationship == NewGirlEntity.RelationShip.CUSTOM)
                viewModel.newGirlEntity.customRelationship
                    ?: "" else viewModel.newGirlEntity.relationship.toString()

        tvRelationshipCon.text = relationshipText
    }

    private fun initBottomHints() {
        binding.apply {
            // The tip needs the remote flag on and must not have been dismissed earlier in this
            // session.
            val showBabeTipOnResult =
                RemoteConfigHelper.showTipOnResult() && !SharedPreferences.wasCreateBabeTipShowedInThisSession()
            includeItemCreateAnotherBabe.root.isVisible = showBabeTipOnResult
            if (showBabeTipOnResult) {
                includeItemCreateAnotherBabe.apply {
                    btnGenerateMore.setOnClickListener {
                        // Opens chooseGirlFragment after popping every back stack entry down to
                        // and including selectCharacterFragment.
                        findNavController().navigate(
                            R.id.chooseGirlFragment,
                            null, navOptions {
                                popUpTo(R.id.selectCharacterFragment) {
                                    inclusive = true
                                }
                            })
                    }

                    imageClose.setOnClickListener {
                        root.isVisible = false
                        // Records the dismissal so the tip stays hidden on later result screens in
                        // this session.
                        SharedPreferences.setCreateBabeTipShowedInThisSession()
                    }
                }
            }

            val giftView = binding.includeItemGiftResult.root
            if (viewModel.isUserHaveSubscription()) {
                giftView.isVisible = false
                // Because apply is inline, this return leaves initBottomHints itself, so
                // subscribers never reach the gift setup below.
                return
            }

            // The gift banner is only considered when the remote value is exactly 2.
            if (RemoteConfigHelper.getIsShowGiftOnResult() != 2L) {
                giftView.isVisible = false
                return
            }

            // The gift banner is shown only when the bottom area is taller than 210dp
            val layoutBottomItemsInner =
                binding.layoutBottomItemsInner
            // The view has not been laid out yet, so it is measured with UNSPECIFIED specs to get
            // its natural height without parent limits.
            layoutBottomItemsInner.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val totalBottomHeight =
                pxToDp(layoutBottomItemsInner.measuredHeight)
            // The comparison is strict: if pxToDp returns exactly 210, the banner stays hidden.
            val giftViewFits = totalBottomHeight > 210
            Log.d("tag_measure_view", "totalBottomHeight: $totalBottomHeight")
            Log.d("tag_measure_view", "giftViewFits: $giftViewFits")
            if (!giftViewFits) {
                giftView.isVisible = false
                return
            }
            giftView.isVisible = true

            giftView.setOnClickListener {
                FirebaseLog.itemEvents("sub_bottom_gift_result")
                showBillingFragment("bottom_gift_result")
            }
        }
    }

    private fun initView() = with(binding) {
        btnGallery.isVisible = !viewModel.newGirlEntity.isGenerated
    }

    /**
     * Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
     * destroyed.
     */
    private fun openChat() = lifecycleScope.launch {
        val bundle = Bundle().apply {
            putParcelable("character", viewModel.getLastGirl())
            // The chat screen receives an empty query together with the last created character.
            putString("query", "")
        }

        if (viewModel.isUserHaveSubscription() || RemoteConfigHelper.interStrategy() == 2L) {
            findNavController().navigate(
                R.id.chatFragment,
                bundle
            )
        } else {
            // Navigation happens only inside the first callback; the second callback is empty, so
            // that path leaves the user on this screen.
            viewModel.showInterAd(requireActivity(), {
                findNavController().navigate(
                    R.id.chatFragment,
                    bundle
                )
            }, {})
        }
    }

    private fun openGallery() = lifecycleScope.launch {
        val bundle = Bundle().apply {
            putParcelable("character", viewModel.getLastGirl())
            // getLastGirl is called twice here, once for the parcel and once for its imageUrl.
            putString("baseImageUrl", viewModel.getLastGirl().imageUrl)
        }

        if (viewModel.isUserHaveSubscription() || RemoteConfigHelper.interStrategy() == 2L) {
            openGallery(bundle)
        } else {
            viewModel.showInterAd(requireActivity(),
                {
                    // Inside the coroutine lambda, `this` is the CoroutineScope, so the receiver
                    // is spelled out to call openGallery(bundle) on the fragment.
                    this@CongratulationFragment.openGallery(bundle)
                }) {

            }
        }
    }

    private fun setOnclickListeners() = binding.apply {
        animationPremium.setOnClickListener {
            // The click only opens billing while the animation is visible, which bindViews rules
            // out for subscribers.
            if (animationPremium.isVisible) {
                FirebaseLog.itemEvents("sub_gift")
                showBillingFragment("gift")
            }
        }

        btnBack.setOnClickListener {
            showMainFragment()
        }

        btnChat.setOnClickListener {
            openChat()
        }

        btnGallery.setOnClickListener {
            openGallery()
        }

        btnRemoveCharacter.setOnClickListener {
            // The character is removed and the main screen shown only after the user confirms in
            // the dialog.
            DeleteDialog().showDialog(requireActivity()) {
                viewModel.removeCharacter(viewModel.newGirlEntity.id)
                showMainFragment()
            }
        }
    }
}
