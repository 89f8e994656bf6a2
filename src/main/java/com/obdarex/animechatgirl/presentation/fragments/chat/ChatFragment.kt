/*
 * Runs the chat screen for one character taken from the navigation arguments. Messages are drawn
 * in a RecyclerView with reverse layout, user input goes to ChatViewModel, and the screen redraws
 * itself from the view model's state flow. State collection starts in onResume through setStates
 * and is cancelled in onPause, while toolbar coins are collected from onCreate whenever the
 * fragment is started. Each ChatScreenState branch sets the list, the status or typing indicator,
 * the send button and the activity's isActionOnScreen flag, then scrolls toward position 0.
 * Subscription checks decide whether billing dialogs, premium images, the rating prompt and the
 * paywall on back navigation appear.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.animation.ValueAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.checkIfFragmentActivityAttached
import com.obdarex.animechatgirl.data.doIfFragmentAttached
import com.obdarex.animechatgirl.data.goBackFromChat
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showGalleryFragment
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.LevelUtils
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentChatBinding
import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.dialogs.RatingDialog
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingViewModel
import com.obdarex.animechatgirl.presentation.fragments.billing.dialog.DialogBilling
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.apphud.sdk.domain.ApphudPaywall
import com.bumptech.glide.Glide
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dependencies come from the application component in onAttach, and the view-model delegates read
 * the injected factory lazily, so injection has to happen before any view model is touched.
 */
class ChatFragment : Fragment() {

    /**
     * Holds the view binding, which is non-null only between onCreateView and onDestroyView; both
     * onDestroyView and onDestroy set it back to null.
     */
    private var _binding: FragmentChatBinding? = null

    /**
     * Resolved on first use from the host activity's application, so the fragment must already be
     * attached to an activity.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: ChatViewModel by viewModels { factory }
    /**
     * Scoped to the activity rather than this fragment, so its coin state outlives this screen.
     */
    internal val coinsInToolbarViewModel: CoinsInToolbarViewModel by activityViewModels { factory }
    private val billingViewModel: BillingViewModel by viewModels { factory }

    /**
     * Keeps the last billing sheet opened from a view-model callback, so onDestroyView can dismiss
     * it.
     */
    private var dialog: DialogBilling? = null
    /**
     * Read once in onViewCreated; while it is null, neither billing dialog is shown.
     */
    private var preloadedPaywall: ApphudPaywall? = null

    /**
     * Last experience value pushed to the level bar; seeded from the character in onViewCreated
     * and updated by increasePbExp.
     */
    private var previousExp: Int = 0

    /**
     * Becomes true as soon as the user touches the list, which stops automatic scrolling; sending
     * a message and the Normal and BackAfterSubscribed states set it back to false.
     */
    internal var stopScroll = false

    /**
     * Set in onDestroyView; if this fragment instance later gets a new view, checkIfNeedGreetings
     * sees true and reinitialises the chat for subscribers.
     */
    private var isGoToNextFragment = false

    /**
     * Counts the messages sent during this fragment's lifetime; showRatingDialog compares it with
     * a remote threshold.
     */
    private var sendMessages: Int = 0

    /**
     * Replaced on every onResume and cancelled on every onPause, so at most one state collector
     * runs at a time.
     */
    private var statesJob: Job? = null

    @Inject
    lateinit var unlockImageUseCase: UnlockImageUseCase

    private var isFromNotification = false

    @Inject
    lateinit var imagesRepository: ImagesRepository

    /**
     * Built on first access in initViews. The subscription flag passed here is a snapshot, and the
     * billing dialog callbacks refresh it after a purchase.
     */
    private val adapter: MessageAdapter by lazy {
        val character = ChatFragmentArgs.fromBundle(requireArguments()).character
        MessageAdapter(viewModel.isUserHaveSubscription(), character).also {
            it.registerAdapterDataObserver(adapterDataObserver())
        }
    }

    /**
     * Item id of position 0 at the last single-item refresh; -1 means nothing has been refreshed
     * yet, so the first idle scroll always triggers one.
     */
    private var lastUpdatedItem = -1L
    /**
     * Starts at the level derived from the character's experience; changeExp raises it when new
     * experience reaches a higher level.
     */
    private var currentLevel = 1
    /**
     * Read once when the fragment is constructed: 1 hides the level views in initViews, and only 2
     * lets changeExp run.
     */
    private var enableLevelFunctional = RemoteConfigHelper.enableLevelFunctional

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the factory and use cases exist before any later
        // lifecycle step reaches a view-model delegate.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Follows the fragment's lifecycle rather than the view's: collection stops below STARTED
        // and restarts on the next start, and every emission goes to handleNewCoinsValue.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                coinsInToolbarViewModel.coins.collect { handleNewCoinsValue(it) }
            }
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView; callbacks that may fire later,
     * such as the coin animator, read _binding instead.
     */
    internal val binding: FragmentChatBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun appNFreeMessageFromPush(character: NewGirlEntity) {
    }

    override fun onDestroy() {
        (requireActivity() as MainActivity).canShowInter = true
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Marks that this view has been torn down; see checkIfNeedGreetings.
        isGoToNextFragment = true
        // Closes any billing sheet opened from this view before the binding is released.
        dialog?.dismissDialog()

        // Runs while the view model is still available; sendInAppNotification passes the activity
        // along and swallows any exception.
        sendInAppNotification()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops reacting to states while paused; onResume starts a fresh collector.
        statesJob?.cancel()
        if (!viewModel.isUserHaveSubscription()) {
            // The gift animation exists only for non-subscribers, so it is paused here and
            // restarted in onResume under the same check.
            binding.toolbarBtnPremium.gift.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the character from the arguments again because every chatStates branch started by
        // setStates receives it.
        val character = ChatFragmentArgs.fromBundle(requireArguments()).character
        setStates(character)

        if (!viewModel.isUserHaveSubscription()) {
            binding.toolbarBtnPremium.gift.playAnimation()
        }

        viewModel.isTheSameChat(character)
        // Redraws the list once on resume without waiting for the next state.
        updateAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseLog.itemEvents("screen_chat")
        val character = ChatFragmentArgs.fromBundle(requireArguments()).character
        // The character must be on the view model before initViews, because later state branches
        // read viewModel.character.
        viewModel.character = character

        // These baselines let changeExp detect a level-up and let increasePbExp animate from the
        // right point.
        currentLevel = LevelUtils.expToLvl(character.exp)
        previousExp = character.exp

        isFromNotification =
            ChatFragmentArgs.fromBundle(requireArguments()).isWentFromNotification
        initViews(character)
        // Has an effect only when this instance's view is being recreated; on the first creation
        // isGoToNextFragment is still false.
        checkIfNeedGreetings()

        // Generated characters have no gallery, so the button is hidden, and setOnClickListeners
        // also skips the avatar click for them.
        binding.btnGalleryChat.isVisible = !character.isGenerated
        preloadedPaywall = viewModel.isPaywallReady()
        setOnClickListeners(character)
        addOnScrollListener()
        // Cancels work scheduled for this character's extra message and clears its unread count
        // now that the chat is open.
        viewModel.cancelWorkForExtraMessage(character.id)
        viewModel.resetUnreadMessages(character)
    }

    // *************************
    // ********* init **********
    // *************************

    private fun checkIfNeedGreetings() {
        // Calls defaultInit only for a subscriber returning to a view rebuilt after onDestroyView.
        if (isGoToNextFragment && viewModel.isUserHaveSubscription()) {
            viewModel.defaultInit()
        }
    }

    /**
     * Called from the billing dialog callbacks after a purchase to hide the gift button and the
     * free-message counter.
     */
    private fun checkSubscribedAndInitViews() {
        if (viewModel.isUserHaveSubscription()) {
            binding.toolbarBtnPremium.gift.isVisible = false
            binding.tvCountFreeMessagesChat.isVisible = false
        }
    }

    private fun initViews(character: NewGirlEntity) {
        binding.rvChat.apply {
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true).apply {
                    isItemPrefetchEnabled = true
                }
            // Passing true removes and recycles the views of any adapter set earlier.
            swapAdapter(this@ChatFragment.adapter, true)
        }

        binding.tvNameChat.text = character.name
        Glide.with(requireContext())
            .load(character.avatarUrl)
            .into(binding.ivAvatarChat)
        if (viewModel.isUserHaveSubscription()) {
            binding.toolbarBtnPremium.gift.isVisible = false
        }
        // The counter starts hidden; the ReachLimit and Downloading states still update its text.
        binding.tvCountFreeMessagesChat.isVisible = false


        val filters = arrayOfNulls<InputFilter>(1)
        // Input is capped at 300 characters by the length filter.
        filters[0] = InputFilter.LengthFilter(300)
        binding.etInputChat.filters = filters as Array<InputFilter>

        if(enableLevelFunctional == 1L) {
            binding.pbLevel.isVisible = false
            binding.levelLayout.isVisible = false
        } else {
            // The listener consumes every touch, so the user cannot move the level bar; only code
            // sets its progress.
            binding.pbLevel.setOnTouchListener { _, _ -> true }
        }

        binding.toolbarBtnOpenShop.mainBtn.setOnClickListener {
            showMainFragment(MainFragment.POSITION_SHOP)
        }
    }

    // ********************************
    // ********* send message *********
    // ********************************

    private fun sendMessage(input: String) {
        // Blank or whitespace-only input is ignored, and the field keeps its text.
        if (input.isBlank()) return
        // The connectivity check runs before the field is cleared, so the typed text survives an
        // offline attempt.
        if (!isOnline()) {
            showToast(requireContext(), getString(R.string.message_error_no_internet))
            return
        }
        // Clears the field and turns auto-scroll back on before sending. The view model gets three
        // callbacks: one dialog for the message limit, one for a premium topic, and one that
        // pushes a new list into the adapter.
        lifecycleScope.launch {
            binding.etInputChat.setText("")
            stopScroll = false
            scrollToEnd()
            viewModel.sendMessageFromUser(
                input,
                { openBillingDialog() },
                { openBillingDialogAfterPremiumTopic() },
                { adapter.setList(it) }
            )
        }
        // Incremented right away, outside the coroutine, so the count includes messages whose send
        // is still in progress.
        sendMessages++
    }

    private fun adapterDataObserver(): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // onChanged fires only on full data-set changes, such as updateAdapter's
                // notifyDataSetChanged; it scrolls only while the list has at most one item and
                // the user has not touched it.
                if (!stopScroll && adapter.itemCount <= 1) scrollToEnd()
            }
        }
    }

    // ***************************
    // ********* states **********
    // ***************************

    private suspend fun chatStates(state: ChatScreenState, character: NewGirlEntity) {
        Log.d("tag_send_message","ChatFragment. New state: ${state.javaClass.simpleName}")
        when (state) {
            is Initial -> {
                // Initial marks the activity busy until a later Normal or ReachLimit state clears
                // the flag; the first-message callback sets and redraws the list itself.
                setActionOnScreenStatus(true)
                scrollToEnd()
                viewModel.setFirstMessage(character, isFromNotification) {
                    adapter.setList(it)
                    updateAdapter()
                    if (!stopScroll) scrollToEnd()
                }
                viewModel.preloadImages()
                viewModel.preloadBlurImageIfNeed(requireContext())
                viewModel.notifyChatWasOpened()
                hideKeyboard()

                scrollToEnd()
            }

            is BackAfterSubscribed -> {
                setActionOnScreenStatus(true)
                stopScroll = false
                // After a purchase the list is reloaded through backAfterSubscription, whose
                // callback sets the list; updateAdapter then runs once when that call returns.
                viewModel.backAfterSubscription(character) {
                    adapter.setList(it)
                    if (!stopScroll) scrollToEnd()
                }
                updateAdapter()
            }

            is ReachLimit -> {
                // ReachLimit clears the busy flag, blocks the send button, shows the offline label
                // in the status_0 colour and hides both typing indicators.
                setActionOnScreenStatus(false)

                binding.btnSendChat.isClickable = false
                binding.tvStatusChat.text = getString(R.string.label_offline)
                binding.tvStatusChat.setTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.status_0
                    )
                )
                binding.tvStatusChat.isVisible = true

                binding.tvTypingChat.visibility = View.INVISIBLE
                binding.animationTypingChat.visibility = View.INVISIBLE

                // The adapter takes the list while this code holds the list's own lock.
                synchronized(state.list) {
                    adapter.setList(state.list)
                }
                // The count is fetched in the view's scope and written only if the fragment is
                // still attached, because the suspend call can finish after the view is gone.
                viewLifecycleOwner.lifecycleScope.launch {
                    val countFreeMessages = viewModel.getCountOfFreeMessages().toString()
                    doIfFragmentAttached(
                        operation = {
                            binding.tvCountFreeMessagesChat.text = countFreeMessages
                        }
                    )
                }

                updateAdapter()
                // The listener removes itself on the first layout change, so exactly one smooth
                // scroll follows the new list.
                binding.rvChat.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        binding.rvChat.removeOnLayoutChangeListener(this)
                        smoothScrollToEnd()
                    }
                })
            }

            is Normal -> {
                adapter.setList(state.list)
                updateAdapter()

                // Normal re-enables sending and shows the online label in the status_1 colour,
                // with the typing animation paused and hidden.
                binding.btnSendChat.isClickable = true

                binding.tvStatusChat.text = getString(R.string.label_online)
                binding.tvStatusChat.isVisible = true
                binding.tvStatusChat.setTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.status_1
                    )
                )

                binding.animationTypingChat.pauseAnimation()
                binding.animationTypingChat.visibility = View.INVISIBLE

                binding.tvTypingChat.visibility = View.INVISIBLE

                (requireActivity() as MainActivity).canShowInter = true

                // changeExp suspends, so the steps below wait for it, and collectLatest drops them
                // if a newer state arrives first.
                changeExp(viewModel.character.exp)
                stopScroll = false
                setActionOnScreenStatus(false)

                // The rating prompt is considered only when the last message is plain text,
                // neither a premium topic nor an image; showRatingDialog applies further checks.
                if(state.list.isNotEmpty() && !state.list.last().isPremiumTopic
                    && !state.list.last().isIncludeImage) {
                    showRatingDialog()
                }

                // Waits for the next layout, so the scroll targets the freshly bound list.
                binding.rvChat.doOnNextLayout { smoothScrollToEnd() }
            }

            is Downloading -> {
                // Downloading marks the activity busy, blocks sending, swaps the status label for
                // the typing animation and refreshes the free-message count.
                setActionOnScreenStatus(true)
                adapter.setList(state.list)
                updateAdapter()

                binding.btnSendChat.isClickable = false

                binding.tvStatusChat.visibility = View.INVISIBLE

                binding.animationTypingChat.isVisible = true
                binding.animationTypingChat.playAnimation()
                binding.tvTypingChat.isVisible = true

                setCountOfFreeMessages(character)
                binding.rvChat.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        binding.rvChat.removeOnLayoutChangeListener(this)
                        smoothScrollToEnd()
                    }
                })
            }

            is Error -> {
                // The view model builds a template message from resources; the list is then
                // redrawn and scrolled after the next layout.
                viewModel.getTemplateMessageWhenError(requireContext())
                updateAdapter()
                binding.rvChat.doOnNextLayout { smoothScrollToEnd() }
            }
        }
    }

    /**
     * Writes one document to the message_reports Firestore collection, keyed by the current Date's
     * text. The document holds the reported message, the nearest earlier message that is neither
     * hidden by the user nor an image, and the character's relationship name in lowercase.
     */
    internal fun reportMessage(message: MessageEntity, history: List<MessageEntity>) {
        data class MessageModel(val type: String, val content: String?)

        // sentByUser chooses "user" or "model"; image messages report their URL as content, and
        // all other messages report their text.
        fun MessageEntity.toMessageModel(): MessageModel {
            return MessageModel(
                type = if (sentByUser) "user" else "model",
                content = if (isIncludeImage) imageUrl.toString() else this.message
            )
        }

        // The message is matched by timestamp; index 0 means nothing comes before it. For example,
        // with the match at index 3, subList(0, 3) holds the three earlier items, and reversing
        // them makes the closest one qualify first.
        val index = history.indexOfFirst { it.time == message.time }
        val previousMessages = if (index == 0) {
            emptyList()
        } else {
            history.subList(0, index)
        }
        val previousMessage =
            previousMessages.filter { !it.isHiddenByUser }.filter { it.imageUrl.isNullOrEmpty() }
                .reversed().firstOrNull()?.toMessageModel()
        val db = Firebase.firestore
            .collection("message_reports")
            .document(Date().toString())

        val characterRoleplay =
            viewModel.character.relationship.name.lowercase()

        db.set(
            hashMapOf(
                "character_roleplay" to characterRoleplay,
                "message" to message.toMessageModel(),
                "previous" to previousMessage
            )
        )
    }

    // *****************************
    // ********* set states ********
    // *****************************

    private fun setStates(character: NewGirlEntity) {
        // Each call starts a collector in the fragment's lifecycleScope, cancelled in onPause.
        // collectLatest cancels a chatStates call still suspended inside its branch as soon as a
        // newer state arrives.
        statesJob = lifecycleScope.launch {
            viewModel.state.collectLatest { chatStates(it, character) }
        }
    }

    /**
     * If the count request throws, the counter shows "0" instead.
     */
    private fun setCountOfFreeMessages(character: NewGirlEntity) {
        viewLifecycleOwner.lifecycleScope.launch {
            val countFreeMessages = try {
                viewModel.getCountOfFreeMessages().toString()
            } catch (e: Exception) {
                0.toString()
            }
            doIfFragmentAttached(
                operation = {
                    binding.tvCountFreeMessagesChat.text = countFreeMessages
                }
            )
        }
    }

    private fun setOnClickListeners(character: NewGirlEntity) {
        // Both the toolbar back button and backClick run the same paywall logic.
        binding.previousScreenChat.setOnClickListener {
            backClick()
        }

        binding.btnSendChat.setOnClickListener {
            sendMessage(binding.etInputChat.text.toString())
        }

        // Choosing from the adapter simply pops this screen off the back stack.
        adapter.chooseClick = fun() {
            findNavController().popBackStack()
        }

        adapter.upgradeMessageLimitClick = {
            hideKeyboard()
            showBillingFragment("chat_reached_limit")
        }

        adapter.upgradeClickPremiumTopic = {
            hideKeyboard()
            showBillingFragment("chat_premium_topic")
        }

        // The gallery destination receives the image under the key "imageUrl".
        adapter.openImageClick = { imageUrl ->
            Log.d("tag_new_images","openImageClick")
            findNavController().navigate(
                R.id.galleryImageFragment,
                Bundle().apply {
                    putString(
                        "imageUrl",
                        imageUrl
                    )
                })
        }

        // Subscribers open the premium image like a normal one; everyone else is sent to billing
        // with the source "chat_photo".
        adapter.openImagePremiumClick = { imageUrl ->
            Log.d("tag_new_images","openImagePremiumClick")
            if (viewModel.isUserHaveSubscription()) {
                findNavController().navigate(
                    R.id.galleryImageFragment,
                    Bundle().apply {
                        putString(
                            "imageUrl",
                            imageUrl
                        )
                    })
            } else {
                hideKeyboard()
                showBillingFragment("chat_photo")
            }
        }

        // The adapter runs the unlock itself with the use case assigned below; this callback only
        // plays the confetti.
        adapter.unlockImageSuccess = {
            Log.d("tag_open_image","unlockImageClick()")
            binding.animConfetti.isVisible = true
            binding.animConfetti.playAnimation()

        }

        // The message is hidden first, and the callback's list is the history that reportMessage
        // searches for earlier context.
        adapter.onReportClick = { message ->
            viewModel.hideMessage(message) { reportMessage(message, it) }
        }

        adapter.onShowed = { message ->
            viewModel.notifyMessageWasRead(message)
        }

        adapter.unlockImageUseCase = unlockImageUseCase

        binding.toolbarBtnPremium.gift.setOnClickListener {
            hideKeyboard()
            showBillingFragment("chat_toolbar")
        }

        binding.btnGalleryChat.setOnClickListener {
            showGalleryFragment(character)
        }

        // Any touch on the list turns off auto-scroll. An event reaches the view only when both
        // coordinates are positive; otherwise, or if handling throws, the touch counts as
        // consumed.
        binding.rvChat.setOnTouchListener { v, event ->
            stopScroll = true
            try {
                var isTouchConsumed = true
                if (event.x > 0.0f && event.y > 0.0f && v != null) {
                    isTouchConsumed = v.onTouchEvent(event)
                }
                isTouchConsumed
            } catch (e: Exception) {
                return@setOnTouchListener true
            }
        }

        if(!character.isGenerated) {
            binding.ivAvatarChat.setOnClickListener {
                showGalleryFragment(character)
            }
        }
    }

    private fun addOnScrollListener() {
        binding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops and the id at position 0 differs from the last
                    // refreshed one, only that item is rebound; lastUpdatedItem stops the same
                    // item from being rebound on every idle.
                    if (adapter.getItemId(0) != lastUpdatedItem) {
                        updateLastItem()
                    }
                }
            }
        })
    }

    private fun isOnline(): Boolean {
        val cm =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // With no active network the result is false; otherwise it is the network's own connected
        // state.
        return netInfo != null && netInfo.isConnected
    }

    private fun sendInAppNotification() {
        try {
            // The activity is cast to MainActivity, and any exception, including a failed cast, is
            // swallowed so teardown can continue.
            viewModel.sendExtraMessage(
                activity as MainActivity
            )
        } catch (e: Exception) {
        }
    }

    private fun setActionOnScreenStatus(status: Boolean) {
        val activity = requireActivity()
        // Hosts that are not MainActivity are left alone.
        if (activity is MainActivity) {
            activity.isActionOnScreen = status
        }
    }

    private fun showRatingDialog() {
        val enableShowReviewDialog = RemoteConfigHelper.isShowReviewDialog()
        val showWhichSessionDialog = RemoteConfigHelper.inWhichSessionShowReviewDialog()
        val showWhichGirlDialog = RemoteConfigHelper.inAfterWhichGirlShowShowReviewDialog()

        // Every check must pass: the remote flag equals 2, the session number and the
        // created-girls count reach their remote minimums, enough messages were sent here, no
        // review was made, there is no photo message, and the activity has not asked yet. For
        // example, with a threshold of 3, the second send returns early and the third passes that
        // check.
        if ((enableShowReviewDialog == 2L)
            && (showWhichSessionDialog <= SharedPreferences.getSessionNumber())
            && (showWhichGirlDialog <= SharedPreferences.getNumberOfCreatedGirls())
        ) {
            if (sendMessages < RemoteConfigHelper.messagesBeforeAskReview().toInt()) {
                return
            }
            if (viewModel.isUserMadeReview()) {
                return
            }
            if (viewModel.getIsPhotoMessage()) {
                return
            }
            if ((requireActivity() as MainActivity).wasRatingAsked == true) {
                return
            }
            val dialog = RatingDialog()
            // Both callbacks record that a review was made; the second also sends the review it
            // receives.
            dialog.showDialog(
                requireActivity(),
                {
                    viewModel.userMadeReview()
                },
                {
                    viewModel.sendReview(it)
                    viewModel.userMadeReview()
                }
            )
            (requireActivity() as MainActivity).wasRatingAsked = true
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from whatever view currently has focus in the activity.
        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    private suspend fun changeExp(newExp: Int) {
        // Returns at once unless level functionality is set to 2. If the level has not risen, the
        // bar is only animated.
        if (enableLevelFunctional != 2L) {
            return
        }
        val newLevel = LevelUtils.expToLvl(newExp)
        if (newLevel <= currentLevel) {
            increasePbExp(newExp)
            return
        } else {
            // The new level is recorded before the saved-state check, so a repeated call with the
            // same experience only animates the bar. For example, going from level 2 to level 3
            // stores 3 here.
            currentLevel = newLevel
        }

        if(childFragmentManager.isStateSaved) return

        // The first callback receives the list with the level message and rebinds position 0; the
        // second only scrolls.
        viewModel.sendNewLevelMessage(
            {
                adapter.setList(it)
                updateLastItem()

                if (!stopScroll) scrollToEnd()
            },
            {
                if (!stopScroll) scrollToEnd()
            })

        increasePbExp(newExp)
        // Sets the bar straight to the experience within the new level.
        binding.pbLevel.progress = LevelUtils.totalExpToLvlExp(newExp)
    }

    private fun increasePbExp(characterExp: Int) {
        // Steps the bar one unit at a time, waiting i/2 ms before unit i: going from 38 to 40
        // waits 19, 19 and 20 ms, and the first step sets 38 again. If the target is below the
        // current progress, the range is empty and the bar does not move.
        val newProgress = LevelUtils.totalExpToLvlExp(characterExp)
        viewLifecycleOwner.lifecycleScope.launch {
            for (i in binding.pbLevel.progress..newProgress) {
                delay(i.toLong() / 2)
                binding.pbLevel.progress = i
            }
        }

        // These update immediately, not when the animation ends.
        previousExp = characterExp
        binding.tvLevel.text = LevelUtils.expToLvl(characterExp).toString()
    }

    internal fun handleNewCoinsValue(coins: Coins) {
        // The shared view model decides whether this change still needs an animation; after
        // starting one, this code reports it through notifyAnimWasPlayedOn. Otherwise the balance
        // is set directly.
        if (coinsInToolbarViewModel.needToPlayAnim(coins)) {

            // Gains animate slower than spending
            val duration = if (coins.new - coins.old > 0) {
                // when takes the first matching range, so shared boundaries fall to the lower
                // band: a gain of 10 lasts 500 ms, 30 lasts 1000 ms and 150 lasts 2500 ms.
                when (coins.new - coins.old) {
                    in 0..10 -> 1000 / 2
                    in 10..50 -> 2000 / 2
                    in 50..100 -> 3000 / 2
                    else -> 5000 / 2
                }
            } else {
                // Losses and a zero change land here: a drop of 30 lasts 300 ms and no change
                // lasts 150 ms.
                when (abs(coins.new - coins.old)) {
                    in 0..10 -> 300 / 2
                    in 10..50 -> 600 / 2
                    in 50..100 -> 900 / 2
                    else -> 1200 / 2
                }
            }

            val animation: ValueAnimator = ValueAnimator.ofInt(
                coins.old, coins.new
            )
            animation.duration = duration.toLong()
            animation.addUpdateListener {
                // Each animation frame pushes its value only while the fragment is attached and
                // its view exists.
                checkIfFragmentActivityAttached {
                    _binding?.toolbarBtnOpenShop?.balance?.text = animation.animatedValue.toString()
                }
            }

            animation.start()
            coinsInToolbarViewModel.notifyAnimWasPlayedOn(coins)
        } else {
            binding.toolbarBtnOpenShop.balance.text = coins.new.toString()
        }
    }

    private fun openBillingDialog() {
        // Shown only when the fragment is visible, the remote flag equals 2, the user is not
        // subscribed and a paywall was preloaded.
        if (isVisible && RemoteConfigHelper.getIsShowBillingDialog() == 2L
            && !viewModel.isUserHaveSubscription()
            && preloadedPaywall != null
        ) {
            dialog = DialogBilling(
                requireContext(), billingViewModel, requireActivity()
            ).also {
                // The callback checks the subscription again. After a purchase it updates the
                // adapter's flag, hides premium views if the view still exists, and reinitialises
                // the chat through defaultInit.
                it.showBottomSheetDialog {
                    if (viewModel.isUserHaveSubscription()) {
                        adapter.isUserHaveSubscription = viewModel.isUserHaveSubscription()
                        if (_binding != null) checkSubscribedAndInitViews()
                        viewModel.defaultInit()
                    }
                }
            }
        }
    }

    private fun openBillingDialogAfterPremiumTopic() {
        // Same flow as openBillingDialog, but gated by the premium-topic remote flag, and it
        // passes "premium_topic" to the dialog.
        if (isVisible && RemoteConfigHelper.needToShowPaywallAfterPremiumTopic()
            == 2L
            && !viewModel.isUserHaveSubscription()
            && preloadedPaywall != null
        ) {
            dialog = DialogBilling(
                requireContext(), billingViewModel, requireActivity(),
                "premium_topic"
            ).also {
                it.showBottomSheetDialog {
                    if (viewModel.isUserHaveSubscription()) {
                        adapter.isUserHaveSubscription = viewModel.isUserHaveSubscription()
                        if (_binding != null) checkSubscribedAndInitViews()
                        viewModel.defaultInit()
                    }
                }
            }
        }
    }

    // ******************************
    // ********* scroll list ********
    // ******************************

    private fun smoothScrollToEnd() {
        try {
            // Position 0 is the bottom under reverse layout; any failure is only logged.
            binding.rvChat.smoothScrollToPosition(0)
        } catch (e: Exception) {
            Log.d("tag_scroll", "scrollToEndException = $e")
        }
    }

    internal fun scrollToEnd() {
    }

    private fun updateAdapter() {
        try {
            checkIfFragmentActivityAttached {
                runOnUiThread {
                    // Redraws everything only when the list is neither computing a layout nor
                    // scrolling; otherwise the call does nothing. It runs on the attached
                    // activity's UI thread, and exceptions are logged.
                    if (!binding.rvChat.isComputingLayout && binding.rvChat.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.rvChat.stopScroll()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("error_tag", "updateAdapter error = ${e.message}")
        }
    }

    internal fun updateLastItem() {
        try {
            checkIfFragmentActivityAttached {
                val activity = this
                activity.runOnUiThread {
                    // Uses the same idle conditions as updateAdapter but rebinds only position 0,
                    // then stores its id so the scroll listener skips it.
                    if (!binding.rvChat.isComputingLayout && binding.rvChat.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        activity.runOnUiThread {
                            binding.rvChat.stopScroll()

                            scrollToEnd()

                            adapter.notifyItemChanged(0)
                            lastUpdatedItem = adapter.getItemId(0)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("error_tag", "updateAdapter error = ${e.message}")
        }
    }

    //****************************
    //********* back logic *******
    //****************************

    fun backClick() {
        hideKeyboard()
        // Subscribers, and anyone for whom the back-paywall flag is not 2, leave directly.
        if (viewModel.isUserHaveSubscription()) {
            goBackFromChat()
            return
        }

        if (RemoteConfigHelper.showPaywallOnBackChat()
            != 2L
        ) {
            goBackFromChat()
            return
        }

        val backFromChatTimes = App.getInstance().appPreferences.getBackFromChatTimes()

        // The period decides what happens. With 1, billing opens on every press, and the inclusive
        // popUpTo removes the chat from the back stack. With 2 or 3, billing opens when the stored
        // counter equals the period and the counter resets to 1; otherwise the user leaves and the
        // counter goes up. For example, with period 3 and counter 1, two presses leave and the
        // third shows billing.
        when (RemoteConfigHelper.getPaywallBackChatPeriod()) {
            1L -> {
                showBillingFragment(
                    "back_chat_billing", NavOptions.Builder()
                        .setPopUpTo(R.id.chatFragment, true)
                        .build()
                )
            }

            2L -> {
                if (backFromChatTimes == 2) {
                    showBillingFragment(
                        "back_chat_billing", NavOptions.Builder()
                            .setPopUpTo(R.id.chatFragment, true)
                            .build()
                    )
                    App.getInstance().appPreferences.setBackFromChatTimes(1)
                } else {
                    goBackFromChat()
                    App.getInstance().appPreferences.setBackFromChatTimes(backFromChatTimes + 1)
                }
            }

            3L -> {
                if (backFromChatTimes == 3) {
                    showBillingFragment(
                        "back_chat_billing", NavOptions.Builder()
                            .setPopUpTo(R.id.chatFragment, true)
                            .build()
                    )
                    App.getInstance().appPreferences.setBackFromChatTimes(1)
                } else {
                    goBackFromChat()
                    App.getInstance().appPreferences.setBackFromChatTimes(backFromChatTimes + 1)
                }
            }

            else -> {
                goBackFromChat()
            }
        }

        // Uses the counter read at the start, not the value just written. For example, with period
        // 2 a stored 4 first leads to writing 5, and then this line writes 1.
        if (backFromChatTimes > 3) {
            App.getInstance().appPreferences.setBackFromChatTimes(1)
        }
    }
}
