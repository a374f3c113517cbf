/*
 * Open-channel model that adds a participant count, an operator list and a custom type to
 * BaseChannel. readFromJson fills these fields under the channel lock after the base class reads
 * its own, and toJson writes them after the base fields. Operator updates pass through the base
 * class first, which decides whether the local list is replaced. Readers take a locked copy
 * through getOperators, and the current user counts as OPERATOR only if its id is in that copy.
 */
package chat.channel

import app.binding.adapters.getArray
import app.binding.adapters.getInt
import app.binding.adapters.getString
import app.binding.adapters.putAny
import app.binding.adapters.toJsonArray
import app.binding.adapters.toJsonObjectOrNull
import chat.member.OpenMember
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.core4.DependencyHolder
import message.sender.MessageSender
import sync.ChannelSyncInfo
import java.util.concurrent.ConcurrentHashMap

class OpenChannel internal constructor(
    info: ChannelSyncInfo,
    data: JsonObject,
    holder: DependencyHolder,
    sender: MessageSender
) : BaseChannel(info, data, holder, sender) {

    private var participantCount = 0
    internal var operators = ArrayList<OpenMember>()
    private var customType: String? = null

    //just check if current user exists in the operator list
    override fun getMyRole(): MemberRole {
        // A missing user or user id yields NONE without looking at the operators.
        val user = context.currentUser() ?: return MemberRole.NONE
        val userId = user.context.id ?: return MemberRole.NONE
        return if (getOperators().any { it.context.id == userId }) {
            MemberRole.OPERATOR
        } else {
            MemberRole.NONE
        }
    }

    override fun toString() = "${super.toString()}" +
        "\nOpenChannel{participantCount=$participantCount, operators=${getOperators()}, customType='$customType'}"

    override fun describe() = "${super.describe()}" +
        "\nOpenChannel{participantCount=$participantCount, operators=${getOperators()}, customType='$customType'}"

    // Snapshot of the operator list taken under the channel lock
    @Synchronized
    fun getOperators() = operators.toList()

    @Synchronized
    override fun updateOperators(operators: List<OpenMember>, eventTime: Long): Boolean {
        // When the base update returns false, the stored operators are kept and false is passed
        // on.
        val update = super.updateOperators(operators, eventTime)
        if (update) {
            this.operators.clear()
            this.operators.addAll(operators)
        }
        return update
    }

    /**
     * @suppress
     */
    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        return obj.apply {
            addProperty("channel_type", ChannelType.OPEN.value)
            addProperty("participant_count", participantCount)
            putAny("custom_type", customType)
            // Serializes from a copy taken under the lock, so the list is not read while another
            // thread replaces it.
            add("operators", getOperators().map(OpenMember::toJson).toJsonArray())
        }
    }

    /**
     * @suppress
     */
    override fun readFromJson(obj: JsonObject, isFull: Boolean) {
        super.readFromJson(obj, isFull)
        synchronized(this) {
            // Each field changes only if present, so a partial payload leaves the others as they
            // were; an empty operators array clears the list, and non-object elements are dropped.
            obj.getInt("participant_count")?.let { participantCount = it }
            obj.getArray("operators")
                ?.mapNotNull(JsonElement::toJsonObjectOrNull)
                ?.map { OpenMember(context, it) }?.let {
                    operators.clear()
                    operators.addAll(it)
                }
            obj.getString("custom_type")?.let { customType = it }
        }
    }

    internal companion object {
        //channelCache
        private val channelCache = ConcurrentHashMap<String, OpenChannel>()
    }
}
