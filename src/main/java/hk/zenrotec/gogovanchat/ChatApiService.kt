/*
 * Talks to the chat backend and a language backend through two Retrofit clients that share one
 * OkHttpClient and differ only in the URL suffix appended to the common base URL, both decoding
 * JSON with Moshi. Token registration, token deletion and mark-as-read each make one chat call and
 * then log through ChatInterface.logger when it is set. getChannels reads the raw body itself so
 * it can accept two JSON shapes. Errors from the network calls are not caught and reach the
 * caller.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ChatApiService(baseApiUrl: String,
                     chatApiUrlSuffix: String,
                     languageApiUrlSuffix: String,
                     val clientUdid:String,
                     okHttpClient: OkHttpClient) : IChatApiService {

    /**
     * Built once per instance; internal and var, so the chat interface can be swapped within the
     * module.
     */
    internal var chatApi: ChatApi = Retrofit.Builder()
        .baseUrl(baseApiUrl + chatApiUrlSuffix)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(ChatApi::class.java)

    var languageApiService: LanguageApi = Retrofit.Builder()
        .baseUrl(baseApiUrl + languageApiUrlSuffix)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(LanguageApi::class.java)

    override suspend fun deleteUserToken(token: String) {
        ChatInterface.logger.also {
            chatApi.deleteUserToken(token, "gcm")
            // Reached only if the delete call returns without throwing, so the log line confirms
            // success.
            it?.v("Successfully deleted token for user $token")
        }
    }

    // try to parse response as object. otherwise parse as an list.
    override suspend fun getChannels(orderId: Int?, otherUid: String?): List<ChatChannel>? {
        val response =  chatApi.getChannels(clientUdid, orderId, otherUid)
        // The body is read into one string first, so both parse attempts below see the same text.
        return with(response.string()) {
            try {
                Moshi.Builder().build().adapter<ClientApiChatChannel>(ClientApiChatChannel::class.java).fromJson(this)?.data

            } catch (e: JsonDataException) {
                // Only a JsonDataException leads here, for example when the body is a top-level
                // array and the object adapter expects BEGIN_OBJECT; malformed JSON throws other
                // exceptions, which propagate.
                Moshi.Builder().build().adapter<Array<ChatChannel>>(Array<ChatChannel>::class.java).fromJson(this)?.toList()
            }
        }

    }

    override suspend fun getLanguageInfo(orderId: Int): LanguageInfo {
        return languageApiService.getLanguageInfo(orderId)
    }

    override suspend fun markAsRead(url: String) {
        ChatInterface.logger.also{
            chatApi.markChannelRead(ChannelUrl(channelUrl = url))
            it?.v("Successfully marked channel $url read")
        }
    }

    override suspend fun registerUserToken(token: String) {
        ChatInterface.logger.also{
            // The token is sent under this client's udid with the same "gcm" type that
            // deleteUserToken uses.
            val registerTokenRequest = RegisterTokenRequest(clientUdid, token, "gcm")
            chatApi.registerUserToken(registerTokenRequest )
            it?.v("Successfully created token for user $token")
        }
    }
}
