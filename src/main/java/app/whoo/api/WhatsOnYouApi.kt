/*
 * Declares Retrofit calls for WhatsOnYou posts: creating, marking read, hiding, deleting and
 * reacting to a post, plus listing posts, a post's reactions, its reading users and the default
 * reaction stamps. Write calls return nothing, so a non-2xx reply surfaces as an exception.
 */
package app.whoo.api

import app.whoo.api.request.WhatsOnYouPostReactionRequest
import app.whoo.api.request.WhatsOnYouPostRequest
import app.whoo.api.response.WhatsOnYouPostListResponse
import app.whoo.api.response.WhatsOnYouReactionListResponse
import app.whoo.api.response.WhatsOnYouReactionStampListResponse
import app.whoo.api.response.WhatsOnYouReadUserListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WhatsOnYouApi {

    @POST("whats_on_you_posts")
    suspend fun postWhatsOnYou(@Body requestBody: WhatsOnYouPostRequest)

    @POST("whats_on_you_posts/{whats_on_you_post_id}/read")
    suspend fun postRead(@Path("whats_on_you_post_id") whatsOnYouPostId: Long)

    /**
     * Hide is a POST, while delete uses the DELETE verb on a separate delete segment; both take
     * only the post id.
     */
    @POST("whats_on_you_posts/{whats_on_you_post_id}/hide")
    suspend fun hideWhatsOnYouPost(@Path("whats_on_you_post_id") whatsOnYouPostId: Long)

    @DELETE("whats_on_you_posts/{whats_on_you_post_id}/delete")
    suspend fun deleteWhatsOnYouPost(@Path("whats_on_you_post_id") whatsOnYouPostId: Long)

    /**
     * The post id goes in the path and the reaction content travels in the body.
     */
    @POST("whats_on_you_posts/{whats_on_you_post_id}/reactions")
    suspend fun postReaction(@Path("whats_on_you_post_id") whatsOnYouPostId: Long, @Body requestBody: WhatsOnYouPostReactionRequest)

    @GET("whats_on_you_posts")
    suspend fun getWhatsOnYouPostList(): WhatsOnYouPostListResponse

    @GET("whats_on_you_posts/{whats_on_you_post_id}/reactions")
    suspend fun getReactionList(
        @Path("whats_on_you_post_id") whatsOnYouPostId: Long
    ): WhatsOnYouReactionListResponse

    /**
     * Reads the default stamp list, which is not tied to any post id.
     */
    @GET("whats_on_you_posts/reactions/default_stamps")
    suspend fun getReactionStampList(): WhatsOnYouReactionStampListResponse

    @GET("whats_on_you_posts/{whats_on_you_post_id}/read_users")
    suspend fun getReadUserList(
        @Path("whats_on_you_post_id") whatsOnYouPostId: Long
    ): WhatsOnYouReadUserListResponse
}
