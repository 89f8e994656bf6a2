/*
 * Shows a subscription paywall and routes the user onward once it is done. The view model factory
 * is injected on attach, and the view then wires click listeners, picks a random paywall image and
 * collects BillingViewModel's state flow. A Loaded state fills the discount switch and purchase
 * button from the paywall's products; the switch swaps selectedProduct between the discounted and
 * plain product. Purchase, restore and load results show toasts, log analytics events and call
 * close, which picks a destination from the previousScreen navigation argument.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.goBackFromChat
import com.obdarex.animechatgirl.data.launchWhenResumed
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentBillingBinding
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.billing.adapters.BenefitAdapter
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingButtonUi
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.obdarex.animechatgirl.presentation.fragments.billing.other.animZoom
import com.obdarex.animechatgirl.presentation.fragments.billing.other.openLink
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

class BillingFragment : Fragment(R.layout.fragment_billing) {

    /**
     * Resolved lazily because it needs an attached activity; first used in onAttach.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Scoped to the activity, so this shares the SplashViewModel instance created for the
     * activity; only close uses it, for the push branch.
     */
    private val splashViewModel by activityViewModels<SplashViewModel> { factory }


    /**
     * Filled by component.inject in onAttach; both view model delegates read it, so they must not
     * be touched before injection.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<BillingViewModel>() { factory }

    private var _binding: FragmentBillingBinding? = null

    /**
     * Set only by showProduct; it stays null until a paywall loads, so purchase clicks before then
     * do nothing.
     */
    private var selectedProduct: ApphudProduct? = null

    /**
     * Kept so onDestroyView can report the paywall as closed.
     */
    private var paywall: ApphudPaywall? = null

    /**
     * Embedded in analytics event names; index 2 logs "image_paywall_2_show" now and
     * "image_paywall_2_success" after a purchase.
     */
    private var imageIndex = 0

    /**
     * Builds a fresh adapter on each call, so toggling the switch replaces the benefit list rather
     * than updating it.
     */
    private fun initAdapterBenefits(isSelectedYear: Boolean) = with(binding) {
        val adapter = BenefitAdapter()
        rvBenefits.layoutManager = LinearLayoutManager(requireContext())
        rvBenefits.adapter = adapter

        adapter.set(BillingUtils.getBenefitItems(isSelectedYear))
    }


    private fun initBillingGirlImg() {

        // Missing or unparsable arguments fall back to "unknown", which close treats as a plain
        // back-stack pop.
        val previousScreen = try {
            BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
        } catch (ignore: Exception) {
            "unknown"
        }
        (requireActivity() as MainActivity).previousBillingScreen = previousScreen

        val item = viewModel.getRandomPaywallImageRes()
        imageIndex = item.imageIndex
        FirebaseLog.itemEvents("image_paywall_${imageIndex}_show")


        // If the chosen drawable cannot be loaded, the catch falls back to paywall_image_1.
        try {
            binding.ivLabelBilling.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    item.imageRes
                )
            )
        } catch (e: Exception) {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                binding.ivLabelBilling.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.paywall_image_1
                    )
                )
            }
            e.printStackTrace()

        }
    }

    private fun initOnClickListeners() = with(binding) {
        previousScreenBilling.setOnClickListener {
            close()
        }

        layoutPrivacy.tvTermsBilling.setOnClickListener {
            openLink(requireContext(), getString(R.string.terms_link))
        }

        layoutPrivacy.tvPrivacyBilling.setOnClickListener {
            openLink(requireContext(), getString(R.string.policy_link))
        }

        layoutPrivacy.tvRestoreBilling.setOnClickListener {
            viewModel.restorePurchases()
        }

        btnMakePurchaseBilling.btnBilling.setOnClickListener {
            // Ignores taps until showProduct has picked a product.
            val product = selectedProduct ?: return@setOnClickListener

            viewModel.makePurchase(requireActivity(), product)
        }
    }


    private fun observeVM() {
        // Tied to the view lifecycle so collection stops with the view; collectLatest cancels
        // handling of an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                when (state) {
                    is Initial -> {}
                    is Loaded -> {
                        paywall = state.paywall
                        Apphud.paywallShown(state.paywall)
                        showPaywall(state.paywall)
                    }

                    is FailedToLoad -> {
                        // The billing SDK is re-initialized on the app before leaving, so a later
                        // paywall can try loading again.
                        reInitializeAppHud()
                        close()
                    }

                    is NoActiveSubscription -> {
                        showToast(
                            requireContext(),
                            getString(R.string.message_no_active_subscription)
                        )
                    }

                    is RestoreError -> {
                        showToast(requireContext(), getString(R.string.message_error))
                    }

                    is Restored -> {
                        showToast(
                            requireContext(),
                            getString(R.string.message_subscription_has_been_restored)
                        )
                        close()
                    }

                    SuccessfulSubscription -> {
                        // Relies on showProduct having set selectedProduct before the purchase
                        // succeeded.
                        viewModel.addGift(selectedProduct!!)
                        selectedProduct?.let { FirebaseLog.subscription(it) }

                        // Read again here because the value is not kept in a field; it gives
                        // per-entry success events such as "sub_start_success".
                        val previousScreen = try {
                            BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
                        } catch (ignore: Exception) {
                            "unknown"
                        }
                        FirebaseLog.itemEvents("sub_success")
                        FirebaseLog.itemEvents("sub_${previousScreen}_success")
                        FirebaseLog.itemEvents("image_paywall_${imageIndex}_success")
                        FirebaseLog.itemEvents("success_newpaywall_1")

                        close()
                    }
                }
            }
        }
    }

    private fun reInitializeAppHud(){
        (requireActivity().application as App).initializeAppHud()
    }

    private fun showPaywall(paywall: ApphudPaywall) = with(binding) {
        // first throws if no product has a discount or none lacks one, so the paywall needs at
        // least one of each; the discounted one is the default.
        val buttons = BillingUtils.productsToButtons(paywall.products!!)
        val activeButton = buttons.first { it.discount != null }
        val discountOffButton = buttons.first { it.discount == null }

        // Checked before the listener is attached, so this does not fire it; the default product
        // is shown explicitly below.
        switchDiscountBilling.isChecked = true

        switchDiscountBilling.text = getString(
            R.string.ph_label_billing_switch_label,
            activeButton.discount!!
        )

        switchDiscountBilling.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) showProduct(activeButton) else showProduct(discountOffButton)
        }

        showProduct(activeButton)

        animZoom(binding.btnMakePurchaseBilling.btnBillingContainer)
    }

    private fun showProduct(ui: BillingButtonUi) = with(binding) {
        selectedProduct = ui.product
        // The benefit list follows the product: a yearly product gets the year variant.
        initAdapterBenefits(BillingUtils.isYearly(selectedProduct!!))
        btnMakePurchaseBilling.btnBilling.text =
            requireContext().getString(R.string.template_subscription_new, ui.desc)
        // The discount badge is hidden for every product.
        btnMakePurchaseBilling.discountBilling.visibility = View.GONE
    }

    fun close() {
        Log.d("tag_new_nav", "Going back...")
        // Launched on the fragment's scope, not the view's, so it can still run while the view is
        // being torn down; each branch defers its navigation through launchWhenResumed.
        lifecycleScope.launch(Dispatchers.Main) {
            val previousScreen = try {
                BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
            } catch (ignore: Exception) {
                "unknown"
            }
            Log.d("tag_new_nav", "previousScreen $previousScreen")
            when (previousScreen) {
                "start", "start_after_first" -> {
                    // Both first-launch entry points continue to the main screen.
                    launchWhenResumed { showMainFragment() }
                }

                "back_chat_billing" -> {
                    launchWhenResumed { goBackFromChat() }
                }

                "start_from_push" -> {
                    // The chat opens with the thanks flag only when the remote config value is
                    // exactly 2.
                    val canShowThanks =
                        RemoteConfigHelper.repeatPromptAvailablePush == 2L
                    val girl = splashViewModel.getGirlById()
                    launchWhenResumed {
                        showChatFragment(girl, canShowThanks)
                    }
                }

                else -> {
                    // Covers "unknown" and any other entry point.
                    launchWhenResumed { findNavController().popBackStack() }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the factory is ready before anything the
        // superclass restores can request a view model.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so views are released.
        _binding = null
        // Reported only if a paywall was loaded while this view existed.
        paywall?.let { Apphud.paywallClosed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and image come first; the yearly benefit list is a placeholder shown until the
        // first Loaded state replaces it.
        initOnClickListeners()
        initBillingGirlImg()
        initAdapterBenefits(true)
        observeVM()
    }
}
