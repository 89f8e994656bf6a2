/*
 * Runs the main character-selection screen: it shows the user's own characters in a horizontal
 * list, a chats list built from the shared view model, and premium gift entry points that are
 * hidden for subscribers. Taps navigate to the character overview, the chat or the billing screen.
 * Non-subscribers reach the overview through the loading dialog, and may reach the chat through an
 * interstitial ad. Remote config chooses the back-press behaviour, whether the bottom gift is
 * shown, the chats list start position and the ad strategy. Each start may ask for notification
 * permission, paced by per-session flags and a counter kept in SharedPreferences.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter.v2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.doubleClickExit
import com.obdarex.animechatgirl.data.openGallery
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentMainV2Binding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.dialogs.ExitDialog
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.selectcharacter.MainItemAdapter
import com.obdarex.animechatgirl.presentation.fragments.selectcharacter.NotificationPermissionHelper
import com.obdarex.animechatgirl.presentation.fragments.selectcharacter.SelectCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainV2Fragment : Fragment() {

    private var _binding: FragmentMainV2Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: MainItemAdapter

    /**
     * Lazy because it reads the activity's application, which exists only once the fragment has a
     * host; its first use is in onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    // общий вью модель для всех фрагментов
    private val viewModel: SelectCharacterViewModel by activityViewModels { factory }

    /**
     * Set by component.inject in onAttach, which must run before viewModel is first read because
     * the activityViewModels delegate pulls its factory from here.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that factory and notificationPermissionHelper
        // are set before any lifecycle code can touch them.
        component.inject(this)
        super.onAttach(context)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The remote value is converted to Int. Variant 2 uses double-tap exit. Variant 1 and
            // every other value, for example 0 or 3, show ExitDialog.
            when (RemoteConfigHelper.getExitAppVariant().toInt()) {
                1 -> {
                    ExitDialog().showDialog(requireActivity())
                }

                2 -> {
                    doubleClickExit(requireActivity())
                }

                else -> {
                    ExitDialog().showDialog(requireActivity())
                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
     * registered again on each onViewCreated.
     */
    private fun addOnBackPressedCallback() = requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        onBackPressedCallback
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initChatsRecycler() {
        // Runs on the fragment's own scope rather than the view's, so the safe call on _binding
        // skips setting the adapter if the view is already gone when the coroutine reaches it.
        lifecycleScope.launch {
            _binding?.rvChats?.adapter = MainChatsAdapter(
                chatList = viewModel.getChatsList(),
                onImageClick = { character ->
                    val bundle = Bundle().apply {
                        putParcelable("character", character)
                        putString("baseImageUrl", character.imageUrl)
                    }
                    openGallery(bundle)
                },
                onChatClick = { character -> openChat(character) },
                onBlurredCharacterClick = { character ->
                    if (viewModel.isUserHaveSubscription()) {
                        findNavController().navigate(
                            R.id.characterOverviewFragment,
                            bundleOf("character" to character)
                        )
                    } else {
                        lifecycleScope.launch() {
                            LoadingDialog.showDialog(requireActivity()) {
                                findNavController().navigate(
                                    R.id.characterOverviewFragment,
                                    bundleOf("character" to character)
                                )
                            }
                        }
                    }
                    FirebaseLog.itemEvents("screen_girl")
                    FirebaseLog.itemEvents("main_click_girl")
                },
                onPremiumCharacterClick = {
                    FirebaseLog.itemEvents("sub_premium_message_main")
                    showBillingFragment("premium_message_main")
                },
                initialPosition = RemoteConfigHelper.getNewNavigationMainV2().toInt()
            )
        }
    }


    private fun initGiftBottomView() {
        // The bottom gift is made visible only for non-subscribers when the remote flag equals
        // exactly 2. In every other case, including non-subscribers with any other flag value,
        // visibility is left as the layout sets it.
        if (viewModel.isUserHaveSubscription()) {
            binding.layoutGiftMainV2.visibility = View.GONE
        } else {
            if (RemoteConfigHelper.getIsShowGiftOnMain() == 2L) {
                binding.layoutGiftMainV2.visibility = View.VISIBLE
                binding.includeItemGiftMainV2.root.setOnClickListener() {
                    FirebaseLog.itemEvents("sub_bottom_gift_main")
                    showBillingFragment("bottom_gift_main")
                }
            }
        }
    }

    private fun initGiftTopView() {
        if (viewModel.isUserHaveSubscription()) {
            // INVISIBLE keeps the view's space in the layout, and disabling it stops clicks for
            // subscribers.
            binding.animationPremiumMainV2.visibility = View.INVISIBLE
            binding.animationPremiumMainV2.isEnabled = false
        } else {
            binding.animationPremiumMainV2.playAnimation()
            binding.animationPremiumMainV2.setOnClickListener {
                FirebaseLog.itemEvents("sub_gift")
                showBillingFragment("gift")
            }
        }
    }

    private fun initViews() {
        // displayLanguage is the language name as shown in the current default locale, so only an
        // English-named default locale keeps the layout spacing. Any other gets negative extra
        // spacing, which tightens the lines.
        if (Locale.getDefault().displayLanguage != "English") {
            binding.textView.setLineSpacing(-18.0f, 1.0f)
            (binding.textView3 as TextView).setLineSpacing(-12.0f, 1.0f)
        }
        // adapter is lateinit and is first set here, so updateRecyclerAdapter fails until this has
        // run.
        adapter = MainItemAdapter(true)

        binding.rvExistingGirlsV2.adapter = adapter
        binding.rvExistingGirlsV2.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false
            )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume.
            // collectLatest drops a list still being handled when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.charactersData.collectLatest { list ->
                    adapter.setItems(
                        list.sortedByDescending { it.createdCharacterTime },
                        object : MainItemAdapter.OnItemClickListener {
                            override fun onCreateClick() {
                                findNavController().navigate(R.id.chooseGirlFragment)
                                FirebaseLog.itemEvents("main_click_create")
                                SharedPreferences.setUserVisitedDefaultGirls()
                            }

                            override fun onGirlClick(newGirlEntity: NewGirlEntity) {
                                if (viewModel.isUserHaveSubscription()) {
                                    findNavController().navigate(
                                        R.id.characterOverviewFragment,
                                        bundleOf("character" to newGirlEntity)
                                    )
                                } else {
                                    // Uses the fragment's scope, not the view's, the same as the
                                    // blurred-character path in the chats list.
                                    lifecycleScope.launch {
                                        LoadingDialog.showDialog(requireActivity()) {
                                            findNavController().navigate(
                                                R.id.characterOverviewFragment,
                                                bundleOf("character" to newGirlEntity)
                                            )
                                        }
                                    }
                                }
                                FirebaseLog.itemEvents("screen_girl")
                                FirebaseLog.itemEvents("main_click_girl")
                            }
                        }
                    )
                }
            }
        }
    }



    override fun onDestroy() {
        lifecycleScope.cancel()
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so view teardown completes first. The loading dialog
        // is dismissed so it does not outlast the view that started it.
        _binding = null
        LoadingDialog.dismissDialog()
    }


    private fun loadAds() {
        // Preloads both ad kinds through the shared view model at view creation, so openChat can
        // show the interstitial later.
        viewModel.loadInter(requireActivity())
        viewModel.loadReward(requireActivity())
    }

    /**
     * The when branches are tried in order. Subscription is checked first, so subscribers never
     * reach the ad strategy check. Strategy 2 opens the chat with no ad. Any other strategy opens
     * the chat from the ad's dismiss callback.
     */
    internal fun openChat(character: NewGirlEntity) {
        val bundle = Bundle().apply {
            putParcelable("character", character)
        }

        when {
            viewModel.isUserHaveSubscription() -> {
                findNavController().navigate(
                    R.id.chatFragment,
                    bundle
                )
            }
            RemoteConfigHelper.interStrategy() == 2L -> {
                findNavController().navigate(
                    R.id.chatFragment,
                    bundle
                )
            }
            else -> {
                viewModel.showInterstitialAd(
                    requireActivity(),
                    onAdDismissedFullScreenContent = {
                        findNavController().navigate(
                            R.id.chatFragment,
                            bundle
                        )
                    },
                    onAdFailedToShowFullScreenContent = {
                        // no-op
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors initGiftTopView: the animation only runs for non-subscribers, so pause and play
        // are skipped for subscribers.
        if (!viewModel.isUserHaveSubscription()) {
            binding.animationPremiumMainV2.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserHaveSubscription()) {
            binding.animationPremiumMainV2.playAnimation()
        }
        // Refreshes on every resume. Combined with the RESUMED collector in initViews, each return
        // to the screen receives fresh character data.
        viewModel.refreshData()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as? MainActivity)?.setHotBoot(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_main_v2")
        // initViews must run before updateRecyclerAdapter can succeed, because it sets the
        // lateinit adapter.
        initViews()
        initChatsRecycler()
        initGiftTopView()
        initGiftBottomView()
        loadAds()
        addOnBackPressedCallback()
        SharedPreferences.setCustomRole("")
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the pacing logic below advances each time the screen becomes
        // visible, not once per session.
        requestPostNotificationPermission()
    }

    private fun requestPostNotificationPermission() {
        Log.d("tag_notif", "requestPostNotificationPermission")

        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(requireContext())

        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()

        // Asking only applies when notifications are off, the device is on Android 13 (TIRAMISU)
        // or later, where posting notifications needs a runtime permission, and the user has no
        // subscription.
        if(!notificationsEnabled && android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU && !viewModel.isUserHaveSubscription()) {

            val sessionNumber = SharedPreferences.sessionNumber.toInt()

            // Проверяем - показывали ли мы уже диалог в этой сессии
            val haveAsked = SharedPreferences.getHaveAskedNotifInSession(sessionNumber)

            Log.d("tag_notif", "haveAskedInThisSession ${sessionNumber} = ${haveAsked}")
            // The first start in a session always asks, then marks the session and zeroes the
            // counter. The early return keeps the counter logic below from also running for this
            // start.
            if (! haveAsked)
            {
                Log.d("tag_notif", "show dialog")
                notificationPermissionHelper.askIfNeeded(
                    this,
                    2
                )

                // Сохраняем что в этой сессии уже показывали
                SharedPreferences.setHaveAskedNotifInSession(sessionNumber)

                // Сбрасываем счетчик неудачных запросов
                SharedPreferences.sessionOpenMainWithoutNotificationDialog = 0
                return
            }

            val sessionsWithoutDialog = SharedPreferences.sessionOpenMainWithoutNotificationDialog
            Log.d("tag_notif", "session = ${sessionsWithoutDialog} (need ${RemoteConfigHelper.showNotificationDialogInterval})")
            // Later starts in an already-asked session count up until they reach the remote
            // interval. With an interval of 3, starts see counter values 0, 1 and 2 and increment.
            // The next start sees 3, asks again and resets to 0.
            if(sessionsWithoutDialog >= RemoteConfigHelper.showNotificationDialogInterval) {
                Log.d("tag_notif", "show dialog")

                notificationPermissionHelper.askIfNeeded(
                    this,
                    2
                )

                // Сбрасываем счетчик неудачных запросов
                SharedPreferences.sessionOpenMainWithoutNotificationDialog = 0

            }
            else {
                Log.d("tag_notif", "skip, increase session")
                SharedPreferences.sessionOpenMainWithoutNotificationDialog =
                    SharedPreferences.sessionOpenMainWithoutNotificationDialog + 1
            }
        }
    }

    fun updateRecyclerAdapter() {
        // Rebuilds the chats adapter and refreshes the characters list. Any exception thrown by
        // these two calls, such as adapter not yet being set, is only logged. The work inside the
        // launched coroutine runs outside this try.
        try {
            initChatsRecycler()
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("test_tag", "update exception = $e")
        }
    }

}
