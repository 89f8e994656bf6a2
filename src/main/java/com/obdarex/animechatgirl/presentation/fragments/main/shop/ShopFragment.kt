/*
 * Shows a shop screen, hosted in a main fragment, that lists gem and premium products loaded from
 * a paywall together with a free-coins item. The shared ShopViewModel exposes a billing state that
 * observeVM collects. Once products arrive, they are filtered by name, turned into ShopItem rows
 * by toShopItems (which parses numbers out of each product id), and bound to three-column grid
 * adapters. Adapter callbacks either open the billing screen, start a purchase through the view
 * model or add claimed coins. Injection in onAttach must happen before the view model delegate is
 * first read.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.shop

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.price
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.databinding.FragmentShopBinding
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingState
import com.obdarex.animechatgirl.presentation.fragments.billing.FailedToLoad
import com.obdarex.animechatgirl.presentation.fragments.billing.Initial
import com.obdarex.animechatgirl.presentation.fragments.billing.Loaded
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._base.ChildFragment
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShopFragment : ChildFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so other users of ShopViewModel in the same activity share its
     * state. The factory lambda reads the injected field, so the first access must come after
     * onAttach.
     */
    private val viewModel by activityViewModels<ShopViewModel> { factory }
    private var _binding: FragmentShopBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after the view is destroyed.
     */
    private val binding get() = checkNotNull(_binding)
    private val component by lazy { (requireActivity().application as App).component }
    /**
     * Holds whichever adapter last received the free-coins item, so that onDestroyView can cancel
     * its timer.
     */
    private var adapterWithFreeGems: ShopAdapter? = null
    private var gemsAdapter: ShopAdapter? = null

    /**
     * Returns the first three runs of digits in a line, with 0 for any that are missing. For
     * example, "gems_100_20_3" gives (100, 20, 3) and "gems_50" gives (50, 0, 0). A run too large
     * for Int also becomes 0, because toIntOrNull returns null for it. The matches form a lazy
     * sequence, so each elementAtOrNull call rescans the line from the start.
     */
    private fun extractNumbers(line: String): Triple<Int, Int, Int> {
        val regex = Regex("\\d+")
        val numbers = regex.findAll(line).map { it.value.toIntOrNull() }

        val firstNumber = numbers.elementAtOrNull(0) ?: 0
        val secondNumber = numbers.elementAtOrNull(1) ?: 0
        val third = numbers.elementAtOrNull(2) ?: 0

        return Triple(firstNumber, secondNumber, third)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so factory is set before anything can reach viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gems are initialised before observeVM starts collecting state.
        viewModel.initGems()
        initViews()
        initOtherListeners()
        observeVM()
    }

    override fun onResume() {
        super.onResume()
        parentMainFragment.setToolbarState(
            MainFragment.ToolbarState.Visible(
                MainFragment.Title.AsInt(
                    R.string.shop
                ), canGoBack = false
            )
        )
        parentMainFragment.setBottomBarState(MainFragment.BottomBarState.Visible)
    }

    private fun initViews() {

    }

    private fun initOtherListeners() {

    }

    /**
     * Maps a list position to one of six icons. Any index of 5 or more, and any negative index,
     * shares gems_6.
     */
    private fun indexToGemIcon(index: Int): Int {
        return when (index) {
            0 -> R.drawable.gems_1
            1 -> R.drawable.gems_2
            2 -> R.drawable.gems_3
            3 -> R.drawable.gems_4
            4 -> R.drawable.gems_5
            else -> R.drawable.gems_6
        }
    }

    private suspend fun observePaywallState(
        viewModelState: StateFlow<BillingState>,
        onLoaded: (List<ApphudProduct>) -> Unit
    ) {
        // collectLatest drops the handling of an older state as soon as a newer one is emitted.
        viewModelState.collectLatest { state ->
            when (state) {
                Initial -> {}
                is FailedToLoad -> {
                    // On failure, the code logs, asks App to run its Apphud initialisation again
                    // and leaves the shop by popping the back stack.
                    Log.e("tag_shop_failed", getString(R.string.message_error))
                    (requireActivity().application as App).initializeAppHud()
                    findNavController().popBackStack()
                }

                is Loaded -> {
                    // A Loaded state whose products are null does nothing, so the progress bar
                    // stays visible.
                    state.paywall.products?.let {
                        Apphud.paywallShown(state.paywall)
                        onLoaded(it)
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeVM() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            observePaywallState(viewModel.state) { products ->
                if (viewModel.isUserHaveSubscription()) {
                    val shopItemsPremium =
                        products.filter { it.name?.contains("premium") == true }

                    val allPremiumItems = buildList {
                        add(createFreeCoinsShopItem(8))
                        addAll(shopItemsPremium.toShopItems(isPremiumItems = true))
                    }

                    binding.rvPremium.layoutManager =
                        GridLayoutManager(requireContext(), 3)
                    binding.rvPremium.adapter =
                        createShopAdapter(allPremiumItems).also { adapterWithFreeGems = it }
                    binding.scrollViewShop.visibility = View.VISIBLE
                    binding.pbShop.visibility = View.GONE
                } else {
                    val shopItemsGems =
                        products.filter { it.name?.contains("gems") == true }

                    val allGemsItems = buildList {
                        add(createFreeCoinsShopItem(5))
                        addAll(shopItemsGems.toShopItems(isPremiumItems = false))
                    }

                    binding.rvGems.layoutManager =
                        GridLayoutManager(requireContext(), 3)
                    binding.rvGems.adapter =
                        createShopAdapter(allGemsItems).also { adapterWithFreeGems = it }
                    binding.scrollViewShop.visibility = View.VISIBLE
                    binding.pbShop.visibility = View.GONE
                    binding.tvGems.visibility = View.VISIBLE


                    val shopItemsPremium =
                        products
                            .filter { it.name?.contains("premium") == true }
                            .take(3)

                    binding.rvPremium.layoutManager =
                        GridLayoutManager(requireContext(), 3)
                    binding.rvPremium.adapter =
                        createShopAdapter(shopItemsPremium.toShopItems(isPremiumItems = true))
                    binding.scrollViewShop.visibility = View.VISIBLE
                    binding.pbShop.visibility = View.GONE
                }
            }
        }
    }

    private fun createShopAdapter(shopItems: List<ShopItem>): ShopAdapter {
        // When a premium item is tapped by a non-subscriber, the billing screen opens with the
        // source "shop" instead of a purchase starting.
        return ShopAdapter(shopItems,
            onItemClick = { shopItem ->
                if (shopItem.isPremium && !viewModel.isUserHaveSubscription()) {
                    showBillingFragment("shop")
                    return@ShopAdapter
                }
                val product = shopItem.apphudProduct ?: return@ShopAdapter
                viewModel.makePurchase(
                    requireActivity(),
                    product,
                    {

                    },
                    onFailed = {
                        Log.e("tag_shop", "Something went wrong")
                    },
                    coins = shopItem.coins
                )
            },
            onCoinsClaimed = { coins ->
                viewModel.addCoins(coins)
                parentMainFragment.refreshShopBadge()
            })
    }

    /**
     * Builds an item that has no apphudProduct and is marked as not a purchase. Its click
     * therefore never starts a purchase, and its coins arrive through onCoinsClaimed.
     */
    private fun createFreeCoinsShopItem(coins: Int): ShopItem {
        return ShopItem(
            iconRes = R.drawable.gems_1,
            coins = coins,
            bonus = 0,
            priceText = requireContext().getString(R.string.free),
            enterTheGiftsAmount = 0,
            isPremium = false,
            isPurchaseItem = false,
        )
    }

    /**
     * Each item's icon depends on its position in the filtered list, not on the product. Coins,
     * bonus and gift amount come from the first, second and third numbers in product_id.
     */
    private fun List<ApphudProduct>.toShopItems(isPremiumItems: Boolean): List<ShopItem> {
        return mapIndexed { index, apphudProduct ->
            val price = apphudProduct.productDetails.price()
            val (firstNumber, secondNumber, thirdNumber) = extractNumbers(apphudProduct.product_id)
            ShopItem(
                iconRes = indexToGemIcon(index),
                coins = firstNumber,
                bonus = secondNumber,
                priceText = price,
                enterTheGiftsAmount = thirdNumber,
                isPremium = isPremiumItems,
                apphudProduct = apphudProduct
            )
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine still running in the fragment's lifecycleScope when the fragment
        // itself is destroyed.
        lifecycleScope.cancel()
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the free-coins adapter's timer before the binding is released. Because the field
        // is overwritten on each load, only the latest such adapter is cancelled.
        adapterWithFreeGems?.cancelTimer()
        _binding = null
    }
}
