/*
 * Keeps the device's current status (location, battery, network, stay detection and posting
 * outcome) in one process-wide singleton of LiveData fields, and stores part of it as JSON in
 * encrypted preferences. makeup loads the stored JSON into the LiveData, save writes the current
 * values back through ofJson, and reset clears the stored string and the stay flags. While
 * setStatsEnable(true) is in effect, a change on any of seven watched fields rebuilds a
 * DeviceStats snapshot from all current values and posts it to stats.
 */
package app.whoo.model

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.whoo.EncryptedSpHelper
import app.whoo.extensions.toApiString
import app.whoo.extensions.toDateWithApiFormat
import app.whoo.sdk.LocationState
import app.whoo.sdk.NetworkState
import app.whoo.sdk.PlainLocation
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

object DeviceInfo : Observer<Any?> {
    val deviceLocation = MutableLiveData<Location>()

    val isBatteryCharging = MutableLiveData<Boolean>()
    val batteryLevel = MutableLiveData<Double>()

    val isNetworkEnabled = MutableLiveData<Boolean>()

    val isLocationUpdateStaying = MutableLiveData<Boolean>()
    val startDateOfStay = MutableLiveData<Date>()
    val averageSpeed = MutableLiveData<Float>()
    val distance = MutableLiveData<Float>()
    val actualLocation = MutableLiveData<Location>()

    val lastPostDateSuccessful = MutableLiveData<Date>()
    val lastNotPostingReason = MutableLiveData<Pair<NotPostingReason, Date>>()

    private val _stats = MutableLiveData<DeviceStats>()
    val stats: LiveData<DeviceStats> = _stats

    init {
        // Every device location update is mirrored into the actual location.
        deviceLocation.observeForever { actualLocation.postValue(it) }
    }

    fun makeup(context: Context): OfJson {
        val storedJson = EncryptedSpHelper(context).read("app.whoo.model.DeviceInfo")
        // A missing or empty stored string yields the defaults: position 0.0/0.0, not charging,
        // battery 1.0, network enabled, not staying, no stay start.
        val jsonDeviceInfo = OfJson.fromString(storedJson ?: "")
        // postValue applies on the main thread later, so the returned OfJson holds the restored
        // values at once while the LiveData fields still show their old values until the posts
        // run.
        deviceLocation.postValue(
            Location("dummy").apply {
                latitude = jsonDeviceInfo.latitude
                longitude = jsonDeviceInfo.longitude
            }
        )
        isBatteryCharging.postValue(jsonDeviceInfo.isBatteryCharging)
        batteryLevel.postValue(jsonDeviceInfo.batteryLevel)
        isNetworkEnabled.postValue(jsonDeviceInfo.isNetworkEnabled)
        isLocationUpdateStaying.postValue(jsonDeviceInfo.isLocationUpdateStaying)
        startDateOfStay.postValue(jsonDeviceInfo.startDateOfStay?.toDateWithApiFormat())
        return jsonDeviceInfo
    }

    fun save(context: Context) {
        // The key matches the one makeup reads, and the stored text is the JSON from
        // OfJson.toString.
        EncryptedSpHelper(context).writeString("app.whoo.model.DeviceInfo", ofJson().toString())
    }

    fun reset(context: Context) {
        // Writing an empty string rather than deleting the key makes the next makeup fall back to
        // the default values.
        EncryptedSpHelper(context).writeString("app.whoo.model.DeviceInfo", "")
        isLocationUpdateStaying.postValue(false)
        startDateOfStay.postValue(null)
    }

    /**
     * The fallbacks equal fromString's defaults, so saving before any value is set stores the same
     * content that empty storage decodes to.
     */
    fun ofJson(): OfJson = OfJson(
        deviceLocation.value?.latitude ?: 0.0,
        deviceLocation.value?.longitude ?: 0.0,
        isBatteryCharging.value ?: false,
        batteryLevel.value ?: 1.0,
        isNetworkEnabled.value ?: true,
        isLocationUpdateStaying.value ?: false,
        startDateOfStay.value?.toApiString(),
    )

    fun setStatsEnable(enable: Boolean) {
        if (enable) {
            // Registration is skipped while actualLocation already has an observer, so calling
            // enable twice does not register this object twice.
            if (!actualLocation.hasObservers()) {
                actualLocation.observeForever(this)
                isLocationUpdateStaying.observeForever(this)
                startDateOfStay.observeForever(this)
                averageSpeed.observeForever(this)
                distance.observeForever(this)
                lastPostDateSuccessful.observeForever(this)
                lastNotPostingReason.observeForever(this)
            }
        } else if (actualLocation.hasObservers()) {
            actualLocation.removeObserver(this)
            isLocationUpdateStaying.removeObserver(this)
            startDateOfStay.removeObserver(this)
            averageSpeed.removeObserver(this)
            distance.removeObserver(this)
            lastPostDateSuccessful.removeObserver(this)
            lastNotPostingReason.removeObserver(this)
        }
    }

    /**
     * The changed value is ignored; every notification rebuilds the snapshot from all fields.
     * deviceLocation is not watched directly, but the init mirror into actualLocation still
     * triggers a rebuild when it changes.
     */
    override fun onChanged(t: Any?) {
        val stats = DeviceStats(
            mapLocation = deviceLocation.value,
            actualLocation = actualLocation.value,
            isStaying = isLocationUpdateStaying.value,
            startDateOfStay = startDateOfStay.value,
            averageSpeed = averageSpeed.value,
            distance = distance.value,
            lastPostDate = lastPostDateSuccessful.value,
            lastNotPostingReason = lastNotPostingReason.value
        )
        Timber.d(stats.toString())
        _stats.postValue(stats)
    }

    @Serializable
    data class OfJson(
        val latitude: Double,
        val longitude: Double,
        val isBatteryCharging: Boolean,
        val batteryLevel: Double,
        val isNetworkEnabled: Boolean,
        val isLocationUpdateStaying: Boolean,
        val startDateOfStay: String?
    ) {
        /**
         * save depends on this override producing the JSON form instead of the data-class text.
         */
        override fun toString(): String = Json.encodeToString(this)

        /**
         * The stored position as a fix of the dummy provider, as makeup() posts it.
         */
        val location: Location
            get() = Location("dummy").apply {
                latitude = this@OfJson.latitude
                longitude = this@OfJson.longitude
            }

        /**
         * The classifier's starting state: staying or moving as stored, at the stored position.
         */
        fun state(networkStates: List<NetworkState>): LocationState {
            // Only the stored coordinates are kept; the other four arguments are zero.
            val plainLocation = PlainLocation(latitude, longitude, 0f, 0L, 0f, 0f)
            return if (isLocationUpdateStaying) LocationState.Staying(plainLocation, networkStates)
            else LocationState.Moving(plainLocation, networkStates)
        }

        companion object {
            private val defaultValue = OfJson(0.0, 0.0, false, 1.0, true, false, null)
            /**
             * Text that is not valid JSON for this class makes decodeFromString throw, and makeup
             * passes that exception on.
             */
            fun fromString(jsonString: String) = if(jsonString.isEmpty()) defaultValue
            else Json.decodeFromString<OfJson>(jsonString)
        }
    }
}
