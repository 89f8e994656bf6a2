/*
 * Implements AppHudRepository entirely on the device, with no billing traffic. Paywalls are
 * rebuilt from hardcoded product lists on every request. Purchases are confirmed through a yes/no
 * AlertDialog. A confirmed subscription flips an in-memory flag that isUserSubscribed reads back,
 * and a confirmed one-off purchase credits coins through UserRepository on a background coroutine.
 * Restoring purchases always reports Error.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.Error
import com.obdarex.animechatgirl.domain.repositories.PurchaseStarted
import com.obdarex.animechatgirl.domain.repositories.PurchaseStatus
import com.obdarex.animechatgirl.domain.repositories.RestoreStarted
import com.obdarex.animechatgirl.domain.repositories.RestoreStatus
import com.obdarex.animechatgirl.domain.repositories.SuccessPurchase
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.android.billingclient.api.SkuDetails
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class AppHudRepositoryTestImpl @Inject constructor(
    private val application : Application,
    val userRepository : UserRepository
) : AppHudRepository {
    /**
     * Held only in memory, starts false for each new instance and is set only by the positive
     * button in makePurchase, so it is lost whenever the repository is recreated.
     */
    private var subscribed : Boolean = false

    /**
     * Builds one paywall holding fifteen products: five gems, five premium and five sale entries.
     * Each product's name and productId are the same string, and priceMicros is the dollar price
     * times 1,000,000, so "7.99" pairs with 7990000.
     */
    private fun generateTestGemsPaywalls() : List<ApphudPaywall> {
        val productList: MutableList<ApphudProduct> = mutableListOf()
        productList.add(
            generateTestGemsProduct(
                "gems_60_50_8",
                "gems_60_50_8",
                "7.99",
                7990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "gems_130_100_15",
                "gems_130_100_15",
                "14.99",
                14990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "gems_275_200_30",
                "gems_275_200_30",
                "29.99",
                29990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "gems_750_500_75",
                "gems_750_500_75",
                "74.99",
                74990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "gems_1500_1000_120",
                "gems_1500_1000_120",
                "119.99",
                119990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "premium_65_50_8",
                "premium_65_50_8",
                "7.99",
                7990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "premium_145_100_15",
                "premium_145_100_15",
                "14.99",
                14990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "premium_305_200_30",
                "premium_305_200_30",
                "29.99",
                29990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "premium_825_500_75",
                "premium_825_500_75",
                "74.99",
                74990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "premium_1650_1000_120",
                "premium_1650_1000_120",
                "119.99",
                119990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "sale_60_20_1",
                "sale_60_20_1",
                "0.99",
                990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "sale_150_50_2",
                "sale_150_50_2",
                "1.99",
                1990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "sale_300_100_4",
                "sale_300_100_4",
                "3.99",
                3990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "sale_600_200_10",
                "sale_600_200_10",
                "9.99",
                9990000
            )
        )
        productList.add(
            generateTestGemsProduct(
                "sale_1500_500_20",
                "sale_1500_500_20",
                "19.99",
                19990000
            )
        )
        // Products carry "paywall_2" and "2" from generateTestGemsProduct, matching the identifier
        // and the third argument given to this paywall.
        return  listOf(ApphudPaywall("paywall_2", "Paywall 2", "2", true, null,productList,"Exp 2"))
    }

    private fun generateTestGemsProduct(name : String,
                                        productId : String,
                                        priceDollars : String,
                                        priceMicros : Long) : ApphudProduct {
        // In the raw string the first "$" is not followed by a name or brace, so it stays literal;
        // with priceDollars "0.99" the field reads "price": "$0.99". trimIndent removes the shared
        // leading indentation.
        val skuDetailString = """
        {
          "productId": "${productId}",
          "type": "INAPP",
          "price": "$${priceDollars}",
          "price_currency_code": "USD",
          "price_amount_micros": ${priceMicros},
          "title": "Product 1",
          "description": "This is an example product description.",
          "subscriptionPeriod": 0,
          "freeTrialPeriod": 0,
          "introductoryPrice": "",
          "introductoryPriceAmountMicros": 0,
          "introductoryPricePeriod": "",
          "introductoryPriceCycles": 0,
          "original_price": "",
          "original_price_micros": 0,
          "iconUrl": "https://example.com/product_icon.png"
        }
    """.trimIndent()

        val skuDetails = SkuDetails(skuDetailString)
        // The id is the first 5 characters of a random UUID, so the same product gets a new id
        // each time the paywall is rebuilt; callers should match products by productId instead.
        val product = ApphudProduct(
            UUID.randomUUID().toString().take(5),
            productId,
            name,
            "play_store",
            null,
            null,
            "paywall_2",
            "2"
        )
        return  product
    }

    /**
     * Builds one paywall with two products: a monthly plan with period "P1M" and no trial, and a
     * yearly plan with period "P1Y" and a "P7D" trial, written as ISO-8601 durations.
     */
    private fun generateTestPaywalls() : List<ApphudPaywall> {
        val productList: MutableList<ApphudProduct> = mutableListOf()
        val subPeriod = "P1M"
        val freeTrialPeriod = ""
        productList.add(
            generateTestProduct(
                "monthly30",
                "monthly30",
                "29.99",
                29990000,
                subPeriod,
                freeTrialPeriod
            )
        )
        val subPeriod2 = "P1Y"
        val freeTrialPeriod2 = "P7D"
        productList.add(
            generateTestProduct(
                "yearly80",
                "yearly80",
                "99.99",
                99990000,
                subPeriod2,
                freeTrialPeriod2
            )
        )
        return  listOf(ApphudPaywall("paywall_1", "Paywall 1", "1", true, null,productList,"Exp 1"))
    }

    private fun generateTestProduct(name : String,
                            productId : String,
                            priceDollars : String,
                            priceMicros : Long,
                            subPeriod : String,
                            freeTrialPeriod : String) : ApphudProduct {
        // Takes 10 UUID characters for the id, unlike the 5 used for gems products, and ties the
        // product to "paywall_1"/"1" to match the paywall built above.
        val product = ApphudProduct(
            UUID.randomUUID().toString().take(10),
            productId,
            name,
            "play_store",
            null,
            null,
            "paywall_1",
            "1"
        )
        return  product
    }

    /**
     * Each call builds a fresh list and new product ids; first() cannot throw because the list
     * always holds exactly one paywall.
     */
    override fun getGemsPaywall(): ApphudPaywall {
        return generateTestGemsPaywalls().first()
    }

    override fun getSubsPaywall(): ApphudPaywall {
        return generateTestPaywalls().first()
    }

    override fun isUserSubscribed(): Boolean {
        return subscribed
    }

    /**
     * After "yes" the caller is told of success synchronously on the main thread, and the credit
     * of priceInCoin happens afterwards on IO. Code in onSuccess that reads the balance may
     * therefore still see the old amount. Choosing "no" or dismissing the dialog calls neither
     * callback.
     */
    override fun makeNonRenewingPurchase(
        activity: Activity,
        product: ApphudProduct,
        priceInCoin : Int,
        onSuccess: () -> Unit,
        onErrorAction: () -> Unit
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle("Buy item?")
            .setPositiveButton(android.R.string.yes) { dialog, which ->
                onSuccess()
                // The scope is created here and not tied to the activity, so the coin credit
                // completes even if the activity is closed first.
                CoroutineScope(Dispatchers.IO).launch {
                    userRepository.addCoins(priceInCoin)
                }
            }
            .setNegativeButton(android.R.string.no) { dialog, which ->
                dialog.dismiss()
            }
        builder.show()

    }

    /**
     * Returns the flow at once with PurchaseStarted, before the user answers. If the user picks
     * "no" or dismisses the dialog, the value never changes.
     */
    override fun makePurchase(
        activity: Activity,
        product: ApphudProduct
    ): MutableStateFlow<PurchaseStatus> {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val flow = MutableStateFlow<PurchaseStatus>(
            PurchaseStarted)
        builder.setTitle("Subsribe?")
            .setPositiveButton(android.R.string.yes) { dialog, which ->
                subscribed = true
                flow.value = SuccessPurchase
            }
            .setNegativeButton(android.R.string.no) { dialog, which ->
                dialog.dismiss()
            }
        builder.show()
        return flow
    }

    /**
     * A StateFlow keeps only its latest value, and the value is replaced before anyone can
     * collect. Collectors therefore only ever observe Error, never RestoreStarted.
     */
    override fun restoreUserPurchases(): MutableStateFlow<RestoreStatus> {
        val flow = MutableStateFlow<RestoreStatus>(RestoreStarted)
        flow.value = Error
        return flow
    }

    /**
     * Intentionally does nothing, so calling it at startup leaves subscribed unchanged.
     */
    override fun restoreUserPurchasesOnStart() {

    }
}
