/*
 * Shows a grid of relationship options for a character being created, stores the chosen one in the
 * activity-scoped CreateCharacterViewModel's newGirlEntity, and then moves on to character
 * customization. onViewCreated runs initRV, setOnclickListeners and initViews in that order,
 * because the listeners are attached to the adapter that initRV creates. Every selection changes
 * viewModel.roleplays in place and resubmits it through updateRvList. onResume reaches the
 * CreateCharacterFragment two levels up to set its toolbar, bottom bar and cancel button.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.databinding.FragmentRelationshipBinding
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RelationshipFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    private val component by lazy { (requireActivity().application as App).component }
    private var _binding: FragmentRelationshipBinding? = null
    private val binding: FragmentRelationshipBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the entity being built is shared with the other creation steps;
     * the factory it needs is injected in onAttach.
     */
    private val viewModel: CreateCharacterViewModel by activityViewModels { factory }
    private lateinit var adapter: CreateCharacterAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before any later callback
        // touches viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRelationshipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoadingDialog.dismissDialog()
        // The adapter is detached before the binding is cleared, so the RecyclerView stops
        // referencing it once the view is gone.
        binding.rvRelationship.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Requires this fragment to sit in a NavHostFragment whose parent is a
        // CreateCharacterFragment; any other nesting makes these casts throw.
        val fragment = (parentFragment as NavHostFragment).parentFragment as CreateCharacterFragment
        fragment.setToolbarState(
            MainFragment.ToolbarState.Visible(
                MainFragment.Title.AsInt(R.string.relationship),
                true
            )
        )
        fragment.setBottomBarState(MainFragment.BottomBarState.Hidden)
        fragment.setCancelBtnVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_relationship")
        initRV()
        setOnclickListeners()
        initViews()
    }

    private fun downloadAndInstallAvatar() {
        val url =viewModel.newGirlEntity.avatarUrl
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(binding.root.context).load(url)
        requestBuilder
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .error(R.drawable.def_pre_loaded_girl_ava)
            .into(binding.ivAvatarRelationship)
    }

    private fun initRV() {
        val userHaveSubscription = viewModel.isUserHaveSubscription
        adapter = CreateCharacterAdapter(userHaveSubscription, requireActivity(), 3)
        binding.rvRelationship.adapter = adapter

        val layoutManager = GridLayoutManager(context, 2)
        // The last item spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 7 items, positions 0 to 5 fill three rows of two and position 6 spans both
                // columns.
                return if (position == adapter.itemCount - 1) 2 else 1
            }
        }
        binding.rvRelationship.layoutManager = layoutManager

        updateRvList()
    }

    private fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's lifecycle scope, so the pending avatar load is cancelled if
            // the view is destroyed within the 200 ms.
            delay(200L)
            downloadAndInstallAvatar()
        }
    }

    private fun setOnclickListeners() {
        adapter.setOnItemClickListener(object : CreateCharacterAdapter.OnItemClickListener {
            override fun onItemClick(item: CharacterCreationOptionsEntity) {
                viewModel.newGirlEntity.relationship = item.relationShip
                updateRvList()
            }

            // Choosing an ad-marked option records it exactly like a normal click; updateRvList
            // then clears its ad flag.
            override fun onAdClick(item: CharacterCreationOptionsEntity) {
                viewModel.newGirlEntity.relationship = item.relationShip
                updateRvList()
            }

            override fun onPremiumClick(item: CharacterCreationOptionsEntity) {
                showBillingFragment("relationship")
            }

            // Both the custom text and the CUSTOM marker are stored, so updateRvList selects the
            // option whose relationShip is CUSTOM.
            override fun onCustomClick(newRole: String) {
                viewModel.newGirlEntity.customRelationship = newRole
                viewModel.newGirlEntity.relationship = NewGirlEntity.RelationShip.CUSTOM
                viewModel.customRoleSelected(newRole)
                updateRvList()
            }

        })

        with(binding.btnNextRelationship) {
            setOnClickListener {
                // Subscribers navigate at once; everyone else sees LoadingDialog first and
                // navigates from its completion callback.
                if (viewModel.isUserHaveSubscription) {
                    findNavController().navigate(R.id.characterCustomizationFragment)
                } else {
                    // This is the fragment's lifecycleScope, not the view's, since a button has no
                    // scope of its own.
                    lifecycleScope.launch {
                        LoadingDialog.showDialog(requireActivity()){
                            findNavController().navigate(R.id.characterCustomizationFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exactly the options whose relationShip equals the current relationship end up selected, and
     * all others are deselected.
     */
    private fun updateRvList() {
        viewModel.roleplays.forEach {
            it.selected = viewModel.newGirlEntity.relationship == it.relationShip
            if (it.selected && it.ad) {
                // The ad flag is cleared in the shared list and never restored, so an option stays
                // unlocked after another one is picked.
                it.ad = false
            }
        }
        adapter.submitList(viewModel.roleplays)
        // The same mutated list object is submitted again, so this call forces every row to rebind
        // with its new selected and ad flags.
        adapter.notifyDataSetChanged()
    }
}
