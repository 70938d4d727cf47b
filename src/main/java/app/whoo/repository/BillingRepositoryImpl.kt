/*
 * Wraps BillingApi calls for stamp-sheet products and purchases as cold Flows that each emit one
 * Result. No request runs until a flow is collected. Errors thrown by the call are emitted as
 * Result.failure rather than thrown to the collector. Purchase, connect and unlock send their
 * string arguments as multipart form fields and report success as Unit, so callers learn only
 * whether the call returned without throwing.
 */
package app.whoo.repository

import app.whoo.api.BillingApi
import app.whoo.api.response.StampSheetProductDetailResponse
import app.whoo.api.response.StampSheetProductResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class BillingRepositoryImpl @Inject constructor(
    private val billingApi: BillingApi
) : BillingRepository {

    /**
     * catch only sees errors raised upstream of it, so a failing API call is turned into a failure
     * value, while errors thrown by the collector itself still propagate.
     */
    override fun getStampSheetProducts(page: Int): Flow<Result<StampSheetProductResponse>> = flow {
        emit(Result.success(billingApi.getStampSheetProducts(page)))
    }.catch { e ->
        emit(Result.failure(e))
    }

    override fun getStampSheetProductsHistory(page: Int): Flow<Result<StampSheetProductResponse>> =
        flow {
            // Passes the fixed value "purchased" as the second argument, so a caller cannot choose
            // another value here.
            emit(Result.success(billingApi.getStampSheetProductsHistory(page, "purchased")))
        }.catch { e ->
            emit(Result.failure(e))
        }

    override fun getStampSheetProductDetails(id: Long): Flow<Result<StampSheetProductDetailResponse>> = flow {
        emit(Result.success(billingApi.getStampSheetProductDetails(id)))
    }.catch { e ->
        emit(Result.failure(e))
    }

    override fun getStampSheetProductDetailsFromStampSheet(id: Long): Flow<Result<StampSheetProductDetailResponse>> =
        flow {
            emit(Result.success(billingApi.getStampSheetProductDetailsFromStampSheet(id)))
        }.catch { e ->
            emit(Result.failure(e))
        }

    override fun purchase(
        purchaseToken: String,
        productId: String,
        signature: String,
        jsonData: String
    ): Flow<Result<Unit>> = flow {
        // A null filename makes each part a plain form field rather than a file upload, and
        // toRequestBody is called with no media type.
        val parts = listOf(
            MultipartBody.Part.createFormData(
                "purchase_token",
                null,
                purchaseToken.toRequestBody(),
            ),
            MultipartBody.Part.createFormData(
                "product_id",
                null,
                productId.toRequestBody(),
            ),
            MultipartBody.Part.createFormData(
                "signature",
                null,
                signature.toRequestBody(),
            ),
            MultipartBody.Part.createFormData(
                "json_data",
                null,
                jsonData.toRequestBody(),
            )
        )
        billingApi.purchase(parts)
        // Reached only if purchase returned without throwing, so success means the server call
        // completed.
        emit(Result.success(value = Unit))
    }.catch { e ->
        emit(Result.failure(e))
    }

    override fun connect(
        purchaseToken: String,
        productId: String,
        signature: String
    ): Flow<Result<Unit>> = flow {
        // Same fields as purchase, minus json_data.
        val parts = listOf(
            MultipartBody.Part.createFormData(
                "purchase_token",
                null,
                purchaseToken.toRequestBody(),
            ),
            MultipartBody.Part.createFormData(
                "product_id",
                null,
                productId.toRequestBody(),
            ),
            MultipartBody.Part.createFormData(
                "signature",
                null,
                signature.toRequestBody(),
            )
        )
        billingApi.connect(parts)
        emit(Result.success(Unit))
    }.catch { e ->
        emit(Result.failure(e))
    }

    override fun postFreeStampSheetsUnlock(productId: String): Flow<Result<Unit>> = flow {
        // Uses try/catch inside the builder instead of the catch operator, and only Exception is
        // caught here, so other Throwables still reach the collector.
        try {
            val parts = listOf(
                MultipartBody.Part.createFormData(
                    "product_id",
                    null,
                    productId.toRequestBody(),
                ),
            )
            billingApi.postFreeStampSheetsUnlock(parts)
            emit(Result.success(Unit))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    /**
     * Returns immediately without doing anything.
     */
    override fun syncPurchaseHistory() {}
}
