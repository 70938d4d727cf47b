/*
 * Builds the app's OkHttpClient through NetworkModule with AuthHeaderInterceptor and
 * NoContentInterceptor, and points it at a MockWebServer. The tests check that the token stored in
 * EncryptedSpHelper goes out as a bearer header. They also check that a 204 reaches callers as a
 * 200 with "{}" while a 503 passes through unchanged. Each test queues its response before
 * calling, because MockWebServer answers requests in the order they were queued.
 */
package app.whoo.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.whoo.EncryptedSpHelper
import app.whoo.di.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The rules every API call passes through: the stored token as bearer, and empty answers made parseable. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class InterceptorsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var spHelper: EncryptedSpHelper
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        spHelper = EncryptedSpHelper(ApplicationProvider.getApplicationContext())
        client = NetworkModule.provideOkhttpClient(AuthHeaderInterceptor(spHelper), NoContentInterceptor())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun call(): okhttp3.Response = client.newCall(Request.Builder().url(server.url("/user")).build()).execute()

    @Test
    fun theStoredTokenIsSentAsBearer() {
        server.enqueue(MockResponse().setBody("{}"))
        // The token is written before the call, since the header is expected to carry what is
        // stored when the request is made.
        spHelper.writeString("access_token", "t-123")
        call().close()
        assertEquals("Bearer t-123", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun noContentBecomesAnEmptyObjectButErrorsPassAsTheyAre() {
        server.enqueue(MockResponse().setResponseCode(204))
        call().use {
            // The empty 204 has been rewritten into a 200 whose body is "{}", so a JSON parser has
            // something to read.
            assertEquals(200, it.code)
            assertEquals("{}", it.body!!.string())
        }
        server.enqueue(MockResponse().setResponseCode(503).setBody("down"))
        call().use {
            assertEquals(503, it.code)
            assertEquals("down", it.body!!.string())
        }
    }
}
