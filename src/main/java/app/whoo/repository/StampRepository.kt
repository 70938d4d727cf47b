package app.whoo.repository

import app.whoo.api.response.Stamp
import app.whoo.api.response.StampSheets
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface StampRepository {

    fun getStampSheet(): Flow<Result<StampSheets>>

    /**
     * Raw Retrofit Response: non-2xx statuses arrive as success, not failure.
     */
    fun sendStamp(stampId: Long, stampCount: Int, userId: Int): Flow<Result<Response<Void>>>

    /**
     * The first stamp of the first stamp sheet; a failure when there is none.
     */
    fun sampleStamp(): Flow<Result<Stamp>>

}
