/*
 * Runs the main character-selection screen: a character list fed by a view model shared across the
 * activity, premium gift entry points for users without a subscription, ad preloading, back-press
 * handling and a notification permission prompt. Dependencies are injected in onAttach, before
 * anything reads the view model, because activityViewModels needs the injected factory.
 * onViewCreated builds the views and registers the back callback. onResume resumes the premium
 * animation and refreshes data, and onStart may ask for notification permission. Tapping a
 * character navigates to the overview screen with the entity in the bundle.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.doubleClickExit
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentSelectCharacterBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.dialogs.ExitDialog
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

class SelectCharacterFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! operator.
     */
    private var _binding: FragmentSelectCharacterBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by component.inject in onAttach, so the view model must not be touched earlier.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state outlives this fragment's view.
     */
    private val viewModel by activityViewModels<SelectCharacterViewModel> { factory }

    private lateinit var adapter: MainItemAdapter

    @Inject
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are already set for any later
        // lifecycle step.
        component.inject(this)
        super.onAttach(context)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The remote config value picks the exit behaviour: 2 uses doubleClickExit, while 1
            // and every other value show ExitDialog.
            when (RemoteConfigHelper.exitAppVariant.toInt()) {
                1 -> ExitDialog().showDialog(requireActivity())
                2 -> doubleClickExit(requireActivity())
                else -> ExitDialog().showDialog(requireActivity())
            }
        }
    }

    private fun addOnBackPressedCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated, never registered twice.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelectCharacterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        lifecycleScope.cancel()
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dismisses any LoadingDialog still showing when the view is torn down.
        LoadingDialog.dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        // The premium animation only plays for users without a subscription; for subscribers
        // initGiftTopView hides it, so pause and play are skipped for them.
        if (!viewModel.isUserHaveSubscription()) binding.animationPremium.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserHaveSubscription()) binding.animationPremium.playAnimation()
        // Reloads view model data on every resume, which feeds charactersData collected in
        // initViews.
        viewModel.refreshData()
    }

    override fun onStart() {
        super.onStart()
        requestPostNotificationPermission()
    }

    override fun onStop() {
        super.onStop()
        if (requireActivity() is MainActivity) (requireActivity() as MainActivity).setHotBoot(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_main")
        initViews()
        initGiftTopView()
        initGiftBottomView()
        loadAds()
        addOnBackPressedCallback()
        SharedPreferences.customRole = ""
    }

    private fun openGirl(girl: NewGirlEntity) {
        findNavController().navigate(
            R.id.characterOverviewFragment, bundleOf("character" to girl)
        )
    }

    private fun initGiftBottomView() {
        if (viewModel.isUserHaveSubscription()) {
            binding.layoutGift.visibility = View.GONE
        } else {
            // The bottom gift is shown only when the remote config value equals 2; any other value
            // leaves layoutGift with the visibility set in the layout.
            if (RemoteConfigHelper.getIsShowGiftOnMain() == 2L) {
                binding.layoutGift.visibility = View.VISIBLE
                binding.includeItemGiftMain.root.setOnClickListener {
                    FirebaseLog.itemEvents("sub_bottom_gift_main")
                    showBillingFragment(this, "bottom_gift_main")
                }
            }
        }
    }

    private fun initGiftTopView() {
        if (viewModel.isUserHaveSubscription()) {
            binding.animationPremium.apply {
                visibility = View.INVISIBLE
                isEnabled = false
            }
        } else {
            binding.animationPremium.playAnimation()
            binding.animationPremium.setOnClickListener {
                FirebaseLog.itemEvents("sub_gift")
                showBillingFragment(this, "gift")
            }
        }
    }

    /**
     * Creates the adapter once per view and collects charactersData only while the view is
     * resumed.
     */
    private fun initViews() {
        adapter = MainItemAdapter(isNewDesign = false)
        binding.rvExistingGirls.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on pause and starts again on each resume, so the latest list is
            // reapplied after refreshData.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels handling of an older list when a newer one arrives, and
                // each list gets a fresh click listener.
                viewModel.charactersData.collectLatest {
                    adapter.setItems(it, object : MainItemAdapter.OnItemClickListener {

                        override fun onCreateClick() {
                            findNavController().navigate(R.id.chooseGirlFragment)
                            FirebaseLog.itemEvents("main_click_create")
                            SharedPreferences.setUserVisitedDefaultGirls()
                        }

                        override fun onGirlClick(newGirlEntity: NewGirlEntity) {
                            if (viewModel.isUserHaveSubscription()) {
                                openGirl(newGirlEntity)
                            } else {
                                // Users without a subscription pass navigation as the callback to
                                // LoadingDialog.showDialog rather than opening the girl at once.
                                // The launch uses the fragment's lifecycleScope, not the view's.
                                lifecycleScope.launch {
                                    LoadingDialog.showDialog(requireActivity()) {
                                        openGirl(newGirlEntity)
                                    }
                                }
                            }
                            FirebaseLog.itemEvents("screen_girl")
                            FirebaseLog.itemEvents("main_click_girl")
                        }
                    })
                }
            }
        }
    }

    private fun loadAds() {
        // Both loads take the activity.
        viewModel.loadInter(requireActivity())
        viewModel.loadReward(requireActivity())
    }

    // Asks once per session; after that only every N openings of the main screen
    private fun requestPostNotificationPermission() {
        Log.d("tag_notif", "requestPostNotificationPermission")
        // The prompt is considered only when notifications are off, the device runs Android 13
        // (Tiramisu) or later, and the user has no subscription.
        if (!NotificationManagerCompat.from(requireContext())
                .areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !viewModel.isUserHaveSubscription()
        ) {

            // The per-session flag is keyed by the stored session number, so a new session number
            // resets the "asked" state.
            val sessionNumber = SharedPreferences.sessionNumber.toInt()
            val haveAskedInThisSession =
                SharedPreferences.getHaveAskedNotifInSession(SharedPreferences.sessionNumber.toInt())
            Log.d(
                "tag_notif",
                "haveAskedInThisSession ${SharedPreferences.sessionNumber.toInt()} = $haveAskedInThisSession"
            )
            // After the first ask in a session, a persistent counter gates further asks. With an
            // interval of 3 the counter goes 0→1→2→3 on the next three calls without a dialog, the
            // fourth call sees 3 >= 3, asks, and resets it to 0.
            if (haveAskedInThisSession) {
                val currentSession = SharedPreferences.sessionOpenMainWithoutNotificationDialog
                Log.d(
                    "tag_notif",
                    "session = $currentSession (need ${RemoteConfigHelper.showNotificationDialogInterval})"
                )
                if (currentSession >= RemoteConfigHelper.showNotificationDialogInterval) {
                    Log.d("tag_notif", "show dialog")
                    notificationPermissionHelper.askIfNeeded(this, 2)
                    SharedPreferences.sessionOpenMainWithoutNotificationDialog = 0
                } else {
                    Log.d("tag_notif", "skip, increase session")
                    // The counter is stored in SharedPreferences, so it carries over into later
                    // sessions.
                    SharedPreferences.sessionOpenMainWithoutNotificationDialog += 1
                }
            } else {
                Log.d("tag_notif", "show dialog")
                notificationPermissionHelper.askIfNeeded(this, 2)
                // Marks this session as asked, so later calls in the same session go through the
                // interval counter.
                SharedPreferences.setHaveAskedNotifInSession(sessionNumber)
            }
        }
    }
}
