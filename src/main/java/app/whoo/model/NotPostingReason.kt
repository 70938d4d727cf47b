/*
 * Reasons logged by DeviceStats for a skipped post, printed by name.
 */
package app.whoo.model

enum class NotPostingReason {
  INTERVAL,
  DISTANCE,
  NO_LOCATION,
  API_FAILURE
}
