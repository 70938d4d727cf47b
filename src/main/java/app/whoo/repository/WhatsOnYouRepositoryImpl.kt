/*
 * Adapts each remote call about posts, reads, reaction stamps and reactions into a Kotlin Result.
 * Each method makes one suspend API call inside runCatching, so a thrown exception becomes
 * Result.failure instead of reaching the caller. Write calls drop the API's return value and yield
 * Unit, while list calls unwrap a single field of the response.
 */
package app.whoo.repository

import app.whoo.api.WhatsOnYouApi
import app.whoo.api.request.WhatsOnYouPostReactionRequest
import app.whoo.api.request.WhatsOnYouPostRequest
import app.whoo.api.response.WhatsOnYouPostListResponse
import app.whoo.api.response.WhatsOnYouReaction
import app.whoo.api.response.WhatsOnYouReactionStamp

import javax.inject.Inject

/**
 * Holds no state beyond the injected API, so calls can run in any order.
 */
class WhatsOnYouRepositoryImpl @Inject constructor(
        private val whatsOnYouApi: WhatsOnYouApi
): WhatsOnYouRepository {
    /** 投稿一覧取得 */
    override suspend fun getWhatsOnYouPostList(): Result<WhatsOnYouPostListResponse> = runCatching {
        whatsOnYouApi.getWhatsOnYouPostList()
    }

    /** 新規投稿登録 */
    override suspend fun postWhatsOnYou(body: String, latitude: Double, longitude: Double): Result<Unit> = runCatching {
        whatsOnYouApi.postWhatsOnYou(
                WhatsOnYouPostRequest(
                        body = body,
                        latitude = latitude,
                        longitude = longitude
                )
        )
        // The explicit Unit makes the lambda's value Unit whatever postWhatsOnYou returns,
        // matching Result<Unit>.
        Unit
    }

    /** 投稿読み込み */
    override suspend fun readWhatsOnYou(whatsOnYouPostId: Long): Result<Unit> = runCatching {
        // The post id is passed through unchecked.
        whatsOnYouApi.postRead(whatsOnYouPostId)
        Unit
    }

    /** リアクションスタンプ一覧取得 */
    override suspend fun getReactionStampList(): Result<List<WhatsOnYouReactionStamp>> = runCatching {
        // Only the default stamps field of the response is returned.
        whatsOnYouApi.getReactionStampList().whatsOnYouPostReactionDefaultStamps
    }

    /** リアクション登録 */
    override suspend fun postReaction(whatsOnYouPostId: Long, reactionStampId: Long): Result<Unit> = runCatching {
        // The stamp id is wrapped in nested request objects, while the post id is sent separately.
        whatsOnYouApi.postReaction(
                whatsOnYouPostId = whatsOnYouPostId,
                requestBody = WhatsOnYouPostReactionRequest(
                        whatsOnYouPostReactionStamp = WhatsOnYouPostReactionRequest.WhatsOnYouReactionStamp(
                                id = reactionStampId
                        )
                )
        )
        Unit
    }

    /** リアクション一覧取得 */
    override suspend fun getReceiveReactionList(whatsOnYouPostId: Long): Result<List<WhatsOnYouReaction>> = runCatching {
        // Only the reactions list of the given post is returned.
        whatsOnYouApi.getReactionList(whatsOnYouPostId = whatsOnYouPostId).whatsOnYouPostReactions
    }
}
