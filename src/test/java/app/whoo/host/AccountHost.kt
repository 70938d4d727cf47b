package app.whoo.host

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.content.pm.PackageManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.os.IInterface
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.JsonSerializer
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.api.response.UserResponse
import app.whoo.model.LoadState
import app.whoo.ui.MainActivity
import app.whoo.ui.top.login.LoginPasswordViewModel
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.UUID

/** An account on the stand-in server: the user as the server sent it, its access token, and how it logs in. */
data class SignedIn(val user: User, val token: String, val email: String, val password: String)

private const val SERVER = "http://localhost:8765/"

private val http = OkHttpClient()

/** One request to the stand-in server, with [token] as the bearer when given and [json] (or [form]) as the body; answers status and body. */
fun standIn(method: String, path: String, token: String? = null, json: String? = null, form: RequestBody? = null): Pair<Int, String> {
    val body = form ?: json?.toRequestBody("application/json".toMediaType())
        ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody()
    val request = Request.Builder().url(SERVER + path).method(method, body)
    if (token != null) request.header("Authorization", "Bearer $token")
    http.newCall(request.build()).execute().use { return it.code to it.body!!.string() }
}

/** Makes the account of [name] (its ID and display name) on the stand-in server, as the sign-up screens would, without the app. */
fun createUser(name: String): SignedIn {
    val email = "$name@example.com"
    val password = "secret${name.filter(Char::isLetterOrDigit)}2024"
    val body = JSONObject()
        .put("display_name", name)
        .put("profile_image", "profile_images/images/$name.jpeg")
        .put("username", name)
        .put("email", email)
        .put("password", password)
    val (code, answer) = standIn("POST", "email/users", json = body.toString())
    val response = JsonSerializer.jsonInstance.decodeFromString(UserResponse.serializer(), answer)
    check(code == 200 && response.errors.isNullOrEmpty()) { "sign-up of $name failed: $code $answer" }
    return SignedIn(response.user!!, response.accessToken!!, email, password)
}

/**
 * The shared sign-up and log-in step: makes [name]'s account on the stand-in server, logs in with
 * the app's LoginPasswordViewModel (the app then holds the user and token), grants the location
 * and notification permissions as the onboarding does, and opens the map. Answers the signed-in account.
 */
fun signUpAndLogIn(activity: MainActivity, name: String): SignedIn {
    val account = createUser(name)
    val viewModel = ViewModelProvider(activity)[LoginPasswordViewModel::class.java]
    val state = activity.await(viewModel.login(account.email, account.password))
    val response = (state as? LoadState.Loaded)?.value
    check(response != null && response.errors.isNullOrEmpty()) { "log-in of $name failed: $state" }
    viewModel.initializeAppealPushNotificationNotYet()
    shadowOf(activity.application).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
    )
    activity.navController().navigate(R.id.MapsFragment, null, NavOptions.Builder().setPopUpTo(R.id.MapsFragment, true).build())
    check(activity.reaches(R.id.MapsFragment)) { "the map did not open for $name" }
    return account.copy(user = response.user!!, token = response.accessToken!!)
}

/** Whether the stand-in server lets [email] log in with [password]. */
fun logsIn(email: String, password: String): Boolean {
    val (code, answer) = standIn("POST", "email/login", json = JSONObject().put("email", email).put("password", password).toString())
    return code == 200 && !JSONObject(answer).isNull("user")
}

/** Collects a view model's [state] (they start with their first collector) until it leaves Loading; answers that state. */
fun <T> FragmentActivity.await(state: StateFlow<LoadState<T>>): LoadState<T> {
    val collecting = state.launchIn(lifecycleScope)
    idleUntil { state.value !is LoadState.Loading }
    collecting.cancel()
    return state.value
}

/** The fragment of the graph's current destination (a dialog destination when one is open), once its view is there. */
fun FragmentActivity.shownFragment(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    fun find(): Fragment? {
        val name = when (val destination = host.navController.currentDestination) {
            is FragmentNavigator.Destination -> destination.className
            is DialogFragmentNavigator.Destination -> destination.className
            else -> null
        }
        return host.childFragmentManager.fragments.lastOrNull { it.javaClass.name == name && it.view != null }
    }
    idleUntil { find() != null }
    return checkNotNull(find()) { "no screen for ${host.navController.currentDestination}" }
}

/** A view of the screen shown now. */
fun <T : View> FragmentActivity.shownView(id: Int): T = shownFragment().requireView().findViewById<T>(id)!!

fun FragmentActivity.type(id: Int, text: String) = shownView<TextView>(id).setText(text)

/** Taps the shown screen's view [id] once it rests where it is shown (a sheet that holds it has slid into place). */
fun FragmentActivity.click(id: Int) = shownView<View>(id).resting().tap()

/** Waits until the view stops moving on the screen (three frames in the same place), as a finger waits to tap it. */
fun <T : View> T.resting(): T {
    var last: List<Int>? = null
    var still = 0
    idleUntil {
        val now = IntArray(2).also { getLocationInWindow(it) }.toList()
        still = if (now == last) still + 1 else 0
        last = now
        still >= 3
    }
    return this
}

/** The shown screen's list [id] once it has rows and rests in place, to tap its rows. */
fun FragmentActivity.restingList(id: Int = R.id.recyclerView): RecyclerView {
    val rows = shownView<RecyclerView>(id)
    idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
    return rows.resting()
}

/**
 * Answers the app's last permission prompt as the user would, allow or deny, and as the system does: the answer
 * comes back to the activity as the result of the prompt it started, which also ends its pending request.
 */
fun FragmentActivity.answerPermissionPrompt(allow: Boolean) {
    val asked = checkNotNull(shadowOf(this).lastRequestedPermission) { "no permission was asked for" }
    if (allow) shadowOf(application).grantPermissions(*asked.requestedPermissions)
    val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { result })
    shadowOf(this).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer)
    idleUntil(500)
}

/**
 * Android 12 and later have the app-link verification service that the log-in screen asks; the Robolectric
 * device lacks it, so it gets one that knows no verified links (null answers), as on a device where none is set,
 * until [allowedHost] names the host whose links the user let the app open in the system settings.
 */
@Suppress("UNCHECKED_CAST")
fun withAppLinkVerificationService(allowedHost: () -> String? = { null }) {
    val type = Class.forName("android.content.pm.verify.domain.IDomainVerificationManager") as Class<IInterface>
    val service = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val host = allowedHost()
        if (method.name != "getDomainVerificationUserState" || host == null) null
        else DomainVerificationUserState::class.java.declaredConstructors.single { it.parameterCount == 5 }
            .newInstance(UUID.randomUUID(), args[0], Process.myUserHandle(), true, mapOf(host to DomainVerificationUserState.DOMAIN_STATE_SELECTED))
    } as IInterface
    ShadowServiceManager.addBinderService(Context.DOMAIN_VERIFICATION_SERVICE, type, service)
}

/** Logs [account] in as a user does: the top screen's log-in link, the mail screen, the password screen. */
fun FragmentActivity.logInOnScreens(account: SignedIn) {
    withAppLinkVerificationService()
    check(reaches(R.id.TopFragment)) { "not on the top screen" }
    click(R.id.login)
    check(reaches(R.id.LoginEmailFragment))
    type(R.id.email, account.email)
    click(R.id.btn_done)
    check(reaches(R.id.LoginPasswordFragment))
    type(R.id.password, account.password)
    click(R.id.btn_done)
}

/**
 * Answers the gallery that a screen opened with a [width] x [height] picture, as the gallery app would, then runs
 * the crop screen that the app starts with it and hands the crop's answer back to the app.
 */
fun FragmentActivity.pickAndCropPicture(width: Int = 800, height: Int = 600) {
    val gallery = nextStartedForResult { it.action == Intent.ACTION_GET_CONTENT }
    val picture = File(cacheDir, "picked.jpeg")
    val pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    picture.outputStream().use { pixels.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    shadowOf(this).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

    val crop = nextStartedForResult { it.component?.className == UCropActivity::class.java.name }
    val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).create().get()
    shadowOf(this).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
}

/** The next intent this activity started for a result that [matches], passing over the others. */
private fun FragmentActivity.nextStartedForResult(matches: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    idleUntil {
        while (found == null) {
            val next = shadowOf(this).nextStartedActivityForResult ?: break
            if (matches(next.intent)) found = next.intent
        }
        found != null
    }
    return checkNotNull(found) { "no such activity was started" }
}

/** From the map: the settings button, then the settings row [title], each by a tap. */
fun FragmentActivity.openSettingsItem(title: Int) {
    // The map's buttons let a tap through only some time after the last one (the test clock starts near zero).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    click(R.id.setting_button)
    check(reaches(R.id.SettingsFragment)) { "settings did not open" }
    restingList().clickRow(View.NO_ID, getString(title))
}
