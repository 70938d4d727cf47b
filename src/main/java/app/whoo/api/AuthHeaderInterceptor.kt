/*
 * Adds three headers to each outgoing request and then passes it down the chain: a bearer token,
 * the device's default language, and a user agent built from a fixed app tag plus the Android
 * release and device model.
 */
package app.whoo.api

import android.os.Build
import app.whoo.EncryptedSpHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import javax.inject.Inject

class AuthHeaderInterceptor @Inject constructor(private val encryptedSpHelper: EncryptedSpHelper) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read from encrypted storage on every request, so a token saved after
        // sign-in is used by the next call without rebuilding the client.
        val accessToken = encryptedSpHelper.read("access_token")
        val userAgent = "app.whoo/0.13.2 " +
                "Android/${Build.VERSION.RELEASE}/${Build.MODEL}"

        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("Accept-Language", Locale.getDefault().language)
            .addHeader("user-agent", userAgent)
            .build()
        return chain.proceed(newRequest)
    }
}
