/*
 * Shows one character's image gallery as a three-column category grid, a thumbnail list and a
 * horizontal full-size pager, all fed from the view model's state, a list of image lists indexed
 * by category position. onViewCreated starts collecting that state, loads ads, builds the category
 * list, requests items for the character's image URL and wires the views; onResume refreshes the
 * data and pushes the list for categoryPosition into both adapters through adapterSubmitList.
 * Without a subscription, VIP categories lead to billing, and the beach category can be unlocked
 * by a rewarded ad through earnReward. categoryPosition, listOfItems and oldPosition are shared by
 * the click handlers, the refresh coroutines and the pager callback.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDbo
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentGalleryV2Binding
import com.obdarex.animechatgirl.domain.entities.Categories
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.GalleryHintDialog
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryViewModel
import com.obdarex.animechatgirl.presentation.fragments.gallery.adapters.CategoryAdapter
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.squareup.picasso.Picasso
import java.util.Calendar
import java.util.Random
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GalleryV2Fragment : Fragment() {

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so the
     * fragment does not hold the view hierarchy once the view is gone.
     */
    private var _binding: FragmentGalleryV2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding
        get() = _binding!!

    /**
     * Set from the navigation arguments in onViewCreated. addCategory, isTimePassed, earnReward
     * and the lazy categoryAdapter all read it, so reaching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var character: NewGirlEntity

    /**
     * Needs an attached activity; it is first read in onAttach.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var factory2: ViewModelFactory

    /**
     * Built on first access with factory, so injection in onAttach must come before any use.
     */
    private val viewModel: GalleryViewModel by viewModels { factory }

    private var imageViewPagerAdapter: ImageViewPagerAdapter? = null

    /**
     * Index of the thumbnail last marked as selected, so makeBiggerSelectedImage can redraw that
     * row when the selection moves.
     */
    private var oldPosition = 0

    private var showAdJob: Job? = null

    /**
     * The subscription flag is read once, when the adapter is first created.
     */
    private val adapter by lazy {
        GalleryV2Adapter(viewModel.isUserHaveSubscription())
    }

    /**
     * beachGallery and categoryPosition are captured at first access, which is initCategoryAdapter
     * in onViewCreated. Later changes reach the adapter only through setNewCategoryState.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(
            requireContext(),
            viewModel.isUserHaveSubscription(),
            character.beachGallery,
            categoryPosition
        )
    }

    /**
     * Index into both categories and listOfItems for the category currently shown.
     */
    var categoryPosition = 0

    /**
     * Snapshot of viewModel.state.value; the outer index is the category position. It stays empty
     * until a refresh finishes, which is why every reader checks isNotEmpty first.
     */
    var listOfItems = listOf<List<GalleryItem>>()

    /**
     * Cleared by shareImageLauncher whatever the activity result.
     */
    var isShowingShareDialog = false

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so factory is ready before anything can touch
        // viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order here defines category positions: index 0 is MAIN, then addCategory appends BEACH
     * and HOT. isTimePassed and earnReward rely on this order.
     */
    val categories = mutableListOf(
        Categories.CATEGORY_MAIN
    )

  /**
   * Maps an enum ordinal to its category and appends it only if it is absent. The list already
   * starts with MAIN, so index 0 adds nothing on the first run, and any index above 2 is ignored.
   */
  private  fun addCategory(category: Int) {
        when (category) {
            0 -> {
                if (!categories.contains(Categories.CATEGORY_MAIN))
                    categories.add(Categories.CATEGORY_MAIN)
            }

            1 -> {
                if (!categories.contains(Categories.CATEGORY_BEACH)) {
                    categories.add(Categories.CATEGORY_BEACH)
                    // openByAd is set on the enum constant itself. Enum constants are single
                    // shared instances, so the flag is also seen outside this fragment.
                    Categories.CATEGORY_BEACH.openByAd =
                        !character.beachGallery
                }
            }

            2 -> {
                if (!categories.contains(Categories.CATEGORY_HOT))
                    categories.add(Categories.CATEGORY_HOT)
            }
        }
    }

    private fun initCategoryAdapter() {
        // toList() hands the adapter a snapshot rather than the mutable list itself.
        categoryAdapter.setItems(categories.toList())
    }


    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Coroutines still running in the fragment scope are cancelled here.
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // The present animation matters only for non-subscribers, because initViews hides the
        // button for subscribers.
        if (!viewModel.isUserHaveSubscription()) {
            binding.btnPresentV2.pauseAnimation()
        }


    }

    override fun onResume() {
        super.onResume()

        if (!viewModel.isUserHaveSubscription()) {
            binding.btnPresentV2.playAnimation()
        }

        // Runs on every resume, including the first, so the items requested in onViewCreated reach
        // the adapters once refreshData completes.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_gallery")

        // This must come before every call below, all of which read character.
        character = GalleryV2FragmentArgs.fromBundle(requireArguments()).character

        // The state collector starts before getGalleryItems, so the emissions that request causes
        // are observed.
        setStates()



        loadAds()



        binding.pbGalleryV2.visibility = View.VISIBLE

        // Only the ordinal is used, so each enum constant is offered once, in declaration order.
        Categories.values().forEachIndexed { index, i ->
            addCategory(index)
        }

        initCategoryAdapter()


        setOnclickListeners()

        viewModel.getGalleryItems(imageUrl = character.imageUrl)



        // At startup the thumbnail adapter gets the time flag for the main category.
        adapter.setTimePassed(isTimePassed(categoryPosition))

        initViews()

        setWatchAdClickListener()

        if (showAdJob != null) showBtnWatchAdIfNeeded()

        if (viewModel.isUserHaveSubscription()) {
            binding.watchAdLayoutV2.visibility = View.GONE
        }
    }

    /**
     * Pushes one category's items into the pager adapter, if it exists, and then into the
     * thumbnail adapter.
     */
    fun adapterSubmitList(items: List<GalleryItem>) {

        val modifiedItems = items.map {
            it.category
        }

        var submitItems = items

        // Without a subscription the main category only shows its first four images
        if (!viewModel.state.value[0].isNullOrEmpty()) {
            // The main list is cut when the last item of category 0 is not FREE. At most the
            // first four entries are kept.
            if (categoryPosition == 0 && viewModel.state.value[0][viewModel.state.value[0].size - 1].type != GalleryItem.ImageType.FREE) {
                // For example, 10 items whose last is not FREE keep indices 0–3. Three items stay
                // at three, because take never pads. Other categories are never cut.
                submitItems = items.take(4)
            }
        }


        Log.e("sublistOfGirls", submitItems.toString())


        try {

            // The pager adapter is null until initViewPager runs; until then only the thumbnail
            // list is updated. Any exception here is logged and swallowed, so submitList below
            // still runs.
            imageViewPagerAdapter?.let {
                it.setImageList(
                    modifiedItems = submitItems
                )
                imageViewPagerAdapter?.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
            Log.e("error_tag", "e = $e")
        }

        adapter.submitList(submitItems)
    }

    private fun initViews() {
        // The VIP check below looks up this fixed order rather than the categories list.
        val listCategories =
            listOf(Categories.CATEGORY_MAIN, Categories.CATEGORY_BEACH, Categories.CATEGORY_HOT)


        if (viewModel.isUserHaveSubscription()) {
            binding.btnPresentV2.visibility = View.GONE
        }


        binding.rvGalleryV2.adapter = adapter

        // Three columns, one cell for each category.
        binding.rvCategoriesGalleryV2.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.rvCategoriesGalleryV2.adapter = categoryAdapter


        categoryAdapter.setOnItemClickListener(object : CategoryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

                // The thumbnail time flag follows the clicked position even when the click then
                // leads to billing or to the reward dialog.
                adapter.setTimePassed(isTimePassed(position))


                // A non-subscriber who taps a VIP category is scrolled back to the first cell and
                // sent to billing with a source tag. categoryPosition keeps its old value.
                if (!viewModel.isUserHaveSubscription() && listCategories[position].isVip) {
                    binding.rvCategoriesGalleryV2.smoothScrollToPosition(0)
                    if (listCategories[position].categoryName == Categories.CATEGORY_BEACH.categoryName) {
                        FirebaseLog.itemEvents("sub_gallery_beach")
                        showBillingFragment(this@GalleryV2Fragment, "gallery_beach")
                    } else {
                        FirebaseLog.itemEvents("sub_gallery_hot")
                        showBillingFragment(this@GalleryV2Fragment, "gallery_hot")
                    }
                } else if (!viewModel.isUserHaveSubscription() && position == 1 && !character.beachGallery) {
                    FirebaseLog.itemEvents("screen_beach")
                    showRewardDialog(position)
                } else {

                    // This branch switches categories. It resets pager and thumbnail selection to
                    // 0, shows the cached list at once, then refreshes asynchronously. The catch
                    // covers viewLifecycleOwner throwing when no view exists; exceptions raised
                    // inside the launched coroutines are not caught here.
                    updateBtn(position)

                    categoryPosition = position

                    makeBiggerSelectedImage(0)
                    binding.galleryMainViewPagerV2.setCurrentItem(0)

                    try {
                        if (listOfItems.isNotEmpty()) {
                            adapterSubmitList(listOfItems[categoryPosition])
                            adapter.notifyDataSetChanged()
                            binding.pbGalleryV2.visibility = View.GONE
                        }
                        refreshDataAndScroll()
                        showBtnWatchAdIfNeeded()
                    } catch (e: java.lang.IllegalStateException) {
                        Log.d("test_tag", "$e CategoryAdapter.submitlist")
                    }
                }


                // After every branch, a non-subscriber gets one image passed to loadClickedImage.
                // With more than four items it is the last one, otherwise the first: a size of 6
                // gives index 5, a size of 3 gives index 0. In the billing and reward branches,
                // categoryPosition still names the previous category.
                if (listOfItems.isNotEmpty()) {

                    if (listOfItems[categoryPosition].isNotEmpty()) {

                        if (!viewModel.isUserHaveSubscription()) {
                            lifecycleScope.launch {
                                loadClickedImage(
                                    this@GalleryV2Fragment, if (listOfItems[categoryPosition].size > 4) {
                                        listOfItems[categoryPosition][listOfItems[categoryPosition].size - 1].imageUrl
                                    } else {
                                        listOfItems[categoryPosition][0].imageUrl
                                    })

                            }
                        }
                    }

                }

                if (listOfItems.isNotEmpty()) {
                    if (categoryPosition != 0) {
                        adapterSubmitList(listOfItems[categoryPosition])
                        adapter.notifyDataSetChanged()
                        binding.pbGalleryV2.visibility = View.GONE
                    }
                }


            }
        })
    }

    /**
     * True only when a day-of-year is stored for "<id>_<tag>" and today's day-of-year differs,
     * e.g. stored 100 and today 101, or stored 365 and today 2. With nothing stored it is false.
     */
    private fun isTimePassed(position: Int): Boolean {
        // The key "<id>_<tag>" is the same one earnReward writes, with tag taken from the
        // categories list at this position.
        val getDateOpenPhotos =
            viewModel.getDate("${character.id}_${categories[position].tag}")

        val calendar = Calendar.getInstance()
        // Only the day of year is compared. A date stored on day 100 of one year and read on day
        // 100 of the next year gives false.
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR)

        var check = false

        if (getDateOpenPhotos != null) {
            check = currentDay != getDateOpenPhotos.date
        }

        return check

    }







    /**
     * Both the rewarded ad and the interstitial are loaded up front so they can be shown later
     * from clicks.
     */
    private fun loadAds() {
        viewModel.loadReward(requireActivity())
        viewModel.loadInterAd(requireActivity())
    }

    /**
     * Marks position as selected and redraws both the new row and oldPosition's row, so the
     * previous item loses its highlight. Exceptions are logged and swallowed.
     */
    private fun makeBiggerSelectedImage(position: Int) {

        try {
            adapter.setSelectedPosition(position)

            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(oldPosition)

            if (oldPosition > position) {
                binding.rvGalleryV2.scrollToPosition(position)
            } else {
                binding.rvGalleryV2.scrollToPosition(position)
            }

            oldPosition = position
        } catch (e: Exception) {
            Log.d("test_tag", "zoom exception")
        }

    }



    /**
     * Waits for viewModel.refreshData, then copies the state into listOfItems, submits the current
     * category and hides the progress bar. Only an empty outer state skips the update. The catch
     * covers a missing view lifecycle owner at launch time.
     */
    private fun refreshData() {
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.refreshData()
                if (!viewModel.state.value.isNullOrEmpty()) {
                    listOfItems = viewModel.state.value
                    adapterSubmitList(viewModel.state.value[categoryPosition])
                    adapter.notifyDataSetChanged()
                    binding.pbGalleryV2.visibility = View.GONE
                }
            }
        } catch (e: java.lang.IllegalStateException) {
            Log.d(LOG_TAG, "$e refreshData")
        }
    }

    /**
     * Same as refreshData, but it leaves the progress bar as it is. It is used after a category
     * switch and after a reward.
     */
    private fun refreshDataAndScroll() {
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.refreshData()
                if (!viewModel.state.value.isNullOrEmpty()) {
                    listOfItems = viewModel.state.value
                    adapterSubmitList(viewModel.state.value[categoryPosition])
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: java.lang.IllegalStateException) {
            Log.d(LOG_TAG, "$e refreshData")
        }
    }


    /**
     * Thumbnail taps lead to billing for paid items, to rewardImageCallback for reward items, and
     * to a pager jump plus selection for free items.
     */
    private fun setAdapterClickListeners() {

        adapter.setGoToBillingScreen {
            showBillingFragment(this@GalleryV2Fragment, "gallery_paid_photo")
        }

        adapter.setOpenRewardImage(rewardImageCallback)


        adapter.setOpenFreeImage { url, position ->
            binding.galleryMainViewPagerV2.setCurrentItem(position)
            makeBiggerSelectedImage(position)
        }
    }


    private fun setOnclickListeners() {


        binding.btnPresentV2.setOnClickListener {
            FirebaseLog.itemEvents("sub_gift")
            showBillingFragment(this@GalleryV2Fragment, "gift")
        }

        binding.previousScreenGalleryV2.setOnClickListener {
            // When the remote interstitial strategy is 2 and the user has no subscription, back
            // shows an interstitial with the given callbacks instead of popping directly.
            if (RemoteConfigHelper.interStrategy() == 2L && !viewModel.isUserHaveSubscription()) {
                viewModel.showInterAd(
                    requireActivity(),
                    interAdShownCallback(this),
                    interAdFailedCallback
                )
            } else {
                findNavController().popBackStack()
            }
        }

        setAdapterClickListeners()
    }

    /**
     * Brings the lazily built categoryAdapter in line with the current beach state and selected
     * position, which it captured only at creation.
     */
    fun setNewCategoryState() {
        categoryAdapter.setBeachCategory(isBeachGallery = character.beachGallery)

        categoryAdapter.setSelectedPosition(categoryPosition)
    }


    /**
     * Unlocks up to the first four images of listOfItems[position]. nextCount is 3 when there are
     * four or more; otherwise it is size - 1, so 2 items unlock indices 0 and 1, and 0 items give
     * 0..-1, an empty loop. Today's day of year is stored under the isTimePassed key, and the
     * beach gallery is persisted as unlocked. categoryPosition becomes 1 whatever position is
     * passed.
     */
    fun earnReward(position: Int) {

        try {



            updateBtn(position)


            categoryPosition = 1
            if (listOfItems.isNotEmpty()) {
                val nextCount = if (listOfItems[position].size >= 4) {
                    3
                } else {
                    listOfItems[position].size - 1
                }
                for (i in 0..nextCount) {
                    viewModel.addImageToUnlocked(listOfItems[position][i].imageUrl)
                }
                viewModel.setDateOpenPhotos(
                    OpenTomorrowGalleryDbo(
                        id = Random().nextInt(10_000) + 1,
                        "${character.id}_${categories[position].tag}",
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    )
                )
            }
            character.beachGallery = true
            viewModel.updateGirl(character)
            binding.pbGalleryV2.visibility = View.GONE
            // Index 1 is BEACH because of the order addCategory builds. The change is made on the
            // shared enum constant.
            categories[1].openByAd = false
            categories[1].isVip = false

            showBtnWatchAdIfNeeded()

        } catch (e: java.lang.IllegalStateException) {
            Log.d("test_tag", "$e CategoryAdapter.submitlist")
        }





        // These steps sit outside the try block, so they run even after an IllegalStateException
        // was caught.
        categoryAdapter.setItems(categories)
        refreshDataAndScroll()
        setNewCategoryState()





        makeBiggerSelectedImage(0)
        binding.galleryMainViewPagerV2.setCurrentItem(0)
    }

    private fun setWatchAdClickListener() {
        // Sets the unlock button's starting look: it is hidden for subscribers; otherwise its text
        // offers beach or hot depending on whether beach is unlocked.
        binding.btnUnlockNewGalleryCategoryV2.adLabel.visibility = View.GONE

        if (viewModel.isUserHaveSubscription()) {
            binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.GONE
        } else {
            if (!character.beachGallery) {
                binding.btnUnlockNewGalleryCategoryV2.tvRewardButton.setText(R.string.unlock_beach_gallery)
                binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.VISIBLE
            } else {
                binding.btnUnlockNewGalleryCategoryV2.tvRewardButton.setText(R.string.unlock_hot_gallery)
                binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.VISIBLE
            }
        }

        binding.btnUnlockNewGalleryCategoryV2.root.setOnClickListener {



            // Beach locked: a remote isBeachVip value of 2 sends the user to billing; any other
            // value shows the hint dialog with the two watch-ad callbacks. Beach unlocked: the
            // button leads to billing for hot. Subscribers get nothing.
            if (!viewModel.isUserHaveSubscription() && !character.beachGallery) {
                if (RemoteConfigHelper.isBeachVip() == 2L) {
                    FirebaseLog.itemEvents("sub_gallery_beach")
                    showBillingFragment(this@GalleryV2Fragment, "gallery_beach")
                } else {
                    GalleryHintDialog().showDialog(
                        activity = requireActivity(),
                        positiveCallback = watchAdFirstCallback(this@GalleryV2Fragment),
                        showNegative = true,
                        negativeCallback = watchAdSecondCallback(this@GalleryV2Fragment)
                    )
                }
            } else if (!viewModel.isUserHaveSubscription()) {
                FirebaseLog.itemEvents("sub_gallery_hot")
                showBillingFragment(this@GalleryV2Fragment, "gallery_hot")
            }


        }


    }

    private fun setStates() {
        try {
            // Tied to the view lifecycle, so collection stops when the view is destroyed.
            // collectLatest drops handling of an older value when a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.collectLatest {
                    onStatesCollected(this@GalleryV2Fragment, it)

                }

            }
        } catch (e: java.lang.IllegalStateException) {
            Log.d(LOG_TAG, "$e setStates")
        }
    }

    /**
     * Each call replaces the previous collector, which stays active until the view is
     * destroyed.
     */
    fun showBtnWatchAdIfNeeded() {
        // Cancelling first keeps at most one showAd collector running.
        showAdJob?.cancel()
        showAdJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showAd.collectLatest {
                onShowAdCollected(this@GalleryV2Fragment, it)
            }
        }

    }

    /**
     * The positive choice shows the rewarded ad and passes position on to rewardClaimedCallback.
     * The negative choice goes to beach billing.
     */
    private fun showRewardDialog(position: Int) {
        GalleryHintDialog().showDialog(
            activity = requireActivity(),
            positiveCallback = {
                viewModel.showReward(
                    activity = requireActivity(),
                    rewardShownCallback(this@GalleryV2Fragment),
                    rewardFailedCallback,
                    rewardClosedCallback,
                    rewardClaimedCallback(this@GalleryV2Fragment, position)
                )
            },
            showNegative = true,
            negativeCallback = {
                FirebaseLog.itemEvents("sub_gallery_beach")
                showBillingFragment(this@GalleryV2Fragment, "gallery_beach")
            }
        )
    }


    /**
     * Sets the unlock button for a category position. Position 0 offers hot or beach according to
     * beachGallery, position 1 offers hot and shows the button once beach is unlocked, and any
     * other position hides it. Subscribers always get it hidden.
     */
    private fun updateBtn(position: Int) {
        if (!viewModel.isUserHaveSubscription()) {
            when (position) {
                0 -> {
                    binding.btnUnlockNewGalleryCategoryV2.tvRewardButton.text =
                        if (character.beachGallery) getString(R.string.unlock_hot_gallery) else getString(
                            R.string.unlock_beach_gallery
                        )
                    if (character.beachGallery) {
                        binding.btnUnlockNewGalleryCategoryV2.adLabel.visibility = View.GONE
                    }
                }

                1 -> {
                    binding.btnUnlockNewGalleryCategoryV2.tvRewardButton.setText(R.string.unlock_hot_gallery)
                    binding.btnUnlockNewGalleryCategoryV2.adLabel.visibility = View.GONE
                    if (!viewModel.isUserHaveSubscription() && character.beachGallery) {
                        binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.VISIBLE
                    }
                }

                else -> {
                    binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.GONE
                }
            }
        } else {
            binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.GONE
        }
    }

    private fun loadViewPagerImage(
        ref: Ref.ObjectRef<Any?>,
        lifecycleOwner: LifecycleOwner,
        requestUrl: String
    ) {
        // A fresh ref is created for each click and passed with the URL to getPicassoTarget;
        // Picasso then loads the URL into the returned target.
        val picassoTarget =
            viewModel.getPicassoTarget(ref, this@GalleryV2Fragment, requestUrl)
        Picasso.get().load(requestUrl).into(picassoTarget)
    }

    /**
     * Creates a new pager adapter over items on every call and resets the pager and oldPosition to
     * 0. Tapping a page shows the progress bar and loads that URL in the fragment's own
     * lifecycleScope.
     */
    fun initViewPager(items: List<GalleryItem>) {



        imageViewPagerAdapter = ImageViewPagerAdapter(
            imageList = items,
            onViewPagerImageClicked = { requestUrl ->
                binding.pbGalleryV2.visibility = View.VISIBLE

                val ref = Ref.ObjectRef<Any?>()

                lifecycleScope.launch {
                    loadViewPagerImage(
                        ref,
                        this@GalleryV2Fragment,
                        requestUrl
                    )
                }
            },
            onViewPagerImageLoaded = viewPagerDefaultCallback,
            fragmentActivity = requireActivity()
        )
        binding.galleryMainViewPagerV2.adapter = imageViewPagerAdapter
        binding.galleryMainViewPagerV2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        oldPosition = 0

        binding.galleryMainViewPagerV2.setCurrentItem(0)

        // Each page change moves the thumbnail selection to match, which keeps the two lists in
        // step.
        binding.galleryMainViewPagerV2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    makeBiggerSelectedImage(position)
                }
            }
        )
    }

    companion object {
        private const val LOG_TAG = "GalleryFragment"
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. Both result codes clear the flag.
     */
    val shareImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isShowingShareDialog = false
            } else {
                isShowingShareDialog = false
            }
        }

}
