/*
 * Response envelope pairing a status string with a list of chat channels.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClientApiChatChannel(
  public val status: String,
  public val `data`: List<ChatChannel>,
)
