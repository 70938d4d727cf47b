/*
 * Declares suspend calls for posts and their reactions, each returning Result. A post is created
 * from a body and coordinates. A reaction pairs a post id with a reaction stamp id, and
 * getReactionStampList lists the stamps.
 */
package app.whoo.repository

import app.whoo.api.response.WhatsOnYouPostListResponse
import app.whoo.api.response.WhatsOnYouReaction
import app.whoo.api.response.WhatsOnYouReactionStamp

interface WhatsOnYouRepository {

  suspend fun getWhatsOnYouPostList(): Result<WhatsOnYouPostListResponse>

  suspend fun postWhatsOnYou(
    body: String,
    latitude: Double,
    longitude: Double
  ): Result<Unit>

  suspend fun getReactionStampList(): Result<List<WhatsOnYouReactionStamp>>

  suspend fun getReceiveReactionList(whatsOnYouPostId: Long): Result<List<WhatsOnYouReaction>>

  suspend fun postReaction(
    whatsOnYouPostId: Long,
    reactionStampId: Long
  ): Result<Unit>

  suspend fun readWhatsOnYou(
    whatsOnYouPostId: Long
  ): Result<Unit>
}
