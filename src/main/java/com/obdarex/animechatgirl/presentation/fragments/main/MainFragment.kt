/*
 * Hosts the main screen: a bottom navigation bar and a toolbar wrapped around a NavHostFragment
 * whose destinations are ChildFragment screens. Those child screens call back into this fragment
 * to set the toolbar and bottom bar state, badges and the current tab, and back presses are passed
 * down to them. The coin balance comes from an activity-scoped view model and is counted up or
 * down in the toolbar. Once the view is created, it wires up navigation, the toolbar and the
 * badges, then shows the free gift dialog and after that may ask for notification permission.
 */
package com.obdarex.animechatgirl.presentation.fragments.main

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.checkIfFragmentActivityAttached
import com.obdarex.animechatgirl.data.doubleClickExit
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentMainBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.domain.usecases.ReceiveFreeGiftUseCase
import com.obdarex.animechatgirl.presentation.dialogs.ExitDialog
import com.obdarex.animechatgirl.presentation.dialogs.ReceiveGiftDialog
import com.obdarex.animechatgirl.presentation.fragments.main._base.ChildFragment
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject
import kotlin.math.abs

class MainFragment : Fragment() {

    /**
     * Each value is both the child index of an item view in showBadge and the key that
     * setCurrentItem maps to a destination id, so both depend on the order of the bottom menu.
     */
    companion object {
        const val POSITION_SHOP = 0
        const val POSITION_CREATE_GIRL = 1
        const val POSITION_CHATS = 2
        const val POSITION_SETTINGS = 3
    }

    /**
     * Takes the first fragment in the NavHostFragment's child manager and throws if that list is
     * empty; callers cast it to ChildFragment, so every destination must be one.
     */
    private val currentFragment: Fragment
        get() = navHostFragment.childFragmentManager.fragments[0]

    /**
     * Resolved lazily on first use, which is onAttach, when the activity is already available.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    /**
     * The factory is only used when the view model is first accessed, so that must happen after
     * injection in onAttach.
     */
    private val viewModel: MainViewModel by viewModels { factory }

    /**
     * Scoped to the activity, so the same instance and coin state are shared with the other
     * fragments of that activity.
     */
    internal val coinsInToolbarViewModel: CoinsInToolbarViewModel by activityViewModels { factory }

    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    internal val binding: FragmentMainBinding
        get() = _binding!!

    @Inject
    lateinit var receiveFreeGiftUseCase: ReceiveFreeGiftUseCase

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Picks a duration from the size of the change, with increases animating much longer than
     * decreases, then animates the toolbar balance from old to new. Ranges overlap at their edges,
     * and the first match wins. For example, 40 to 95 is +55, which gives 3000 and then 1500 ms;
     * 200 to 150 is 50, which gives 600 and then 300 ms. A change of zero falls into the decrease
     * branch.
     */
    internal fun handleNewCoinsValue(coins: Coins) {
        if (coinsInToolbarViewModel.needToPlayAnim(coins)) {
            val animDuration = if (coins.new - coins.old > 0) { // + coins
                val numberDifference = coins.new - coins.old
                when (numberDifference) {
                    in 0..10 -> {
                        1000
                    }
                    in 10..50 -> {
                        2000
                    }
                    in 50..100 -> {
                        3000
                    }
                    else -> { // >100
                        5000
                    }
                }
            } else { // 0 или меньше
                val numberDifference = abs(coins.new - coins.old)
                when (numberDifference) {
                    in 0..10 -> {
                        300
                    }
                    in 10..50 -> {
                        600
                    }
                    in 50..100 -> {
                        900
                    }
                    else -> { // >100
                        1200
                    }
                }
            }
            // Intermediate integers between the old and new balance are written as text on every
            // frame.
            val animator = ValueAnimator.ofInt(coins.old, coins.new)
            // The table holds twice the real duration, because it is halved here.
            animator.duration = animDuration.toLong() / 2L

            animator.addUpdateListener {
                // Update callbacks keep coming for as long as the animation runs, even after the
                // fragment has left its activity or lost its view. The write is guarded so that it
                // never touches the view in that state.
                checkIfFragmentActivityAttached {
                    _binding?.toolbar?.btnOpenShop?.balance?.text = animator.animatedValue.toString()
                }
            }
            animator.start()

            // Обновить в viewModel в каком значении был баланс во время проигрывания анимации
            coinsInToolbarViewModel.notifyAnimWasPlayedOn(coins)
        } else {
            // With no animation the final value is shown at once; binding is available here
            // because this runs only while the fragment is STARTED.
            binding.toolbar.btnOpenShop.balance.text = coins.new.toString()
        }
    }

    private fun initBottomBar() {
        // Launched in the view's lifecycle scope, so collection stops in onDestroyView. The flow
        // is read on IO and each value is switched to Main before touching views. collectLatest
        // drops a pending update when a newer count arrives.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getChatsBadgeCounter().collectLatest {
                withContext(Dispatchers.Main) {
                    showBadge(
                        position = POSITION_CHATS,
                        badge = Badge.Number(it)
                    )
                }
            }
        }

        // Evaluated once here; refreshShopBadge is public so other code can recompute it later.
        refreshShopBadge()

        // Отображаем плюсик около "Create a girl"
        showBadge(
            position = POSITION_CREATE_GIRL,
            badge = Badge.Plus
        )
    }

    private fun initScreens() {
        // Links menu item ids to destination ids; setCurrentItem depends on the menu items using
        // the same ids as the destinations.
        binding.bottomNav.setupWithNavController(navHostFragment.navController)

        // Отображает родительское фрагкент меню при повторном нажатии на активную кнопку меню
        binding.bottomNav.setOnItemReselectedListener {
            (currentFragment as ChildFragment).onReselectedFromBottomBar()
        }

        // Переходим на нужный экран, если в аргументах фрагмента есть информация, куда переходить
        Log.d("tag_fragment_main", "position arguments " + arguments?.getInt("position").toString())
        // A missing key yields -1 and missing arguments yield null, and neither one triggers
        // navigation.
        val forBottomMenuPosition = arguments?.getInt("position", -1)
        if (forBottomMenuPosition != null && forBottomMenuPosition != -1) {
            // Arguments are kept when the fragment is recreated, so they are cleared to stop a
            // later recreation from jumping to the tab again.
            arguments?.clear()
            setCurrentItem(forBottomMenuPosition)
        }
    }

    private fun initToolbar() {
        // Toolbar презент
        binding.toolbar.btnPremium.gift.isVisible = viewModel.isUserHaveSubscription().not()
        binding.toolbar.btnPremium.gift.setOnClickListener {
            showBillingFragment("toolbar_main")
        }

        // Toolbar shop
        binding.toolbar.btnOpenShop.mainBtn.setOnClickListener {
            setCurrentItem(POSITION_SHOP)
        }

        // btn back on toolbar
        binding.toolbar.btnBack.setOnClickListener {
            // Goes through the dispatcher so that whichever back callback the activity has
            // registered handles it.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * In both branches the permission request ends up coming after the gift step: directly when no
     * gift is due, or from onDismiss so the two prompts never overlap.
     */
    private fun receiveFreeGiftIfNeeded() {
        val isFreeGiftReceived = receiveFreeGiftUseCase.isNeedToReceive().not()
        if (isFreeGiftReceived) {
            requestPostNotificationPermission()
            return
        }

        // Показать диалог с подарком
        ReceiveGiftDialog().showDialog(
            activity = requireActivity(),
            amount = receiveFreeGiftUseCase.giftCoinsAmount(),
            onReceive = {
                receiveFreeGiftUseCase.receive()
            },
            onDismiss = {
                requestPostNotificationPermission()
            }
        )
    }

    /**
     * Запрос пуш-уведомлений (актуально для 13 андроида)
     */
    private fun requestPostNotificationPermission() {
        // Asks only when system notifications are off, the device runs Android 13 or later, and
        // there is no subscription.
        Log.d("tag_notif", "requestPostNotificationPermission")

        val isNotificationsAllowedInSystem =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (isNotificationsAllowedInSystem.not() &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            viewModel.isUserHaveSubscription().not()
        ) {
            // The first call in a session always asks and resets the counter. Later calls add one
            // per call until the counter reaches the remote interval; for example, with an
            // interval of 3, the fourth later call asks and resets the counter to 0.
            val haveAskedInThisSession =
                SharedPreferences.getHaveAskedNotifInSession(SharedPreferences.sessionNumber.toInt())
            Log.d("tag_notif", "haveAskedInThisSession ${SharedPreferences.sessionNumber.toInt()} = $haveAskedInThisSession")
            if (haveAskedInThisSession.not()) {
                Log.d("tag_notif", "show dialog")
                notificationPermissionHelper.askIfNeeded(this)
                SharedPreferences.setHaveAskedNotifInSession(SharedPreferences.sessionNumber.toInt())
                SharedPreferences.sessionOpenMainWithoutNotificationDialog = 0
            } else {
                val sessionsWithoutDialogCount = SharedPreferences.sessionOpenMainWithoutNotificationDialog
                val actualSessionsWithoutDialogCount = RemoteConfigHelper.showNotificationDialogInterval
                Log.d("tag_notif", "session = $sessionsWithoutDialogCount (need $actualSessionsWithoutDialogCount)")
                if (sessionsWithoutDialogCount >= actualSessionsWithoutDialogCount) {
                    Log.d("tag_notif", "show dialog")
                    notificationPermissionHelper.askIfNeeded(this)
                    SharedPreferences.sessionOpenMainWithoutNotificationDialog = 0
                } else {
                    Log.d("tag_notif", "skip, increase session")
                    SharedPreferences.sessionOpenMainWithoutNotificationDialog = sessionsWithoutDialogCount + 1
                }
            }
        }
    }

    /**
     * position 0, 1, 2, 3
     * 0 - shop
     * 1 - CreateGirl
     * 2 - Chats
     * 3 - settings
     */
    internal fun showBadge(position: Int, badge: Badge) {
        // Находим иконку в BottomNavigationView
        val bottomNavigationMenuView = binding.bottomNav.getChildAt(0) as ViewGroup
        // The bottom navigation's first child is its menu view, whose children are the item views
        // in menu order, so position must be a valid index or the cast below fails.
        val itemView = bottomNavigationMenuView.getChildAt(position) as ViewGroup

        when (badge) {
            is Badge.Plus -> {
                // Inflating with attachToRoot true adds the badge to the item view, so the
                // existence check keeps repeated calls from stacking duplicates.
                val isNotifIconExists = itemView.findViewById<View>(R.id.notification_badge_plus) != null
                if (isNotifIconExists.not()) {
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.notification_badge_plus, itemView, true)
                }
            }
            is Badge.Number -> {
                // A zero or negative count removes the badge view if it exists, instead of showing
                // a number.
                if (badge.value > 0) {
                    val isNotifIconExists = itemView.findViewById<View>(R.id.notifications_badge) != null
                    if (isNotifIconExists.not()) {
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.notification_badge, itemView, true)
                    }

                    itemView.findViewById<TextView>(R.id.notifications_badge).text = badge.value.toString()
                } else {
                    val borderWithTextView = itemView.findViewById<TextView>(R.id.notifications_badge)
                    if (borderWithTextView != null) (borderWithTextView.parent as ViewGroup).removeView(borderWithTextView)
                }
            }
        }
    }

    /**
     * Plus is a marker that never removes itself; Number carries a count that adds, updates or
     * removes the numeric badge.
     */
    sealed class Badge {
        object Plus : Badge()
        data class Number(val value: Int) : Badge()
    }

    /**
     * The current child screen gets the first chance to consume back. Otherwise back exits the app
     * from the create-character screen and moves to that tab from any other screen.
     */
    fun backClick() {
        val currentBackStackEntryCount = navHostFragment.childFragmentManager.backStackEntryCount
        Log.d("tag_main", ">>> Back click. <<<")
        Log.d("tag_main", "backStackEntryCount = $currentBackStackEntryCount")
        val fragments = navHostFragment.childFragmentManager.fragments
        fragments.forEachIndexed { index, fragment ->
            Log.d("tag_main", "Fragment $index. ${fragment.javaClass.simpleName}")
        }

        val currentFragment = this.currentFragment

        val effectiveFragment = currentFragment as ChildFragment
        if (effectiveFragment.shouldHandleBackClick()) {
            effectiveFragment.backClick()
            return
        }

        // Если находимся на CreateCharacterFragment, то обрабатываем выход из приложения, иначе перебрасываем на create girl
        when (currentFragment) {
            is CreateCharacterFragment -> {
                // Настройка на то, как обрабатывать выход из приложения
                when (RemoteConfigHelper.exitAppVariant.toInt()) {
                    // Any remote value other than 2 falls back to the exit dialog.
                    2 -> { // 2 - Двойное нажатие для выхода
                        doubleClickExit(requireActivity())
                    }
                    else -> { // 1 - Отображать диалог
                        ExitDialog().showDialog(requireActivity())
                    }
                }
            }
            else -> {
                setCurrentItem(POSITION_CREATE_GIRL)
            }
        }
    }

    /**
     * Looked up on every access and fails if the container does not hold a NavHostFragment, so it
     * can only be used once the view exists.
     */
    val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    /**
     * Only logs the call; it has no effect on state.
     */
    fun notifyChildFragmentOnScreen(fragment: ChildFragment) {
         Log.d("tag_ping", "notifyFragmentOnScreen ${fragment.javaClass.simpleName}")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // callback reads them.
        component.inject(this@MainFragment)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only between start and stop. Because a fragment starts after
            // onViewCreated and stops before onDestroyView, handleNewCoinsValue always has a
            // binding here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Обновление значения CoinsInToolbar
                coinsInToolbarViewModel.coins.collect {
                    handleNewCoinsValue(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on, for example on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initScreens must run first, because it links the menu to the nav controller and may
        // switch tabs from the arguments. The gift and permission flow runs last, once the UI is
        // set up.
        initScreens()
        initToolbar()
        initBottomBar()
        receiveFreeGiftIfNeeded()
    }

    /**
     * The badge shows 1 only when the stored time is strictly in the past; a time equal to the
     * current millisecond still removes it.
     */
    fun refreshShopBadge() {
        // Показываем значок, если время получения бесплатных монет уже наступило
        if (SharedPreferences.freeCoinsTime - System.currentTimeMillis() < 0L) {
            showBadge(
                position = POSITION_SHOP,
                badge = Badge.Number(1)
            )
        }
        // Иначе убираем значок
        else {
            showBadge(
                position = POSITION_SHOP,
                badge = Badge.Number(0)
            )
        }
    }

    sealed class BottomBarState {
        object Visible : BottomBarState()
        object Hidden : BottomBarState()
    }

    fun setBottomBarState(bottomBarState: BottomBarState) {
        when(bottomBarState) {
            is BottomBarState.Visible -> {
                // Even when asked to be visible, the bar stays hidden until the user has created a
                // character.
                binding.bottomNav.isVisible = viewModel.haveUserCreatedCharacter()
            }
            is BottomBarState.Hidden -> {
                binding.bottomNav.isVisible = false
            }
        }
    }

    sealed class ToolbarState {
        data class Visible(
            val title: Title,
            val canGoBack: Boolean
        ) : ToolbarState()
        object Hidden : ToolbarState()
    }

    /**
     * Lets callers pass either a string resource id or literal text; getText resolves the resource
     * against the given context.
     */
    sealed class Title {

        fun getText(context: Context): String {
            return when(this) {
                is AsInt -> context.resources.getString(this.resId)
                is AsString -> this.value
            }
        }

        data class AsInt(val resId: Int) : Title()
        data class AsString(val value: String) : Title()
    }

    fun setToolbarState(toolbarState: ToolbarState) {
        when(toolbarState) {
            is ToolbarState.Visible -> {
                binding.toolbar.root.isVisible = true
                binding.toolbar.title.text = toolbarState.title.getText(requireContext())
                binding.toolbar.btnBack.isVisible = toolbarState.canGoBack
                // The divider line shows only when there is no back button, so exactly one of the
                // two is visible.
                binding.toolbar.line.isVisible = toolbarState.canGoBack.not()
            }
            is ToolbarState.Hidden -> {
                binding.toolbar.root.isVisible = false
            }
        }
    }

    /**
     * Any position outside the four constants throws.
     */
    fun setCurrentItem(position: Int) {
        // Определяем ресурсы для открываемых фрагментов
        val currentDestinationId = when (position) {
            POSITION_SHOP -> {
                R.id.shopFragment
            }
            POSITION_CREATE_GIRL -> {
                R.id.createCharacterFragment
            }
            POSITION_CHATS -> {
                R.id.chatsCoreFragment
            }
            POSITION_SETTINGS -> {
                R.id.settingsFragment
            }
            else -> {
                throw Exception("Unknown main item position.")
            }
        }

        // Переходим на нужный фрагмент
        if (binding.bottomNav.selectedItemId != currentDestinationId) {
            binding.bottomNav.selectedItemId = currentDestinationId
        }
    }
}
