/*
 * Keeps in memory, per channel URL, the messages whose sending status is PENDING or FAILED, and
 * sends count and delete work to the database as jobs through DbDataSource. Every status update
 * goes through upsertMessageToCache. It first removes any cached copy with the same requestId,
 * then files the message under its new status, so along this path a message sits in at most one
 * list. SUCCEEDED and any other status simply leave the message out of memory. Each update returns
 * a MessageUpsertResult that names the status transition. Deleting channels clears their memory
 * entries first and only then runs the database job.
 */
package app.channel

import app.core4.DependencyHolder
import cache.CacheHelper
import chatmessage.BaseMessage
import chatmessage.MessageStatus
import datasource.DbDataSource
import dbjobs.MessageDbJob
import logging.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class MessageDataSource(
    override val context: DependencyHolder,
    override val db: ChatDatabase
): DbDataSource(1) {

    override val dbHelper: CacheHelper?
        get() = null

    /**
     * Holds messages whose last known status is PENDING, keyed by channel URL; entries are added
     * and removed only by requestId.
     */
    val pendingMessages: MutableMap<String, MutableList<BaseMessage>> = mutableMapOf()
    val failedMessages: MutableMap<String, MutableList<BaseMessage>> = mutableMapOf() //key = channelUrl
    /**
     * Held by clearMemoryCache and updateMemoryCache while they change the two maps, so a whole
     * batch or channel list is applied without interleaving.
     */
    val lock = ReentrantLock()

    fun getMessageCount(channelUrl: String, sendingStatus: MessageStatus?): Int {
        // The job result is cast to Number and converted with toInt, so any numeric type is
        // accepted; a non-numeric result throws ClassCastException here.
        val result = addDbJob(0, MessageDbJob(20, channelUrl, sendingStatus)) as Number
        val ret = result.toInt()
        Logger.log(">> MessageDataSource::getMessageCount(). channelUrl: $channelUrl, sendingStatus: $sendingStatus, count: $ret")
        return ret
    }

    fun deleteMessagesOfChannels(channelUrls: List<String>, sendingStatus: MessageStatus?): Pair<Int, Long> {
        Logger.log(">> MessageDataSource::deleteMessagesOfChannels(): ${channelUrls.size}, sendingStatus: $sendingStatus")
        // Drops both the pending and the failed list of each channel, whatever sendingStatus is
        // passed, before the database delete runs.
        clearMemoryCache(channelUrls)
        // The cast is unchecked, so a result of another Pair type only fails when the caller reads
        // its elements.
        @Suppress("UNCHECKED_CAST")
        return addDbJobForced(0 to 0L, false, MessageDbJob(22, channelUrls, sendingStatus)) as Pair<Int, Long>
    }

    private fun clearMemoryCache(channels: List<String>) {
        Logger.log(">> MessageDataSource::clearMemoryCache(), channels: ${channels.size}")
        lock.withLock {
            channels.forEach { channelUrl ->
                pendingMessages.remove(channelUrl)
                failedMessages.remove(channelUrl)
            }
        }
    }

    /**
     * Takes the lock once for the whole batch; results come back in the same order as the input,
     * one per message.
     */
    fun updateMemoryCache(messages: List<BaseMessage>): ArrayList<MessageUpsertResult> {
        Logger.log(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")
        return lock.withLock {
            val results = ArrayList<MessageUpsertResult>(messages.size)
            messages.forEach { message ->
                results.add(upsertMessageToCache(message))
            }
            results
        }
    }

    /**
     * Callers get the cached copy that was replaced, if any, together with the transition type.
     * The message is always stored under its current channelUrl.
     */
    fun upsertMessageToCache(message: BaseMessage): MessageUpsertResult {
        // remove in other list(FAILED/PENDING lists) to avoid duplicates
        val removedMessage = removeMessage(message)

        // add to the corresponding list according to updated status
        val status = message.sendingStatus
        val key = message.channelUrl
        when (status) {
            MessageStatus.PENDING -> pendingMessages.getOrPut(key) { mutableListOf() }.add(message)
            MessageStatus.FAILED -> failedMessages.getOrPut(key) { mutableListOf() }.add(message)

            else -> { /*no-op*/ }
        }

        // Example: a message cached as PENDING arrives as SUCCEEDED. It is removed from the
        // pending list, added to no list, and reported as PENDING_TO_SUCCEEDED.
        val changeType = when {
            // With no earlier copy, only a new PENDING message counts as PENDING_CREATED; a
            // message that first shows up as FAILED is stored but reported as NOTHING.
            removedMessage == null -> {
                if (status == MessageStatus.PENDING) MessageChangeType.PENDING_CREATED else MessageChangeType.NOTHING
            }
            // PENDING arriving again as PENDING replaces the list entry but is reported as
            // NOTHING, and the new message goes to the end of the list.
            removedMessage.sendingStatus == MessageStatus.PENDING -> {
                when (status) {
                    MessageStatus.SUCCEEDED -> MessageChangeType.PENDING_TO_SUCCEEDED
                    MessageStatus.FAILED -> MessageChangeType.PENDING_TO_FAILED
                    else -> MessageChangeType.NOTHING
                }
            }
            removedMessage.sendingStatus == MessageStatus.FAILED -> {
                when (status) {
                    MessageStatus.SUCCEEDED -> MessageChangeType.FAILED_TO_SUCCEEDED
                    MessageStatus.PENDING -> MessageChangeType.FAILED_TO_PENDING
                    else -> MessageChangeType.NOTHING
                }
            }
            else -> MessageChangeType.NOTHING
        }
        return MessageUpsertResult(previousMessage = removedMessage, upsertedMessage = message, type = changeType)
    }

    /**
     * Searches the message's channel, pending list first, then failed list, for the first entry
     * with the same requestId, and removes and returns only that entry; returns null when neither
     * list has a match.
     */
    fun removeMessage(message: BaseMessage): BaseMessage? {
        pendingMessages[message.channelUrl]?.let { pendingMsgs ->
            val index = pendingMsgs.indexOfFirst { it.requestId == message.requestId }
            if (index >= 0) {
                return pendingMsgs.removeAt(index)
            }
        }
        failedMessages[message.channelUrl]?.let { failedMsgs ->
            val index = failedMsgs.indexOfFirst { it.requestId == message.requestId }
            if (index >= 0) {
                return failedMsgs.removeAt(index)
            }
        }
        return null
    }
}
