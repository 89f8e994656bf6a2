/*
 * Runs the gallery step of character creation: it shows the new character's avatar and a list of
 * gallery options, lets the user unlock an option through a rewarded ad or the billing screen,
 * then saves the character and navigates on. All state lives in the activity-scoped
 * CreateCharacterViewModel, so the options list and newGirlEntity are shared with other fragments
 * of the same activity and survive view recreation. onViewCreated must create the lateinit adapter
 * before anything that touches it, and must fill galleryOptionsList before initRV hands it to the
 * adapter. The remote config value newNavigationWithoutResult picks both the next button's label
 * and its destination.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallerycustomization

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentGalleryCustomizationBinding
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.choosegirl.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch

class GalleryCustomizationFragment : Fragment() {

    //region Component Init
    private val component by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so fragments in the same activity get the same instance; factory
     * must be injected before the first read of viewModel.
     */
    private val viewModel: CreateCharacterViewModel by activityViewModels {
        factory
    }
    //endregion

    private var _binding: FragmentGalleryCustomizationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view code must run only while
     * the view exists.
     */
    internal val binding get() = _binding!!

    internal lateinit var adapter: GalleryCustomizationAdapter
    /**
     * Set to the option position whose ad reward was earned.
     */
    var selectedPosition: Int? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that factory is ready before any viewModel
        // access.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryCustomizationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so a loading dialog shown by the next button does not outlive this view.
        LoadingDialog.dismissDialog()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // btnPresent is hidden for subscribers in initViews, so its animation is driven only for
        // non-subscribers.
        if (!viewModel.isUserHaveSubscription) {
            binding.btnPresent.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserHaveSubscription) {
            binding.btnPresent.playAnimation()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading the reward at view creation gives it time to be ready before the user taps an ad
        // option.
        viewModel.loadReward()

        val navigationWithoutResult =
            RemoteConfigHelper.newNavigationWithoutResult
        initAdapter()
        initViews(navigationWithoutResult)
        setRelationshipList()
        bindView()
        setOnclickListeners(navigationWithoutResult)
        initRV()
    }

    private fun bindView() {


        binding.tvTitleGalleryCustom.setText(R.string.label_gallery)
        Glide.with(binding.root.context)
            .load(viewModel.newGirlEntity.avatarUrl)
            .centerCrop()
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .error(R.drawable.def_pre_loaded_girl_ava)
            .into(binding.ivAvatar)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun initAdapter() {
        // The adapter takes the subscription flag and beachGallery value at build time, so it is
        // rebuilt after a reward changes beachGallery.
        adapter = GalleryCustomizationAdapter(
            viewModel.isUserHaveSubscription,
            viewModel.newGirlEntity.beachGallery
        )

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRV() {

        binding.in1GalleryCustom.apply {
            ivBg.setImageResource(R.drawable.bg_rounded_stroke_solid)
            tvRelationship.setText(R.string.open_access_to_everyday_galleries)
            imgSelected.visibility = View.VISIBLE
        }


        binding.rvGalleryCustom.adapter = adapter
        // The adapter gets the view model's list, so flags changed on its entries are seen after a
        // rebind.
        adapter.setItems(viewModel.galleryOptionsList)
        adapter.notifyDataSetChanged()
        binding.rvGalleryCustom.isNestedScrollingEnabled = false
    }

    private fun initViews(navigationWithoutResult: Long) {
        if (viewModel.isUserHaveSubscription) {
            binding.btnPresent.visibility = View.GONE
        }
        // Must match nextNav: 2 labels the button chat and leads to chatFragment; any other value
        // labels it next.
        if (navigationWithoutResult == 2L) {
            binding.btnNextGalleryCustom.setText(R.string.chat)
        } else {
            binding.btnNextGalleryCustom.setText(R.string.next)
        }
    }

    /**
     * Example: with 2 the new character is passed to chatFragment under the key "character"; with
     * 0 or 1 it goes to congratulationFragment with no arguments.
     */
    internal fun nextNav(navigationWithoutResult: Long) {
        if (navigationWithoutResult == 2L) {
            findNavController().navigate(
                R.id.chatFragment,
                bundleOf("character" to viewModel.newGirlEntity)
            )
        } else {
            findNavController().navigate(R.id.congratulationFragment)
        }
    }

    private fun setOnclickListeners(navigationWithoutResult: Long) {

        binding.btnPresent.setOnClickListener {
            if (!viewModel.isUserHaveSubscription) {
                FirebaseLog.itemEvents("sub_gift")
                showBillingFragment(
                    this@GalleryCustomizationFragment,
                    "gift"
                )
            }
        }
        // The listener is attached to the current adapter object only, so any new adapter needs
        // this call again.
        adapter
            .setOnItemClickListener(object : GalleryCustomizationAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {}

                @SuppressLint("NotifyDataSetChanged")
                override fun onAdClick(position: Int) {

                    // When isBeachVip is 2, tapping an ad option opens billing and no reward ad is
                    // offered.
                    if (RemoteConfigHelper.isBeachVip == 2L) {
                        showBillingFragment(
                            this@GalleryCustomizationFragment,
                            "gallery_customization"
                        )
                    } else {
                        // Guards against an empty list and shows a reward only for entries whose
                        // ad flag is still set.
                        if (viewModel.galleryOptionsList.isNotEmpty() && viewModel.galleryOptionsList[position].ad) {
                            viewModel.showReward(
                                requireActivity(),
                                {
                                    showToast(
                                        requireContext(),
                                        getString(R.string.message_please_try_again_later)
                                    )
                                    FirebaseLog.itemEvents("failed_to_show_reward_gallery_customization")
                                },
                                {
                                    FirebaseLog.itemEvents("showed_reward_gallery_customization")
                                },
                                {
                                    FirebaseLog.itemEvents("dismiss_reward_gallery_customization")
                                },
                                {
                                    // On an earned reward the entry stops needing an ad and
                                    // becomes selected, and the character gets beachGallery
                                    // access; the adapter is then rebuilt so it sees the new
                                    // beachGallery value.
                                    FirebaseLog.itemEvents("earned_reward_gallery_customization")
                                    selectedPosition = position
                                    viewModel.newGirlEntity.beachGallery = true
                                    viewModel.galleryOptionsList[position].ad = false
                                    viewModel.galleryOptionsList[position].selected = true
                                    initAdapter()
                                    // The fresh adapter has no click listener, so every listener
                                    // is bound again; this also rebinds the present, back and next
                                    // buttons.
                                    setOnclickListeners(navigationWithoutResult)
                                    binding.rvGalleryCustom.adapter = adapter
                                    adapter.setItems(viewModel.galleryOptionsList)
                                }
                            )
                        }
                    }
                }

                override fun onPremiumClick(position: Int) {
                    showBillingFragment(
                        this@GalleryCustomizationFragment,
                        "gallery_customization"
                    )
                }

            })

        binding.btnBackGalleryCustom.setOnClickListener {
            findNavController().popBackStack()
        }


        binding.btnNextGalleryCustom.setOnClickListener {
            // The character is saved before navigating on both branches, so the next screen sees
            // the stored entity.
            if (viewModel.isUserHaveSubscription) {
                viewModel.saveGirl()
                nextNav(navigationWithoutResult)
            } else {
                viewModel.saveGirl()

                // With interStrategy 2 an interstitial is shown and navigation happens only from
                // its first callback; the second callback does nothing.
                if (RemoteConfigHelper.interStrategy() == 2L) {
                    viewModel.showInterAd(requireActivity(), {
                        nextNav(navigationWithoutResult)
                    }, {})
                } else {
                    // Otherwise a loading dialog is shown, and navigation runs from its completion
                    // callback.
                    lifecycleScope.launch {
                        LoadingDialog.showDialog(requireActivity()) {
                            nextNav(navigationWithoutResult)
                        }
                    }
                }
            }
        }
    }

    private fun setRelationshipList() {
        // Defaults are built only when the list is empty, so ad and selection flags set earlier
        // survive a return to this screen.
        if (viewModel.galleryOptionsList.isEmpty()) {
            // The first option's three flags come from beachGalleryOpenType: the value 2, 3 or 1
            // sets only the first, second or third flag, for example 3 gives false, true, false,
            // and any other value leaves all three false; the second option's flags are fixed.
            viewModel.galleryOptionsList = listOf(
                CharacterCreationOptionsEntity(
                    requireContext().getString(R.string.open_access_to_beach_galleries),
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.GIRLFRIEND,
                    RemoteConfigHelper.beachGalleryOpenType == 2L,
                    RemoteConfigHelper.beachGalleryOpenType == 3L,
                    RemoteConfigHelper.beachGalleryOpenType == 1L
                ),
                CharacterCreationOptionsEntity(
                    requireContext().getString(R.string.open_access_to_hot_galleries),
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.GIRLFRIEND,
                    false,
                    true,
                    false
                )
            )

        }
    }


}
