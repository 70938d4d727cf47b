/*
 * Reads version-control settings from Firebase Remote Config. When the flow is collected,
 * fetchAndActivate starts, and its completion listener parses the android_version_control string
 * with Gson and sends a single success or failure. The flow then stays open after that value until
 * the collector cancels it.
 */
package app.whoo.repository

import app.whoo.api.response.VersionControl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class RemoteConfigRepositoryImpl @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {
    override fun getVersionControl(): Flow<Result<VersionControl>> {
        return callbackFlow {
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    try {
                        val versionControl = Gson().fromJson(
                            remoteConfig.getString("android_version_control"),
                            VersionControl::class.java
                        )
                        trySend(Result.success(versionControl))
                    } catch (e: Exception) {
                        trySend(Result.failure(e))
                    }
                } else {
                    // A failed fetch sends a new Exception with no message, so the task's own
                    // exception is not passed on.
                    trySend(Result.failure(Exception()))
                }
            }
            // Nothing to unregister; keeps the flow open until the collector cancels
            awaitClose { }
        }.catch { e -> emit(Result.failure(e)) }
    }
}
