/*
 * Rewrites successful 204 and 205 responses as 200 with a body of {}, so a converter always gets a
 * body to parse; all other responses pass through unchanged.
 */
package app.whoo.api

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import javax.inject.Inject

class NoContentInterceptor @Inject constructor() : Interceptor {
    private val noContentHttpStatusCodes = arrayOf(204, 205)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Error responses are returned untouched, so their codes and bodies reach the caller.
        if (!response.isSuccessful) {
            return response
        }

        if (response.code !in noContentHttpStatusCodes) {
            return response
        }

        return response.newBuilder()
            .code(200)
            .body("{}".toResponseBody("text/plain".toMediaType()))
            .build()
    }
}
