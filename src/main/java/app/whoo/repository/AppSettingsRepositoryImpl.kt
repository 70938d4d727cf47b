/*
 * Keeps the first-boot and battery-optimization-request flags in EncryptedSpHelper, each under a
 * fixed string key.
 */
package app.whoo.repository

import app.whoo.EncryptedSpHelper
import javax.inject.Inject

class AppSettingsRepositoryImpl @Inject constructor(
    private val encryptedSpHelper: EncryptedSpHelper
) : AppSettingsRepository {

    /**
     * Each getter reads the key its setter writes, so renaming the key on only one side would
     * split them apart.
     */
    override fun isFirstBoot(): Boolean {
        return encryptedSpHelper.readBool("is_first_boot")
    }

    override fun setFirstBoot(value: Boolean) {
        encryptedSpHelper.writeBool("is_first_boot", value)
    }

    override fun getIsIgnoreBatteryOptimizationRequested(): Boolean {
        return encryptedSpHelper.readBool("is_ignore_battery_optimization_requested")
    }

    override fun setIsIgnoreBatteryOptimizationRequested(value: Boolean) {
        encryptedSpHelper.writeBool("is_ignore_battery_optimization_requested", value)
    }
}
