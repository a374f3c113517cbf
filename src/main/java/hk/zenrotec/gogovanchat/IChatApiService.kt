/*
 * Suspending chat backend calls: channel lookup by optional order or peer, order language info,
 * read marking, and token registration.
 */
package hk.zenrotec.gogovanchat

interface IChatApiService {
    suspend fun getChannels(
            orderId: Int? = null,
            otherUid: String? = null
    ): List<ChatChannel>?

    suspend fun getLanguageInfo(orderId: Int): LanguageInfo

    suspend fun markAsRead(url: String)

    suspend fun registerUserToken(token: String)

    suspend fun deleteUserToken(token: String)
}
