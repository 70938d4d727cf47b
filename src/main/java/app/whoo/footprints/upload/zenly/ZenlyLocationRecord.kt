package app.whoo.footprints.upload.zenly

/**
 * Every field stays a raw String; nothing is parsed or validated here, so callers convert values
 * themselves.
 */
data class ZenlyLocationRecord(
    val time: String,
    val latitude: String,
    val longitude: String,
    val altitude: String,
    val bearing: String,
    val speed: String,
    val isCharging: String,
    val batteryLevel: String,
    val countryCode: String,
    val networkName: String,
    val isForeground: String,
    val wifiState: String,
    val isScanning: String,
    val isConnected: String,
    val bssid: String,
    val rssi: String,
    val band: String,
    val channel: String
)
