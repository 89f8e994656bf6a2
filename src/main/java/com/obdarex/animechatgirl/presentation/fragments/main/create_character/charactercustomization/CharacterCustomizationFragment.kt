/*
 * Lets the user set personality traits of a character being created and then decides where the
 * flow goes next. The character under edit lives in `viewModel.newGirlEntity`, which is
 * activity-scoped and so shared with the other create-character screens. The adapter's callback
 * writes each chosen value into that entity. A navigation type is read once from remote config and
 * passed to both the button label and the click routing, so the two stay in step. The Next button
 * either saves the character and opens chat or the congratulation screen, or opens the gallery
 * step behind a loading dialog.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentCharacterCustomizationBinding
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch

class CharacterCustomizationFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Lazy because `requireActivity()` works only once the fragment is attached; its first read is
     * in `onAttach`.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * The factory must be injected before this is first read, which `onAttach` ensures.
     */
    private val viewModel: CreateCharacterViewModel by activityViewModels { factory }

    private var _binding: FragmentCharacterCustomizationBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        // Injection runs first so that `factory` is set before anything can reach `viewModel`.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCharacterCustomizationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with `goToGallery`, which opens this dialog; it is closed here along with the
        // view.
        LoadingDialog.dismissDialog()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    /**
     * The casts assume this screen sits in a `NavHostFragment` inside `CreateCharacterFragment`;
     * any other host throws `ClassCastException`. Running on every resume restores the parent's
     * bars when the user comes back from a later screen.
     */
    override fun onResume() {
        super.onResume()
        ((parentFragment as NavHostFragment)
            .parentFragment as CreateCharacterFragment)
            .apply {
                setToolbarState(
                    MainFragment.ToolbarState.Visible(
                        MainFragment.Title.AsInt(
                            R.string.character
                        ), true
                    )
                )
                setBottomBarState(MainFragment.BottomBarState.Hidden)
                setCancelBtnVisibility(true)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_character")
        // Read once here, so both the label and the click handler act on the same value for this
        // view.
        val type = RemoteConfigHelper.getNewNavigationWithoutResult()
        initRecyclerView()
        bindViews(type)
        setOnclickListeners(type)
    }

    private fun bindViews(typeWithoutResult: Long) {
        // Type 2 labels the button "chat" for subscribers, or with a gallery setting other than 1;
        // every other combination shows "next".
        if (typeWithoutResult == 2L && (viewModel.isUserHaveSubscription ||
                RemoteConfigHelper.showGalleryInCreateCharacter() != 1L)
        ) {
            binding.btnNext.setText(R.string.chat)
        } else {
            binding.btnNext.setText(R.string.next)
        }
        with(binding.ivAvatar) {
            Glide.with(binding.root.context)
                .load(viewModel.newGirlEntity.avatarUrl)
                .centerCrop()
                .placeholder(R.drawable.def_pre_loaded_girl_ava)
                .error(R.drawable.def_pre_loaded_girl_ava)
                .into(this)
        }
    }

    /**
     * Worked cases for a non-subscriber: type 2 with gallery setting 1 opens the gallery; type 2
     * with setting 3 saves and opens chat. Type 1 with setting 2 saves and shows congratulations;
     * type 1 with setting 0 opens the gallery.
     */
    private fun setOnclickListeners(typeWithoutResult: Long) = with(binding) {
        btnNext.setOnClickListener {
            // Subscribers skip the gallery step
            if (viewModel.isUserHaveSubscription) {
                // `saveGirl` runs before every exit that leaves the flow; the gallery paths do not
                // call it on this screen.
                viewModel.saveGirl()

                if (typeWithoutResult == 2L) {
                    showChatFragment(viewModel.newGirlEntity)
                } else {
                    // `setPopUpTo` with inclusive false clears the screens above
                    // `chooseGirlFragment` from the back stack, leaving that screen itself in
                    // place.
                    findNavController().navigate(
                        R.id.congratulationFragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.chooseGirlFragment, false, false).build()
                    )
                }

                return@setOnClickListener

            } else if (typeWithoutResult == 2L) {
                if (RemoteConfigHelper.showGalleryInCreateCharacter() == 1L) {
                    goToGallery()
                    return@setOnClickListener
                } else {
                    viewModel.saveGirl()
                    showChatFragment(viewModel.newGirlEntity)
                    return@setOnClickListener
                }
            } else {
                // Only setting 2 finishes the flow here; every other setting leads to the gallery.
                if (RemoteConfigHelper.showGalleryInCreateCharacter() == 2L) {
                    viewModel.saveGirl()
                    findNavController().navigate(
                        R.id.congratulationFragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.chooseGirlFragment, false, false).build()
                    )
                    return@setOnClickListener
                } else if (RemoteConfigHelper.showGalleryInCreateCharacter() == 1L) {
                    goToGallery()
                    return@setOnClickListener
                } else {
                    // Has no explicit return, but it is the last statement, so the lambda ends
                    // here just as in the branch above.
                    goToGallery()
                }
            }
        }
    }

    private fun goToGallery() {
        // The navigation runs inside the callback handed to `showDialog`.
        lifecycleScope.launch {
            LoadingDialog.showDialog(requireActivity()) {
                findNavController().navigate(R.id.galleryCustomizationFragment)
            }
        }
    }

    private fun initRecyclerView() = with(binding) {
        // One row per enum constant, in declaration order.
        val list = mutableListOf<CharacterCustomization>().apply {
            CharacterCustomizationEnum.values().forEach {
                add(CharacterCustomization(it))
            }
        }
        characterCustomizationRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CharacterOptimizationAdapter(
                list,
                requireActivity(),
                viewModel.isUserHaveSubscription,
                onBillingOpen = { showBillingFragment("gift_flirtly") },
                onSetCharacterValue = { selectedItemEnum, flirty ->
                    when (selectedItemEnum) {
                        CharacterCustomizationEnum.FLIRTY -> {
                            viewModel.newGirlEntity.flirty = flirty
                        }
                        CharacterCustomizationEnum.EMOTIONAL -> {
                            viewModel.newGirlEntity.emotional = flirty
                        }
                        CharacterCustomizationEnum.BEHAVIOUR -> {
                            viewModel.newGirlEntity.behaviour = flirty
                        }
                        else -> {

                        }
                    }
                }
            )
        }
    }

}
