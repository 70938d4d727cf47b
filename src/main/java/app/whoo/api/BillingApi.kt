/*
 * Declares Retrofit calls for stamp sheets: connecting, purchasing and unlocking free sheets
 * through multipart forms, and reading product details and paged product lists. Calls with no
 * return type only signal success by returning, and a non-2xx reply surfaces as an exception.
 */
package app.whoo.api

import app.whoo.api.response.StampSheetProductDetailResponse
import app.whoo.api.response.StampSheetProductResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BillingApi {
    @Multipart
    @POST("android/stamp_sheets/connect")
    suspend fun connect(@Part part: List<MultipartBody.Part>)

    @Multipart
    @POST("stamp_sheets/purchase")
    suspend fun purchase(@Part part: List<MultipartBody.Part>)

    /**
     * Takes a product id, while getStampSheetProductDetailsFromStampSheet returns the same
     * response type keyed by a stamp sheet id.
     */
    @GET("stamp_sheet_products/{id}")
    suspend fun getStampSheetProductDetails(@Path("id") id: Long) : StampSheetProductDetailResponse

    @GET("stamp_sheets/{id}/product")
    suspend fun getStampSheetProductDetailsFromStampSheet(@Path("id") id: Long) : StampSheetProductDetailResponse

    /**
     * Same path as getStampSheetProducts, plus a type query parameter.
     */
    @GET("stamp_sheet_products")
    suspend fun getStampSheetProductsHistory(@Query("page") page: Int, @Query("type") type: String) : StampSheetProductResponse

    @GET("stamp_sheet_products")
    suspend fun getStampSheetProducts(@Query("page") page: Int) : StampSheetProductResponse

    @Multipart
    @POST("stamp_sheets/obtain")
    suspend fun postFreeStampSheetsUnlock(@Part part: List<MultipartBody.Part>)
}
