/*
 * Integer codes that tag why a location was fetched. The codes do not follow declaration order, so
 * store value, not ordinal.
 */
package app.whoo.service.location

/**
 * 位置情報取得の種類
 */
enum class GettingLocationType(val value: Int) {
    FOREGROUND_UPDATE(2),
    LOCATION_PUSH(3),
    BACKGROUND_UPDATE(4),
    STATS_UPDATED(7),
    STATUS_CHANGED(8),
    LOCATION_EVENT_ON_MOVING(5),
    LOCATION_EVENT_ON_STAYING(6),
    HALF_LONG_TERMINATED(9),
}
