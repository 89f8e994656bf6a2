/*
 * Shows an Apphud paywall that BillingViewModel loads. Its products appear as selectable buttons,
 * and a benefits list changes with whether the chosen product is yearly. onViewCreated sets the
 * click handlers, picks a random paywall image, shows yearly benefits by default and starts
 * collecting the view model's state. Each state either renders the paywall, shows a toast or
 * leaves through close(). The previousScreen navigation argument decides where close() goes and
 * becomes part of analytics event names, together with the shown image index. Only the product
 * adapter's callback sets selectedProduct, so the subscribe button does nothing until a product is
 * picked.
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
import com.obdarex.animechatgirl.databinding.FragmentBilling2Binding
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

class BillingFragment2 : Fragment(R.layout.fragment_billing_2) {

    @Inject
    lateinit var factory: ViewModelFactory

    // component
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    // viewModel
    private val viewModel: BillingViewModel by viewModels { factory }
    /**
     * Scoped to the activity and used only in close(), to fetch the character for the push-started
     * route.
     */
    private val splashViewModel: SplashViewModel by activityViewModels{ factory }

    // paywall
    private var paywall: ApphudPaywall? = null
    private var selectedProduct: ApphudProduct? = null

    /**
     * Stored so the success event carries the same image index as the earlier show event.
     */
    private var imageIndex: Int = 0

    // binding
    private var _binding: FragmentBilling2Binding? = null
    /**
     * Throws if read before onCreateView has assigned _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        // The factory must be injected before either view model delegate is first read, because
        // both delegates build through it.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBilling2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs after the view is gone, and only when a paywall was actually shown.
        paywall?.let { Apphud.paywallClosed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initOnClickListeners()
        initBillingGirlImg()
        // The benefits start in their yearly form until the product callback rebuilds them for the
        // picked product.
        initAdapterBenefits(true)
        observeVM()
    }

    // --- Main
    private fun initAdapterBenefits(isYearlySelected: Boolean) {
        // A new adapter and layout manager are made on each call, so every product pick replaces
        // the whole benefits list.
        val adapter = BenefitAdapter()

        binding.rvBenefits.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBenefits.adapter = adapter

        adapter.set(BillingUtils.getBenefitItems(isYearlySelected))
    }

    private fun initBillingGirlImg() {
        var previousScreen = "unknown"
        try {
            // Missing or unreadable arguments are ignored here, and the value stays "unknown".
            previousScreen = BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
        } catch (e: Exception) { }
        (requireActivity() as MainActivity).previousBillingScreen = previousScreen

        val img = viewModel.getRandomPaywallImageRes()

        imageIndex = img.imageIndex
        // For example, image index 3 logs "image_paywall_3_show".
        FirebaseLog.itemEvents("image_paywall_${imageIndex}_show")
        try {
            binding.ivLabelBilling.setImageDrawable(ContextCompat.getDrawable(requireContext(), img.imageRes))
        } catch (e: Exception) {
            // Fall back to the default paywall image
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                // Main.immediate runs the fallback at once when already on the main thread, as in
                // onViewCreated.
                binding.ivLabelBilling.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.paywall_image_1))
            }
            e.printStackTrace()
        }
    }

    private fun initOnClickListeners() {
        // A remote config value of 2 gives the continue label, and any other value gives the
        // subscribe label.
        if (RemoteConfigHelper.getBillingButtonText() == 2L) binding.btnSubNow.setText(R.string.label_continue) else binding.btnSubNow.setText(R.string.subscribe_now)

        binding.previousScreenBilling.setOnClickListener { close() }

        binding.layoutPrivacy.tvTermsBilling.setOnClickListener { openLink(requireContext(), getString(R.string.terms_link)) }

        binding.layoutPrivacy.tvPrivacyBilling.setOnClickListener { openLink(requireContext(), getString(R.string.policy_link)) }

        binding.layoutPrivacy.tvRestoreBilling.setOnClickListener { viewModel.restorePurchases() }

        binding.btnSubNow.setOnClickListener {
            // This is a no-op while no product has been selected.
            selectedProduct?.let { sp ->
                viewModel.makePurchase(requireActivity(), sp)
            }
        }
    }

    private fun observeVM() {
        // Collecting in the view lifecycle scope stops at onDestroyView, so binding is never read
        // after it is cleared. collectLatest cancels handling of an older state when a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch{
            viewModel.state.collectLatest {
                when(it){
                    is Initial ->{
                    }
                    is Loaded ->{
                        paywall = it.paywall
                        Apphud.paywallShown(it.paywall)
                        showPaywall(it.paywall)
                    }
                    is FailedToLoad ->{
                        // The application re-runs Apphud initialisation before the screen leaves,
                        // so a later paywall visit can try again.
                        reInitializeAppHud()
                        close()
                    }
                    is NoActiveSubscription ->{
                        // These three toasts leave the screen open, so the user can retry or close
                        // it manually.
                        showToast(requireContext(), getString(R.string.message_no_active_subscription))
                    }
                    is RestoreError ->{
                        showToast(requireContext(), getString(R.string.message_error))
                    }
                    is Restored ->{
                        showToast(requireContext(), getString(R.string.message_subscription_has_been_restored))
                        close()
                    }
                    SuccessfulSubscription ->{
                        viewModel.addGift(selectedProduct!!)
                        selectedProduct?.let { FirebaseLog.subscription(it) }
                        var previousScreen = "unknown"
                        try {
                            previousScreen = BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
                        } catch (e: Exception) { }
                        FirebaseLog.itemEvents("sub_success")
                        // For example, previousScreen "start" logs "sub_start_success"; without
                        // arguments this gives "sub_unknown_success".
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

    private fun showPaywall(paywall: ApphudPaywall) {
        val adapter = SubButtonSelectableAdapter(
            {
                // The clicked product first rebuilds the benefits for its period and then becomes
                // the one the subscribe button buys.
                initAdapterBenefits(BillingUtils.isYearly(it))
                selectedProduct = it
            },
            true
        )
        binding.rvButtons.layoutManager = LinearLayoutManager(requireContext())
        binding.rvButtons.adapter = adapter

        adapter.set(paywall.products!!)
        binding.btnSubNow.animZoom(500)
    }

    fun close() {
        Log.d("tag_new_nav", "Going back...")
        // This uses the fragment's lifecycle scope, not the view's, so navigation can still run
        // after the view is destroyed. Each route waits inside launchWhenResumed until the
        // fragment is resumed.
        lifecycleScope.launch(Dispatchers.Main) {
            var previousScreen = "unknown"
            try {
                previousScreen = BillingFragmentArgs.fromBundle(requireArguments()).previousScreen
            } catch (e: Exception) { }
            Log.d("tag_new_nav", "previousScreen $previousScreen")

            // The previousScreen argument picks the exit route: back into chat, to the main
            // screen, or into a chat opened from a push. Any other value, including "unknown",
            // just pops the back stack.
            when(previousScreen){
                "back_chat_billing" -> {
                    launchWhenResumed {
                        goBackFromChat()
                    }
                }
                "start", "start_after_first" -> {
                    launchWhenResumed {
                        showMainFragment()
                    }
                }
                "start_from_push" ->{
                    // A remote config value of 2 enables the repeat prompt in the chat that opens.
                    val isPromptInChatAvailable = RemoteConfigHelper.getRepeatPromptAvailablePush() == 2L
                    // The character is read before waiting for resume, so it is fixed at the
                    // moment close() runs.
                    val character = splashViewModel.getGirlById()
                    launchWhenResumed {
                        showChatFragment(character, isPromptInChatAvailable)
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
