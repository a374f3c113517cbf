/*
 * Function objects that sync a GroupChannel's member map with a JSON payload, either reading it in
 * or writing it out; both ignore their map argument.
 */
package chat.channel

import app.binding.adapters.getArray
import app.binding.adapters.getInt
import app.binding.adapters.toJsonArray
import app.binding.adapters.toJsonObjectOrNull
import chat.member.GroupMember
import chat.member.MemberState
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class MemberListUpdater(
    private val payload: JsonObject,
    private val channel: GroupChannel
) : (Map<*, *>) -> Unit? {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Map<*, *>) = payload.getArray("members")
        ?.mapNotNull(JsonElement::toJsonObjectOrNull)
        ?.map { GroupMember(channel.context, it) }
        ?.map { it.context.id to it }
        ?.let {
            // Reached only when the members array exists; entries are keyed by context id, so a
            // repeated id keeps the later member.
            channel.members.clear()
            channel.members.putAll(it)
            channel.memberCount = channel.members.size
            channel.joinedMemberCount =
                channel.members.values.count { pres -> pres.state == MemberState.JOINED }
        }.let {
            // Runs whether or not members was present; e.g. member_count 50 with 10 listed members
            // leaves memberCount at 50.
            payload.getInt("member_count")
                ?.let { channel.memberCount = it } as Unit?
        }.let {
            payload.getInt("joined_member_count")
                ?.let { channel.joinedMemberCount = it } as Unit?
        }
}

internal class MemberListExporter(
    private val payload: JsonObject,
    private val channel: GroupChannel,
) : (Map<*, *>) -> Unit {

    override fun invoke(p1: Map<*, *>) {
        // Replaces any existing members property on the payload.
        channel.members.values.map(GroupMember::toJson).toJsonArray()
            .let { payload.add("members", it) }
    }
}
