/*
 * Shows the gallery step of character creation, using state in the activity-scoped
 * CreateCharacterViewModel. onViewCreated reads the remote-config navigation flag once and passes
 * it to both the button label and the next-button handler, so the two always agree. It then fills
 * a two-entry option list if none exists, shows it in a RecyclerView and loads the avatar with
 * Glide. An ad click either opens billing or unlocks the beach gallery by changing shared
 * view-model state and rebuilding the adapter. The next button saves the girl and then opens
 * either the chat or the congratulation screen.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.gallerycustomization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentGalleryCustomizationBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch

class GalleryCustomizationFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Lazy because requireActivity only works once the fragment is attached; its first use is in
     * onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Shared with the other creation steps in the same activity; factory must already be injected
     * when this is first read.
     */
    internal val viewModel: CreateCharacterViewModel by activityViewModels { factory }

    private lateinit var adapter: GalleryCustomizationAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentGalleryCustomizationBinding? = null
    private val binding: FragmentGalleryCustomizationBinding
        get() = _binding!!

    private var selectedPosition: Int? = null

    private fun bindView() {
        // The default avatar drawable is shown while loading and also when the URL fails.
        Glide.with(binding.root.context)
            .load(viewModel.newGirlEntity.avatarUrl)
            .centerCrop()
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .error(R.drawable.def_pre_loaded_girl_ava)
            .into(binding.ivAvatar)
    }

    private fun initAdapter() {
        // The subscription and beach-gallery flags are passed in at construction, so a change to
        // either needs a new adapter, as onAdClick does.
        adapter = GalleryCustomizationAdapter(
            viewModel.isUserHaveSubscription,
            viewModel.newGirlEntity.beachGallery
        )
    }

    private fun initRV() {
        // The header row is drawn as an already selected option for everyday galleries.
        binding.in1GalleryCustom.ivBg.setImageResource(R.drawable.bg_rounded_stroke_solid)
        binding.in1GalleryCustom.tvRelationship.setText(R.string.open_access_to_everyday_galleries)
        binding.in1GalleryCustom.imgSelected.visibility = View.VISIBLE
        binding.rvGalleryCustom.adapter = adapter
        // Runs after setRelationshipList in onViewCreated, so the list is already filled here.
        adapter.setItems(viewModel.galleryOptionsList)
        adapter.notifyDataSetChanged()
        binding.rvGalleryCustom.isNestedScrollingEnabled = false
    }

    private fun initViews(newNavigationWithoutResult: Long) {
        // Uses the same value as nextNav, so 2 labels the button "chat" and any other value labels
        // it "next".
        if (newNavigationWithoutResult == 2L) {
            binding.btnNextGalleryCustom.setText(R.string.chat)
        } else {
            binding.btnNextGalleryCustom.setText(R.string.next)
        }
    }

    // 2 opens the chat right away, anything else goes to the congratulation screen
    internal fun nextNav(newNavigationWithoutResult: Long) {
        if (newNavigationWithoutResult == 2L) {
            showChatFragment(
                viewModel.newGirlEntity
            )
        } else {
            // popUpTo with inclusive false keeps chooseGirlFragment but removes every screen above
            // it before showing congratulationFragment.
            findNavController().navigate(
                R.id.congratulationFragment,
                null,
                NavOptions
                    .Builder()
                    .setPopUpTo(
                        R.id.chooseGirlFragment,
                        false
                    )
                    .build()
            )
        }
    }

    private fun setOnclickListeners(newNavigationWithoutResult: Long) {
        adapter.setOnItemClickListener(object : GalleryCustomizationAdapter.OnItemClickListener {
            override fun onAdClick(position: Int) {
                // When the remote value is 2, an ad click opens billing; any other value unlocks
                // the option on the spot.
                when (RemoteConfigHelper.isBeachVip) {
                    2L -> {
                        this@GalleryCustomizationFragment.showBillingFragment("gallery_customization")
                    }

                    else -> {
                        selectedPosition = position
                        // These writes go to the shared view model, so they persist if this screen
                        // is shown again.
                        viewModel.newGirlEntity.beachGallery = true
                        viewModel.galleryOptionsList[position].ad = false
                        viewModel.galleryOptionsList[position].selected = true
                        // The adapter is rebuilt because it read beachGallery only at
                        // construction; the new instance has no listener, so this one is
                        // registered again.
                        initAdapter()
                        adapter.setOnItemClickListener(this)
                        binding.rvGalleryCustom.adapter = adapter
                        adapter.setItems(viewModel.galleryOptionsList)
                    }
                }
            }

            // Clicks on ordinary items are ignored.
            override fun onItemClick(position: Int) {}

            override fun onPremiumClick(position: Int) {
                this@GalleryCustomizationFragment.showBillingFragment("gallery_customization")
            }
        })

        binding.btnNextGalleryCustom.setOnClickListener {
            // Subscribers save and navigate at once; others pass the same two steps as a block to
            // LoadingDialog.showDialog.
            if (viewModel.isUserHaveSubscription) {
                viewModel.saveGirl()
                nextNav(newNavigationWithoutResult)
            } else {
                lifecycleScope.launch {
                    LoadingDialog.showDialog(requireActivity()) {
                        viewModel.saveGirl()
                        nextNav(newNavigationWithoutResult)
                    }
                }
            }
        }
    }

    private fun setRelationshipList() {
        // The list is built only when empty, so the ad and selected flags changed earlier are kept
        // when the user returns.
        if (viewModel.galleryOptionsList.isEmpty()) {
            // beachGalleryOpenType sets at most one of the last three flags: 2 sets the first, 3
            // the second, 1 the third, and any other value leaves all false. For example, 3 gives
            // false, true, false, the same flags as the hot-gallery option.
            val galleryOption = CharacterCreationOptionsEntity(
                requireContext().getString(R.string.open_access_to_beach_galleries),
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_bg_rounded),
                NewGirlEntity.RelationShip.GIRLFRIEND,
                RemoteConfigHelper.beachGalleryOpenType == 2L,
                RemoteConfigHelper.beachGalleryOpenType == 3L,
                RemoteConfigHelper.beachGalleryOpenType == 1L
            )

            val galleryOption1 = CharacterCreationOptionsEntity(
                requireContext().getString(R.string.open_access_to_hot_galleries),
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_bg_rounded),
                NewGirlEntity.RelationShip.GIRLFRIEND,
                false, true, false
            )

            viewModel.galleryOptionsList = listOf(
                galleryOption,
                galleryOption1,
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so factory is set before anything can read
        // viewModel.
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
        // Closes any loading dialog still open so it does not outlive the view.
        LoadingDialog.dismissDialog()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Assumes this fragment sits in a NavHostFragment inside CreateCharacterFragment; any
        // other host makes these casts throw.
        val parentFragment =
            (parentFragment as NavHostFragment).parentFragment as CreateCharacterFragment

        parentFragment.setToolbarState(
            MainFragment.ToolbarState.Visible(
                MainFragment.Title.AsInt(R.string.label_gallery),
                true
            )
        )
        parentFragment.setBottomBarState(MainFragment.BottomBarState.Hidden)
        parentFragment.setCancelBtnVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read only once here, so a config change arriving later does not affect this view.
        val newNavigationWithoutResult = RemoteConfigHelper.newNavigationWithoutResult
        initAdapter()
        initViews(newNavigationWithoutResult)
        setRelationshipList()
        bindView()
        setOnclickListeners(newNavigationWithoutResult)
        initRV()
    }

}
