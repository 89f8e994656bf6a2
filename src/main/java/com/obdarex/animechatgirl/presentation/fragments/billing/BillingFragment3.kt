/*
 * Shows a subscription paywall: once the view exists it wires the buttons, picks a random paywall
 * image, fills the benefit list for the yearly plan, and then collects the BillingViewModel state
 * flow. A Loaded state stores the Apphud paywall, reports it as shown and builds a selectable
 * product list. Picking a product rebuilds the benefit list and sets the product that the
 * subscribe button buys. A successful purchase, a restore or a failed load each ends in close(),
 * which reads previousScreen from the arguments to choose where to navigate.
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
import com.obdarex.animechatgirl.databinding.FragmentBilling3Binding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.billing.adapters.BenefitAdapter
import com.obdarex.animechatgirl.presentation.fragments.billing.adapters.SubButtonSelectableAdapter
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.obdarex.animechatgirl.presentation.fragments.billing.other.animZoom
import com.obdarex.animechatgirl.presentation.fragments.billing.other.openLink
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BillingFragment3 : Fragment(R.layout.fragment_billing3) {
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The component is resolved lazily, on first access, which is the inject call in onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    override fun onAttach(context: Context) {
        // Injection runs before any view model delegate is read, because both delegates need
        // factory as their factory.
        component.inject(this)
        super.onAttach(context)
    }

    private val viewModel: BillingViewModel by viewModels {
        factory
    }

    /**
     * This is scoped to the activity, so it is the SplashViewModel instance shared with other
     * fragments of the same activity.
     */
    private val splashViewModel: SplashViewModel by activityViewModels {
        factory
    }

    private var _binding: FragmentBilling3Binding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding: FragmentBilling3Binding get() = _binding!!

    /**
     * This stays null until a Loaded state arrives, so onDestroyView reports a closed paywall only
     * if one was actually shown.
     */
    private var paywall: ApphudPaywall? = null
    /**
     * This stays null until the user taps a product; until then the subscribe button does nothing.
     */
    private var selectedProduct: ApphudProduct? = null
    /**
     * This is kept for the analytics event names sent on show and on success, e.g. index 3 gives
     * "image_paywall_3_show".
     */
    private var imageIndex = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBilling3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // This runs after the binding is cleared and needs only the stored paywall.
        paywall?.let { Apphud.paywallClosed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnClickListeners()
        initBillingGirlImg()
        // The yearly benefits are shown by default until a product is picked.
        initAdapterBenefits(isYearlySelected = true)
        // Observation starts last, so listeners and the image are in place before the first state
        // is handled.
        observeVM()
    }

    /**
     * Each call creates a new adapter and layout manager, so the whole list is replaced rather
     * than updated; it runs on every product tap.
     */
    private fun initAdapterBenefits(isYearlySelected: Boolean) {
        Log.d("tag_benefit", "isYearlySelected ${isYearlySelected}")
        val adapterBenefits = BenefitAdapter()
        binding.rvBenefits3.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvBenefits3.adapter = adapterBenefits
        adapterBenefits.set(BillingUtils.getBenefitItems(isYearlySelected))
    }


    private fun initBillingGirlImg() {
        // This falls back to "unknown" when there are no arguments or when reading them throws;
        // the result is stored on MainActivity.
        var previousScreen = "unknown"
        try {
            previousScreen = this.arguments?.let {
                BillingFragmentArgs.fromBundle(it).previousScreen
            } ?: "unknown"
        } catch (e: java.lang.Exception) {
        }
        (requireActivity() as MainActivity).previousBillingScreen = previousScreen

        val paywallImageResource = viewModel.getRandomPaywallImageRes()
        imageIndex = paywallImageResource.imageIndex
        FirebaseLog.itemEvents("image_paywall_${imageIndex}_show")
        try {
            binding.ivLabelBilling3.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), paywallImageResource.imageRes)
            )
        } catch (e: Exception) {
            // Fall back to the default paywall image
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                binding.ivLabelBilling3.setImageDrawable(
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.paywall_image_1)
                )
            }
            e.printStackTrace()
        }
    }

    private fun initOnClickListeners() {
        // A remote value of 2 selects the "continue" label; every other value uses "subscribe
        // now".
        if (RemoteConfigHelper.getBillingButtonText() == 2L) {
            binding.btnSubNow3.setText(R.string.label_continue)
        } else {
            binding.btnSubNow3.setText(R.string.subscribe_now)
        }

        binding.previousScreenBilling3.setOnClickListener { close() }

        binding.layoutPrivacy3.tvTermsBilling.setOnClickListener {
            openLink(
                requireContext(),
                getString(R.string.terms_link)
            )
        }
        binding.layoutPrivacy3.tvPrivacyBilling.setOnClickListener {
            openLink(
                requireContext(),
                getString(R.string.policy_link)
            )
        }
        binding.layoutPrivacy3.tvRestoreBilling.setOnClickListener { viewModel.restorePurchases() }

        binding.btnSubNow3.setOnClickListener {
            selectedProduct?.let { product ->
                viewModel.makePurchase(requireActivity(), product)
            }
        }
    }

    private fun observeVM() {
        // This uses the view lifecycle, so collection stops in onDestroyView and never touches a
        // cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                when (state) {
                    is Initial -> Unit
                    is Loaded -> {
                        paywall = state.paywall
                        // Every Loaded emission reports the paywall as shown again and rebuilds
                        // the product list.
                        Apphud.paywallShown(state.paywall)
                        showPaywall(state.paywall)
                    }

                    is FailedToLoad -> {
                        // The Apphud SDK is initialised again through App before leaving, so a
                        // later paywall can try loading afresh.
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
                        showToast(
                            requireContext(),
                            getString(R.string.message_error)
                        )
                    }

                    is Restored -> {
                        showToast(
                            requireContext(),
                            getString(R.string.message_subscription_has_been_restored)
                        )
                        close()
                    }

                    SuccessfulSubscription -> {
                        // This assumes a product was chosen; the purchase is started only from the
                        // button with a non-null selectedProduct.
                        viewModel.addGift(selectedProduct!!)
                        selectedProduct?.let { product ->
                            FirebaseLog.subscription(product)
                        }
                        // The same fallback applies here; e.g. a previousScreen of "start" yields
                        // the event "sub_start_success".
                        var previousScreen = "unknown"
                        try {
                            previousScreen = this@BillingFragment3.arguments?.let {
                                BillingFragmentArgs.fromBundle(it).previousScreen
                            } ?: "unknown"
                        } catch (e: java.lang.Exception) {
                        }
                        FirebaseLog.itemEvents("sub_success")
                        FirebaseLog.itemEvents("sub_${previousScreen}_success")
                        FirebaseLog.itemEvents("image_paywall_${imageIndex}_success")
                        FirebaseLog.itemEvents("success_newpaywall_2")
                        close()
                    }
                }
            }
        }
    }

    private fun reInitializeAppHud() {
        (requireActivity().application as App).initializeAppHud()
    }


    /**
     * The adapter callback receives the tapped product and switches the benefits to yearly or not
     * through BillingUtils.isYearly.
     */
    private fun showPaywall(paywall: ApphudPaywall) {
        val adapterButtons = SubButtonSelectableAdapter(
            { product ->
                Log.d("tag_benefit", "name ${product.name}")
                initAdapterBenefits(BillingUtils.isYearly(product))
                selectedProduct = product
            },
            showOldBillingButtons = false
        )
        binding.rvButtons3.layoutManager = LinearLayoutManager(requireContext())
        binding.rvButtons3.adapter = adapterButtons
        // The paywall must carry a non-null product list, or this throws.
        adapterButtons.set(paywall.products!!)
        // The subscribe button starts its zoom animation 500 ms after the list is shown.
        animZoom(binding.btnSubNow3, delay = 500L)
    }


    // Navigates away depending on which screen opened the paywall
    fun close() {
        Log.d("tag_new_nav", "Going back...")
        // This runs on the fragment's own lifecycleScope, not the view's, so it can still navigate
        // after the view is gone; each branch waits through launchWhenResumed.
        lifecycleScope.launch(Dispatchers.Main) {
            var previousScreen = "unknown"
            try {
                previousScreen = this@BillingFragment3.arguments?.let {
                    BillingFragmentArgs.fromBundle(it).previousScreen
                } ?: "unknown"
            } catch (e: java.lang.Exception) {
            }
            Log.d("tag_new_nav", "previousScreen $previousScreen")
            // "start" and "start_after_first" go to the main screen, "start_from_push" opens a
            // chat, "back_chat_billing" leaves the chat flow, and anything else, including
            // "unknown", pops the back stack.
            when (previousScreen) {
                "start", "start_after_first" -> {
                    launchWhenResumed {
                        showMainFragment()
                    }
                }

                "start_from_push" -> {
                    // A remote value of 2 marks the opened chat as reached from a notification.
                    val isWentFromNotification =
                        RemoteConfigHelper.getRepeatPromptAvailablePush() == 2L

                    // The girl is taken from the shared splash view model before the navigation is
                    // deferred.
                    val girl = splashViewModel.getGirlById()

                    launchWhenResumed {
                        showChatFragment(
                            newGirlEntity = girl,
                            isWentFromNotification = isWentFromNotification
                        )
                    }
                }

                "back_chat_billing" -> {
                    launchWhenResumed {
                        goBackFromChat()
                    }
                }

                else -> {
                    launchWhenResumed {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
