package app.whoo.repository

/**
 * Holds the first-boot and battery-optimization-request flags, read and written synchronously.
 */
interface AppSettingsRepository {
    fun isFirstBoot(): Boolean
    fun setFirstBoot(value: Boolean)
    fun getIsIgnoreBatteryOptimizationRequested(): Boolean
    fun setIsIgnoreBatteryOptimizationRequested(value: Boolean)
}
