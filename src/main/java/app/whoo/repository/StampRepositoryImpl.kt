/*
 * Adapts the stamp API to cold flows that each emit one Result; the catch operator after each flow
 * turns anything thrown upstream into a failure value. sampleStamp reuses the sheet request
 * instead of calling a separate endpoint.
 */
package app.whoo.repository

import app.whoo.api.StampApi
import app.whoo.api.response.Stamp
import app.whoo.api.response.StampSheets
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class StampRepositoryImpl @Inject constructor(
    val stampApi: StampApi,
) : StampRepository {

    override fun getStampSheet(): Flow<Result<StampSheets>> = flow {
        emit(Result.success(stampApi.stampSheet()))
    }.catch { emit(Result.failure(it)) }

    override fun sendStamp(stampId: Long, stampCount: Int, userId: Int): Flow<Result<Response<Void>>> = flow {

            val data: MutableList<MultipartBody.Part> = ArrayList()
            // Each field is sent as a form part with no filename and its number as decimal text,
            // so a stampCount of 3 is sent as "3".
            data.add(MultipartBody.Part.createFormData("message[stamp_id]", null, stampId.toString().toRequestBody()))
            data.add(MultipartBody.Part.createFormData("message[stamp_count]", null, stampCount.toString().toRequestBody()))
            data.add(MultipartBody.Part.createFormData("message[user_id]", null, userId.toString().toRequestBody()))


            val response = stampApi.stampMessages(data)
            emit(Result.success(response))
    }.catch { emit(Result.failure(it)) }

    override fun sampleStamp(): Flow<Result<Stamp>> = flow {
        // first() throws when there are no sheets or the first sheet has no stamps, and catch
        // turns that into the failure the interface describes.
        emit(Result.success(stampApi.stampSheet().stampSheets.first().stamps.first()))
    }.catch { emit(Result.failure(it)) }
}
