// Stand-in for the Apphud SDK, which no registry serves here: a billing service that answers unpaid, with paywalls from /apphud_paywalls.json.
package com.apphud.sdk

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.domain.ApphudSubscription
import com.apphud.sdk.managers.RequestManager
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object Apphud {
    var paid = false
    private val userId = UUID.randomUUID().toString()
    private var paywalls: List<ApphudPaywall>? = null
    private var listener: ApphudListener? = null

    /**
     * apiKey is ignored and paywalls come from a bundled JSON resource, unlike the real SDK, which
     * registers the user with Apphud's servers using that key.
     */
    fun start(context: Context, apiKey: String) {
        RequestManager.applicationContext = context.applicationContext
        paywalls = paywalls ?: loadPaywalls()
        notifyListener()
    }

    fun userId(): String = userId

    fun collectDeviceIdentifiers() {}

    fun enableDebugLogs() {}

    fun setListener(listener: ApphudListener) {
        this.listener = listener
        notifyListener()
    }

    fun addAttribution(data: Map<String, Any>?, from: ApphudAttributionProvider, identifier: String?) {}

    /**
     * Returns only the paid flag that tests set, where the real SDK checks the user's
     * subscriptions.
     */
    fun hasActiveSubscription(): Boolean = paid

    fun paywalls(): List<ApphudPaywall> = paywalls.orEmpty()

    fun paywallShown(paywall: ApphudPaywall) {}

    fun paywallClosed(paywall: ApphudPaywall) {}

    fun refreshEntitlements() {}

    /**
     * Every purchase fails at once with an error, where the real SDK opens the Google Play billing
     * flow.
     */
    fun purchase(
        activity: Activity,
        product: ApphudProduct,
        offerToken: String? = null,
        isConsumable: Boolean = false,
        callback: (ApphudPurchaseResult) -> Unit
    ) = callback(ApphudPurchaseResult(null, null, null, ApphudError("Purchases are not available")))

    fun restorePurchases(callback: (List<ApphudSubscription>?, List<ApphudNonRenewingPurchase>?, ApphudError?) -> Unit) =
        callback(emptyList(), emptyList(), null)

    private fun notifyListener() {
        val loaded = paywalls ?: return
        listener?.run {
            userDidLoad()
            paywallsDidFullyLoad(loaded)
        }
    }

    private fun loadPaywalls(): List<ApphudPaywall> {
        val text = javaClass.getResourceAsStream("/apphud_paywalls.json")?.bufferedReader()?.use { it.readText() }
            ?: return emptyList()
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        val array = JSONArray(text)
        return List(array.length()) { i ->
            val paywall = array.getJSONObject(i)
            val products = paywall.getJSONArray("products")
            ApphudPaywall(
                paywall.getString("id"), paywall.getString("name"), paywall.getString("identifier"),
                paywall.getBoolean("default"), null,
                List(products.length()) { j ->
                    val json: JSONObject = products.getJSONObject(j)
                    val id = json.getString("productId")
                    ApphudProduct(
                        id, id, json.getString("name"), "play_store", null, details.newInstance(json.toString()),
                        paywall.getString("id"), paywall.getString("identifier")
                    )
                },
                null
            )
        }
    }
}

interface ApphudListener {
    fun apphudDidChangeUserID(userId: String) {}
    fun apphudFetchProductDetails(details: List<ProductDetails>) {}
    fun apphudSubscriptionsUpdated(subscriptions: List<ApphudSubscription>) {}
    fun apphudNonRenewingPurchasesUpdated(nonRenewingPurchases: List<ApphudNonRenewingPurchase>) {}
    fun paywallsDidFullyLoad(paywalls: List<ApphudPaywall>) {}
    fun userDidLoad() {}
}

enum class ApphudAttributionProvider { appsFlyer, firebase }

class ApphudPurchaseResult(
    val subscription: ApphudSubscription?,
    val nonRenewingPurchase: ApphudNonRenewingPurchase?,
    val purchase: Purchase?,
    val error: ApphudError?
)

class ApphudError(message: String) : Exception(message)
