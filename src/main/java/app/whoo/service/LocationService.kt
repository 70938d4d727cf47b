/*
 * Runs a foreground service that streams device locations and posts them to the server through
 * UserLocationRepository. onStartCommand shows the ongoing notification and registers the
 * app-lifecycle, battery and network listeners once each. It then replaces any running location
 * job with one of two collectors, chosen by the staying mode and by whether the app is in the
 * foreground. post() throttles by time, then by distance since the last post, unless a battery
 * change asks it to skip the distance check. The speed samples, distance filter and online flag
 * are internal so that the collectors and receivers can write them and post() can read them.
 */
package app.whoo.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.BatteryManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.whoo.App
import app.whoo.MainActivity
import app.whoo.R
import app.whoo.api.response.UpdateUserLocationResponse
import app.whoo.extensions.locationFlow
import app.whoo.model.DeviceInfo
import app.whoo.model.NotPostingReason
import app.whoo.repository.user_location.UserLocationRepository
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LocationService : Hilt_LocationService() {
    companion object {
        /**
         * Update intervals in milliseconds, picked in onStartCommand; staying mode polls more
         * slowly: 60 s instead of 10 s in background, and 10 s instead of 2 s in foreground.
         */
        private const val LOCATION_UPDATE_INTERVAL_BACKGROUND = 10000L
        private const val LOCATION_UPDATE_INTERVAL_BACKGROUND_STAYING = 60000L

        private const val LOCATION_UPDATE_INTERVAL_FOREGROUND = 2000L
        private const val LOCATION_UPDATE_INTERVAL_FOREGROUND_STAYING = 10000L

        private const val FOREGROUND_SERVICE_ID = 1

        const val CHANNEL_ID = "100"
        const val CHANNEL_NAME = "whoo location service"

        private const val MAX_HORIZONTAL_ACCURACY = 100.0f
        private const val MAX_HORIZONTAL_ACCURACY_ON_STAYING = 20.0f
        /**
         * Minimum gap in milliseconds between two posts, compared against the difference of
         * Date().time values in post().
         */
        private const val LOCATION_POST_INTERVAL = 2000
        private const val INTENT_ACTION_LOCATION_SERVICE_RUNNING = "app.whoo.intent.action.ACTION_LOCATION_SERVICE_RUNNING"
        /**
         * In meters; the staying flow asks for updates only after 20 / 4 = 5 m of movement.
         */
        private const val STAYING_AREA_RADIUS = 20
        private const val MIN_WALKING_SPEED = 0.6

        /**
         * LocalBroadcastManager.sendBroadcast returns true only if some receiver matched, and the
         * alive receiver is registered from onCreate until onDestroy, so true means a service
         * instance is alive in this process.
         */
        fun isRunning(context: Context) = LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(INTENT_ACTION_LOCATION_SERVICE_RUNNING))
    }

    @Inject
    lateinit var userLocationRepository: UserLocationRepository

    /**
     * When non-null, overrides the walk and run thresholds in post(); a null field falls back to
     * the Transportation default.
     */
    internal var distanceFilter: UpdateUserLocationResponse.DistanceFilter? = null

    internal var locationJob: Job? = null

    /**
     * Sent as-is with every update; it stays true until something changes it.
     */
    internal var isOnline = true

    /**
     * onStartCommand can run many times per instance, so this flag keeps the receivers from being
     * registered twice and tells onDestroy whether to unregister them.
     */
    private var receiversRegistered = false

    private var networkCallback: NetworkConnectionCallback? = null

    private val locationClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Fetched anew on each access rather than cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    private val applicationLifecycleReceiver: BroadcastReceiver by lazy {
        ApplicationLifecycleReceiver(this)
    }

    private val batteryReceiver: BroadcastReceiver by lazy {
        BatteryReceiver()
    }

    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(applicationContext)
    }

    /**
     * Created eagerly because onCreate registers it immediately.
     */
    private val aliveMonitoringReceiver = AliveMonitoringReceiver()

    /**
     * Starts at creation time, so a post within the first 2 s after onCreate is rejected with
     * INTERVAL.
     */
    private var lastPostDate = Date()
    /**
     * Starts at latitude 0, longitude 0, so the first distance check measures from that point, and
     * any real fix far from it passes.
     */
    private var lastPostLocation: Location = Location("dummy").apply {
        latitude = 0.0
        longitude = 0.0
    }

    /**
     * Raw speed samples; post() reads them while holding the service's monitor, so writers must
     * lock the same object.
     */
    internal val _speed = ArrayList<Float>()

    /**
     * Null until five samples exist, then their mean: for example [1, 1, 2, 2, 4] gives 2.0.
     */
    internal val speed: Float?
        get() {
            if (_speed.size < 5) return null

            return _speed.average().toFloat()
        }

    override fun onCreate() {
        super.onCreate()

        // Registered here rather than in onStartCommand so that isRunning answers true from
        // creation onward.
        localBroadcastManager.registerReceiver(aliveMonitoringReceiver, IntentFilter(INTENT_ACTION_LOCATION_SERVICE_RUNNING))

        (getSystemService(BATTERY_SERVICE) as BatteryManager).run {
            // Capacity is a percentage; scaling by 0.01 stores a fraction, so 85 becomes 0.85.
            DeviceInfo.batteryLevel.postValue(
                getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) * 0.01
            )
            DeviceInfo.isBatteryCharging.postValue(isCharging)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Tapping the notification opens MainActivity; the intent is immutable.
        val pendingIntent: PendingIntent =
            Intent(this, MainActivity::class.java).let { notificationIntent ->
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            }

        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on each start keeps a single channel.
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(mChannel)

        val notification: Notification =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.location_service_title))
                .setContentText(getString(R.string.location_service_description))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_LOCATION_SHARING)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build()

        startForeground(FOREGROUND_SERVICE_ID, notification)

        registerReceivers()

        observeNetworkConnectionStatus()

        observeBatteryStatus()

        // The previous job runs in its own scope, so it must be cancelled here, or two flows would
        // collect at once; a restart also picks up the current foreground state for the interval.
        locationJob?.cancel()
        locationJob = if (DeviceInfo.makeup(applicationContext).isLocationUpdateStaying) {
            collectLocationUpdateOnStaying(
                if (App.isForeground) LOCATION_UPDATE_INTERVAL_FOREGROUND_STAYING else LOCATION_UPDATE_INTERVAL_BACKGROUND_STAYING
            )
        } else {
            collectLocationUpdate(
                if (App.isForeground) LOCATION_UPDATE_INTERVAL_FOREGROUND else LOCATION_UPDATE_INTERVAL_BACKGROUND
            )
        }

        // Asks the system to recreate the service after it is killed; the intent argument is not
        // read, so a null intent on restart is handled.
        return START_STICKY
    }

    override fun onDestroy() {
        locationJob?.cancel()
        if (receiversRegistered) {
            applicationContext.unregisterReceiver(applicationLifecycleReceiver)
            applicationContext.unregisterReceiver(batteryReceiver)
            receiversRegistered = false
        }
        // The callback is cleared so that a later observeNetworkConnectionStatus call would
        // register a fresh one.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
        localBroadcastManager.unregisterReceiver(aliveMonitoringReceiver)
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    internal fun collectLocationUpdate(intervalMillis: Long) = CoroutineScope(Dispatchers.Default).launch {
        try {
            locationClient
                .locationFlow(
                    interval = intervalMillis,
                    minUpdateDistanceMeters = 0f
                ).collectLatest(locationUpdateCollector())
        } catch (e: SecurityException) {
            // no permission granted
        }
    }

    @SuppressLint("MissingPermission")
    internal fun collectLocationUpdateOnStaying(intervalMillis: Long) = CoroutineScope(Dispatchers.Default).launch {
        try {
            locationClient
                .locationFlow(
                    interval = intervalMillis,
                    minUpdateDistanceMeters = (STAYING_AREA_RADIUS / 4f)
                ).collectLatest(locationUpdateOnStayingCollector())
        } catch (e: SecurityException) {
            // no permission granted
        }
    }

    /**
     * Registered on applicationContext, which is why onDestroy unregisters through
     * applicationContext too.
     */
    private fun registerReceivers() {
        if (receiversRegistered) return
        receiversRegistered = true
        applicationContext.registerReceiver(
            this.applicationLifecycleReceiver,
            IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_RESUMED")
        )
        applicationContext.registerReceiver(
            this.applicationLifecycleReceiver,
            IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_STOPPED")
        )

        applicationContext.registerReceiver(
            this.batteryReceiver,
            IntentFilter("android.intent.action.ACTION_POWER_CONNECTED")
        )
        applicationContext.registerReceiver(
            this.batteryReceiver,
            IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED")
        )
        applicationContext.registerReceiver(
            this.batteryReceiver,
            IntentFilter("android.intent.action.BATTERY_CHANGED")
        )
    }

    /**
     * Returns early when a callback already exists, so repeated starts register at most one; only
     * networks with internet capability are reported.
     */
    private fun observeNetworkConnectionStatus() {
        if (networkCallback != null) return
        val callback = NetworkConnectionCallback()
        networkCallback = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    /**
     * Each change of battery level or charging state triggers a post that skips the distance check
     * but still obeys the 2 s interval.
     */
    private fun observeBatteryStatus() {
        DeviceInfo.batteryLevel.observe(this) {
            post(ignoreDistanceFilter = true)
        }

        DeviceInfo.isBatteryCharging.observe(this) {
            post(ignoreDistanceFilter = true)
        }
    }

    /**
     * Posts the current device location to the server.
     */
    internal fun post(ignoreDistanceFilter: Boolean = false) = lifecycleScope.launch {
        // Example: last post at t = 10,000 ms, now t = 11,500 ms, so 1,500 < 2,000; the post is
        // rejected and lastPostDate is left unchanged.
        if (Date().time - lastPostDate.time < LOCATION_POST_INTERVAL) {
            // Too flequent posting location updates.
            DeviceInfo.lastNotPostingReason.postValue(NotPostingReason.INTERVAL to Date())
            return@launch
        }
        // Stamped before the location and distance checks, so an attempt rejected for NO_LOCATION
        // or DISTANCE still restarts the 2 s window.
        lastPostDate = Date()

        val location = DeviceInfo.deviceLocation.value ?: run {
            DeviceInfo.lastNotPostingReason.postValue(NotPostingReason.NO_LOCATION to Date())
            return@launch
        }

        // Uses the five-sample average when available, else the first raw sample, else 0.
        val currentSpeed = synchronized(this@LocationService) {
            speed ?: _speed.firstOrNull() ?: 0f
        }
        val currentTransportation = Transportation.of(currentSpeed.toDouble())

        if (!ignoreDistanceFilter) {
            val tooClose = when (currentTransportation) {
                // Walk and run may use server-provided thresholds; other modes always use their
                // defaults. Example: the last post was 30 m away and the filter is 50 m, so the
                // post is dropped.
                Transportation.WALK -> lastPostLocation.distanceTo(location) < (distanceFilter?.distanceFilter ?: currentTransportation.defaultDistanceFilter)
                Transportation.RUN -> lastPostLocation.distanceTo(location) < (distanceFilter?.runDistanceFilter ?: currentTransportation.defaultDistanceFilter)
                else -> lastPostLocation.distanceTo(location) < currentTransportation.defaultDistanceFilter
            }

            if (tooClose) {
                // Not moved enough.
                DeviceInfo.lastNotPostingReason.postValue(NotPostingReason.DISTANCE to Date())
                return@launch
            }
        }

        // Updated only once the post is going ahead, so a rejected attempt keeps measuring from
        // the last posted point.
        lastPostLocation = location

        DeviceInfo.save(applicationContext)

        // The location speed in m/s is multiplied by 3.6 to give km/h, so 2 m/s is sent as 7.2. In
        // staying mode speed is null and the stay start date is sent instead. A missing battery
        // value is sent as 0.0 or false.
        userLocationRepository
            .update(
                latitude = location.latitude,
                longitude = location.longitude,
                isOnline = isOnline,
                speed = if (DeviceInfo.isLocationUpdateStaying.value == true) null else currentSpeed * 3.6,
                stayingStartDate = if (DeviceInfo.isLocationUpdateStaying.value == true) DeviceInfo.startDateOfStay.value else null,
                deviceBatteryLevel = DeviceInfo.batteryLevel.value ?: 0.0,
                isBatteryCharging = DeviceInfo.isBatteryCharging.value ?: false
            ).collectLatest(postUpdateCollector())
    }
}
