/*
 * Shows a grid of avatar images for a new character and lets the user pick one. A pick inside the
 * free range, or any pick by a subscriber, leads to the name-entry screen; a pick beyond the free
 * range opens billing. Remote config chooses one of two adapters and a span count: with
 * ChooseGirlAdapter the user taps an item and then the Next button, while ChooseGirlAdapter2 moves
 * on as soon as an item is tapped. Avatars come from the shared view model's charactersData flow
 * and are cached in listOfAvatars, which goNext indexes by the chosen position. For
 * non-subscribers, when openTomorrowAvatar is 2, a day-of-year stamp and an extra-avatar counter
 * in SharedPreferences widen the free range on each new day.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentChooseGirlBinding
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChooseGirlFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Scoped to the activity, so newGirlEntity filled here is the same object later screens see;
     * factory must be injected before the first access.
     */
    private val viewModel by activityViewModels<CreateCharacterViewModel> { factory }
    /**
     * Stays null until an item is tapped; while it is null, goNext only shows a toast.
     */
    private var rvPosition: Int? = null

    private var _binding: FragmentChooseGirlBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when a non-empty list arrives, which happens before any item can be tapped.
     */
    lateinit var listOfAvatars: List<String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory and the helper are ready before the view
        // model is requested.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChooseGirlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseLog.itemEvents("screen_new_girl")

        // Resets the draft character each time this screen's view is created.
        viewModel.setEmptyGirl()

        val openTomorrowAvatar = RemoteConfigHelper.openTomorrowAvatar

        initAdapter(openTomorrowAvatar)
        setOnclickListeners(openTomorrowAvatar)
        // Must run before the stamp below is refreshed: it compares today with the previous
        // visit's stamp, and refreshing first would make them equal so no bonus would be granted.
        isTimePassed(openTomorrowAvatar)

        if (!viewModel.isUserHaveSubscription) {
            if (openTomorrowAvatar == 2L) {
                // Writes today's stamp when none exists (0) or when it differs from today's day of
                // year.
                if (SharedPreferences.timePassedAvatar == 0L || SharedPreferences.timePassedAvatar != Calendar.getInstance()
                        .get(Calendar.DAY_OF_YEAR).toLong()
                ) {
                    SharedPreferences.setTimePassedAvatar()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first-girl title is shown only while no girls have been created.
        val title = if (SharedPreferences.numberOfCreatedGirls.toInt() == 0) {
            R.string.create_your_first_babe
        } else
            R.string.create_ai_girls

        (((parentFragment as NavHostFragment).parentFragment) as CreateCharacterFragment).setToolbarState(
            MainFragment.ToolbarState.Visible(
                MainFragment.Title.AsInt(title),
                canGoBack = false
            ))

        (((parentFragment as NavHostFragment).parentFragment) as CreateCharacterFragment).setBottomBarState(
            MainFragment.BottomBarState.Visible)
        (((parentFragment as NavHostFragment).parentFragment) as CreateCharacterFragment).setCancelBtnVisibility(
            false)
    }

    private fun goNext(openTomorrowAvatar: Long) {
        // Positions are compared with <=, so position freeCount itself is free; for example,
        // countOfFreeGirls 3 gives freeCount 2, making positions 0, 1 and 2 free.
        val freeCount = RemoteConfigHelper.countOfFreeGirls() - 1

        val numberOfAllFreeGirls =
            when (openTomorrowAvatar) {
                // For example, freeCount 2 plus countOpenTomorrowAvatar 1 and countOfFreeAvatar 2
                // gives 5, so positions 0 through 5 are free.
                2L -> freeCount + (RemoteConfigHelper.countOpenTomorrowAvatar + SharedPreferences.countOfFreeAvatar)
                else -> freeCount
            }

        if (rvPosition != null) {
            val avatarUrl = listOfAvatars[rvPosition ?: 1]
            // The image base is the avatar URL with "ava.jpg" removed, for example
            // ".../g7/ava.jpg" becomes ".../g7/".
            val imageUrl = avatarUrl.replace("ava.jpg", "")
            viewModel.newGirlEntity.avatarUrl = avatarUrl
            viewModel.newGirlEntity.imageUrl = imageUrl

            val context = requireContext()
            // Role plays are regenerated for the newly chosen avatar before leaving the screen.
            viewModel.regenerateRolePlays(context)

            when {
                viewModel.isUserHaveSubscription -> {
                    findNavController().navigate(R.id.enterNameFragment)
                }

                else -> {
                    if (rvPosition!! <= numberOfAllFreeGirls) {
                        findNavController().navigate(R.id.enterNameFragment)
                    } else {
                        FirebaseLog.itemEvents("sub_premium_girl")
                        showBillingFragment("premium_girl")
                    }
                }
            }
        } else {
            showToast(requireContext(), requireContext().getString(R.string.please_select_avatar))
        }
    }

    private fun initAdapter(openTomorrowAvatar: Long) {
        val lambdaWithSub: () -> Unit = {
            FirebaseLog.itemEvents("sub_premium_girl")
            showBillingFragment("premium_girl")
        }

        // 1 gives the old grid with 3 columns, 2 the new grid with 2 columns, 3 the new grid with
        // 3 columns, and any other value the old grid with the default 3.
        val chooseGirlsNewDesign = RemoteConfigHelper.chooseGirlsNewDesign.toInt()
        val useNewDesign: Boolean
        var spanCount = 3

        when (chooseGirlsNewDesign) {
            1 -> {
                useNewDesign = false
                spanCount = 3
            }

            2 -> {
                useNewDesign = true
                spanCount = 2
            }

            3 -> {
                useNewDesign = true
                spanCount = 3
            }

            else -> {
                useNewDesign = false
            }
        }

        // Held as the common ListAdapter type so the collector below can submit to either adapter.
        var adapter: ListAdapter<String, *>
        if (useNewDesign) {
            val adapter2 = ChooseGirlAdapter2(
                viewModel.isUserHaveSubscription,
                onBillingCallBack = lambdaWithSub
            )
            binding.recyclerView.adapter = adapter2
            // The new design opens the next screen right on tap, so no "next" button is needed
            adapter2.listener = { rvPositionItem: Int ->
                rvPosition = rvPositionItem
                goNext(openTomorrowAvatar)
            }
            binding.btnNext.visibility = View.GONE
            adapter = adapter2
        } else {
            val adapter2 = ChooseGirlAdapter(
                viewModel.isUserHaveSubscription,
                onBillingCallBack = lambdaWithSub
            )
            binding.recyclerView.adapter = adapter2
            adapter2.listener = { rvPositionItem: Int ->
                rvPosition = rvPositionItem
            }
            adapter = adapter2
        }

        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            spanCount
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle and stops when the view is destroyed; empty
            // emissions are ignored, so the list shown before them stays.
            viewModel.charactersData.collectLatest { data ->
                if (data.isNotEmpty()) {
                    listOfAvatars = data
                    adapter.submitList(data)
                }
            }
        }
    }

    // Grants extra free avatars once a new day has begun since the stored day
    private fun isTimePassed(openTomorrowAvatar: Long) {
        val timePassedAvatar = SharedPreferences.timePassedAvatar
        val calendar = Calendar.getInstance()

        if (!viewModel.isUserHaveSubscription) {
            if (openTomorrowAvatar == 2L) {
                // A zero stamp means no earlier visit was recorded, so nothing is granted;
                // onViewCreated then stamps today.
                if (SharedPreferences.timePassedAvatar != 0L) {
                    // Any different day counts, including the change to a new year; for example,
                    // stamp 45 and today 46 with countOpenTomorrowAvatar 1 raises the counter by
                    // 1.
                    if (calendar.get(Calendar.DAY_OF_YEAR).toLong() != timePassedAvatar) {
                        SharedPreferences.countOfFreeAvatar =
                            SharedPreferences.countOfFreeAvatar + RemoteConfigHelper.countOpenTomorrowAvatar
                    }
                }
            }
        }
    }

    private fun setOnclickListeners(openTomorrowAvatar: Long) {
        // Only matters for the old design; the new design hides this button.
        binding.btnNext.setOnClickListener {
            goNext(openTomorrowAvatar)
        }
    }
}
