/*
 * Shows one character's image gallery, split into category tabs (main, beach and hot in
 * initViews), and gates the locked tabs behind a subscription, a reward ad or billing.
 * GalleryViewModel.state holds one item list per category. It is copied into listOfItems, and
 * adapterSubmitList feeds the list at categoryPosition into GalleryAdapter. Category clicks, the
 * watch-ad button and the bottom unlock button each do one of three things: open billing, show
 * GalleryHintDialog, or change categoryPosition and resubmit. A granted reward goes through
 * earnReward, which unlocks images, saves the character and re-selects tab 1. onViewCreated must
 * read character from the arguments before categoryAdapter is first used, and the toolbar coin
 * balance comes from an activity-scoped view model.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.checkIfFragmentActivityAttached
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showGalleryImageFragment
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDbo
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentGalleryBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.entities.Categories
import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase
import com.obdarex.animechatgirl.presentation.dialogs.GalleryHintDialog
import com.obdarex.animechatgirl.presentation.fragments.gallery.adapters.CategoryAdapter
import com.obdarex.animechatgirl.presentation.fragments.gallery.adapters.GalleryAdapter
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Random
import javax.inject.Inject
import kotlin.math.abs

class GalleryFragment : Fragment() {

    /**
     * Lazy because requireActivity() throws until the fragment is attached; the first access is in
     * onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var unlockImageUseCase: UnlockImageUseCase

    /**
     * Scoped to this fragment, so the gallery state is dropped when the fragment is destroyed. The
     * factory must be injected before first access.
     */
    internal val viewModel: GalleryViewModel by viewModels { factory }

    private var _binding: FragmentGalleryBinding? = null
    /**
     * checkNotNull throws IllegalStateException when _binding is null, that is before onCreateView
     * or after onDestroy. This is why several callers catch IllegalStateException.
     */
    internal val binding get() = checkNotNull(_binding)

    private lateinit var character: NewGirlEntity
    internal val adapter: GalleryAdapter by lazy {
        GalleryAdapter()
    }

    @Inject
    lateinit var factory2: ViewModelFactory

    /**
     * Activity-scoped, so every fragment in the same activity shares the coin animation
     * bookkeeping.
     */
    internal val coinsInToolbarViewModel: CoinsInToolbarViewModel by activityViewModels { factory }

    /**
     * The constructor arguments are read once, on first access. Any later change to beachGallery
     * or categoryPosition must reach the adapter through setBeachCategory, setSelectedPosition or
     * setItems. The first access must come after character is assigned, or the lateinit read
     * throws.
     */
    internal val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(
            requireContext(),
            viewModel.isUserHaveSubscription(),
            character.beachGallery,
            categoryPosition
        )
    }

    private var verticalScrollType = false

    /**
     * Indexed by category position. Index 0 is the main list, and the same index is used as
     * categoryPosition.
     */
    internal var listOfItems = listOf<List<GalleryItem>>()

    /**
     * The currently selected tab, 0 to 2, matching listCategories in initViews.
     */
    internal var categoryPosition = 0

    /**
     * Starts with only the main category. addCategory appends the others in the order they first
     * arrive, and earnReward relies on the beach entry being at index 1.
     */
    internal val categories = mutableListOf(Categories.CATEGORY_MAIN)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory and unlockImageUseCase are set before
        // any view model delegate or adapter needs them.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The observer block restarts each time the fragment reaches STARTED and is cancelled
            // when it drops below, so coin updates are only handled while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                GalleryCoinsObserver(this@GalleryFragment).observe()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    internal var isShowingShareDialog = false
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is started. The callback clears the guard that shareClick sets, so the
     * next share can open a chooser.
     */
    internal val shareImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        isShowingShareDialog = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_gallery")

        binding.pbGallery.visibility = View.VISIBLE
        // Must run before initViews, because initViews creates categoryAdapter from
        // character.beachGallery.
        character = GalleryFragmentArgs.fromBundle(requireArguments()).character
        verticalScrollType =
            GalleryFragmentArgs.fromBundle(requireArguments()).verticalScrollType
        setOnclickListeners()
        viewModel.getGalleryItems(character.imageUrl)
        setStates()
        initToolbar()
        initViews()
        showBtnWatchAdIfNeeded()
        setWatchAdClickListener()
        // Runs once here and again after every category change or reward, because the unlock
        // button's label and action depend on character.beachGallery.
        updateBottomBtn()
        binding.rvCategories.isSoundEffectsEnabled = false
        if (viewModel.isUserHaveSubscription()) binding.watchAdLayout.visibility = View.GONE
    }

    internal fun handleNewCoinsValue(coins: Coins) {
        // Example: going from 40 to 50 coins is a change of 10. It falls in the first range,
        // 0..10, so the duration is 1000 ms and the animator runs for 500 ms. Spending 30 coins
        // gives abs 30, which falls in 10..50, so 600 ms, and the animator runs 300 ms.
        if (coinsInToolbarViewModel.needToPlayAnim(coins)) {
            // Gains count up slower than spending counts down; bigger changes take longer
            val duration = if (coins.new - coins.old > 0) {
                when (coins.new - coins.old) {
                    in 0..10 -> 1000L
                    in 10..50 -> 2000L
                    in 50..100 -> 3000L
                    else -> 5000L
                }
            } else {
                when (abs(coins.new - coins.old)) {
                    in 0..10 -> 300L
                    in 10..50 -> 600L
                    in 50..100 -> 900L
                    else -> 1200L
                }
            }
            // Only half of the chosen duration is used. Each frame writes the current Int into the
            // balance label inside checkIfFragmentActivityAttached.
            ValueAnimator.ofInt(coins.old, coins.new)
                .apply {
                    this.duration = duration / 2
                    addUpdateListener {
                        checkIfFragmentActivityAttached {
                            binding.toolbar.btnOpenShop.balance.text = "$animatedValue"
                        }
                    }
                }.start()
            // Called right after start so the same Coins change is reported to the shared view
            // model once.
            coinsInToolbarViewModel.notifyAnimWasPlayedOn(coins)
        } else {
            // With no animation due, the label jumps straight to the new balance.
            binding.toolbar.btnOpenShop.balance.text = coins.new.toString()
        }
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            title.text = getString(R.string.label_gallery)
            btnPremium.gift.isVisible =
                !viewModel.isUserHaveSubscription()
            btnPremium.gift.setOnClickListener { showBillingFragment("gift_in_gallery") }
            line.visibility = View.GONE
            btnBack.visibility = View.VISIBLE
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // Opens the shop tab of MainFragment instead of a separate shop screen.
            binding.toolbar.btnOpenShop.mainBtn.setOnClickListener { showMainFragment(MainFragment.POSITION_SHOP) }
        }

    }

    private fun initViews() {
        // Click positions map onto this fixed list, not onto the mutable categories field: 0 is
        // main, 1 is beach, 2 is hot.
        val listCategories = listOf(
            Categories.CATEGORY_MAIN,
            Categories.CATEGORY_BEACH,
            Categories.CATEGORY_HOT
        )
        // verticalScrollType comes from the navigation arguments. It chooses a single vertical
        // list or a two-column grid.
        binding.rvGallery.layoutManager =
            if (verticalScrollType) LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            else GridLayoutManager(requireContext(), 2)
        binding.rvGallery.adapter = adapter
        binding.rvCategories.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvCategories.adapter =
            categoryAdapter
        categoryAdapter.setOnItemClickListener(object : CategoryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A non-subscriber who taps a VIP tab stays on the current tab. The strip scrolls
                // back to the start and billing opens with a source tag for that tab. Any VIP tab
                // other than beach is logged and billed as hot.
                if (!viewModel.isUserHaveSubscription() && listCategories[position].isVip) {
                    binding.rvCategories.smoothScrollToPosition(0)
                    if (listCategories[position].categoryName == Categories.CATEGORY_BEACH.categoryName) {
                        FirebaseLog.itemEvents("sub_gallery_beach")
                        showBillingFragment("gallery_beach")
                    } else {
                        FirebaseLog.itemEvents("sub_gallery_hot")
                        showBillingFragment("gallery_hot")
                    }
                } else {


                    // An ad-unlockable tab on a character whose beach gallery is still locked
                    // shows the reward dialog, and the tab is not switched. After the reward,
                    // earnReward does the switch.
                    if (!viewModel.isUserHaveSubscription() && listCategories[position].isOpenByAd) {
                        if (!character.beachGallery) {
                            FirebaseLog.itemEvents("screen_beach")
                            showRewardDialog(position)
                        } else {
                            updateBottomBtn()

                            categoryPosition = position
                            try {
                                // The items are submitted at once from the cached lists, so the
                                // tab changes before refreshDataAndScroll reloads them.
                                if (listOfItems.isNotEmpty()) {
                                    adapterSubmitList(listOfItems[categoryPosition])
                                    adapter.notifyDataSetChanged()
                                    binding.pbGallery.visibility = View.GONE
                                }
                            } catch (e: IllegalStateException) {
                                Log.d(LOG_TAG, "$e CategoryAdapter.submitlist")
                            }
                            refreshDataAndScroll()
                            showBtnWatchAdIfNeeded()
                        }
                    } else {
                        updateBottomBtn()
                        categoryPosition = position
                        try {
                            if (listOfItems.isNotEmpty()) {
                                adapterSubmitList(listOfItems[categoryPosition])
                                adapter.notifyDataSetChanged()
                                binding.pbGallery.visibility = View.GONE
                            }
                        } catch (e: IllegalStateException) {
                            Log.d(LOG_TAG, "$e CategoryAdapter.submitlist")
                        }
                        refreshDataAndScroll()
                        showBtnWatchAdIfNeeded()
                    }
                }

                // Runs after every click, including the billing and dialog paths. The adapter's
                // highlight is therefore reset to categoryPosition, which those paths leave
                // unchanged.
                lifecycleScope.launch {
                    setNewCategoryState()
                }

                // Submits the list for categoryPosition once more whenever it is not main. On the
                // billing path this is the tab that was already selected.
                if (listOfItems.isNotEmpty()) {
                    if (categoryPosition != 0) {
                        adapterSubmitList(listOfItems[categoryPosition])
                        adapter.notifyDataSetChanged()
                        binding.pbGallery.visibility = View.GONE
                    }
                }
            }
        })

        updateBottomBtn()
    }

    /**
     * Maps the codes 0, 1 and 2 to main, beach and hot; any other code is ignored. A category
     * already present is not added twice.
     */
    internal fun addCategory(category: Int) {
        when (category) {
            0 -> if (!categories.contains(Categories.CATEGORY_MAIN)) {
                categories.add(Categories.CATEGORY_MAIN)
            }
            1 -> if (!categories.contains(Categories.CATEGORY_BEACH)) {
                categories.add(Categories.CATEGORY_BEACH)
                // This sets the flag on Categories.CATEGORY_BEACH itself, so every list that holds
                // that entry sees it. The tab is ad-unlockable only while the character's beach
                // gallery is locked.
                Categories.CATEGORY_BEACH.isOpenByAd = !character.beachGallery
            }
            2 -> if (!categories.contains(Categories.CATEGORY_HOT)) {
                categories.add(Categories.CATEGORY_HOT)
            }
        }
    }

    internal fun setNewCategoryState() {
        // Pushes the current unlock flag and selection into the adapter, which captured both only
        // when it was created.
        categoryAdapter.setBeachCategory(character.beachGallery)
        categoryAdapter.setSelectedPosition(categoryPosition)
    }

    internal fun earnReward(position: Int) {
        categoryPosition = position
        // Example: a category with 6 items gives lastIndex 3, so the first 4 images are unlocked.
        // With 2 items, lastIndex is 1. With no items, lastIndex is -1 and the loop is skipped.
        try {
            if (listOfItems.isNotEmpty()) {
                val lastIndex =
                    if (listOfItems[position].size >= 4) 3 else listOfItems[position].size - 1
                if (lastIndex >= 0) {
                    for (i in 0..lastIndex) {
                        viewModel.addImageToUnlocked(listOfItems[position][i].imageUrl)
                    }
                }
                // The record is keyed by "<character id>_<category tag>". It stores today's day of
                // the year and a random id from 1 to 10000.
                val randomId = Random().nextInt(10000) + 1
                val featureTag = "${character.id}_${categories[position].tag}"
                viewModel.setDateOpenPhotos(OpenTomorrowGalleryDbo(
                    idWithCategory = featureTag,
                    date = Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                    id = randomId
                ))
                // Marks the beach gallery open and saves the character through the view model.
                // Later checks of beachGallery then route the beach tab to normal display instead
                // of the reward dialog.
                character.beachGallery = true
                viewModel.updateGirl(character)
                binding.pbGallery.visibility = View.GONE
                // Index 1 is assumed to be the beach entry, as addCategory appends it. Clearing
                // both flags lets the adapter show the tab as open.
                categories[1].isOpenByAd = false
                categories[1].isVip = false
                categoryAdapter.setItems(categories)
                categoryAdapter.notifyDataSetChanged()
            }
            categoryAdapter.setSelectedPosition(categoryPosition)
            refreshDataAndScroll()
            showBtnWatchAdIfNeeded()
        } catch (e: IllegalStateException) {
            Log.d(LOG_TAG, "$e CategoryAdapter.submitlist")
        }
        // Simulates a tap on tab 1 so the normal onItemClick path runs. This only happens if that
        // row is currently bound; otherwise findViewHolderForAdapterPosition returns null and
        // nothing is clicked.
        binding.rvCategories.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
        refreshDataAndScroll()
        updateBottomBtn()
    }

    internal fun adapterSubmitList(list: List<GalleryItem>) {
        // Ends up holding the category of the last item. That value is passed to getOpenSoon.
        var globalCategory = ""
        for (item in list) {
            globalCategory = item.category
        }
        val sublistOfGirls =
            if (viewModel.state.value[0].isNotEmpty() &&
                categoryPosition == 0 &&
                viewModel.state.value[0].last().type != GalleryItem.ImageType.FREE
            ) list.subList(0, minOf(4, list.size)) else list + viewModel.getOpenSoon(globalCategory)
        Log.e("sublistOfGirls", sublistOfGirls.toString())
        adapter.submitList(sublistOfGirls)
    }

    private fun refreshData() {
        try {
            lifecycleScope.launch {
                // The state is read only after viewModel.refreshData returns inside this
                // coroutine. The selected category's list is then resubmitted from that state.
                viewModel.refreshData()
                if (viewModel.state.value.isNotEmpty()) {
                    listOfItems = viewModel.state.value
                    adapterSubmitList(viewModel.state.value[categoryPosition])
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: IllegalStateException) {
            Log.d(LOG_TAG, "$e refreshData")
        }
    }

    private fun refreshDataAndScroll() {
        try {
            lifecycleScope.launch {
                viewModel.refreshData()
                if (viewModel.state.value.isNotEmpty()) {
                    listOfItems = viewModel.state.value
                    adapterSubmitList(viewModel.state.value[categoryPosition])
                    adapter.notifyDataSetChanged()
                    // Same as refreshData, but also jumps back to the top. This is used after a
                    // category change, so the new list starts from its first item.
                    binding.rvGallery.scrollToPosition(0)
                }
            }
        } catch (e: IllegalStateException) {
            Log.d(LOG_TAG, "$e refreshData")
        }
    }

    private fun setOnclickListeners() {
        setAdapterClickListeners()
    }

    private fun setAdapterClickListeners() {
        // Tapping an open image opens the full-image screen for this character and that image URL.
        adapter.onOpened = { imgUrl ->
            showGalleryImageFragment(
                character,
                imgUrl
            )
        }
        // After an unlock, confetti plays and GalleryItemClickHandler continues the work in a
        // coroutine on lifecycleScope.
        adapter.onUnlocked = {
            binding.animConfetti.visibility = View.VISIBLE
            binding.animConfetti.playAnimation()
            lifecycleScope.launch { GalleryItemClickHandler(this@GalleryFragment).handle() }
        }
        // The adapter gets the injected use case to unlock images by itself.
        adapter.unlockImageUseCase = unlockImageUseCase
    }

    private fun setStates() {
        try {
            // Collected on the view's lifecycle scope, so collection ends when the view is
            // destroyed. collectLatest drops a pending emission if a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.collectLatest {
                    if (it.isNotEmpty()) {
                        // Keep the latest items so category clicks can reuse them
                        listOfItems = it

                        // An empty list for the selected tab keeps the progress bar visible. Only
                        // a non-empty list is handed on to GalleryCategoriesUpdater.
                        if (it[categoryPosition].isEmpty()) {
                            binding.pbGallery.visibility = View.VISIBLE
                        } else {
                            GalleryCategoriesUpdater(this@GalleryFragment).update(it)
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
            Log.d(LOG_TAG, "$e setStates")
        }
    }

    private fun setWatchAdClickListener() {
        // The dialog callbacks can arrive after the fragment has been removed, so both check
        // isAdded before touching the fragment. A reward unlocks the currently selected category.
        binding.btnWatchAd.setOnClickListener {
            GalleryHintDialog().also {
                it.showDialog(
                    requireActivity(),
                    onAdRewardCallback = {
                        if (isAdded) {
                            earnReward(categoryPosition)
                        }
                    },
                    beachGallery = false,
                    onBillingCallBack = {
                        if (isAdded){
                            FirebaseLog.itemEvents("sub_gallery_static")
                            showBillingFragment("gallery_unlock_button")}
                    }
                )
            }
        }
    }

    private fun updateBottomBtn() =
        binding.btnUnlockNewGalleryCategory.root.run {
            // Hidden for subscribers. The label and click action are still set up below.
            this.isVisible =
                !viewModel.isUserHaveSubscription()

            // Remote open type 2 always offers the hot gallery, type 1 only once the beach gallery is open
            val isHot = when (RemoteConfigHelper.beachGalleryOpenType) {
                1L -> character.beachGallery
                2L -> true
                else -> {
                    false
                }
            }
            if (isHot) {
                binding.btnUnlockNewGalleryCategory.tvRewardButton.setText(R.string.unlock_hot_gallery)
                binding.btnUnlockNewGalleryCategory.root.setOnClickListener {
                    binding.rvCategories.smoothScrollToPosition(0)
                    FirebaseLog.itemEvents("sub_gallery_hot")
                    showBillingFragment("gallery_hot")
                }
            } else {
                binding.btnUnlockNewGalleryCategory.tvRewardButton.setText(R.string.unlock_beach_gallery)
                binding.btnUnlockNewGalleryCategory.root.setOnClickListener {
                    // Open type 3 sells the beach gallery through billing only. Other types offer
                    // the reward ad dialog, whose reward always unlocks tab 1.
                    if (RemoteConfigHelper.beachGalleryOpenType == 3L) {
                        binding.rvCategories.smoothScrollToPosition(0)
                        FirebaseLog.itemEvents("sub_gallery_beach")
                        showBillingFragment("gallery_beach")
                    } else {
                        GalleryHintDialog().also {
                            it.showDialog(
                                requireActivity(),
                                onAdRewardCallback = {
                                    if (isAdded) {
                                        earnReward(1)
                                    }
                                },
                                beachGallery = true,
                                onBillingCallBack = {
                                    if (isAdded) {
                                        FirebaseLog.itemEvents("sub_gallery_beach")
                                        showBillingFragment("gallery_beach")
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

    private fun showRewardDialog(position: Int) {
        // Opened from a category tap. A reward unlocks the tapped position, and the billing option
        // is tagged as a beach purchase.
        GalleryHintDialog().also {
            it.showDialog(
                requireActivity(),
                onAdRewardCallback = {
                    earnReward(position)
                },
                beachGallery = true,
                onBillingCallBack = {
                    FirebaseLog.itemEvents("sub_gallery_beach")
                    showBillingFragment("gallery_beach")
                }
            )
        }
    }

    private var showAdJob: Job? = null

    /**
     * Each call replaces the previous collector on lifecycleScope. Calls come from onViewCreated,
     * onResume and category changes.
     */
    private fun showBtnWatchAdIfNeeded() {
        // Cancelling first keeps only one collector. Without it, every onResume would add another
        // collector writing to watchAdLayout.
        showAdJob?.cancel()
        showAdJob = lifecycleScope.launch {
            viewModel.showAd.collectLatest {
                if (it) {
                    binding.watchAdLayout.visibility = View.VISIBLE
                } else {
                    binding.watchAdLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!viewModel.isUserHaveSubscription()) {
            // Only non-subscribers see the gift button, so only their animation is paused here and
            // resumed in onResume.
            binding.toolbar.btnPremium.gift.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserHaveSubscription()) {
            binding.toolbar.btnPremium.gift.playAnimation()
        }

        // Reloads on every return to the screen, for example after an unlock in billing or in the
        // image screen, and restarts the ad button collector.
        refreshData()
        showBtnWatchAdIfNeeded()
    }

    override fun onDestroy() {
        // Cancels every coroutine started on lifecycleScope, including the coin observer and the
        // ad collector, before the binding is cleared.
        lifecycleScope.cancel()
        _binding = null
        super.onDestroy()
    }

    private fun shareClick(imgUrl: String) {
        binding.pbGallery.visibility = View.VISIBLE
        // The intent shares the image URL as plain text, not the image file.
        lateinit var shareIntent: Intent

        lifecycleScope.launch {
            shareIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, imgUrl)
                type = "text/plain"
            }
            binding.pbGallery.visibility = View.GONE
            // Stops a second chooser from opening before the launcher callback clears the flag.
            // The progress bar is hidden first either way.
            if (isShowingShareDialog) return@launch
            isShowingShareDialog = true
            if (isAdded){
                // Checked again before launching, because the launcher can only start an activity
                // while the fragment is attached. A null chooser title leaves the title to the
                // system.
                shareImageLauncher.launch(Intent.createChooser(shareIntent, null))
            }
        }
    }

    companion object {
        /**
         * Tag for the debug logs written when a binding access throws.
         */
        private const val LOG_TAG = "GalleryFragment"
    }
}
