/*
 * Stand-in for PermissionsDispatcher's Kotlin extensions (permissions.dispatcher.ktx), which no
 * package registry serves here. constructPermissionsRequest(...) on a Fragment or an activity
 * makes a PermissionsRequester; its launch() asks for the permissions through the Activity Result
 * API (RequestMultiplePermissions) and calls back:
 * - requiresPermission when all of them are granted (at once, without asking, if they already are);
 * - onShowRationale, when given and the system says a rationale is due, before asking: its
 *   PermissionRequest's proceed() asks, cancel() counts as a denial;
 * - onPermissionDenied when one is refused and may be asked for again;
 * - onNeverAskAgain when one is refused and the system will not ask again.
 * A request made before its owner is started registers with the owner's lifecycle (so results
 * that arrive while the owner is stopped wait for it); one made later, as in a click handler,
 * registers for that one launch and unregisters when its result arrives or the owner is destroyed.
 * A permission that the running Android version does not know yet counts as granted.
 */
package permissions.dispatcher.ktx

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger
import permissions.dispatcher.PermissionRequest

interface PermissionsRequester {
    fun launch()
}

fun Fragment.constructPermissionsRequest(
    vararg permissions: String,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    requiresPermission: () -> Unit,
): PermissionsRequester = PermissionsRequesterImpl(
    FragmentHost(this), arrayOf(*permissions), onShowRationale, onPermissionDenied, onNeverAskAgain,
    requiresPermission,
)

fun ComponentActivity.constructPermissionsRequest(
    vararg permissions: String,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    requiresPermission: () -> Unit,
): PermissionsRequester = PermissionsRequesterImpl(
    ActivityHost(this), arrayOf(*permissions), onShowRationale, onPermissionDenied, onNeverAskAgain,
    requiresPermission,
)

/** What a request needs from the Fragment or activity that makes it. */
private interface Host {
    val lifecycle: Lifecycle
    val context: Context?
    val registry: ActivityResultRegistry?
    fun shouldShowRationale(permission: String): Boolean

    /** Registers with the owner's lifecycle; allowed only before the owner is started. */
    fun register(callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>>
}

private class FragmentHost(private val fragment: Fragment) : Host {
    override val lifecycle get() = fragment.lifecycle
    override val context get() = fragment.context
    override val registry
        get() = (fragment.host as? ActivityResultRegistryOwner)?.activityResultRegistry
            ?: fragment.activity?.activityResultRegistry

    override fun shouldShowRationale(permission: String) =
        fragment.host != null && fragment.shouldShowRequestPermissionRationale(permission)

    override fun register(callback: ActivityResultCallback<Map<String, Boolean>>) =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)
}

private class ActivityHost(private val activity: ComponentActivity) : Host {
    override val lifecycle get() = activity.lifecycle
    override val context: Context get() = activity
    override val registry get() = activity.activityResultRegistry

    override fun shouldShowRationale(permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    override fun register(callback: ActivityResultCallback<Map<String, Boolean>>) =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)
}

private class PermissionsRequesterImpl(
    private val host: Host,
    private val permissions: Array<String>,
    private val onShowRationale: ((PermissionRequest) -> Unit)?,
    private val onPermissionDenied: (() -> Unit)?,
    private val onNeverAskAgain: (() -> Unit)?,
    private val requiresPermission: () -> Unit,
) : PermissionsRequester {

    /** The launcher tied to the owner's lifecycle, when the request was made early enough. */
    private val ownLauncher: ActivityResultLauncher<Array<String>>? =
        if (host.lifecycle.currentState == Lifecycle.State.INITIALIZED ||
            host.lifecycle.currentState == Lifecycle.State.CREATED
        ) {
            try {
                host.register(::onResult)
            } catch (e: IllegalStateException) {
                // Too late after all (a Fragment that is already starting): register per launch.
                null
            }
        } else {
            null
        }

    override fun launch() {
        val context = host.context ?: return
        val missing = permissions.filterNot { isGranted(context, it) }
        if (missing.isEmpty()) {
            requiresPermission()
            return
        }
        val rationale = onShowRationale
        if (rationale != null && missing.any { host.shouldShowRationale(it) }) {
            rationale(object : PermissionRequest {
                override fun proceed() = request(missing)

                override fun cancel() {
                    onPermissionDenied?.invoke()
                }
            })
        } else {
            request(missing)
        }
    }

    private fun request(missing: List<String>) {
        if (host.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val asked = missing.toTypedArray()
        ownLauncher?.let {
            it.launch(asked)
            return
        }
        val registry = host.registry ?: return
        val key = KEY_PREFIX + nextKey.getAndIncrement()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    launcher?.unregister()
                    source.lifecycle.removeObserver(this)
                }
            }
        }
        launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            host.lifecycle.removeObserver(observer)
            onResult(result)
        }
        host.lifecycle.addObserver(observer)
        launcher.launch(asked)
    }

    private fun onResult(result: Map<String, Boolean>) {
        val context = host.context ?: return
        val refused = permissions.filterNot { result[it] == true || isGranted(context, it) }
        when {
            refused.isEmpty() -> requiresPermission()
            // An empty answer means the request was interrupted: nobody said never.
            result.isEmpty() || refused.any { host.shouldShowRationale(it) } -> onPermissionDenied?.invoke()
            else -> onNeverAskAgain?.invoke()
        }
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        Build.VERSION.SDK_INT < (introducedIn[permission] ?: 0) ||
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val KEY_PREFIX = "permissions.dispatcher.ktx#"
        val nextKey = AtomicInteger()

        /** Runtime permissions the callers ask for that older Android versions lack, by API level. */
        val introducedIn = mapOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION to Build.VERSION_CODES.Q,
            Manifest.permission.POST_NOTIFICATIONS to Build.VERSION_CODES.TIRAMISU,
        )
    }
}
