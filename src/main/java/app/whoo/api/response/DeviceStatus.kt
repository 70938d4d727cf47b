/*
 * Three device states, with no serial names, so serializers match the constant names as written.
 */
package app.whoo.api.response

enum class DeviceStatus {
    Active,
    LoggedOut,
    Deleted
}
