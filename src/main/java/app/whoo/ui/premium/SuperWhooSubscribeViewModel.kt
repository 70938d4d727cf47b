/*
 * Connects a Play billing source to the subscription screen and to the backend subscribe call.
 * Product details from the billing query are split by base plan into monthly and annual price
 * flows for display. A purchase reaches accountRepository.subscribe either through the acknowledge
 * flow or, when the user taps buy, as an already owned subscription; each outcome is published as
 * load states. Before a billing flow starts, the user's premium status is checked and failures or
 * an existing subscription go out through uiState, while billing errors go to Crashlytics with the
 * user id.
 */
package app.whoo.ui.premium

import android.app.Activity
import android.content.Context
import android.icu.util.Currency
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.PremiumUserResponse
import app.whoo.billing.BillingDataSource
import app.whoo.model.LoadState
import app.whoo.model.UserCharge
import app.whoo.model.toLoadState
import app.whoo.model.toUserCharge
import app.whoo.repository.AccountRepository
import app.whoo.repository.CurrentUserRepository
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SuperWhooSubscribeViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val accountRepository: AccountRepository,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {
    private val billingDataSource = BillingDataSource(application)
    /**
     * The init collector starts the sharing. Replay 1 keeps the latest product details so that
     * launchBillingFlow can read them from replayCache.
     */
    private val queryProduct = billingDataSource.queryProduct
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)
    /**
     * There is no replay or buffer, so a price emitted while nothing collects is dropped. With
     * collectors present, emit suspends the product collector until they take the value.
     */
    private val _superWhooMonthlyProductDetail =
        MutableSharedFlow<DisplayProductDetail.SuperWhooMonthlyProductDetail>()
    private val _superWhooAnnualProductDetail =
        MutableSharedFlow<DisplayProductDetail.SuperWhooAnnualProductDetail>()

    val purchasesError = billingDataSource.purchasesError
    /**
     * Sharing starts eagerly with replay 1, so the latest purchases list is already cached when
     * launchBillingFlow looks for an owned subscription.
     */
    private val purchases =
        billingDataSource.purchases.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val _subscribeWhooApiState =
        MutableSharedFlow<LoadState<PremiumUserResponse>>()
    /**
     * Null means no subscribe call has reported yet. Collection of the source starts lazily, so
     * states emitted before the first collector are not kept.
     */
    val subscribeWhooApiState = _subscribeWhooApiState
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _uiState = MutableSharedFlow<UiState>()
    /**
     * Null until launchBillingFlow first reports a state. Like subscribeWhooApiState, emissions
     * before the first collector are not kept.
     */
    val uiState = _uiState
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {

        // Purchases coming through the acknowledge flow are sent to the subscribe API
        viewModelScope.launch {
            // A null purchase or token is skipped, and only the first product id of a purchase is
            // sent.
            billingDataSource.acknowledgeApiFlow.collect { purchase ->
                purchase?.purchaseToken?.let { purchaseToken ->
                    purchase.products.first()?.let { productId ->
                        subscribeWhooApi(purchaseToken, productId)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Each error triggers a user sync to attach the id. If the sync fails, userId is null
            // and the exception is still recorded.
            billingDataSource.purchasesError.collect { purchasesErrorMessage ->
                val userId = currentUserRepository
                    .syncCurrentUser()
                    .getOrNull()?.id
                Firebase.crashlytics
                    .recordException(PurchasesErrorException(purchasesErrorMessage, userId))
            }
        }

        viewModelScope.launch {
            queryProduct.collect { product ->
                product?.subscriptionOfferDetails?.forEach { offersDetail ->
                    Timber.d(offersDetail.pricingPhases.pricingPhaseList[0].formattedPrice)
                    // Offers whose base plan id maps to UNKNOWN emit nothing.
                    when (SuperWhooSubscriptionOffer.from(offersDetail.basePlanId)) {
                        SuperWhooSubscriptionOffer.UNKNOWN -> {}
                        SuperWhooSubscriptionOffer.SUPER_WHOO_MONTHLY -> {
                            // Only the first pricing phase is shown as the plan's price.
                            val pricingPhase = offersDetail.pricingPhases.pricingPhaseList[0]
                            val currency =
                                Currency.getInstance(pricingPhase.priceCurrencyCode)
                            this@SuperWhooSubscribeViewModel
                                ._superWhooMonthlyProductDetail
                                .emit(
                                    DisplayProductDetail.SuperWhooMonthlyProductDetail(
                                        formattedPrice = pricingPhase.formattedPrice,
                                        priceCurrencyCode = pricingPhase.priceCurrencyCode,
                                        currencySymbol = currency.symbol,
                                        priceAmountMicros = pricingPhase.priceAmountMicros
                                    )
                                )
                        }
                        // Same as the monthly branch, but the values go to the annual flow.
                        SuperWhooSubscriptionOffer.SUPER_WHOO_YEARLY -> {
                            val pricingPhase = offersDetail.pricingPhases.pricingPhaseList[0]
                            val currency =
                                Currency.getInstance(pricingPhase.priceCurrencyCode)
                            this@SuperWhooSubscribeViewModel
                                ._superWhooAnnualProductDetail
                                .emit(
                                    DisplayProductDetail.SuperWhooAnnualProductDetail(
                                        formattedPrice = pricingPhase.formattedPrice,
                                        priceCurrencyCode = pricingPhase.priceCurrencyCode,
                                        currencySymbol = currency.symbol,
                                        priceAmountMicros = pricingPhase.priceAmountMicros
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    val superWhooMonthlyProductDetail
        get() = _superWhooMonthlyProductDetail
            .asSharedFlow()
    val superWhooAnnualProductDetail
        get() = _superWhooAnnualProductDetail
            .asSharedFlow()

    /**
     * Being a data class, two errors with the same message and user id compare equal.
     */
    private data class PurchasesErrorException(
        val purchasesErrorMessage: BillingDataSource.PurchasesError.Message,
        val userId: Long?
    ) : Exception() {
        // Puts the whole error on one line, for example "... responseCode : 7 ... userId : null"
        // when the sync failed.
        override fun getLocalizedMessage(): String =
            "PurchasesError.Message.responseCode" +
                    " : ${purchasesErrorMessage.responseCode}" +
                    " PurchasesError.Message.message" +
                    " : ${purchasesErrorMessage.message}" +
                    " userId : $userId"
    }

    sealed class UiState {
        data object FailFetchSuperWhooStatus : UiState()
        data object AlreadySuperWhoo : UiState()
        data class IsSubscribe(val isSubscribed: Boolean) : UiState()
    }

    /**
     * Hands the caller's lifecycle to the billing source, which is created with this ViewModel
     * rather than injected.
     */
    fun initBillingDataSource(lifecycle: Lifecycle) {
        billingDataSource.supervise(lifecycle)
    }

    fun refreshPurchases() {
        viewModelScope.launch {
            billingDataSource.refreshPurchases()
        }
    }

    fun launchBillingFlow(
        activity: Activity,
        superWhooSubscriptionOffer: SuperWhooSubscriptionOffer
    ) {
        viewModelScope.launch {
            // If premium status cannot be fetched, the billing flow is not started.
            val premiumUser = accountRepository.premium().getOrElse {
                _uiState.emit(UiState.FailFetchSuperWhooStatus)
                return@launch
            }
            if (premiumUser.toUserCharge() is UserCharge.Premium) {
                _uiState.emit(UiState.AlreadySuperWhoo)
                return@launch
            }

            Timber.d("launchBillingFlow purchases : ${purchases.replayCache.firstOrNull()}")
            // An existing purchase is registered instead of starting a new billing flow
            purchases.replayCache.firstOrNull()?.find {
                // Matching uses the fixed product id, so any owned plan is registered whatever
                // base plan was chosen.
                it.products.contains("app.whoo.superwhoo")
            }?.let {
                subscribeWhooApi(it.purchaseToken, "app.whoo.superwhoo")
                return@launch
            }

            // If no product details have been cached yet, nothing happens and no state is emitted.
            queryProduct.replayCache.firstOrNull()?.let { product ->
                Firebase.crashlytics.log(
                    "launchBillingFlow basePlanId" +
                            " : ${superWhooSubscriptionOffer.basePlanId}"
                )
                // The result is only logged. The purchase itself comes back through the billing
                // source's flows, such as acknowledgeApiFlow.
                val billingResult = billingDataSource.launchBillingFlow(
                    activity = activity,
                    productDetails = product,
                    billingBasePlanId = superWhooSubscriptionOffer.basePlanId
                )
                Timber.d("launchBillingFlow billingResult : $billingResult")
            }
        }
    }

    /**
     * Emits Loading, then the states toLoadState derives from the single subscribe call. The
     * caller stays suspended until they are delivered, so acknowledged purchases in init are
     * processed one at a time.
     */
    private suspend fun subscribeWhooApi(purchaseToken: String, productId: String) {
        _subscribeWhooApiState.emit(LoadState.Loading)
        flow {
            emit(accountRepository.subscribe(purchaseToken, productId))
        }
        .toLoadState().collect { loadState ->
            _subscribeWhooApiState.emit(loadState)
        }
    }
}
