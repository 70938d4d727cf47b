/*
 * Retrofit endpoint sending multipart parts by PATCH to change the phone number, returning Errors.
 */
package app.whoo.api

import app.whoo.api.response.Errors
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part

interface FirebaseApi {
    @Multipart
    @PATCH("api/firebase/user")
    suspend fun changePhoneNumber(@Part part: List<MultipartBody.Part>): Errors
}
