/*
 * Shows one character passed in as a navigation argument, with buttons to chat, open the gallery
 * or delete it, and an optional gift banner that leads to billing. onAttach injects dependencies,
 * onCreateView inflates the binding, and onViewCreated stores the argument in character before
 * building the views and listeners. onResume then sets the title and bottom bar on the enclosing
 * ChatsCoreFragment. The binding exists only between onCreateView and onDestroyView.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.characteroverview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.showGalleryFragment
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentCharacterOverviewBinding
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.DeleteDialog
import com.obdarex.animechatgirl.presentation.fragments.characteroverview.CharacterOverviewViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreFragment
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject

class CharacterOverviewFragment : Fragment(R.layout.fragment_congratulation) {

    /**
     * Lazy, so the application component is first looked up in onAttach, when the activity is
     * already available.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }
    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var  factory: ViewModelFactory
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. factory
     * must be injected before the first access, which comes after onAttach.
     */
    internal val viewModel: CharacterOverviewViewModel by activityViewModels {
        factory
    }

    /**
     * Set in onViewCreated; onResume reads character.name, which is safe because onResume runs
     * after onViewCreated.
     */
    lateinit var character: NewGirlEntity

    private var _binding: FragmentCharacterOverviewBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Subscribers never see the gift. Otherwise, only a remote value of exactly 2L shows it: for
     * example, 1L hides it and returns before the click listener is attached.
     */
    private fun initGiftView() {
        val giftView = binding.includeItemGiftResult.root
        val isSubscribed = viewModel.isUserHaveSubscription()
        if (isSubscribed) {
            giftView.visibility = View.GONE
            return
        }
        val whereToShowGift = RemoteConfigHelper.isShowGiftOnResult
        when (whereToShowGift) {
            2L -> {
                giftView.visibility = View.VISIBLE
            }
            else -> {
                giftView.visibility = View.GONE
               return
            }
        }

        giftView.setOnClickListener {
            FirebaseLog.itemEvents("sub_bottom_gift_result")
            showBillingFragment("bottom_gift_result")
        }
    }

    private fun initOnClickListeners() {
        binding.apply {
            btnChat.setOnClickListener {
                this@CharacterOverviewFragment.showChatFragment(character)
            }
            btnGallery.setOnClickListener {
                this@CharacterOverviewFragment.showGalleryFragment(character)
            }
            btnRemoveCharacter.setOnClickListener {
                // the character with id 999 cannot be removed
                if(character.id != 999) {
                    val dialog = DeleteDialog()
                    // The lambda passed to showDialog removes the character by its id widened to
                    // Long, then pops back to the previous screen.
                    dialog.showDialog(requireActivity()) {
                        viewModel.removeCharacter(character.id.toLong())
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.apply {
            // Generated characters get no gallery button and show imageUrl instead of avatarUrl.
            btnGallery.isVisible = !character.isGenerated
            tvName.text = character.name
            btnRemoveCharacter.isVisible = character.id != 999

            val url = if(character.isGenerated) character.imageUrl else character.avatarUrl

            Glide.with(binding.root.context)
                .load(url) // URL Of that image
                .placeholder(R.drawable.def_pre_loaded_girl_ava)
                .into(ivAvatar)

            // For CUSTOM, the text is customRelationship, or an empty string when it is null. Any
            // other value shows the enum's toString.
            tvRelationshipCon.text = if(character.relationship == NewGirlEntity.RelationShip.CUSTOM) character.customRelationship ?: "" else character.relationship.toString()
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets appPreferences and factory before the view model
        // can be created.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view shown is this binding's root, which is returned in place of the layout id given
        // to the constructor.
        _binding = FragmentCharacterOverviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Both casts require that this fragment sit inside a NavHostFragment whose parent is a
        // ChatsCoreFragment. Any other host throws a ClassCastException.
        val parentParent = (parentFragment as NavHostFragment).parentFragment as ChatsCoreFragment
        parentParent.setToolbarState(
            MainFragment.ToolbarState.Visible(
                MainFragment.Title.AsString(character.name),
                true
            )
        )
        parentParent.setBottomBarState(
            MainFragment.BottomBarState.Visible
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The args delegate reads the fragment's arguments Bundle. character has to be assigned
        // here before the init calls, which all read it.
        val args: CharacterOverviewFragmentArgs by navArgs()
        character = args.character
        initView()
        initOnClickListeners()
        initGiftView()
    }
}
