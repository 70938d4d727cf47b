/*
 * Lists the feature switches that FeatureProvider.on() decides, each with a string key, a
 * debug-menu override flag and an optional server key; on() reads the server key only for
 * UIRenewal.
 */
package app.whoo

enum class FeatureToggle(
    val key: String,
    val enableDebugMenuOverride: Boolean,
    val serverFeatureKey: String? = null
) {
    MultiMediaSendEnabled("multi_media_send_enabled", false),
    SuperWhooEnabled("super_whoo_enabled", false),
    UIRenewal("ui_renewal", true, "new_whoo_ui" ),
    NetworkLocation("network_location", true, "network_location" ),
    WhatsOnYou("whats_on_you", false),
    EnableActivityRecognition("enable_activity_recognition", false, "enable_activity_recognition"),
    EnableWakeLock("enable_wake_lock", false, "enable_wake_lock")
}
