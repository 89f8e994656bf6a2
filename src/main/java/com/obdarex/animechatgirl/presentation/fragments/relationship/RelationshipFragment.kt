/*
 * Lets the user pick the relationship for a character being created, keeping that choice on the
 * NewGirlEntity held by an activity-scoped CreateCharacterViewModel that other fragments in the
 * flow also see. Taps in the grid write the relationship to the entity, and updateRvList then
 * recomputes each option's selected flag and redraws the grid. Premium options open billing, and
 * ad-gated options apply the choice only once a rewarded ad is earned. Injection in onAttach must
 * come before the view model is first read, and initRV must run before setOnclickListeners because
 * the latter uses the lateinit adapter.
 */
package com.obdarex.animechatgirl.presentation.fragments.relationship

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentRelationshipBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.choosegirl.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RelationshipFragment : Fragment() {

    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    private var _binding: FragmentRelationshipBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the `!!` throws while _binding is
     * null.
     */
    private val binding: FragmentRelationshipBinding
        get() = _binding!!

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity, so the selection survives going back and forth between screens, and
     * the lazy lookup needs factory to be injected first.
     */
    internal val viewModel: CreateCharacterViewModel by activityViewModels { factory }

    private lateinit var adapter: CreateCharacterAdapter

    private fun downloadAndInstallAvatar() {
        // The same drawable serves as placeholder and error image, so the avatar slot is never
        // empty.
        Glide.with(binding.root.context)
            .load(viewModel.getNewGirlEntity().getAvatarUrl())
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .error(R.drawable.def_pre_loaded_girl_ava)
            .into(binding.ivAvatarRelationship as ImageView)
    }

    // Keeps the first two options free, flags the third per remote config and marks the rest as ad-gated
    private fun fixWithRemoteConfig(roleplays: List<CharacterCreationOptionsEntity>): List<CharacterCreationOptionsEntity> {
        val firstPreset = roleplays[0].copy(ad = false, premium = false)

        val list = mutableListOf<CharacterCreationOptionsEntity>()
        list.add(0, firstPreset)

        if (RemoteConfigHelper.roleplayRandom() == 2L)
            list.addAll(roleplays.subList(1, roleplays.lastIndex + 1).shuffled())
        else
            list.addAll(roleplays.subList(1, roleplays.lastIndex + 1))

        list[1] = list[1].copy(ad = false, premium = false)

        list[2] = list[2].copy(
            premium = RemoteConfigHelper.roleplayThirdItemType() == 1L,
            ad = RemoteConfigHelper.roleplayThirdItemType() == 3L
        )

        val lastIndex = roleplays.lastIndex
        for (i in 3..lastIndex)
            list[i] = list[i].copy(ad = true, premium = false)

        return list
    }

    private fun initRV() {
        // The subscription state is read once here, so the adapter keeps that value for the life
        // of this view.
        adapter = CreateCharacterAdapter(viewModel.isUserHaveSubscription(), requireActivity(), 3)
        binding.rvRelationship.adapter = adapter
        val columnsCount = 2

        val mLayoutManager = GridLayoutManager(context, columnsCount)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only the last item spans both columns, so with 5 items, positions 0 to 3 fill
                // two rows of pairs and position 4 takes a full row.
                return if (position == adapter.itemCount - 1) 2 else 1
            }
        }

        binding.rvRelationship.layoutManager = mLayoutManager

        // Runs after the adapter is assigned, because updateRvList submits to it.
        updateRvList()
    }

    private fun initViews() {
        if (viewModel.isUserHaveSubscription()) {
            binding.animationPremium.visibility = View.INVISIBLE
            binding.animationPremium.isEnabled = false
        }

        // Uses the view's lifecycle, so the delayed Glide call is cancelled if the view is
        // destroyed within the 200 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            downloadAndInstallAvatar()
        }
    }

    private fun setOnclickListeners() {
        binding.animationPremium.setOnClickListener {
            FirebaseLog.itemEvents("sub_gift")
            showBillingFragment("gift")
        }

        adapter.setOnItemClickListener(object : CreateCharacterAdapter.OnItemClickListener {
            override fun onItemClick(item: CharacterCreationOptionsEntity) {
                // Only the entity is changed here, and updateRvList derives the highlighted row
                // from it.
                viewModel.getNewGirlEntity().setRelationship(item.relationShip)
                updateRvList()
            }

            override fun onPremiumClick(item: CharacterCreationOptionsEntity) {
                showBillingFragment("relationship")
            }

            override fun onAdClick(item: CharacterCreationOptionsEntity) {
                // The four callbacks, judging by their events, cover failure, shown, dismissed and
                // earned, and only the last one applies the selection.
                viewModel.showReward(
                    requireActivity(),
                    {
                        showToast(
                            requireContext(),
                            getString(R.string.message_please_try_again_later)
                        )
                        FirebaseLog.itemEvents("failed_to_show_reward_girlfriend")
                    },
                    {
                        FirebaseLog.itemEvents("showed_reward_girlfriend")
                    },
                    {
                        FirebaseLog.itemEvents("dismiss_reward_girlfriend")
                    },
                    {
                        FirebaseLog.itemEvents("earned_reward_girlfriend")

                        viewModel.getNewGirlEntity().setRelationship(item.relationShip)
                        updateRvList()
                    }
                )
            }

            override fun onCustomClick(newRole: String) {
                // The custom text is stored before the relationship is switched to CUSTOM, so the
                // entity holds both when the list redraws.
                viewModel.getNewGirlEntity().setCustomRelationship(newRole)
                viewModel.getNewGirlEntity().setRelationship(NewGirlEntity.RelationShip.CUSTOM)
                viewModel.customRoleSelected(newRole)
                updateRvList()
            }

        })

        binding.btnBackRelationship.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnNextRelationship.setOnClickListener {
            if (viewModel.isUserHaveSubscription())
                findNavController().navigate(R.id.characterCustomizationFragment)
            else{
                // For non-subscribers, navigation waits for LoadingDialog's callback, and this
                // coroutine is tied to the fragment rather than its view.
                lifecycleScope.launch {
                    LoadingDialog.showDialog(requireActivity()) {
                        findNavController().navigate(R.id.characterCustomizationFragment)
                    }
                }
            }
        }
    }

    internal fun updateRvList() {
        for (item in viewModel.roleplays) {
            // Exactly the options whose relationShip equals the entity's value become selected,
            // and all the others are cleared.
            item.selected = viewModel.getNewGirlEntity().getRelationship() == item.relationShip

            if (item.selected)
                // Once an ad-gated option is chosen, it loses its ad flag in the shared list, so
                // it stays unlocked on later redraws.
                if (item.ad) item.ad = false
        }
        adapter.submitList(viewModel.roleplays)
        // The items are changed in place and the same list is submitted again, so this call forces
        // every row to rebind.
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        // Fills factory before super.onAttach and before any view model access.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRelationshipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Preloads a rewarded ad for the next screen and closes any loading dialog that is still
        // open.
        viewModel.loadReward()
        LoadingDialog.dismissDialog()
        // Detaching the adapter has to happen while binding is still non-null, before _binding is
        // cleared on the next line.
        binding.rvRelationship.adapter = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        if (!viewModel.isUserHaveSubscription())
            // For subscribers the animation was hidden in initViews, so it is only paused and
            // played for users without a subscription.
            binding.animationPremium.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserHaveSubscription())
            binding.animationPremium.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_relationship")

        // The order matters because listeners attach to the adapter built by initRV.
        initRV()
        setOnclickListeners()
        initViews()
    }
}
