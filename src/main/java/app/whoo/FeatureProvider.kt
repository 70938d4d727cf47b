/*
 * Decides whether each FeatureToggle is on, using a fixed false value, the flags AccountRepository
 * returns, or a JSON object read from Firebase Remote Config. on() routes every enum constant to
 * one of these sources, and remote-backed toggles read as off until a fetch has succeeded.
 */
package app.whoo

import android.content.Context
import app.whoo.api.response.remoteConfig.FeatureFlag
import app.whoo.repository.AccountRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FeatureProvider @Inject constructor(
    @ApplicationContext val context: Context,
    private val spHelper: SharedPreferencesHelper,
    private val accountRepository: AccountRepository,
    private val config: FirebaseRemoteConfig,
) {
    /**
     * Decodes the "feature_flag" string only after a successful last fetch; any exception also
     * yields null, which on() turns into false.
     */
    private fun getRemote(): FeatureFlag? {
        return try {
            if (config.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
                JsonSerializer.jsonInstance.decodeFromString<FeatureFlag?>(config.getString(FEATURE_FLAG))
            }
            else{
                // Starts fetch-and-activate without waiting, so this call still returns null and a
                // later call may see the values.
                config.fetchAndActivate()
                null
            }
        } catch (e: Exception) { null }
    }

    fun on(toggle: FeatureToggle): Boolean {
        return when (toggle) {
            FeatureToggle.MultiMediaSendEnabled -> false
            FeatureToggle.SuperWhooEnabled -> false
            FeatureToggle.UIRenewal -> {
                accountRepository.getFeatureFlags()?.featureFlags?.any{it.featureName == toggle.serverFeatureKey} ?: false
            }
            FeatureToggle.NetworkLocation -> getRemote()?.networkLocation ?: false
            FeatureToggle.WhatsOnYou -> false
            FeatureToggle.EnableActivityRecognition -> getRemote()?.activityRecognition == true
            FeatureToggle.EnableWakeLock -> false
        }
    }

    companion object {
        private const val FEATURE_FLAG = "feature_flag"
    }
}
