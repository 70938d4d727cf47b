/*
 * Provides the messaging token as a Flow of Result, exposes the shared analytics instance, and
 * reports no current page, since getCurrentPage always returns null.
 */
package app.whoo.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class FirebaseRepositoryImpl @Inject constructor(
) : FirebaseRepository {

    override fun getMessagingToken(): Flow<Result<String>> = callbackFlow {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // task.result throws when the token request failed
            trySend(runCatching { task.result })
        }
        // Without awaitClose the flow would end before the listener fires; with it, the flow stays
        // open after the one send until the collector cancels.
        awaitClose()
    }.catch { emit(Result.failure(it)) }

    override fun analytics(): FirebaseAnalytics = Firebase.analytics

    override fun getCurrentPage(): String? = null
}
