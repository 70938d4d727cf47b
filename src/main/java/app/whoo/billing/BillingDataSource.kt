/*
 * Connects to Google Play Billing, keeps that connection alive with capped exponential backoff,
 * and publishes subscription data as coroutine flows. A caller hands a Lifecycle to supervise,
 * which registers an observer and starts connecting. Each successful setup, or connect call on a
 * ready client, triggers a product-details query and then a purchases refresh. Purchase-flow
 * callbacks from the client are sorted by response code into acknowledge candidates, retries or
 * error messages. All coroutines run in one MainScope that is cancelled when the observed
 * lifecycle is destroyed.
 */
package app.whoo.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.min

/**
 * Acts as its own purchases listener, connection listener and coroutine scope, so every callback
 * can launch work on the main dispatcher.
 */
class BillingDataSource(context: Context) : PurchasesUpdatedListener, BillingClientStateListener,
    CoroutineScope by MainScope() {

    companion object {
        private const val TAG = "whoo:BillingDataSource"

        //  Main-thread handler used to schedule reconnect attempts.
        private val handler = Handler(Looper.getMainLooper())
    }

    private val applicationContext = context.applicationContext

    private val billingClient = BillingClient.newBuilder(applicationContext)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Delay before the next reconnect attempt; it doubles after each scheduled retry and returns
     * to one second whenever the client is found ready or setup succeeds.
     */
    private var reconnectMilliseconds = 1000L

    /**
     * No replay buffer, so values emitted while nothing is collecting are dropped; collectors must
     * be active before connect finishes.
     */
    private val _queryProduct = MutableSharedFlow<ProductDetails?>()
    val queryProduct = _queryProduct.asSharedFlow()

    /**
     * Receives the subscription list from refreshPurchases, or an empty list when setup or the
     * query fails.
     */
    private val _purchases = MutableSharedFlow<List<Purchase>>()
    val purchases = _purchases.asSharedFlow()

    /**
     * Read by the onResume observer to decide whether to skip a refresh, and set back to false
     * after each purchases update.
     */
    private val _billingFlowInProcess = MutableStateFlow(false)

    /**
     * A StateFlow keeps only the latest value and skips a value equal to the current one, so an
     * identical purchase reported twice reaches collectors once.
     */
    private val _acknowledgeApiFlow = MutableStateFlow<Purchase?>(value = null)
    val acknowledgeApiFlow = _acknowledgeApiFlow.asStateFlow()

    private val _purchasesError = MutableSharedFlow<PurchasesError.Message>()
    val purchasesError: SharedFlow<PurchasesError.Message>
        get() = _purchasesError

    /**
     * The observer is added before connecting, so a later onDestroy always ends the connection
     * that this call opens.
     */
    fun supervise(lifecycle: Lifecycle) {
        withLifecycleOwner(lifecycle)
        connect()
    }

    /**
     * When the client is already ready the backoff is reset and data is fetched directly;
     * otherwise setup is started and onBillingSetupFinished resumes the flow.
     */
    private fun connect() {
        if (billingClient.isReady)  {
            reconnectMilliseconds = 1000L
            launch {
                querySubscriptionProductDetails()
                refreshPurchases()
            }
        } else billingClient.startConnection(this)
    }

    /**
     * Cancelling the scope stops running coroutines and makes later launch calls from this
     * instance do nothing, so the object cannot be reused after destroy.
     */
    private fun endConnection() {
        billingClient.endConnection()
        cancel()
    }

    private fun withLifecycleOwner(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                //  Skip refreshing while a billing flow is in progress.
                if (_billingFlowInProcess.value) return

                // Checking readiness first avoids the not-ready early return inside
                // refreshPurchases and any query on a closed client.
                if (billingClient.isReady) launch { refreshPurchases() }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                endConnection()
            }
        })
    }

    /**
     * Called by the client after startConnection; a non-OK result clears purchases and schedules
     * another attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("debug/onBillingSetupFinished: $billingResult")

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            //  The billing client is ready. You can query purchases here.
            reconnectMilliseconds = 1000L   //  Reset the time on successful connection
            launch {
                querySubscriptionProductDetails()
                refreshPurchases()
            }
        } else {
            // Collectors see an empty list, which they can treat as no active subscription while
            // the retry is pending.
            launch { _purchases.emit(emptyList()) }
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * The current delay is used first and then doubled, so the attempts wait 1 s, 2 s, 4 s up to
     * 512 s; the next doubling gives 1,024,000 ms, which min caps at 900,000 ms.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        handler.postDelayed({ connect() }, reconnectMilliseconds)
        reconnectMilliseconds = min(reconnectMilliseconds * 2, (15 * 60000).toLong())   // Upper limit of 15 minutes
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // The response is handed to HandlerHelper.runOnUiThread, and the flag reset below is
        // launched in the main scope.
        HandlerHelper.runOnUiThread {
            onPurchasesUpdatedResponse(billingResult, purchases.orEmpty())
        }
        launch { _billingFlowInProcess.emit(false) }
    }

    private fun onPurchasesUpdatedResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        Timber.d("debug/onPurchasesUpdated: $billingResult $purchases")

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases.isNotEmpty()) {
                    // Only the first purchase of the list is forwarded for acknowledgement; any
                    // further ones in the same update are not forwarded.
                    _acknowledgeApiFlow.tryEmit(purchases.first())

                } else {
                    Timber.d("debug/Null Purchase List Returned from OK response!")
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                Timber.d("debug/onPurchasesUpdated: User canceled the purchase")
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                emitError(billingResult)
                Timber.d("debug/onPurchasesUpdated: The user already owns this item")
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                emitError(billingResult)
                Timber.d("debug/onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The PRODUCT product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                emitError(billingResult)
                Timber.d("debug/BILLING_UNAVAILABLE")
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                emitError(billingResult)
                Timber.d("debug/ITEM_NOT_OWNED")
            }

            BillingClient.BillingResponseCode.ERROR -> {
                emitError(billingResult)
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                emitError(billingResult)
                Timber.d("debug/ITEM_UNAVAILABLE")
            }

            // A lost service is handled by reconnecting rather than by showing an error to
            // collectors.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Timber.d("debug/SERVICE_DISCONNECTED")
                retryBillingServiceConnectionWithExponentialBackoff()
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                emitError(billingResult)
                Timber.d("debug/FEATURE_NOT_SUPPORTED")
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                emitError(billingResult)
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                emitError(billingResult)
                Timber.d("debug/SERVICE_TIMEOUT")
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                emitError(billingResult)
                Timber.d("debug/SERVICE_UNAVAILABLE")
            }

            else -> {
                // Any response code not matched above still reaches purchasesError, with its code
                // and debug message.
                emitError(billingResult)
                Timber.d("debug/BillingResult [${billingResult.responseCode}]: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Asks for the SUBS details of the single product id in the list; the answer arrives
     * asynchronously on queryProduct.
     */
    private fun querySubscriptionProductDetails() {
        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        listOf("app.whoo.superwhoo").forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        queryProductDetailsParamsBuilder.setProductList(productList)

        // The result code is not examined; an empty details list makes firstOrNull emit null,
        // which collectors must handle.
        billingClient.queryProductDetailsAsync(queryProductDetailsParamsBuilder.build()) { _, productDetailsList ->
            launch { _queryProduct.emit(productDetailsList.firstOrNull()) }
        }
    }

    /**
     * Suspends until Play returns the subscription purchases, then emits them; an OK response
     * passes the list through and any other code emits an empty list.
     */
    suspend fun refreshPurchases() {
        if (!billingClient.isReady) {
            Timber.d("debug/BillingClient is not ready")
            return
        }

        //  Leverage the Kotlin extension function, queryPurchasesAsync,
        //  to suspend the coroutine until the configuration result is available.  This removes the
        //  requirement to pass a callback.

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
        val billingResult = purchasesResult.billingResult
        Timber.d("purchasesResult : $purchasesResult")

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _purchases.emit(purchasesResult.purchasesList)
        } else  {
            _purchases.emit(emptyList())
        }
    }

    /**
     * Returns the client's immediate result of starting the purchase screen; the outcome of the
     * purchase itself arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, billingBasePlanId: String): BillingResult {

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .apply {
                    //  to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    //  for a list of offers that are available to the user
                    productDetails.subscriptionOfferDetails?.find { it.basePlanId == billingBasePlanId }?.offerToken?.let {
                        setOfferToken(it)
                    }
                }
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        return billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Sealed so that every error reaching collectors is one of the subclasses declared here,
     * currently only Message.
     */
    sealed class PurchasesError {
        data class Message(val responseCode: Int, val message: String) : PurchasesError()
    }

    private fun emitError(purchasesError: PurchasesError.Message) {
        launch {  _purchasesError.emit(purchasesError) }
        Timber.tag(TAG).i(purchasesError.toString())
    }

    /**
     * Converts a BillingResult into a Message, keeping the raw response code and the client's
     * debug text for the error flow.
     */
    private fun emitError(billingResult: BillingResult) {
        emitError(PurchasesError.Message(billingResult.responseCode, billingResult.debugMessage))
    }
}
