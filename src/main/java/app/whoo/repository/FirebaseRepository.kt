package app.whoo.repository

import kotlinx.coroutines.flow.Flow

/**
 * Exposes the messaging token as a flow of success or failure.
 */
interface FirebaseRepository {
    fun getMessagingToken(): Flow<Result<String>>
}
