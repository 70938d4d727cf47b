package app.whoo.repository

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the messaging token as a flow of success or failure.
 */
interface FirebaseRepository {
    fun getMessagingToken(): Flow<Result<String>>

    fun analytics(): FirebaseAnalytics

    /**
     * The screen last reported to analytics. Screens are not reported through this repository,
     * so this is null; FragmentPageRepository keeps the pages the user went through.
     */
    fun getCurrentPage(): String?
}
