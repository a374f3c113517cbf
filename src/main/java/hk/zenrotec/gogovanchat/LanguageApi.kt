/*
 * Retrofit endpoint fetching an order's language info, with the order ID in the path.
 */
package hk.zenrotec.gogovanchat

import retrofit2.http.GET
import retrofit2.http.Path

interface LanguageApi {
    @GET("v1/orders/{idText}/language_info")
    suspend fun getLanguageInfo(@Path("idText") orderId: Int): LanguageInfo
}
