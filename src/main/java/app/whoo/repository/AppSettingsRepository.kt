package app.whoo.repository

/**
 * Holds only the first-boot flag, read and written synchronously.
 */
interface AppSettingsRepository {
    fun isFirstBoot(): Boolean
    fun setFirstBoot(value: Boolean)
}
