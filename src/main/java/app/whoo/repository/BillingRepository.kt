/*
 * Declares the billing operations: linking or recording a purchase from its token, product ID and
 * signature; paging stamp sheet products and their history; fetching product details by product or
 * by stamp sheet; and unlocking free stamp sheets. Every method except syncPurchaseHistory returns
 * a Flow of Result.
 */
package app.whoo.repository

import app.whoo.api.response.StampSheetProductDetailResponse
import app.whoo.api.response.StampSheetProductResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface BillingRepository {

    /**
     * Neither suspends nor returns a value, so callers get no result or error back from this call.
     */
    fun syncPurchaseHistory()

    fun connect(
        purchaseToken: String,
        productId: String,
        signature: String
    ): Flow<Result<Unit>>

    fun purchase(
        purchaseToken: String,
        productId: String,
        signature: String,
        jsonData: String
    ): Flow<Result<Unit>>

    fun getStampSheetProducts(
        page: Int
    ): Flow<Result<StampSheetProductResponse>>

    fun getStampSheetProductsHistory(
        page: Int
    ): Flow<Result<StampSheetProductResponse>>

    fun getStampSheetProductDetails(
        id: Long
    ): Flow<Result<StampSheetProductDetailResponse>>

    fun getStampSheetProductDetailsFromStampSheet(
        id: Long
    ): Flow<Result<StampSheetProductDetailResponse>>
    fun postFreeStampSheetsUnlock(productId: String) : Flow<Result<Unit>>

}
