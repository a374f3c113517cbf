/*
 * Builds a conversation model from one JSON object. The id and status are required, and the
 * channel is parsed from an empty object when the key is absent. csat, topics, handoff and
 * resolution stay null when getObject or the other getters yield null. Nested objects are handed
 * to ConversationChannelInfo, Handoff and ConversationResolution, whose own equals and hashCode
 * make comparison of the whole model value-based. equals and hashCode cover the same ten fields in
 * the same order, so equal instances hash alike.
 */
package conversation

import app.binding.adapters.getInt
import app.binding.adapters.getLong
import app.binding.adapters.getObject
import app.binding.adapters.getObjectOrDefault
import app.binding.adapters.getPrimitiveList
import app.binding.adapters.getString
import app.binding.adapters.getStringOrThrow
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdMalformedDataException

internal class ConversationImpl(json: JsonObject) {
    /**
     * When getInt yields null, construction stops with the malformed-data exception, which embeds
     * the full JSON to help with diagnosis.
     */
    val id: Int = json.getInt("id")
        ?: throw SendbirdMalformedDataException("Conversation id is invalid. object: $json")

    /**
     * An unknown status string does not fail here, because the resolver maps any unmatched value
     * to OPEN.
     */
    val status: ConversationStatus = ConversationStatusResolver.fromValue(json.getStringOrThrow("status"))

    /**
     * With no channel key, ConversationChannelInfo is still built, from an object with no keys, so
     * its channel_url read runs against that empty object.
     */
    val channelInfo: ConversationChannelInfo = ConversationChannelInfo(json.getObjectOrDefault("channel", JsonObject()))

    val csat: Int? = json.getInt("csat")

    val csatReason: String? = json.getString("csat_reason")

    /**
     * The element type is unchecked, and equality of topics relies on the list's element-wise
     * equals.
     */
    val topics: ArrayList<*>? = json.getPrimitiveList("topics")

    /**
     * Handoff and resolution are built only when their JSON object is present, and otherwise stay
     * null.
     */
    val handoff: Handoff? = json.getObject("handoff")?.let { Handoff(it) }

    val csatType: String? = json.getString("csat_type")

    val csatExpireAt: Long? = json.getLong("csat_expire_at")

    val resolution: ConversationResolution? = json.getObject("resolution")?.let { ConversationResolution(it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ConversationImpl) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (status != other.status) {
            return false
        }

        if (channelInfo != other.channelInfo) {
            return false
        }

        if (csat != other.csat) {
            return false
        }

        if (csatReason != other.csatReason) {
            return false
        }

        if (topics != other.topics) {
            return false
        }

        if (handoff != other.handoff) {
            return false
        }

        if (csatType != other.csatType) {
            return false
        }

        if (csatExpireAt != other.csatExpireAt) {
            return false
        }

        if (resolution != other.resolution) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + channelInfo.hashCode()
        // Each nullable field adds 0 when null, which matches equals treating two nulls as equal.
        result = 31 * result + (csat?.hashCode() ?: 0)
        result = 31 * result + (csatReason?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (handoff?.hashCode() ?: 0)
        result = 31 * result + (csatType?.hashCode() ?: 0)
        result = 31 * result + (csatExpireAt?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationImpl(id=$id, status=$status, channelInfo=$channelInfo, csat=$csat, csatReason=$csatReason, topics=$topics, handoff=$handoff, csatType=$csatType, csatExpireAt=$csatExpireAt, resolution=$resolution)"
    }
}
