/*
 * Shows one character's overview screen. It reads the character from the navigation arguments,
 * fills in the name, image and relationship, and wires the buttons for chat, gallery, deletion,
 * going back and billing. Users without a subscription see a premium animation and, depending on
 * remote config, a gift banner. Their chat and gallery navigation goes through an interstitial ad
 * unless interStrategy is 2. The view model is activity-scoped, so its ad state outlives this
 * fragment. onViewCreated must assign character before onResume calls setFields.
 */
package com.obdarex.animechatgirl.presentation.fragments.characteroverview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.openGallery
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentCongratulationBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.dialogs.DeleteDialog
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject

class CharacterOverviewFragment : Fragment(R.layout.fragment_congratulation) {

    private lateinit var character: NewGirlEntity

    @Inject
    lateinit var appPreferences: AppPreferences

    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    private var _binding: FragmentCongratulationBinding? = null
    /**
     * Throws if read outside the view lifecycle, between onCreateView and onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Shared with the hosting activity, so the instance outlives this fragment. factory must
     * already be injected when this is first read, which onAttach guarantees.
     */
    internal val viewModel: CharacterOverviewViewModel by activityViewModels { factory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that factory and appPreferences are set before
        // anything reads viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCongratulationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The current native ad is destroyed and a new one loaded, so one is ready after this view
        // is gone. The activity's interstitial flag is also cleared.
        viewModel.destroyNativeAd()
        viewModel.loadNativeAd()
        (requireActivity() as com.obdarex.animechatgirl.presentation.MainActivity).setCanShowInter(
            false
        )
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when the animation can be visible, mirroring the play call in onResume.
        if (!viewModel.isUserHaveSubscription()) binding.animationPremium.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. It relies on character, which onViewCreated assigned earlier in
        // the lifecycle.
        setFields(character)
        if (!viewModel.isUserHaveSubscription()) binding.animationPremium.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With strategy 1 the interstitial is preloaded here. With strategy 2 openChat and
        // openGallery skip the ad entirely.
        if (RemoteConfigHelper.interStrategy() == 1L) viewModel.loadInterstitialAd(requireActivity())
        character = CharacterOverviewFragmentArgs.fromBundle(requireArguments()).character
        initView()
        setOnClickListeners(character)
        initGiftView()
    }

    private fun initGiftView() {
        with(binding.includeItemGiftResult.root) {
            // The banner shows only for non-subscribers when isShowGiftOnResult equals 2; any
            // other value hides it.
            if (viewModel.isUserHaveSubscription())
                visibility = View.GONE
            else if (RemoteConfigHelper.isShowGiftOnResult != 2L) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener {
                    FirebaseLog.itemEvents("sub_bottom_gift_result")
                    this@CharacterOverviewFragment.showBillingFragment("bottom_gift_result")
                }
            }
        }
    }

    private fun initView() = with(binding) {
        // Generated characters get no gallery button, so openGallery is reachable only for other
        // characters.
        btnGallery.visibility = when (character.isGenerated) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        (activity as MainActivity).setNeedInterOnChat(true)
    }

    private fun openChat() {
        // The chat receives isWentFromNotification as true only when this remote value is 2,
        // together with an empty query.
        val repeatPromptAvailableChat = RemoteConfigHelper.repeatPromptAvailableChat == 2L
        val bundle = Bundle()
        bundle.putParcelable("character", character)
        bundle.putBoolean("isWentFromNotification", repeatPromptAvailableChat)
        bundle.putString("query", "")
        // Subscribers, or strategy 2, navigate at once. Otherwise navigation happens only inside
        // the first callback of showInterstitialAd, and the second callback does nothing.
        if (viewModel.isUserHaveSubscription() || RemoteConfigHelper.interStrategy() == 2L)
            findNavController().navigate(R.id.chatFragment, bundle)
        else viewModel.showInterstitialAd(
            requireActivity(),
            { findNavController().navigate(R.id.chatFragment, bundle) },
            {})
    }

    private fun openGallery() {
        val bundle = Bundle()
        bundle.putParcelable("character", character)
        bundle.putString("baseImageUrl", character.imageUrl)

        if (viewModel.isUserHaveSubscription() || RemoteConfigHelper.interStrategy() == 2L)
            openGallery(this, bundle)
        else {
            viewModel.showInterstitialAd(requireActivity(), { openGallery(this, bundle) }, {})
        }
    }

    private fun setFields(character: NewGirlEntity) = with(binding) {


        // Id 999 hides the remove button, and the click handler checks the same id before
        // deleting.
        if (character.id == 999) {
            btnRemoveCharacter.visibility = View.GONE
        } else btnRemoveCharacter.visibility = View.VISIBLE

        if (viewModel.isUserHaveSubscription()) animationPremium.visibility = View.GONE
        tvTitle.text = character.name
        // Generated characters show imageUrl and the rest show avatarUrl. The placeholder stays
        // until Glide finishes loading.
        val imageUrl = if (character.isGenerated) {
            character.imageUrl
        } else {
            character.avatarUrl
        }
        Glide.with(binding.root.context).load(imageUrl)
            .placeholder(R.drawable.def_pre_loaded_girl_ava).into(binding.ivAvatar)
        tvName.text = character.name
        // For CUSTOM, a null customRelationship becomes an empty string. Other relationships show
        // the enum's toString.
        val custom = if (character.relationship == NewGirlEntity.RelationShip.CUSTOM) {
            character.customRelationship ?: ""
        } else {
            character.relationship.toString()
        }
        tvRelationshipCon.text = custom
    }

    private fun setOnClickListeners(character: NewGirlEntity) = with(binding) {
        animationPremium.setOnClickListener {
            // Acts only while the animation is visible, so it does nothing for subscribers, whom
            // setFields hides it from.
            if (binding.animationPremium.visibility == View.VISIBLE) {
                FirebaseLog.itemEvents("sub_gift")
                this@CharacterOverviewFragment.showBillingFragment("gift")
            }
        }
        btnBack.setOnClickListener {
            this@CharacterOverviewFragment.showMainFragment()
        }
        btnChat.setOnClickListener {
            openChat()
        }
        btnGallery.setOnClickListener {
            openGallery()
        }
        btnRemoveCharacter.setOnClickListener {
            if (character.id != 999) {
                val deleteDialog = DeleteDialog()
                // Removal and the return to the main screen happen only inside the dialog's
                // callback, after the user confirms.
                deleteDialog.showDialog(requireActivity()) {
                    viewModel.removeCharacter(character.id)
                    this@CharacterOverviewFragment.showMainFragment()
                }
            }
        }
    }
}
