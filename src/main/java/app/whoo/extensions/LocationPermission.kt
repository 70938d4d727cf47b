/*
 * Maps the two location permission levels to their string values.
 */
package app.whoo.extensions

enum class LocationPermission(val value: String) {
    ALLOW_ALL_THE_TIME("always_location"),
    ALLOW_ONLY_WHILE_USING_THE_APP("in_app_location")
}
