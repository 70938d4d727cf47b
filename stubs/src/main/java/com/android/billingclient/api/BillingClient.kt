/*
 * Stand-in for Google Play Billing (com.android.billingclient.api, with billing-ktx's
 * queryPurchasesAsync), whose client needs the Play Store app and is left out of the libraries.
 * The members the app calls only: a client connects at once; a product query answers each product
 * asked for from [StandInPlayStore]'s catalogue; a purchase flow answers unpaid (USER_CANCELED, as a
 * user who leaves the Play sheet without paying) unless a test has set [StandInPlayStore.paid],
 * when it answers OK with a new purchase that later purchase queries list. Callbacks run on the
 * main looper.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The store's side: its products, whether a purchase is paid, and the purchases made. */
object StandInPlayStore {
    /** Set by tests only (src/test): whether the next purchase flows are paid. */
    @JvmStatic
    var paid = false

    /** Product id to its base plans (id, formatted price, ISO currency, price in micros). */
    val catalogue: Map<String, List<PricingPlan>> = mapOf(
        "app.whoo.superwhoo" to listOf(
            PricingPlan("super-whoo-monthly", "¥480", "JPY", 480_000_000),
            PricingPlan("super-whoo-yearly", "¥4,800", "JPY", 4_800_000_000),
        ),
    )

    /** Purchases made in this process: product type to purchases. */
    internal val purchases = mutableListOf<Pair<String, Purchase>>()

    class PricingPlan(val basePlanId: String, val formattedPrice: String, val currency: String, val micros: Long)
}

abstract class BillingClient {
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract val isReady: Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun endConnection()
    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)
    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build(): BillingClient = StandInClient(requireNotNull(listener) { "Please provide a valid listener" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

private class StandInClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())
    override var isReady = false

    override fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.OK, "")) }
    }

    override fun endConnection() {
        isReady = false
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.mapNotNull { product ->
            StandInPlayStore.catalogue[product.productId]?.let { plans ->
                ProductDetails(product.productId, product.productType, plans.map { plan ->
                    ProductDetails.SubscriptionOfferDetails(
                        plan.basePlanId, "${product.productId}:${plan.basePlanId}",
                        ProductDetails.PricingPhases(listOf(
                            ProductDetails.PricingPhase(plan.formattedPrice, plan.currency, plan.micros),
                        )),
                    )
                })
            }
        }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""), details) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = StandInPlayStore.purchases.filter { it.first == params.productType }.map { it.second }
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""), owned) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")
        val product = params.productDetailsParamsList.first().productDetails
        if (!StandInPlayStore.paid) {
            main.post { listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.USER_CANCELED, "Not paid"), null) }
        } else {
            val purchase = Purchase("stand-in-${StandInPlayStore.purchases.size + 1}", listOf(product.productId))
            StandInPlayStore.purchases.add(product.productType to purchase)
            main.post { listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""), listOf(purchase)) }
        }
        return BillingResult(BillingClient.BillingResponseCode.OK, "")
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String) {
    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

class Purchase(val purchaseToken: String, val products: List<String>) {
    override fun toString() = "Purchase(token=$purchaseToken, products=$products)"
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(val basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceCurrencyCode: String, val priceAmountMicros: Long)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(requireNotNull(productDetails), offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** billing-ktx: the purchases query as a suspending call. */
class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params) { result, purchases -> continuation.resume(PurchasesResult(result, purchases)) }
    }
