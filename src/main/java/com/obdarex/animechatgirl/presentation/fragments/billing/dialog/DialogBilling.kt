/*
 * Runs a bottom-sheet paywall that shows subscription buttons and reacts to the billing view
 * model's state. showBottomSheetDialog inflates the binding and shows the sheet expanded and not
 * draggable. It then sets the title, the close button and the state collection, all of which need
 * the binding. A Loaded state reports the paywall as shown and builds buttons whose click starts a
 * purchase. Success, restore and load failure lead to toasts and dismissal, and isDialogShowing
 * blocks a second show until the dismiss listener clears it.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.databinding.DialogBillingBinding
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingViewModel
import com.obdarex.animechatgirl.presentation.fragments.billing.FailedToLoad
import com.obdarex.animechatgirl.presentation.fragments.billing.Initial
import com.obdarex.animechatgirl.presentation.fragments.billing.Loaded
import com.obdarex.animechatgirl.presentation.fragments.billing.NoActiveSubscription
import com.obdarex.animechatgirl.presentation.fragments.billing.RestoreError
import com.obdarex.animechatgirl.presentation.fragments.billing.Restored
import com.obdarex.animechatgirl.presentation.fragments.billing.SuccessfulSubscription
import com.obdarex.animechatgirl.presentation.fragments.billing.adapters.SubButtonAdapter
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * initialRoute picks the title text and the route name used in success events; only PREMIUM_TOPIC
 * changes the title.
 */
class DialogBilling(
    private val context: Context,
    private val viewModel: BillingViewModel,
    private val activity: Activity,
    private val initialRoute: String = IMAGE_ROUTE
) {
    private var _binding: DialogBillingBinding? = null
    /**
     * Throws if read before showBottomSheetDialog inflates the layout, and every view helper here
     * runs after that point.
     */
    private val binding get() = _binding!!
    private var isDialogShowing = false
    /**
     * Created once per instance and reused across shows; its lifecycleScope hosts the state
     * collection.
     */
    private val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
    /**
     * Stored at click time so the success branch can log which product was bought.
     */
    private var selectedProduct: ApphudProduct? = null
    private var paywall: ApphudPaywall? = null

    private fun configViews() {
        if (initialRoute == PREMIUM_TOPIC) {
            binding.tvTitleDialogBilling.text =
                context.getString(R.string.dialog_billing_title_Premium_topic)
        }
    }

    internal fun initButtons(paywall: ApphudPaywall) {
        val adapterSub = SubButtonAdapter(
            { product ->
                selectedProduct = product
                // A tap on any button starts a purchase right away, with no separate confirm step.
                viewModel.makePurchase(activity, product)
            }
        )
        binding.billingButtonsRv.layoutManager = LinearLayoutManager(context)
        binding.billingButtonsRv.adapter = adapterSub
        adapterSub.set(paywall.products!!)
    }

    private fun onClickListeners() {
        binding.closeBillingDialog.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * The paywall is stored so the dismiss listener can report the same one as closed.
     */
    internal fun paywallShown(paywall: ApphudPaywall) {
        this.paywall = paywall
        Apphud.paywallShown(paywall)
    }

    private fun setStates() {
        // Collection is tied to the dialog's lifecycle, and collectLatest cancels the handling of
        // an older state when a newer one arrives.
        bottomSheetDialog.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                when (state) {
                    is Initial -> {}
                    is Loaded -> {
                        // Each Loaded emission reports the paywall as shown again and installs a
                        // fresh adapter.
                        paywallShown(state.paywall)
                        initButtons(state.paywall)
                    }
                    is FailedToLoad -> {
                        context.showToast(context.getString(R.string.message_error))
                        dismissDialog()
                    }
                    is NoActiveSubscription -> {
                        context.showToast(context.getString(R.string.message_no_active_subscription))
                    }
                    is RestoreError -> {
                        context.showToast(context.getString(R.string.message_error))
                    }
                    is Restored -> {
                        context.showToast(context.getString(R.string.message_subscription_has_been_restored))
                        dismissDialog()
                    }
                    SuccessfulSubscription -> {
                        selectedProduct?.let {
                            FirebaseLog.subscription(it)
                        }

                        // Any route other than IMAGE_ROUTE is logged as premium_topic; for
                        // example, IMAGE_ROUTE produces the event sub_paywall2_photo_success.
                        val route = if (initialRoute == IMAGE_ROUTE) "photo" else "premium_topic"

                        FirebaseLog.itemEvents("sub_success")
                        FirebaseLog.itemEvents("sub_paywall2_${route}_success")

                        dismissDialog()
                    }
                }
            }
        }
    }

    fun dismissDialog() {
        // Skips sheets that are not showing, so several state branches can call this without
        // checking first.
        if (!isDialogShowing) return

        // Exceptions from dismiss are swallowed so they cannot break out of the state collector.
        try {
            bottomSheetDialog.dismiss()
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Returns null if the sheet is already showing, otherwise the shown dialog; onDialogDismiss
     * runs on every dismissal.
     */
    fun showBottomSheetDialog(onDialogDismiss: () -> Unit): BottomSheetDialog? {
        if (isDialogShowing) return null

        isDialogShowing = true

        _binding = DialogBillingBinding.inflate(LayoutInflater.from(context), null, false)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setOnDismissListener {
            // Resetting the flag here is what allows showBottomSheetDialog to succeed again.
            isDialogShowing = false
            onDialogDismiss()
            paywall?.let { Apphud.paywallClosed(it) }
        }

        // design_bottom_sheet is the Material sheet container; forcing it expanded and not
        // draggable keeps the sheet fully open, so it cannot be dragged down.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }

        bottomSheetDialog.show()

        // These steps touch binding views, so they must follow inflation and setContentView.
        configViews()
        onClickListeners()
        setStates()

        return bottomSheetDialog
    }

    companion object {
        const val IMAGE_ROUTE = "image_route"
        const val PREMIUM_TOPIC = "premium_topic"
    }
}
