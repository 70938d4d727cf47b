/*
 * Retrofit calls for a room's messages and their reactions: listing by page and posting multipart
 * parts by room id, and cancelling and reacting by message id, plus the lists of default reactions
 * and stamp sheets.
 */
package app.whoo.api

import app.whoo.api.response.DefaultReactionList
import app.whoo.api.response.MessageReactionRequest
import app.whoo.api.response.Messages
import app.whoo.api.response.PostMessage
import app.whoo.api.response.ReactionList
import app.whoo.api.response.StampSheets
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {

    /**
     * roomId fills the {id} path segment and page picks which page of that room's messages comes
     * back.
     */
    @GET("rooms/{id}/messages")
    suspend fun list(@Path("id") roomId: Long, @Query("page") page: Int): Messages

    /**
     * The caller builds the parts, so their names and contents must match what the server expects
     * for a new message.
     */
    @Multipart
    @POST("rooms/{id}/messages")
    suspend fun post(@Path("id") roomId: Long, @Part part: List<MultipartBody.Part>): PostMessage

    /**
     * Takes back message id: the message stays, marked as cancelled (is_cancel).
     */
    @PATCH("messages/{id}/cancel")
    suspend fun cancel(@Path("id") messageId: Long)

    @GET("messages/reactions/default")
    suspend fun getDefaultReactions(): DefaultReactionList

    /**
     * The stamp sheets a room's stamp picker offers.
     */
    @GET("stamp_sheets")
    suspend fun stampSheets(): StampSheets

    /**
     * A null word sends no query, so every reaction stamp comes back.
     */
    @GET("messages/reactions")
    suspend fun getReactions(@Query("word") word: String?): ReactionList

    /**
     * Adds the reaction described by body to message id; nothing is returned, and a non-2xx status
     * throws.
     */
    @POST("messages/{id}/reactions")
    suspend fun postMessageReaction(@Path("id") messageId: Long, @Body body: MessageReactionRequest)

    /**
     * Removes one reaction from message id, with both ids placed in the path.
     */
    @DELETE("messages/{id}/reactions/{reaction_id}")
    suspend fun deleteMessageReaction(@Path("id") messageId: Long, @Path("reaction_id") reactionId: Long)
}
