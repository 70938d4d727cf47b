/*
 * Runs a foreground service that streams fused location fixes, classifies the device as staying or
 * moving, and hands each fix to postLocation with the stay status. locationJob holds the running
 * collector: the moving one polls every 2 or 5 seconds, the staying one every 10 or 30, and each
 * swaps in the other on the main thread when its distance rules see the state change. Geofence,
 * app resume/stop and push broadcasts also swap collectors or post one-off fixes, and battery
 * changes trigger posts. Wi-Fi and cell identities from connected networks are stored and read
 * back as the classifier's connected list on every fix.
 */
package app.whoo.service.location

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.whoo.App
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.UpdateUserLocationResponse
import app.whoo.database.WhooDatabase
import app.whoo.database.entity.CellularInfoEntity
import app.whoo.database.entity.LocationServiceEventEntity
import app.whoo.database.entity.WifiInfoEntity
import app.whoo.extensions.locationFlow
import app.whoo.model.DeviceInfo
import app.whoo.repository.RuntimeDataRepository
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository
import app.whoo.repository.userLocation.LocationRawDataRepository
import app.whoo.sdk.LocationState
import app.whoo.sdk.LocationStateClassifier
import app.whoo.sdk.PlainLocation
import app.whoo.ui.MainActivity

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDateTime
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt injects the lateinit fields during super.onCreate(), so none of them may be read before
 * that call.
 */
@AndroidEntryPoint(LifecycleService::class)
class LocationService : Hilt_LocationService() {

    /**
     * Each receiver is created on first registration and set back to null when unregistered, so a
     * null field means it is not currently registered.
     */
    private var applicationLifecycleReceiver: BroadcastReceiver? = null
    private var batteryReceiver: BroadcastReceiver? = null
    private var geofenceBroadcastReceiver: BroadcastReceiver? = null
    private var requestLocationReceiver: BroadcastReceiver? = null
    private var aliveMonitoringReceiver: BroadcastReceiver? = null
    private var connectivityReceiver: ConnectivityManager.NetworkCallback? = null
    /**
     * Only logged in this class; it is internal so other code in the module can set it.
     */
    internal var distanceFilter: UpdateUserLocationResponse.DistanceFilter? = null
    /**
     * Starts true; the lifecycle receiver flips it on resume and stop, and posts a STATUS_CHANGED
     * fix only when the value actually changes.
     */
    internal var isOnline = true
    /**
     * The collector coroutine currently running. It lives on Dispatchers.Default outside
     * lifecycleScope, so it must be cancelled explicitly before it is replaced and in onDestroy.
     */
    private var locationJob: Job? = null
    /**
     * Fed every raw fix by both collectors; its location is what the classifier usually sees, and
     * in the moving collector it is the reference for the stop test.
     */
    private val filter = PoorKalmanFilter()
    /**
     * Built on first use from the device snapshot's state with an empty network list, the 60,000
     * stay threshold and the 20 m radius; its state drives isStaying and both collectors' switch
     * decisions.
     */
    private val classifier: LocationStateClassifier by lazy {
        val makeup = DeviceInfo.makeup(applicationContext)
        LocationStateClassifier(makeup.state(listOf()), REQUIRED_MIN_SEC_TO_STAY, STAYING_AREA_RADIUS)
    }
    /**
     * Starts at latitude and longitude 0 with time 0, so the first distance measured against it is
     * huge; e.g. in the moving collector's staying branch lastPostLocation.time minus the anchor
     * time is negative, the fix-to-(0,0) distance is used, it exceeds 20 m, and the geofence is
     * refreshed.
     */
    internal var lastPostLocation: Location = Location(DUMMY_PROVIDER).apply {
        this.latitude = 0.0; this.longitude = 0.0
    }

    @Inject
    lateinit var locationServiceEventRepository: LocationServiceEventRepository

    @Inject
    lateinit var runtimeRepository: RuntimeDataRepository

    @Inject
    lateinit var locationRawDataRepository: LocationRawDataRepository

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var database: WhooDatabase

    /**
     * Fused location client shared by both collectors and every one-shot getCurrentLocation call.
     */
    private val locationClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    private val geofencingClient by lazy {
        LocationServices.getGeofencingClient(this)
    }
    /**
     * One broadcast PendingIntent to GeofenceBroadcastReceiver with request code 0, reused by
     * every setGeofence call; from API 31 it is created mutable because Play services geofencing
     * fills in the transition extras.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(this, GeofenceBroadcastReceiver::class.java)
        if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(
                this, 0, intent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(applicationContext)
    }
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(applicationContext)
    }
    /**
     * Wi-Fi and cell rows are written by updateNetworkState, removed per network on loss, cleared
     * in onDestroy and read on every fix as the classifier's connected list.
     */
    private val wifiDao by lazy { database.wifiInfoDao() }
    private val cellularDao by lazy { database.cellularInfoDao() }

    /**
     * True only when both fine and coarse location are granted; onCreate, onStartCommand and every
     * one-shot location request bail out otherwise.
     */
    private fun isLocationPermissionGranted(): Boolean =
        listOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ).all { permission ->
            ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Below API 29 there is no separate background permission, so foreground location permission
     * stands in for it.
     */
    private fun isBackgroundLocationPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= 29)
            ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        else isLocationPermissionGranted()

    /**
     * Chooses the location-aware network callback: it needs API 31, background location and the
     * feature toggle; otherwise the plain callback is used and no Wi-Fi or cell rows are stored.
     */
    private fun isNetworkLocationEnabled(): Boolean =
        Build.VERSION.SDK_INT >= 31 &&
                isBackgroundLocationPermissionGranted() &&
                featureProvider.on(FeatureToggle.NetworkLocation)

    /**
     * Compares the fix's age on the boot clock, in milliseconds, with the interval; e.g. now
     * 100,000 ms, fix at 94,000 ms and interval 5,000 gives age 6,000 > 5,000, so true.
     */
    private fun Location.locationAgeExpired(intervalMillis: Long): Boolean =
        ((SystemClock.elapsedRealtimeNanos() / 1_000_000) -
            ((elapsedRealtimeNanos / 1_000_000)) > intervalMillis)

    /**
     * Follows the classifier alone, not DeviceInfo.isLocationUpdateStaying, which the collector
     * switches set separately.
     */
    val isStaying: Boolean
        get() = classifier.state is LocationState.Staying

    /**
     * Null whenever the classifier is not staying, even if startDateOfStay still holds a date.
     */
    val startDateOfStaying: Date?
        get() =
            if (isStaying) DeviceInfo.startDateOfStay.value else null

    /**
     * Without location permission the service stops at once. Otherwise it registers the alive
     * receiver that isRunning probes and seeds the battery LiveData; capacity is a percentage, so
     * 87 becomes 0.87, the same scale the battery receiver posts.
     */
    override fun onCreate() {
        super.onCreate()
        if (!isLocationPermissionGranted()) {
            stopSelf()
            return
        }
        if (aliveMonitoringReceiver == null) {
            aliveMonitoringReceiver = createAliveMonitoringReceiver()
        }
        aliveMonitoringReceiver?.let {
            localBroadcastManager.registerReceiver(
                it, IntentFilter(INTENT_ACTION_LOCATION_SERVICE_RUNNING)
            )
        }
        (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).let { manager ->
            DeviceInfo.batteryLevel.postValue(manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) * 0.01)
            DeviceInfo.isBatteryCharging.postValue(manager.isCharging())
        }
    }

    /**
     * Each start logs an event, puts the service in the foreground with the location notification,
     * registers receivers and callbacks, seeds the classifier and replaces the running collector.
     * START_STICKY asks the system to recreate the service after it is killed, with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (!isLocationPermissionGranted()) {
            stopSelf()
            return START_NOT_STICKY
        }
        // The insert runs asynchronously on lifecycleScope, so it may finish after the rest of
        // this method.
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 0, // start command
                    args = "intent: $intent, flags: $flags, startId: $startId"
                )
            )
        }

        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE because nothing fills in
        // this intent.
        val mainIntent = Intent(this, MainActivity::class.java)
        val contentIntent = PendingIntent.getActivity(
            this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE
        )
        // Creating the channel again with the same ID on each start is harmless; the system keeps
        // the existing channel and the user's settings for it.
        val name = getString(R.string.allow_notifications)
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.setShowBadge(false)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        val notification =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_whoo)
                .setContentTitle(getString(R.string.location_service_title))
                .setContentText(getString(R.string.setting_location_information_sharing))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_LOCATION_SHARING)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build()
        // From API 34 a location foreground service must pass FOREGROUND_SERVICE_TYPE_LOCATION
        // here; earlier versions pass no type.
        if (Build.VERSION.SDK_INT >= 34)
            ServiceCompat.startForeground(
                this, FOREGROUND_SERVICE_ID, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        else
            ServiceCompat.startForeground(
                this, FOREGROUND_SERVICE_ID, notification, 0
            )
        registerReceivers()
        registerNetworkConnectionStatus()
        observeBatteryStatus()
        // One snapshot: its location seeds the classifier and its isLocationUpdateStaying picks
        // which collector resumes.
        val makeup = DeviceInfo.makeup(applicationContext)
        lifecycleScope.launch {
            val cellList = cellularDao.all().map { it.toNetworkState() }
            val wifiList = wifiDao.all().map { it.toNetworkState() }
            // Seeded with enablePost false, whereas the collectors pass true while the state is
            // moving.
            classifier.update(location = makeup.location.toPlainLocation(),
                connected = cellList + wifiList,
                enablePost = false)
        }
        // Cancelling first keeps a single collector when start commands repeat.
        locationJob?.cancel()
        // Resuming as staying also re-centres the geofence when background permission allows; the
        // interval depends on App.isForeground(): 10 s against 30 s while staying, 2 s against 5 s
        // while moving.
        locationJob = if (makeup.isLocationUpdateStaying) {
            if (isBackgroundLocationPermissionGranted())
                initGeofence()
            collectLocationsUpdateOnStaying(if (App.isForeground()) LOCATIONS_UPDATE_INTERVAL_FOREGROUND_STAYING else LOCATIONS_UPDATE_INTERVAL_BACKGROUND_STAYING)
        } else
            collectLocationUpdateOnMoving(if (App.isForeground()) LOCATION_UPDATE_INTERVAL_FOREGROUND else LOCATION_UPDATE_INTERVAL_BACKGROUND)
        return START_STICKY
    }

    /**
     * The collectors live in their own scopes, so they are cancelled here by hand. lifecycleScope
     * is cancelled on destroy, so the final event insert and the clearing of both network tables
     * run in a fresh IO scope that outlives the service.
     */
    override fun onDestroy() {
        locationJob?.cancel()
        aliveMonitoringReceiver?.let {
            localBroadcastManager.unregisterReceiver(it)
            aliveMonitoringReceiver = null
        }
        unregisterReceivers()
        unregisterNetworkConnectionStatus()
        CoroutineScope(Dispatchers.IO).launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 1 // destroyed
                )
            )
            wifiDao.deleteAll()
            cellularDao.deleteAll()
        }
        super.onDestroy()
    }

    /**
     * The memory, timeout and configuration callbacks only record an event row with their type
     * code and arguments; none of them changes collection.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 2, // trim memory
                    args = "level: $level"
                )
            )
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 3 // low memory
                )
            )
        }
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 4 // timeout
                )
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 5, // configuration changed
                    args = "newConfig: $newConfig"
                )
            )
        }
    }

    /**
     * Removing the app's task wipes the runtime repository synchronously before the event row is
     * queued.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        runtimeRepository.resetAllData()
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    type = 6 // task removed
                )
            )
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * One-shot high-accuracy fix that re-centres the stay geofence on the current position and
     * publishes the fix; a null result leaves the old geofence in place.
     */
    @SuppressLint("MissingPermission")
    private fun initGeofence() {
        if (!isLocationPermissionGranted()) return
        val priority = Priority.PRIORITY_HIGH_ACCURACY
        locationClient.getCurrentLocation(priority, null).apply {
            addOnSuccessListener { location ->
                if (location == null) return@addOnSuccessListener
                // An exception from the remove or add is swallowed, and then deviceLocation is not
                // updated for this fix.
                try {
                    removeGeofence()
                    setGeofence(location)
                    DeviceInfo.deviceLocation.postValue(location)
                } catch (e: Exception) {
                    /* ignore */
                }
            }
        }
    }

    /**
     * Marks the device as staying at once, before the fix arrives, then moves the geofence to the
     * new fix; a null fix leaves the state changed but the geofence where it was.
     */
    @SuppressLint("MissingPermission")
    private fun updateGeofence() {
        if (!isLocationPermissionGranted()) return
        onStateChangedFromMovingToStaying()
        val priority = Priority.PRIORITY_HIGH_ACCURACY
        locationClient.getCurrentLocation(priority, null).apply {
            addOnSuccessListener { location ->
                if (location == null) return@addOnSuccessListener
                removeGeofence()
                setGeofence(location)
            }
        }
    }

    /**
     * Collects fixes at the given interval on Dispatchers.Default; each fix is smoothed,
     * classified with the stored networks, checked against the stay rules and posted. The returned
     * Job is not tied to lifecycleScope and ends only on cancellation or a revoked permission.
     */
    private fun collectLocationUpdateOnMoving(minTimeMilliSec: Long): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            try {
                locationClient.locationFlow(
                    intervalMillis = minTimeMilliSec
                ).collect {
                    Timber.d(
                        "$it state: ${classifier.state}\n\tfilter: $filter locationFlow: $minTimeMilliSec " +
                            "update distance: ${distanceFilter} id: ${hashCode()}"
                    )
                    val plainLocation = it.toPlainLocation()
                    // The filter must take this fix before the classifier reads filter.location
                    // below.
                    filter.feed(location = plainLocation)
                    DeviceInfo.deviceLocation.postValue(it)
                    // Both DAOs are queried on every fix so the classifier sees the networks
                    // stored right now.
                    classifier.update(location = filter.location.toPlainLocation(),
                        connected = cellularDao.all().map { cell -> cell.toNetworkState() } +
                            wifiDao.all().map { wifi -> wifi.toNetworkState() },
                        enablePost = true)
                    // Stays true unless the stay check below finds the fix inside the area; it
                    // decides both lastPostLocation and ignoreDistanceFilter.
                    var isMoved = true
                    when (val state = classifier.state) {
                        is LocationState.Staying -> {
                            // Uses the stay's anchor once the last post is more than 60,000 ms
                            // newer than it, else the current fix; e.g. anchor at t and last post
                            // at t+90,000 gives 90,000 > 60,000, so the anchor-to-last-post
                            // distance is used. At 20 m or more the geofence is re-centred.
                            val distance: Float =
                                if (lastPostLocation.time - state.location.time > REQUIRED_MIN_SEC_TO_STAY)
                                    state.location.toLocation()
                                        .distanceTo(lastPostLocation)
                                else
                                    it.distanceTo(lastPostLocation)
                            // Inside the radius the fix is posted with the distance filter
                            // bypassed.
                            if (distance < STAYING_AREA_RADIUS) isMoved = false
                            else updateGeofence()
                        }

                        is LocationState.Moving -> {
                            val minInterval = minTimeMilliSec
                            // Distance between the smoothed position and the raw fix; under 20 m
                            // the device counts as stopped, e.g. 12 m switches to the staying
                            // collector.
                            val distance = filter.location.distanceTo(it)
                            Timber.d("$it miniInterval: $minInterval distance: $distance")
                            if (distance < STAYING_AREA_RADIUS) {
                                // The switch runs on the main thread, as the staying collector's
                                // does, so locationJob is written on one thread only.
                                lifecycleScope.launch {
                                    locationJob?.cancel()
                                    collectLocationsUpdateOnStaying(
                                        if (App.isForeground()) LOCATIONS_UPDATE_INTERVAL_FOREGROUND_STAYING
                                        else LOCATIONS_UPDATE_INTERVAL_BACKGROUND_STAYING
                                    ).also {
                                        locationJob = it
                                    }
                                }
                                // DeviceInfo switches to staying at once, while the collector swap
                                // waits for the main thread.
                                onStateChangedFromMovingToStaying()
                                // Cancels this moving collector; cancellation only takes effect at
                                // the next suspension, so the post below still runs for this fix.
                                cancel()
                            }
                        }

                        else -> {}
                    }

                    if (!isMoved)
                        // Inside the stay the fix is posted with the distance filter bypassed; a move
                        // is measured against the last posted location first.
                        lastPostLocation = it
                    // Every fix in this collector is posted; ignoreDistanceFilter is true only for
                    // a fix found inside the stay area.
                    post(
                        location = it.toPlainLocation(),
                        isStaying = isStaying,
                        startDateOfStaying = startDateOfStaying,
                        ignoreDistanceFilter = !isMoved,
                        gettingLocationType = GettingLocationType.LOCATION_EVENT_ON_MOVING.value
                    )
                }
            } catch (ex: SecurityException) {
                // Location permission was revoked; stop collecting.
            }
        }
    }

    /**
     * Collects fixes at the staying interval. While the classifier says moving it gets raw fixes
     * with posting enabled, otherwise smoothed fixes with posting off; a fix far from the stay
     * anchor ends the stay, and every fix is posted.
     */
    private fun collectLocationsUpdateOnStaying(intervalMilliSec: Long): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            try {
                locationClient.locationFlow(
                    intervalMillis = intervalMilliSec
                ).collect { location ->
                    DeviceInfo.deviceLocation.postValue(location)
                    val plainLocation = location.toPlainLocation()
                    filter.feed(location = plainLocation)
                    Timber.d(
                        "location [$intervalMilliSec]: (${lastPostLocation.latitude}, " +
                                "${lastPostLocation.longitude}) / $filter, id: ${hashCode()} state: ${classifier.state}"
                    )
                    // The state is read before update, so the raw-or-smoothed choice and
                    // enablePost follow the previous fix's state.
                    classifier.update(location = if (classifier.state is LocationState.Moving)
                        plainLocation else filter.location.toPlainLocation(),
                        connected = cellularDao.all().map { it.toNetworkState() } +
                            wifiDao.all().map { it.toNetworkState() },
                        enablePost = classifier.state is LocationState.Moving)
                    // Read after update, so the distance test below uses the state that includes
                    // this fix.
                    val state = classifier.state
                    // While staying the distance runs from the stay anchor to this fix; otherwise
                    // from the last posted fix.
                    val distance: Float =
                        if (state is LocationState.Staying)
                            state.location.toLocation()
                                .distanceTo(location)
                        else
                            location.distanceTo(lastPostLocation)
                    // Exit needs more than one network state on the stay and a distance over 40 m;
                    // e.g. an anchor 55 m away with two stored networks ends the stay, while 35 m
                    // or a single network does not.
                    if (state is LocationState.Staying &&
                        state.networkStates.size > 1 &&
                        distance > (STAYING_AREA_RADIUS * 2)
                    ) {
                        // Far outside the staying area: the stay is over, switch to moving updates.
                        Timber.d("lost location confidence: $filter, id: ${hashCode()}")
                        // The switch runs on the main thread; when locationJob is this staying
                        // coroutine, it cancels the running collector there. The rest of this
                        // iteration, including the post below, still runs.
                        lifecycleScope.launch {
                            // Replaces whatever collector locationJob holds when this runs on the
                            // main thread.
                            locationJob?.cancel()
                            // The handover always uses the 5 s background interval, whatever the
                            // foreground state.
                            collectLocationUpdateOnMoving(LOCATION_UPDATE_INTERVAL_BACKGROUND)
                                .also {
                                    locationJob = it
                                }
                        }
                        // DeviceInfo switches to moving at once, and a fresh high-accuracy fix is
                        // posted as HALF_LONG_TERMINATED apart from the collector swap.
                        onStateChangedFromStayingToMoving()
                        updateLocationOnce(GettingLocationType.HALF_LONG_TERMINATED)
                    }
                    // While staying, the filter applies only when the fix is over 40 m away and
                    // the anchor is accurate to 20 m or better; e.g. 50 m with anchor accuracy 15
                    // gives false, 50 m with accuracy 30 gives true. Outside a stay it is always
                    // bypassed.
                    val ignoreDistanceFilter =
                        if (state is LocationState.Staying) {
                            !(distance > (STAYING_AREA_RADIUS * 2) && state.location.accuracy <= STAYING_AREA_RADIUS)
                        } else true

                    // lastPostLocation only advances on fixes posted with the filter bypassed.
                    if (ignoreDistanceFilter)
                        lastPostLocation = location
                    post(
                        location = location.toPlainLocation(),
                        isStaying = isStaying,
                        startDateOfStaying = startDateOfStaying,
                        ignoreDistanceFilter = ignoreDistanceFilter,
                        gettingLocationType = GettingLocationType.LOCATION_EVENT_ON_STAYING.value
                    )
                }
            } catch (ex: SecurityException) {
                // Location permission was revoked; stop collecting.
            }
        }
    }

    /**
     * postValue applies on the main thread later, so readers of these LiveData can briefly see the
     * old values.
     */
    private fun onStateChangedFromMovingToStaying() {
        DeviceInfo.isLocationUpdateStaying.postValue(true)
        DeviceInfo.startDateOfStay.postValue(Date())
    }

    /**
     * Clears the stay date together with the flag; startDateOfStaying reads the date only while
     * the classifier is staying.
     */
    private fun onStateChangedFromStayingToMoving() {
        DeviceInfo.isLocationUpdateStaying.postValue(false)
        DeviceInfo.startDateOfStay.postValue(null)
    }

    /**
     * One circular area of 20 m around the fix, keyed by GEOFENCE_KEY, expiring after a day and
     * reporting both enter and exit.
     */
    private fun getGeofencingRequest(location: Location): GeofencingRequest =
        GeofencingRequest.Builder().apply {
            // No initial trigger for a device already inside the area
            setInitialTrigger(0)
            addGeofences(
                listOf(
                    Geofence.Builder()
                        .setRequestId(GEOFENCE_KEY)
                        .setCircularRegion(location.latitude, location.longitude, STAYING_AREA_RADIUS.toFloat())
                        .setExpirationDuration(GEOFENCE_LIFETIME_MILLISEC)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build()
                )
            )
        }.build()

    /**
     * Adds the stay geofence; a failure is reported to Analytics with its localized message, and a
     * SecurityException from a missing permission is ignored.
     */
    @SuppressLint("MissingPermission")
    private fun setGeofence(location: Location) {
        try {
            geofencingClient.addGeofences(
                getGeofencingRequest(location),
                geofencePendingIntent
            ).apply {
                addOnSuccessListener {
                }
                addOnFailureListener {
                    val param = Bundle().apply {
                        putString("localized_message", it.localizedMessage)
                    }
                    firebaseAnalytics.logEvent("add_geofence_failed", param)
                }
            }
        } catch (e: SecurityException) {
            /* ignore */
        }
    }

    /**
     * Removes by request ID, so only the stay geofence goes; callers remove before adding so at
     * most one stay area is registered.
     */
    private fun removeGeofence() {
        try {
            geofencingClient.removeGeofences(listOf(GEOFENCE_KEY))
        } catch (e: SecurityException) {
            /* ignore */
        }
    }

    /**
     * Creates each receiver once and registers it for every action it handles; a single
     * unregisterReceiver call later drops all of that receiver's filters. RECEIVER_NOT_EXPORTED
     * keeps other apps from sending the app actions, while system battery broadcasts still arrive.
     */
    private fun registerReceivers() {
        applicationContext.also { context ->
            if (applicationLifecycleReceiver == null) {
                applicationLifecycleReceiver = createLifecycleReceiver()
            }
            if (batteryReceiver == null) {
                batteryReceiver = createBatteryReceiver()
            }
            if (geofenceBroadcastReceiver == null) {
                geofenceBroadcastReceiver = createGeofencingReceiver()
            }
            // From API 34 Context.registerReceiver requires an export flag; below that
            // ContextCompat applies the same flag in a compatible way.
            if (Build.VERSION.SDK_INT >= 34) {
                context.registerReceiver(
                    applicationLifecycleReceiver, IntentFilter(
                        "app.whoo.intent.action.ACTION_APPLICATION_RESUMED"
                    ),
                    RECEIVER_NOT_EXPORTED
                )
                context.registerReceiver(
                    applicationLifecycleReceiver, IntentFilter(
                        "app.whoo.intent.action.ACTION_APPLICATION_STOPPED"
                    ),
                    RECEIVER_NOT_EXPORTED
                )
                context.registerReceiver(
                    batteryReceiver, IntentFilter(Intent.ACTION_POWER_CONNECTED),
                    RECEIVER_NOT_EXPORTED
                )
                context.registerReceiver(
                    batteryReceiver, IntentFilter(Intent.ACTION_POWER_DISCONNECTED),
                    RECEIVER_NOT_EXPORTED
                )
                // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery
                // state to batteryReceiver right away.
                context.registerReceiver(
                    batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    RECEIVER_NOT_EXPORTED
                )
                // Geofence transitions are acted on when an in-app broadcast with this action
                // carries a "transition" extra.
                context.registerReceiver(
                    geofenceBroadcastReceiver, IntentFilter(
                        "geofence_event_received"
                    ),
                    RECEIVER_NOT_EXPORTED
                )
                if (requestLocationReceiver == null) {
                    requestLocationReceiver = createRequestLocationReceiver()
                }
                // Each such broadcast triggers a one-shot fix posted as LOCATION_PUSH.
                context.registerReceiver(
                    requestLocationReceiver, IntentFilter(
                        "app.whoo.service.intent.action.INTENT_ACTION_LOCATION_REQUEST"
                    ),
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    context,
                    applicationLifecycleReceiver,
                    IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_RESUMED"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                ContextCompat.registerReceiver(
                    context,
                    applicationLifecycleReceiver,
                    IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_STOPPED"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                ContextCompat.registerReceiver(
                    context,
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_POWER_CONNECTED),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                ContextCompat.registerReceiver(
                    context,
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_POWER_DISCONNECTED),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                ContextCompat.registerReceiver(
                    context,
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                if (geofenceBroadcastReceiver == null) {
                    geofenceBroadcastReceiver = createGeofencingReceiver()
                }
                ContextCompat.registerReceiver(
                    context,
                    geofenceBroadcastReceiver,
                    IntentFilter("geofence_event_received"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                if (requestLocationReceiver == null) {
                    requestLocationReceiver = createRequestLocationReceiver()
                }
                ContextCompat.registerReceiver(
                    context,
                    requestLocationReceiver,
                    IntentFilter("app.whoo.service.intent.action.INTENT_ACTION_LOCATION_REQUEST"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    /**
     * Without a known device location the event is ignored outright, collector restart included.
     * Resume and stop each post one STATUS_CHANGED fix per change of isOnline, then restart the
     * collector with the foreground or background interval for the current mode.
     */
    private fun createLifecycleReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val location = DeviceInfo.deviceLocation.value?.toPlainLocation() ?: return
            when (intent?.action) {
                "app.whoo.intent.action.ACTION_APPLICATION_RESUMED" -> {
                    if (!isOnline) {
                        isOnline = true
                        post(
                            location = location,
                            isStaying = isStaying,
                            startDateOfStaying = startDateOfStaying,
                            ignoreDistanceFilter = true,
                            gettingLocationType = GettingLocationType.STATUS_CHANGED.value
                        )
                    }

                    locationJob?.cancel()
                    // The mode comes from DeviceInfo.isLocationUpdateStaying, not the classifier;
                    // a null value counts as moving.
                    if (DeviceInfo.isLocationUpdateStaying.value == true)
                        locationJob = collectLocationsUpdateOnStaying(LOCATIONS_UPDATE_INTERVAL_FOREGROUND_STAYING)
                    else
                        locationJob = collectLocationUpdateOnMoving(LOCATION_UPDATE_INTERVAL_FOREGROUND)

                }

                "app.whoo.intent.action.ACTION_APPLICATION_STOPPED" -> {
                    if (isOnline) {
                        isOnline = false
                        post(
                            location = location,
                            isStaying = isStaying,
                            startDateOfStaying = startDateOfStaying,
                            ignoreDistanceFilter = true,
                            gettingLocationType = GettingLocationType.STATUS_CHANGED.value
                        )
                    }

                    locationJob?.cancel()
                    if (DeviceInfo.isLocationUpdateStaying.value == true)
                        locationJob = collectLocationsUpdateOnStaying(LOCATIONS_UPDATE_INTERVAL_BACKGROUND_STAYING)
                    else
                        locationJob = collectLocationUpdateOnMoving(LOCATION_UPDATE_INTERVAL_BACKGROUND)
                }

                else -> {}
            }
        }
    }

    /**
     * Charging follows power connect and disconnect; the level is level/scale, e.g. 45 of 100
     * gives 0.45, and a missing extra (-1) or a zero scale posts nothing. Each change then reaches
     * observeBatteryStatus, which posts a fix.
     */
    private fun createBatteryReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_POWER_CONNECTED -> DeviceInfo.isBatteryCharging.postValue(true)
                Intent.ACTION_POWER_DISCONNECTED -> DeviceInfo.isBatteryCharging.postValue(false)
                Intent.ACTION_BATTERY_CHANGED -> {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    if (level >= 0 && scale > 0)
                        DeviceInfo.batteryLevel.postValue(level.toDouble() / scale)
                }
            }
        }
    }

    private fun createAliveMonitoringReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        // Registered only so that the broadcast sent by isRunning has a receiver.
        override fun onReceive(context: Context, intent: Intent?) {
        }
    }

    /**
     * FLAG_INCLUDE_LOCATION_INFO lets capability updates carry location-sensitive details such as
     * the Wi-Fi BSSID, which updateNetworkState stores.
     */
    private fun createNetworkCallbackWithLocation(): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onAvailable(network: Network) {
                DeviceInfo.isNetworkEnabled.postValue(true)
            }

            override fun onLost(network: Network) {
                DeviceInfo.isNetworkEnabled.postValue(false)
                // The stored rows for the lost network are removed asynchronously on
                // lifecycleScope.
                lifecycleScope.launch {
                    onLostNetworkCheck(network)
                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Rows are keyed by network.hashCode(), the same key onLostNetworkCheck deletes
                // by.
                updateNetworkState(networkCapabilities, network.hashCode())
            }
        }

    /**
     * Stores one row for the Wi-Fi access point, or one per LTE and NR cell the telephony manager
     * reports for a cellular network. Null capabilities or other transports store nothing.
     */
    fun updateNetworkState(
        capabilities: NetworkCapabilities?,
        networkHash: Int
    ) {
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            // If the transport info is missing or is not a WifiInfo, nothing is stored.
            val wifiInfo =
                capabilities.transportInfo as? WifiInfo
                    ?: return

            lifecycleScope.launch {
                wifiDao.upsert(
                    WifiInfoEntity(
                        networkHash = networkHash,
                        bssid = wifiInfo.bssid,
                        signalStrength = wifiInfo.rssi.toDouble(),
                        createdAt = LocalDateTime.now(),
                        updatedAt = LocalDateTime.now()
                    )
                )
            }
        } else if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            val manager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // allCellInfo covers serving and neighbouring cells, so one cellular network can add
            // several rows under the same hash.
            val cellInfoList = manager.allCellInfo
            val simOperator = manager.simOperator
            cellInfoList.forEach {
                if (it is CellInfoLte) {
                    // This return leaves updateNetworkState itself, because forEach is inline, so
                    // cells later in the list are not stored.
                    val identity =
                        it.cellIdentity as? CellIdentityLte
                            ?: return
                    // When the cell has no MCC or MNC string, the SIM operator code is split after
                    // three digits; e.g. "12345" gives 123 and 45.
                    lifecycleScope.launch {
                        cellularDao.upsert(
                            CellularInfoEntity(
                                networkHash = networkHash,
                                cellId = identity.ci,
                                newRadioCellId = null,
                                signalStrength = it.cellSignalStrength.dbm.toDouble(),
                                locationAreaCode = identity.tac,
                                mobileCountryCode = identity.mccString?.toInt() ?: simOperator.substring(0, 3).toInt(),
                                mobileNetworkCode = identity.mncString?.toInt() ?: simOperator.substring(3).toInt(),
                                createdAt = LocalDateTime.now(),
                                updatedAt = LocalDateTime.now()
                            )
                        )
                    }
                } else if (it is CellInfoNr) {
                    val identity =
                        it.cellIdentity as? CellIdentityNr
                            ?: return
                    // NR cells store their identity in newRadioCellId and leave cellId null; LTE
                    // cells do the opposite.
                    lifecycleScope.launch {
                        cellularDao.upsert(
                            CellularInfoEntity(
                                networkHash = networkHash,
                                cellId = null,
                                newRadioCellId = identity.nci,
                                signalStrength = it.cellSignalStrength.dbm.toDouble(),
                                locationAreaCode = identity.tac,
                                mobileCountryCode = identity.mccString?.toInt() ?: simOperator.substring(0, 3).toInt(),
                                mobileNetworkCode = identity.mncString?.toInt() ?: simOperator.substring(3).toInt(),
                                createdAt = LocalDateTime.now(),
                                updatedAt = LocalDateTime.now()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Forgets the cell and Wi-Fi entries seen on the lost network, so the classifier no longer
     * counts them as connected.
     */
    private suspend fun onLostNetworkCheck(network: Network) {
        // Cell rows go in one keyed delete; Wi-Fi rows are found by hash and deleted by BSSID.
        cellularDao.deleteByNetworkHash(network.hashCode())
        wifiDao.all().filter { it.networkHash == network.hashCode() }.forEach { wifiDao.delete(it.bssid) }
    }

    /**
     * Plain callback used when network location is off: it only tracks whether a matching network
     * is up and stores no identities.
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                DeviceInfo.isNetworkEnabled.postValue(true)
            }

            override fun onLost(network: Network) {
                DeviceInfo.isNetworkEnabled.postValue(false)
            }
        }

    /**
     * A missing intent or extra defaults to DWELL, which matches neither branch and is ignored.
     * Enter switches to the staying collector; exit drops the geofence and switches to moving,
     * each with the foreground or background interval.
     */
    private fun createGeofencingReceiver(): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                val geofenceTransition = intent?.getIntExtra(
                    "transition",
                    Geofence.GEOFENCE_TRANSITION_DWELL
                )
                when (geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        onStateChangedFromMovingToStaying()
                        locationJob?.cancel()
                        locationJob = collectLocationsUpdateOnStaying(if (App.isForeground()) LOCATIONS_UPDATE_INTERVAL_FOREGROUND_STAYING else LOCATIONS_UPDATE_INTERVAL_BACKGROUND_STAYING)
                    }

                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        removeGeofence()
                        onStateChangedFromStayingToMoving()
                        locationJob?.cancel()
                        locationJob = collectLocationUpdateOnMoving(if (App.isForeground()) LOCATION_UPDATE_INTERVAL_FOREGROUND else LOCATION_UPDATE_INTERVAL_BACKGROUND)
                    }
                }
            }
        }

    private fun createRequestLocationReceiver(): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                updateLocationOnce(GettingLocationType.LOCATION_PUSH)
            }
        }

    /**
     * One high-accuracy fix posted with the distance filter bypassed and the given type; skipped
     * without permission or when no fix comes back, and lastPostLocation is left unchanged.
     */
    @SuppressLint("MissingPermission")
    private fun updateLocationOnce(gettingLocationType: GettingLocationType) {
        if (!isLocationPermissionGranted())
            return
        locationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY, null
        ).addOnSuccessListener {
            if (it == null) return@addOnSuccessListener

            DeviceInfo.deviceLocation.postValue(it)
            post(
                location = it.toPlainLocation(),
                isStaying = isStaying,
                startDateOfStaying = startDateOfStaying,
                ignoreDistanceFilter = true,
                gettingLocationType = gettingLocationType.value
            )
        }
    }

    /**
     * Each non-null receiver is unregistered once, which removes all its filters, then nulled so
     * registerReceivers builds a fresh one. The alive receiver is handled in onDestroy instead.
     */
    private fun unregisterReceivers() {
        applicationContext.also {
            if (applicationLifecycleReceiver != null) {
                it.unregisterReceiver(applicationLifecycleReceiver)
                applicationLifecycleReceiver = null
            }
            if (batteryReceiver != null) {
                it.unregisterReceiver(batteryReceiver)
                batteryReceiver = null
            }
            if (geofenceBroadcastReceiver != null) {
                it.unregisterReceiver(geofenceBroadcastReceiver)
                geofenceBroadcastReceiver = null
            }
            if (requestLocationReceiver != null) {
                it.unregisterReceiver(requestLocationReceiver)
                requestLocationReceiver = null
            }
        }
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Registers at most once while the field is set; the request matches Wi-Fi or cellular
     * networks, because several transport types on one request are alternatives.
     */
    private fun registerNetworkConnectionStatus() {
        if (connectivityReceiver != null) return
        if (connectivityReceiver == null) {
            connectivityReceiver =
                if (isNetworkLocationEnabled())
                    createNetworkCallbackWithLocation()
                else
                    createNetworkCallback()
        }
        connectivityReceiver?.also {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                it
            )
        }
    }

    /**
     * Clearing the field lets a later start register again.
     */
    private fun unregisterNetworkConnectionStatus() {
        if (connectivityReceiver != null) {
            connectivityManager.unregisterNetworkCallback(connectivityReceiver!!)
            connectivityReceiver = null
        }
    }

    /**
     * Observers are removed first so repeated start commands keep one observer each. Every level
     * or charging change posts the last known location as STATS_UPDATED, and nothing is posted
     * before a location is known; LiveData also delivers an existing value on observe, so a post
     * can follow each call.
     */
    private fun observeBatteryStatus() {
        DeviceInfo.batteryLevel.removeObservers(this)
        DeviceInfo.isBatteryCharging.removeObservers(this)
        DeviceInfo.batteryLevel.observe(this) { level ->
            val location = DeviceInfo.deviceLocation.value?.toPlainLocation() ?: return@observe
            post(
                location = location,
                isStaying = isStaying,
                startDateOfStaying = startDateOfStaying,
                ignoreDistanceFilter = true,
                gettingLocationType = GettingLocationType.STATS_UPDATED.value
            )
        }
        DeviceInfo.isBatteryCharging.observe(this) { charging ->
            val location = DeviceInfo.deviceLocation.value?.toPlainLocation() ?: return@observe
            post(
                location = location,
                isStaying = isStaying,
                startDateOfStaying = startDateOfStaying,
                ignoreDistanceFilter = true,
                gettingLocationType = GettingLocationType.STATS_UPDATED.value
            )
        }
    }

    /**
     * postLocation runs on lifecycleScope, so posts launched from the Default-dispatcher
     * collectors move to the main thread, and none start once the service is destroyed.
     */
    private fun post(
        location: PlainLocation,
        isStaying: Boolean,
        startDateOfStaying: Date?,
        ignoreDistanceFilter: Boolean = false,
        gettingLocationType: Int
    ): Job =
        lifecycleScope.launch {
            postLocation(
                location = location,
                ignoreDistanceFilter = ignoreDistanceFilter,
                isStaying = isStaying,
                startDateOfStaying = startDateOfStaying,
                gettingLocationType = gettingLocationType
            )
        }

    companion object {
        /**
         * Fix intervals in milliseconds: 2 s and 5 s while moving, 10 s and 30 s while staying,
         * foreground first.
         */
        private const val LOCATION_UPDATE_INTERVAL_FOREGROUND = 2_000L // 2sec
        private const val LOCATION_UPDATE_INTERVAL_BACKGROUND = 5_000L // 5sec
        private const val LOCATIONS_UPDATE_INTERVAL_FOREGROUND_STAYING = 10_000L // 10sec
        private const val LOCATIONS_UPDATE_INTERVAL_BACKGROUND_STAYING =
            30_000L // 30sec
        private const val LOCATION_POST_INTERVAL = 2_000

        /**
         * 60,000 ms; passed to the classifier and compared with differences of Location.time,
         * which are in milliseconds.
         */
        internal const val REQUIRED_MIN_SEC_TO_STAY = 1 * 60 * 1000
        /**
         * Stay radius in metres; also the geofence radius and, doubled to 40, the exit distance in
         * the staying collector.
         */
        internal const val STAYING_AREA_RADIUS = 20 // meters

        private const val FOREGROUND_SERVICE_ID = 1
        private const val GEOFENCE_KEY = "stay_area_geofence_key"
        /**
         * 86,400,000 ms.
         */
        private const val GEOFENCE_LIFETIME_MILLISEC = 24 * 60 * 60 * 1000L // 1day

        private const val INTENT_ACTION_LOCATION_SERVICE_RUNNING =
            "app.whoo.intent.action.ACTION_LOCATION_SERVICE_RUNNING"
        const val CHANNEL_ID = "200"
        /**
         * Provider name of the placeholder lastPostLocation.
         */
        const val DUMMY_PROVIDER = "dummy"

        /**
         * Returns true only when a receiver for the action is registered on the app's
         * LocalBroadcastManager, which holds from the service's onCreate until its onDestroy; the
         * broadcast itself triggers nothing.
         */
        fun isRunning(context: Context): Boolean {
            val br = LocalBroadcastManager.getInstance(context)
            return br.sendBroadcast(
                Intent(INTENT_ACTION_LOCATION_SERVICE_RUNNING)
                    .setPackage(context.packageName)
            )
        }
    }
}
