/*
 * Shows the result screen after a character is created, reading the character held in the
 * activity-scoped CreateCharacterViewModel and offering chat, gallery or deletion. Injection in
 * onAttach must come before the factory-backed view model is first read. onCreateView inflates the
 * binding, then onViewCreated logs the screen, fills the views, wires the buttons and picks at
 * most one bottom hint. onResume reaches through the enclosing NavHostFragment to
 * CreateCharacterFragment to set its toolbar, bottom bar and cancel button. Chat, gallery, delete
 * and generate-more all pop this destination off the nested navigation stack.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.congratulation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.showGalleryFragment
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentCongratulationBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.DeleteDialog
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch

class CongratulationFragment : Fragment() {

    private var _binding: FragmentCongratulationBinding? = null

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Lazy because it needs an attached activity; its first read is in onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding: FragmentCongratulationBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so newGirlEntity set by earlier creation screens is the same
     * instance read here; factory must already be injected when this is first touched.
     */
    internal val viewModel: CreateCharacterViewModel by activityViewModels(
        factoryProducer = { factory }
    )

    /**
     * The create-another hint wins when both apply; the gift hint can still appear later, once
     * that hint is closed.
     */
    private fun initBottomHints() {
        if (shouldShowBottomHintCreateGirl()) {
            showBottomHintCreateGirl()
        } else if (shouldShowBottomHintGift()) {
            showBottomHintGift()
        }
    }

    private fun initOnclickListeners() {
        binding.btnChat.setOnClickListener {
            // Runs on lifecycleScope, so getLastGirl may suspend and the work is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                val newGirlEntity = viewModel.getLastGirl()
                showChatFragment(newGirlEntity)
                // Popping after opening chat keeps Back from returning to this result screen.
                findNavController().popBackStack()

                (parentFragment?.parentFragment as CreateCharacterFragment).apply {
                    parentMainFragment.setCurrentItem(MainFragment.POSITION_CHATS)
                }
            }
        }
        binding.btnGallery.setOnClickListener {
            lifecycleScope.launch {
                val newGirlEntity = viewModel.getLastGirl()
                showGalleryFragment(newGirlEntity)
                findNavController().popBackStack()
            }
        }
        binding.btnRemoveCharacter.setOnClickListener {
            DeleteDialog().apply {
                // Removal and the pop happen only from the dialog's confirm callback; the entity
                // id is widened to Long for removeCharacter.
                showDialog(requireActivity(),
                    onRemoveCharacter = {
                        viewModel.removeCharacter(viewModel.newGirlEntity.id.toLong())
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    private fun initView() {
        // Gallery is offered only for characters that are not generated.
        binding.btnGallery.isVisible = !viewModel.newGirlEntity.isGenerated
        with(binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams) {
            // ConstraintLayout reads this as width:height, so a 300 px wide generated image gets
            // 360 px of height, while others stay square.
            dimensionRatio = if (viewModel.newGirlEntity.isGenerated) "1:1.2" else "1:1"
        }
        val imageUrl = if (viewModel.newGirlEntity.isGenerated) {
            viewModel.newGirlEntity.imageUrl
        } else {
            viewModel.newGirlEntity.avatarUrl
        }
        Glide.with(binding.root.context)
            .load(imageUrl)
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .into(binding.ivAvatar)
        binding.tvName.text = viewModel.newGirlEntity.name
        // CUSTOM shows the user's own text, or an empty label if it is null; any other value shows
        // the enum's toString.
        binding.tvRelationshipCon.text = if (viewModel.newGirlEntity.relationship == NewGirlEntity.RelationShip.CUSTOM) {
            viewModel.newGirlEntity.customRelationship ?: ""
        } else {
            viewModel.newGirlEntity.relationship.toString()
        }
    }

    private fun shouldShowBottomHintCreateGirl(): Boolean {
        return RemoteConfigHelper.showTipOnResult() &&
                !SharedPreferences.wasCreateBabeTipShowedInThisSession()
    }

    private fun shouldShowBottomHintGift(): Boolean {
        // The remote value must be exactly 2; 0, 1 or any other number hides the gift hint.
        return !viewModel.isUserHaveSubscription && RemoteConfigHelper.isShowGiftOnResult == 2L
    }

    private fun showBottomHintCreateGirl() {
        binding.includeItemCreateAnotherBabe.root.isVisible = true
        binding.includeItemCreateAnotherBabe.btnGenerateMore.setOnClickListener {
            // Generate more simply returns to the previous creation step.
            findNavController().popBackStack()
        }
        binding.includeItemCreateAnotherBabe.imageClose.setOnClickListener {
            // Recording the dismissal makes shouldShowBottomHintCreateGirl false for the rest of
            // the session, which is what lets the gift hint appear next.
            SharedPreferences.setCreateBabeTipShowedInThisSession()
            binding.includeItemCreateAnotherBabe.root.isVisible = false
            if (shouldShowBottomHintGift()) {
                showBottomHintGift()
            }
        }
    }

    private fun showBottomHintGift() {
        binding.includeItemGiftResult.root.isVisible = true
        binding.includeItemGiftResult.root.setOnClickListener {
            FirebaseLog.itemEvents("sub_bottom_gift_result")
            // Logs the tap first, then opens billing tagged with this entry point.
            showBillingFragment("bottom_gift_result")
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach guarantees factory and appPreferences are set before any
        // lifecycle code reads them.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCongratulationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps the fragment from holding views after they are destroyed; binding
        // must not be read after this.
        _binding = null
    }

    /**
     * Runs on every resume, so the parent's toolbar, bottom bar and cancel button are restored
     * after returning from chat, gallery or billing.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as NavHostFragment).also { navHost ->
            (navHost.parentFragment as CreateCharacterFragment).also {
                it.setToolbarState(
                    MainFragment.ToolbarState.Visible(MainFragment.Title.AsInt(R.string.title_congratulation), false))
                it.setBottomBarState(MainFragment.BottomBarState.Visible)
                it.setCancelBtnVisibility(false)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_congratulation")
        // initView must run first since it reads newGirlEntity; the listeners and hints then
        // attach to the filled views.
        initView()
        initOnclickListeners()
        initBottomHints()
    }
}
