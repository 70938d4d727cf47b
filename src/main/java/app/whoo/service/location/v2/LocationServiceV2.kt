/*
 * Runs a foreground location service that keeps a state classifier in step with app visibility,
 * battery, geofence and activity-transition signals. It restarts its location stream at the
 * classifier state's interval whenever those signals may have changed that state. onStartCommand
 * shows the ongoing notification, registers the broadcast receivers, starts the battery observers,
 * may place a stay-area geofence, and launches collectLocations, whose flow feeds a
 * LocationCollector given this service. Receivers and observers send their results to post, which
 * launches postLocation on the lifecycle scope with the chosen getting-location type. Each
 * lifecycle callback records an event row with a numeric action code, and onDestroy cancels the
 * stream, unregisters receivers and releases the wake lock.
 */
package app.whoo.service.location.v2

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
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.whoo.App
import app.whoo.FeatureProvider
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.UpdateUserLocationResponse
import app.whoo.database.WhooDatabase
import app.whoo.database.entity.LocationServiceEventEntity
import app.whoo.extensions.isLocationPermissionGranted
import app.whoo.extensions.locationFlow
import app.whoo.model.DeviceInfo
import app.whoo.repository.RuntimeDataRepository
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository
import app.whoo.repository.userLocation.LocationRawDataRepository
import app.whoo.sdk.PlainLocation
import app.whoo.sdk.v2.LocationStateClassifierV2
import app.whoo.sdk.v2.LocationStateV2
import app.whoo.service.location.GeofenceBroadcastReceiver
import app.whoo.service.location.GettingLocationType
import app.whoo.service.location.PoorKalmanFilter
import app.whoo.service.location.TransitionsReceiver
import app.whoo.service.location.toPlainLocation
import app.whoo.ui.MainActivity
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_LocationServiceV2 on top of LifecycleService, which supplies lifecycleScope
 * and a lifecycle that the LiveData observers in observeBatteryStatus are bound to, so they stop
 * when the service is destroyed.
 */
@AndroidEntryPoint(LifecycleService::class)
class LocationServiceV2 : Hilt_LocationServiceV2() {
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Created lazily on first use rather than in the constructor, when the service Context is not
     * yet attached.
     */
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    private val geofencingClient by lazy { LocationServices.getGeofencingClient(this) }
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(applicationContext) }

    @Inject
    lateinit var runtimeRepository: RuntimeDataRepository

    @Inject
    lateinit var locationRawDataRepository: LocationRawDataRepository

    @Inject
    lateinit var locationServiceEventRepository: LocationServiceEventRepository

    @Inject
    lateinit var database: WhooDatabase

    /**
     * Handle to the current location-collection coroutine. Every assignment in this class cancels
     * the previous job first, so restarts replace the stream instead of adding to it.
     * collectLocations launches in its own CoroutineScope rather than lifecycleScope, so this job
     * keeps running unless it is cancelled here or in onDestroy.
     */
    internal var locationJob: Job? = null
    internal var distanceFilter: UpdateUserLocationResponse.DistanceFilter? = null
    /**
     * Registered with the local broadcast manager in onCreate, so that the broadcast sent by
     * isRunning finds a matching receiver while this instance is alive.
     */
    private var aliveMonitoringReceiver: BroadcastReceiver? = null

    /**
     * Each receiver field stays null until registerReceivers creates it, and unregisterReceivers
     * sets it back to null; the null checks decide whether a new instance is built.
     */
    private var applicationLifecycleReceiver: BroadcastReceiver? = null
    private var batteryReceiver: BroadcastReceiver? = null
    private var geofenceBroadcastReceiver: BroadcastReceiver? = null
    private var activityTransitionReceiver: BroadcastReceiver? = null
    private var requestLocationReceiver: BroadcastReceiver? = null
    private var transitionsReceiver: BroadcastReceiver? = null

    /**
     * Delivery target for geofence transitions. From Android 12 (S) a mutability flag is
     * mandatory, and the mutable flag lets location services add the transition details to the
     * intent; older versions use FLAG_UPDATE_CURRENT instead.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(this, GeofenceBroadcastReceiver::class.java)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                this,
                GEOFENCE_PENDING_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                this,
                GEOFENCE_PENDING_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Built the same way as geofencePendingIntent, but aimed at TransitionsReceiver with its own
     * request code; enableActivityTransitions hands it to activity recognition.
     */
    private val activityTransitionsPendingIntent: PendingIntent by lazy {
        val intent = Intent(this, TransitionsReceiver::class.java)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                this,
                ACTIVITY_TRANSITION_PENDING_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                this,
                ACTIVITY_TRANSITION_PENDING_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    internal val filter: PoorKalmanFilter = PoorKalmanFilter()

    // V2-specific components
    internal val classifier: LocationStateClassifierV2 by lazy {
        // Built on first access, seeded with the DeviceInfo state for the current foreground flag.
        // The classifier receives 60,000 ms as its stay interval and 20 m as its staying-area
        // radius, both taken from the companion constants.
        val deviceInfo = DeviceInfo.makeup(applicationContext)
        LocationStateClassifierV2(
            initialState = deviceInfo.stateV2(App.isForeground()),
            stayIntervalMillis = REQUIRED_MIN_SEC_TO_STAY,
            stayingAreaRadiusMeters = STAYING_AREA_RADIUS
        )
    }

    /**
     * Starts as a placeholder Location tagged with DUMMY_PROVIDER, so the field is non-null before
     * any real location has been posted.
     */
    internal var lastPostLocation: Location = Location(DUMMY_PROVIDER).apply {
        latitude = 0.0
        longitude = 0.0
    }

    /**
     * Created lazily; in this class it is used only to log geofence registration failures.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(applicationContext) }

    /**
     * A partial wake lock keeps the CPU running while the screen is off. onDestroy releases it
     * only when it is held, because releasing an unheld reference-counted lock throws.
     */
    internal val wakeLock: PowerManager.WakeLock by lazy {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "Whoo::LocationService"
        )
    }

    /**
     * True only while the classifier's current state is the Staying variant. startDateOfStaying
     * depends on it and returns null whenever this is false, even if DeviceInfo still holds an
     * earlier start date.
     */
    val isStaying: Boolean
        get() = classifier.state is LocationStateV2.Staying

    val startDateOfStaying: Date?
        get() = if (isStaying) DeviceInfo.startDateOfStay.value else null

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        // Without location permission the service stops itself before registering anything, so the
        // unregister steps in onDestroy find only null fields.
        if (!isLocationPermissionGranted()) {
            stopSelf()
            return
        }
        if (aliveMonitoringReceiver == null) {
            aliveMonitoringReceiver = createAliveMonitoringReceiver()
        }
        aliveMonitoringReceiver?.let {
            // This registration is what makes isRunning return true, because
            // LocalBroadcastManager.sendBroadcast reports whether any receiver matched the action.
            localBroadcastManager.registerReceiver(
                it,
                IntentFilter(INTENT_ACTION_LOCATION_SERVICE_V2_RUNNING)
            )
        }

        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is a percentage, so the factor 0.01 stores a fraction; for
        // example, 57 becomes 0.57. postValue delivers on the main thread later, and the observers
        // that observeBatteryStatus registers afterwards still receive it, because LiveData hands
        // the latest value to newly active observers.
        DeviceInfo.batteryLevel.postValue(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) * 0.01)
        DeviceInfo.isBatteryCharging.postValue(batteryManager.isCharging)
    }

    /**
     * Returns false below Android 13 (TIRAMISU) whatever the grant state, so activity transitions
     * are enabled only on 13 and above.
     */
    private fun isActivityRecognitionPermissionApproved(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("ObsoleteSdkInt", "MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Action 0 records a start command, with the intent, flags and start id stored as text.
        // The insert runs in a coroutine, so onStartCommand does not wait for the database.
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    action = 0,
                    extras = "intent: $intent, flags: $flags, startId: $startId"
                )
            )
        }

        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is used because nothing
        // needs to fill in this intent.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, Intent(this, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )

        val name: CharSequence = getString(R.string.allow_notifications)
        val importance = NotificationManager.IMPORTANCE_LOW
        // Creating a channel that already exists does not duplicate it, so repeating this on each
        // start command is harmless. Low importance keeps the ongoing notification silent.
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            setShowBadge(false)
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)

        // The title is the localized service title with "-v2" appended. The category is a custom
        // string rather than one of the platform category constants.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_whoo)
            .setContentTitle(getString(R.string.location_service_title) + "-v2")
            .setContentText(getString(R.string.setting_location_information_sharing))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory("location_sharing")
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()

        // From Android 14 (API 34) a foreground service must pass its declared type, here
        // location; earlier versions pass 0 as the type argument.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            ServiceCompat.startForeground(
                this,
                FOREGROUND_SERVICE_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
            )
        } else {
            ServiceCompat.startForeground(
                this,
                FOREGROUND_SERVICE_ID,
                notification,
                0,
            )
        }

        // Runs on every start command. The null checks inside registerReceivers keep a single
        // instance per receiver field.
        registerReceivers()
        observeBatteryStatus()

        // This DeviceInfo snapshot supplies the last known location for the classifier and decides
        // whether a geofence is placed.
        val deviceInfo = DeviceInfo.makeup(applicationContext)

        // Initialize classifier with current location
        lifecycleScope.launch {
            // The battery-low flag comes from the sticky ACTION_BATTERY_CHANGED intent, read by
            // registering a null receiver. EXTRA_BATTERY_LOW exists only from Android 9 (P), so
            // older devices always report not low. Screen state is read from
            // PowerManager.isInteractive.
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            val batteryStatus = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            classifier.update(
                location = deviceInfo.location.toPlainLocation(),
                isBatteryLow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    batteryStatus?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) == true,
                isScreenOn = powerManager.isInteractive,
                isCharging = batteryManager.isCharging
            )
        }

        // The geofence is placed only when DeviceInfo reports staying-mode updates and permission
        // is still granted. initGeofence then fetches a fresh fix and centres the geofence on it.
        if (deviceInfo.isLocationUpdateStaying() && isLocationPermissionGranted()) {
            initGeofence()
        }
        // Cancelling and relaunching here means a repeated start command replaces the stream
        // rather than adding a second one. The new stream uses the interval of whatever state the
        // classifier holds at this point.
        locationJob?.cancel()
        locationJob = collectLocations(classifier.state.intervalMillis)

        // Both conditions require Android 13, since the permission helper already returns false
        // below it.
        if (isActivityRecognitionPermissionApproved()
            && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
        ) {
            enableActivityTransitions()
        }

        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again, possibly with a null intent.
        return START_STICKY
    }

    @SuppressLint("MissingPermission")
    fun enableActivityTransitions() {
        // Requests enter and exit events for five activity types, ten transitions in all,
        // delivered through activityTransitionsPendingIntent.
        val transitions: ArrayList<ActivityTransition> = ArrayList()

        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )

        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )

        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        transitions.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )

        val request = ActivityTransitionRequest(transitions)

        val task = ActivityRecognition.getClient(this.applicationContext)
            .requestActivityTransitionUpdates(request, activityTransitionsPendingIntent)

        task.addOnSuccessListener {
        }
        task.addOnFailureListener { e: Exception ->
        }
        // The receiver is registered at most once per service instance. A later call still sends
        // the transition request again, but returns here before registering anything.
        if (transitionsReceiver != null) return
        val receiver = TransitionsReceiver()

        // Registered on the service's own context rather than applicationContext, with
        // RECEIVER_NOT_EXPORTED. That flag exists from API 33, and onStartCommand reaches this
        // call only behind its Android 13 checks.
        registerReceiver(
            receiver,
            IntentFilter(TRANSITIONS_RECEIVER_ACTION),
            Context.RECEIVER_NOT_EXPORTED
        )
        transitionsReceiver = receiver
    }

    override fun onDestroy() {
        // The collection job runs in its own scope, so it has to be cancelled explicitly here;
        // lifecycleScope work is cancelled by the lifecycle itself.
        locationJob?.cancel()
        // Unregistered through the same LocalBroadcastManager that registered it; after this,
        // isRunning's broadcast finds no receiver and returns false.
        aliveMonitoringReceiver?.let {
            localBroadcastManager.unregisterReceiver(it)
            aliveMonitoringReceiver = null
        }
        unregisterReceivers()
        // transitionsReceiver was registered on the service context, not applicationContext, so it
        // is removed here rather than in unregisterReceivers.
        transitionsReceiver?.let {
            unregisterReceiver(it)
            transitionsReceiver = null
        }

        // Action 1 records destruction.
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(action = 1)
            )
        }

        // Release wake lock if held
        if (wakeLock.isHeld) {
            // Guarded by isHeld because releasing a lock that is not held throws.
            wakeLock.release()
        }

        super.onDestroy()
    }

    /**
     * Action 2 stores the trim level in extras. Like onLowMemory, onTimeout and
     * onConfigurationChanged, this callback only records an event and changes no service state.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    action = 2,
                    extras = "level: $level"
                )
            )
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Action 3 records a low-memory callback.
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(action = 3)
            )
        }
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        // Action 4 records a timeout callback.
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(action = 4)
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Action 5 stores the full configuration as text.
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(
                    action = 5,
                    extras = "newConfig: $newConfig"
                )
            )
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // When the app's task is removed, runtime data is cleared first; action 6 is then recorded
        // and the call passes on to super.
        runtimeRepository.resetAllData()
        lifecycleScope.launch {
            locationServiceEventRepository.insert(
                LocationServiceEventEntity(action = 6)
            )
        }
        super.onTaskRemoved(rootIntent)
    }

    // Compares the fix's age in milliseconds against the given interval
    internal fun Location.locationAgeExpired(intervalMillis: Long): Boolean {
        // Both clocks are elapsed-realtime nanoseconds divided by 1,000,000 into milliseconds, so
        // time spent in deep sleep counts toward the age. Example: now is 10,000 ms and the fix
        // was taken at 7,000 ms; the age is 3,000 ms, which exceeds an interval of 2,000 ms, so
        // the result is true. An age exactly equal to the interval is not expired.
        return SystemClock.elapsedRealtimeNanos().div(1000000) - this.elapsedRealtimeNanos.div(
            1000000
        ) > intervalMillis
    }

    private fun initGeofence() {
        if (isLocationPermissionGranted()) {
            // Asks for one high-accuracy fix with no cancellation token. A null result, meaning no
            // fix was available, leaves the existing geofence and DeviceInfo unchanged.
            val currentLocation = locationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            )
            currentLocation.addOnSuccessListener { location: Location? ->
                location ?: return@addOnSuccessListener
                // The old stay geofence is removed before the new one is added around this fix,
                // and the fix is then published to DeviceInfo.deviceLocation.
                try {
                    removeGeofence()
                    setGeofence(location)
                    DeviceInfo.deviceLocation.postValue(location)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Follows the same fetch, remove and set sequence as initGeofence, but does not publish the
     * fix to DeviceInfo.
     */
    internal fun updateGeofence() {
        if (isLocationPermissionGranted()) {
            val currentLocation = locationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            )
            currentLocation.addOnSuccessListener { location: Location? ->
                location ?: return@addOnSuccessListener
                removeGeofence()
                setGeofence(location)
            }
        }
    }

    internal fun collectLocations(intervalMillis: Long): Job {
        // Runs on Dispatchers.Default in a new scope instead of lifecycleScope, so the caller must
        // keep the returned Job and cancel it; every caller in this class stores it in
        // locationJob.
        return CoroutineScope(Dispatchers.Default).launch {
            try {
                // The flow's interval is fixed for the life of the job, which is why a state
                // change needs a new job. A SecurityException, for example after permission is
                // revoked, ends the job without crashing the service.
                locationClient.locationFlow(intervalMillis = intervalMillis)
                    .collect(LocationCollector(this, this@LocationServiceV2, intervalMillis))
            } catch (_: SecurityException) {
            }
        }
    }

    private fun getGeofencingRequest(location: Location): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // An initial trigger of 0 requests no event at registration time. If the device is
            // already inside the circle when the geofence is added, no ENTER is reported; events
            // come only from later transitions.
            setInitialTrigger(0)
            // Builds a single circular geofence of STAYING_AREA_RADIUS (20 m) around the fix. It
            // is keyed by GEOFENCE_KEY so removeGeofence can target it, and it reports both enter
            // and exit. It expires after GEOFENCE_LIFETIME_MILLISEC, which is 24 h, or 86,400,000
            // ms.
            addGeofences(
                listOf(
                    Geofence.Builder()
                        .setRequestId(GEOFENCE_KEY)
                        .setCircularRegion(
                            location.latitude,
                            location.longitude,
                            STAYING_AREA_RADIUS.toFloat()
                        )
                        .setExpirationDuration(GEOFENCE_LIFETIME_MILLISEC)
                        .setTransitionTypes(
                            Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT
                        )
                        .build()
                )
            )
        }.build()
    }

    /**
     * Fetches one high-accuracy fix, publishes it to DeviceInfo.deviceLocation and posts it with
     * the given type, bypassing the distance filter. Nothing happens when permission is missing or
     * the fix is null.
     */
    private fun updateLocationOnce(gettingLocationType: GettingLocationType) {
        if (isLocationPermissionGranted()) {
            val currentLocation = locationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            )
            currentLocation.addOnSuccessListener { location: Location? ->
                location ?: return@addOnSuccessListener
                DeviceInfo.deviceLocation.postValue(location)
                post(
                    location.toPlainLocation(),
                    isStaying,
                    startDateOfStaying,
                    gettingLocationType.value,
                    true
                )
            }
        }
    }

    /**
     * Registers the stay geofence with geofencePendingIntent as its target. An asynchronous
     * failure is logged to Firebase Analytics as add_geofence_failed with the exception's
     * localized message. A SecurityException thrown synchronously is caught here.
     */
    private fun setGeofence(location: Location) {
        try {
            val task = geofencingClient.addGeofences(
                getGeofencingRequest(location),
                geofencePendingIntent
            ).run {
                addOnSuccessListener {
                    // Geofences added
                }
                addOnFailureListener {
                    val params = Bundle()
                    params.putString(
                        "localized_message",
                        it.localizedMessage
                    )
                    firebaseAnalytics.logEvent("add_geofence_failed", params)
                }
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Removes only the geofence registered under GEOFENCE_KEY; any other geofences are untouched.
     */
    internal fun removeGeofence() {
        try {
            geofencingClient.removeGeofences(listOf(GEOFENCE_KEY))
        } catch (e: SecurityException) {
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceivers() {
        if (applicationLifecycleReceiver == null) {
            applicationLifecycleReceiver = createLifecycleReceiver()
        }
        if (batteryReceiver == null) {
            batteryReceiver = createBatteryReceiver()
        }
        if (geofenceBroadcastReceiver == null) {
            geofenceBroadcastReceiver = createGeofencingReceiver()
        }
        if (activityTransitionReceiver == null) {
            activityTransitionReceiver = createActivityTransitionReceiver()
        }
        // From Android 14 the context method takes the export flag directly. Below that,
        // ContextCompat.registerReceiver applies RECEIVER_NOT_EXPORTED in a form each platform
        // version accepts.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            applicationContext.registerReceiver(
                applicationLifecycleReceiver,
                IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_RESUMED"),
                RECEIVER_NOT_EXPORTED
            )
            applicationContext.registerReceiver(
                applicationLifecycleReceiver,
                IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_STOPPED"),
                RECEIVER_NOT_EXPORTED
            )

            applicationContext.registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_POWER_CONNECTED),
                RECEIVER_NOT_EXPORTED
            )
            applicationContext.registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_POWER_DISCONNECTED),
                RECEIVER_NOT_EXPORTED
            )
            applicationContext.registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                RECEIVER_NOT_EXPORTED
            )
            applicationContext.registerReceiver(
                geofenceBroadcastReceiver,
                IntentFilter("geofence_event_received"),
                RECEIVER_NOT_EXPORTED
            )
            applicationContext.registerReceiver(
                activityTransitionReceiver,
                IntentFilter("activity_transition_action"),
                RECEIVER_NOT_EXPORTED
            )
            if (requestLocationReceiver == null) {
                requestLocationReceiver = createRequestLocationReceiver()
            }
            applicationContext.registerReceiver(
                requestLocationReceiver,
                IntentFilter("app.whoo.service.intent.action.INTENT_ACTION_LOCATION_REQUEST"),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                applicationContext,
                applicationLifecycleReceiver,
                IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_RESUMED"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                applicationContext,
                applicationLifecycleReceiver,
                IntentFilter("app.whoo.intent.action.ACTION_APPLICATION_STOPPED"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                applicationContext,
                batteryReceiver,
                IntentFilter(Intent.ACTION_POWER_CONNECTED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                applicationContext,
                batteryReceiver,
                IntentFilter(Intent.ACTION_POWER_DISCONNECTED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                applicationContext,
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            if (geofenceBroadcastReceiver == null) {
                geofenceBroadcastReceiver = createGeofencingReceiver()
            }
            if (activityTransitionReceiver == null) {
                activityTransitionReceiver = createActivityTransitionReceiver()
            }
            ContextCompat.registerReceiver(
                applicationContext,
                geofenceBroadcastReceiver,
                IntentFilter("geofence_event_received"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            if (requestLocationReceiver == null) {
                requestLocationReceiver = createRequestLocationReceiver()
            }
            ContextCompat.registerReceiver(
                applicationContext,
                requestLocationReceiver,
                IntentFilter("app.whoo.service.intent.action.INTENT_ACTION_LOCATION_REQUEST"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                applicationContext,
                activityTransitionReceiver,
                IntentFilter("activity_transition_action"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun createLifecycleReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            @SuppressLint("MissingPermission")
            override fun onReceive(context: Context?, intent: Intent?) {
                // The early return means that, without a known device location, the classifier is
                // not updated and collection is not restarted.
                val location = DeviceInfo.deviceLocation.value?.toPlainLocation() ?: return
                // Update classifier with current application state
                classifier.update(App.isForeground())
                // Only the resumed and stopped actions do anything here. Both restart collection
                // at the interval of the state just updated from App.isForeground().
                when (intent?.action) {
                    "app.whoo.intent.action.ACTION_APPLICATION_RESUMED" -> {
                        // Posts with STATUS_CHANGED only if the resumed broadcast arrives while
                        // App.isForeground() already reads false; this post still goes through the
                        // distance filter.
                        if (!App.isForeground()) {
                            post(
                                location,
                                isStaying,
                                startDateOfStaying,
                                gettingLocationType = GettingLocationType.STATUS_CHANGED.value
                            )
                        }
                        locationJob?.cancel()
                        locationJob = collectLocations(classifier.state.intervalMillis)
                    }
                    "app.whoo.intent.action.ACTION_APPLICATION_STOPPED" -> {
                        // The matching case for stopped: a post happens only while
                        // App.isForeground() still reads true, and it bypasses the distance
                        // filter.
                        if (App.isForeground()) {
                            post(
                                location,
                                isStaying,
                                startDateOfStaying,
                                gettingLocationType = GettingLocationType.STATUS_CHANGED.value,
                                ignoreDistanceFilter = true
                            )
                        }
                        locationJob?.cancel()
                        locationJob = collectLocations(classifier.state.intervalMillis)
                    }
                }
            }
        }
    }

    private fun createBatteryReceiver(): BroadcastReceiver {
        return BatteryReceiver()
    }

    private fun createAliveMonitoringReceiver(): BroadcastReceiver {
        return AliveMonitoringReceiver()
    }

    private fun createGeofencingReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra defaults to DWELL. The classifier is then told
                // the event was not an entry, and neither branch below matches, so collection is
                // left as it is.
                var geofenceTransition = intent?.getIntExtra(
                    "transition",
                    Geofence.GEOFENCE_TRANSITION_DWELL
                ) ?: Geofence.GEOFENCE_TRANSITION_DWELL
                classifier.geofenceTransitionTriggered(
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                )
                when (geofenceTransition) {
                    // Entering the stay area restarts collection at the interval the classifier
                    // now reports; the geofence stays in place.
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        locationJob?.cancel()
                        locationJob = collectLocations(classifier.state.intervalMillis)
                    }
                    // Leaving the area removes the stay geofence before restarting collection;
                    // nothing in this branch adds a new one.
                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        removeGeofence()
                        locationJob?.cancel()
                        locationJob = collectLocations(classifier.state.intervalMillis)
                    }
                }
            }
        }
    }

    private fun createActivityTransitionReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return

                // A missing activity defaults to STILL and a missing transition to ENTER.
                val activity = intent.getIntExtra("activity_type", DetectedActivity.STILL)
                val transition = intent.getIntExtra(
                    "transition_type",
                    ActivityTransition.ACTIVITY_TRANSITION_ENTER
                )

                // Handle the detected motion activity
                lifecycleScope.launch {
                    // Handling and logging run in two separate coroutines on lifecycleScope, so
                    // neither one waits for the other to finish.
                    updateOnActivityTransition(activity, transition)
                }

                // Handle activity recognition data
                lifecycleScope.launch {
                    logActivityTransition(activity, transition)
                }
            }
        }
    }

    private fun createRequestLocationReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Any broadcast on the location-request action triggers a single fix posted as
                // LOCATION_PUSH; the contents of the intent are ignored.
                updateLocationOnce(GettingLocationType.LOCATION_PUSH)
            }
        }
    }

    /**
     * Uses applicationContext to match the context registerReceivers registered on. Each field is
     * set to null, so a second call finds nothing left to unregister.
     */
    private fun unregisterReceivers() {
        applicationLifecycleReceiver?.let {
            applicationContext.unregisterReceiver(it)
            applicationLifecycleReceiver = null
        }
        batteryReceiver?.let {
            applicationContext.unregisterReceiver(it)
            batteryReceiver = null
        }
        geofenceBroadcastReceiver?.let {
            applicationContext.unregisterReceiver(it)
            geofenceBroadcastReceiver = null
        }
        requestLocationReceiver?.let {
            applicationContext.unregisterReceiver(it)
            requestLocationReceiver = null
        }
        activityTransitionReceiver?.let {
            applicationContext.unregisterReceiver(it)
            activityTransitionReceiver = null
        }
    }

    private fun observeBatteryStatus() {
        // Each LiveData observer is bound to this service's lifecycle. Whenever a battery level or
        // charging state is published, it re-posts the last known device location, tagged
        // STATS_UPDATED and bypassing the distance filter; with no known location it does nothing.
        DeviceInfo.batteryLevel.observe(this) {
            val location = DeviceInfo.deviceLocation.value ?: return@observe
            post(
                location = location.toPlainLocation(),
                isStaying = isStaying,
                startDateOfStaying = startDateOfStaying,
                gettingLocationType = GettingLocationType.STATS_UPDATED.value,
                ignoreDistanceFilter = true
            )
        }
        DeviceInfo.isBatteryCharging.observe(this) {
            val location = DeviceInfo.deviceLocation.value ?: return@observe
            post(
                location.toPlainLocation(),
                isStaying,
                startDateOfStaying,
                GettingLocationType.STATS_UPDATED.value,
                true
            )
        }
    }

    internal fun post(
        location: PlainLocation,
        isStaying: Boolean,
        startDateOfStaying: Date?,
        gettingLocationType: Int,
        ignoreDistanceFilter: Boolean = false
    ): Job {
        // Launches postLocation on lifecycleScope and returns its Job, so pending posts are
        // cancelled when the service is destroyed. This service is passed as the context, and the
        // distance filter applies unless ignoreDistanceFilter is true.
        return lifecycleScope.launch {
            postLocation(
                location = location,
                ignoreDistanceFilter = ignoreDistanceFilter,
                context = this@LocationServiceV2,
                isStaying = isStaying,
                startDateOfStaying = startDateOfStaying,
                value = gettingLocationType,
            )
        }
    }

    companion object {
        /**
         * Notification id passed to startForeground, which requires a non-zero id.
         */
        private const val FOREGROUND_SERVICE_ID = 1

        private const val INTENT_ACTION_LOCATION_SERVICE_V2_RUNNING = "app.whoo.intent.action.ACTION_LOCATION_SERVICE_V2_RUNNING"

        /**
         * Channel id used both to create the channel and to build the notification, so the two
         * must stay equal.
         */
        const val CHANNEL_ID = "200"
        private const val LOCATION_POST_INTERVAL = 2000
        /**
         * Radius in metres, shared by the geofence circle and the classifier's staying area.
         */
        const val STAYING_AREA_RADIUS = 20
        /**
         * Passed to the classifier as stayIntervalMillis, so it is read as 60,000 ms.
         */
        const val REQUIRED_MIN_SEC_TO_STAY = 60_000
        private const val GEOFENCE_LIFETIME_MILLISEC =
            (24 * 60 * 60 * 1000).toLong()
        /**
         * Single request id for the stay geofence; setting and removing it both rely on this key.
         */
        private const val GEOFENCE_KEY = "stay_area_geofence_key"
        private const val GEOFENCE_PENDING_INTENT_REQUEST_CODE = 0
        private const val ACTIVITY_TRANSITION_PENDING_INTENT_REQUEST_CODE = 1
        const val DUMMY_PROVIDER = "dummy"
        private const val TRANSITIONS_RECEIVER_ACTION =
            "app.whooTRANSITIONS_RECEIVER_ACTION"

        /**
         * Returns true when a receiver for the running action is registered in this process's
         * LocalBroadcastManager. That holds from onCreate, once the permission check passes, until
         * onDestroy. sendBroadcast only queues delivery, so the answer does not depend on the
         * receiver's code running.
         */
        fun isRunning(context: Context): Boolean {
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            val intent = Intent(INTENT_ACTION_LOCATION_SERVICE_V2_RUNNING).apply {
                setPackage(context.packageName)
            }
            return localBroadcastManager.sendBroadcast(intent)
        }
    }
}
