/*
 * Declares the Retrofit chat endpoints as suspend calls: channels come back as a raw body, while
 * token registration and read-marking send their objects as JSON bodies.
 */
package hk.zenrotec.gogovanchat

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import okhttp3.ResponseBody

internal interface ChatApi {
    /**
     * A null orderId or otherUserId leaves that query parameter out of the request.
     */
    @GET("chat/channels")
    suspend fun getChannels(
        @Query("client_udid") clientUdid: String,
        @Query("order_id") orderId: Int?,
        @Query("other_user_id") otherUserId: String?
    ): ResponseBody

    @POST("chat/user")
    suspend fun registerUserToken(@Body tokenJson: RegisterTokenRequest)

    @DELETE("chat/user_token")
    suspend fun deleteUserToken(
        @Query("token") token: String,
        @Query("token_type") tokenType: String
    )

    @PUT("chat/mark_read")
    suspend fun markChannelRead(@Body channelUrlJson: ChannelUrl)
}
