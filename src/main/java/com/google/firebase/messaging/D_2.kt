/*
 * Runs one of five unrelated jobs, chosen by caseIndex, with its inputs carried untyped in arg1 to
 * arg5 and cast back inside each branch. Case 0 reuses or creates a weakly cached C_2 over a
 * shared-preferences file and returns an E_2 built around it. Case 1 forwards a connect result to
 * two listeners. Case 2 turns a failed send into a FAILED or CANCELED copy of the message, queues
 * it for resend, stores it or removes it, then calls the caller's handler. Case 3 connects a user
 * id, and any other index runs a fallback API call and reports the outcome to a listener.
 */
package com.google.firebase.messaging

import android.content.Context
import api.ApiClient
import net.brimeza.ChangeListener
import bitmappool.User2
import app.channel.MessageDataSource
import cache.MessageRepository
import callbacks.MessageAction
import channel.ChannelManager
import com.sendbird.android.exception.SendbirdException
import command.FallbackApiCall
import command.RequestCommand
import connect.ConnectHandler
import app.session.DisconnectReason
import connection.WebSocketHost
import core.ConnectionNotifier
import events.BroadcastAction
import handlers.FileMessageHandler
import handlers.UserMessageHandler
import app.binding2.PreferenceUtils
import app.prefs.PrefsHolder
import log.Log2
import logging.LogCategory
import logging.SdkLogger
import logout.LogoutHandler
import main.ConnectCallback
import app.connection.ConnectionManager
import message.BaseMessage
import message.CancellableMessage
import message.FileMessage
import message.MessageStatus
import message.MultipleFilesMessage
import message.UserMessage
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.PairResultHandler
import photo.PhotoUploadViewModel
import result.ConnectResultHandler
import results.ApiFailure
import results.ApiSuccess
import message.sender.MessageSender
import store.SessionContext
import tasks.LogoutTask
import user.OpenMember
import app.binding.adapters.ExecutorUtils
import util.MessageCopier
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference

// caseIndex selects which of the grouped callable bodies runs
class D_2(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val caseIndex: Int
) : Callable<Any?> {

    /**
     * Builds a case-3 task: the manager, the two strings and the two handlers land in arg1 to arg5
     * in that order, and b_ is accepted but not stored.
     */
    constructor(
        b1: ConnectionManager,
        c1: String,
        d: String,
        b_: User2,
        e1: LogoutHandler,
        f1: ConnectResultHandler?
    ) : this(b1, c1, d, e1, f1, 3)

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        when (caseIndex) {
            0 -> {
                // Each branch casts the arguments in a fixed order, so the caller must pack them
                // to match or the cast throws ClassCastException.
                val context = arg1 as Context
                val executor = arg2 as ScheduledThreadPoolExecutor
                val firebaseMessaging = arg3 as FirebaseMessaging
                val e1 = arg4 as q_2
                val f1 = arg5 as o_2
                var instance: C_2? = null

                // Locking on the class makes lookup and creation one step, so concurrent calls
                // share a single C_2 for as long as the weak reference still holds it.
                synchronized(C_2::class.java) {
                    val ref = C_2.c
                    if (ref != null) {
                        instance = ref.get() as C_2?
                    }
                    // Null here means either no reference was ever stored or the garbage collector
                    // cleared it, and both cases build a fresh instance.
                    if (instance == null) {
                        val sharedPreferences =
                            context.getSharedPreferences("com.google.android.gms.appid", 0)
                        val created = C_2(sharedPreferences, executor)
                        instance = created
                        // Field a is assigned while holding the new object's monitor, before the
                        // instance is published through C_2.c.
                        synchronized(created) {
                            created.a = SessionContext.create(sharedPreferences, executor)
                        }
                        // Only a weak reference is cached, so the instance can be collected once
                        // nothing else references it and is rebuilt on a later call.
                        C_2.c = WeakReference(created)
                    }
                }

                // instance is non-null at this point, because it was either read from the cache or
                // just created.
                return E_2(firebaseMessaging, e1, instance, f1, context, executor)
            }

            1 -> {
                val b1 = arg1 as ConnectionNotifier
                val c1 = arg2 as SendbirdException?
                val d = arg3 as String
                val e1 = arg4 as ConnectHandler
                val f1 = arg5 as OpenMember?

                b1.onConnectResult(c1, d)
                // The notifier gets the exception with d first, then the handler gets the member
                // f1 with that same exception.
                e1.onResult(f1, c1)
                return Unit
            }

            2 -> {
                val b1 = arg1 as BaseMessage
                val c1 = arg2 as SendbirdException
                val d = arg3 as MessageSender
                val context = d.context
                val channelManager = d.channelManager
                val e1 = arg4 as BaseChannel
                val f1 = arg5

                // The work is done on a copy, so the status changes below leave b1 untouched, and
                // b1's own status is still read later for the resend check.
                val e_: BaseMessage? = if (b1 is UserMessage) {
                    MessageCopier.copy(b1) as? UserMessage
                } else if (b1 is FileMessage) {
                    val map = b1.extraData
                    // File messages are rebuilt from their JSON, and extraData is then copied
                    // across separately.
                    val copy = FileMessage(b1.context(), b1.channelManager(), b1.toJson())
                    copy.extraData.putAll(map)
                    copy
                } else if (b1 is MultipleFilesMessage) {
                    val map = b1.extraData
                    val copy = MultipleFilesMessage(b1.context(), b1.channelManager(), b1.toJson())
                    copy.extraData.putAll(map)
                    copy
                } else {
                    // Any other message type yields null, so the branch returns Unit below without
                    // calling a handler.
                    SdkLogger.warning("Creating failed message for unsendable message from SDK: " + b1.javaClass.simpleName)
                    null
                }

                if (e_ != null) {
                    // Only a CancellableMessage that fails with this particular code becomes
                    // CANCELED, and every other failure, including that code on a non-cancellable
                    // message, becomes FAILED.
                    val status = if (e_ is CancellableMessage && c1.code == 800240) {
                        MessageStatus.CANCELED
                    } else {
                        MessageStatus.FAILED
                    }
                    e_.updateSendingStatus(status)
                    e_.errorCode = c1.code
                }

                val a_ = e_ ?: return Unit

                when (a_.sendingStatus()) {
                    MessageStatus.FAILED -> {
                        SdkLogger.debug("autoResendEnabled: " + context.isAutoResendEnabled() + ", channelType: " + a_.channelType +
                                ", autoResendable: " + a_.isAutoResendable() + ", hasParams: " + (a_.params() != null))

                        // Auto-resend needs all three conditions: the feature enabled in context,
                        // a GROUP channel, and a message that reports itself resendable.
                        if (context.isAutoResendEnabled() && a_.channelType == ChannelType.GROUP && a_.isAutoResendable()) {
                            // A message that is already registered is skipped, so the same failure
                            // reported twice is not queued twice.
                            if (!a_.autoResendRegistered) {
                                val resender = d.delegate
                                val result = if (resender != null) {
                                    // Only messages whose original was still PENDING are queued,
                                    // and b1 is checked because a_ was already switched to FAILED
                                    // above.
                                    if (b1.sendingStatus() == MessageStatus.PENDING) {
                                        val queue =
                                            resender.queue as LinkedBlockingQueue<BaseMessage>
                                        // skip messages that are already queued for resending
                                        if (queue.none { it.requestId() == b1.requestId() }) {
                                            // The copy is marked PENDING and upserted before it
                                            // enters the queue, so the stored state shows it
                                            // waiting for resend.
                                            a_.autoResendRegistered = true
                                            a_.updateSendingStatus(MessageStatus.PENDING)
                                            val channelData =
                                                (resender.channelManager as ChannelManager).messageRepository()
                                            channelData.upsertMessages(
                                                e1,
                                                kotlin.collections.z_2.c(a_)
                                            )

                                            SdkLogger.debugTagged(
                                                LogCategory.AUTO_RESENDER,
                                                "register new message"
                                            )
                                            queue.add(a_)

                                            // While offline the message just waits in the queue,
                                            // and resendAll is triggered here only when the online
                                            // flag is true.
                                            val isOnline = (resender.online as AtomicReference<*>).get() as Boolean
                                            if (isOnline) {
                                                resender.resendAll()
                                            }
                                        }
                                    }
                                    Unit
                                } else {
                                    null
                                }
                                // Logs Unit when a resender existed and null when d.delegate was
                                // null.
                                SdkLogger.debug("autoResendRegistered: $result")
                            }
                        } else {
                            // Messages that will not be resent are stored as failed in GROUP
                            // channels only, and other channel types are not upserted here.
                            a_.autoResendRegistered = false
                            if (a_.channelType == ChannelType.GROUP) {
                                val channelData = channelManager.messageRepository()
                                channelData.upsertMessages(e1, kotlin.collections.z_2.c(a_))
                            }
                        }
                    }

                    // A canceled message is not kept: the change is announced through applyChanges
                    // first, then the message is removed from the data source and a broadcast is
                    // sent.
                    MessageStatus.CANCELED -> {
                        val messageRepository: MessageRepository = channelManager.messageRepository()
                        val messageDataSource: MessageDataSource = messageRepository.dataSource
                        SdkLogger.debug(">> MessageDataSource::cancelMessage(), requestId = ${a_.requestId()}")

                        messageDataSource.applyChanges(
                            kotlin.collections.J_2.a,
                            false,
                            MessageAction(a_, 15)
                        )

                        // Removal runs under the data source's lock, and the finally block
                        // releases the lock even if removeMessage throws.
                        val writeLock = messageDataSource.lock
                        writeLock.lock()
                        try {
                            messageDataSource.removeMessage(a_)
                        } finally {
                            writeLock.unlock()
                        }

                        channelManager.broadcast(BroadcastAction(1, 3))
                    }

                    else -> Unit
                }

                // The handler type must match the message type, so if f1 is null or of another
                // type the result is dropped without notice.
                when (a_) {
                    is UserMessage -> {
                        val handler = f1 as? UserMessageHandler
                        if (handler != null) {
                            handler.onResult(a_, c1)
                        }
                    }

                    is FileMessage -> {
                        val handler = f1 as? FileMessageHandler
                        if (handler != null) {
                            handler.onResult(a_, c1)
                        }
                    }

                    is MultipleFilesMessage -> {
                        val handler = f1 as? PairResultHandler
                        if (handler != null) {
                            handler.onResult(a_, c1)
                        }
                    }

                    else -> {
                        // Logs the class name when the message is none of the three handled types.
                        SdkLogger.warning("Failed from sending unsendable message from SDK: " + a_.javaClass.simpleName)
                    }
                }

                return Unit
            }

            3 -> {
                val b1 = arg1 as ConnectionManager
                val c1 = arg2 as String
                val d = arg3 as String
                val e1 = arg4 as LogoutHandler
                val f1 = arg5 as ConnectResultHandler?

                PreferenceUtils.removePref(PrefsHolder.appLifecycle, "KEY_CURRENT_API_HOST")

                val apiClient: ApiClient = b1.apiClient
                val appInfo = b1.appInfo
                val appId = appInfo.appId
                apiClient.logEvent("https://api-$appId.sendbird.com")

                val connectionStateManager = b1.connectionStateManager
                Log2.debug("[$c1] SendbirdChatMain connect with $d")

                // With no state manager yet, one is created for user d and stored on b1 before
                // connecting, and ConnectCallback gets 0 here but 1 on the same-user path.
                if (connectionStateManager == null) {
                    Log2.debug("[$c1] No connected user")
                    val manager = b1.createConnectionStateManager(d)
                    b1.connectionStateManager = manager
                    manager.connect(c1, ConnectCallback(f1, 0))
                } else {
                    val currentUserId = connectionStateManager.userId as String
                    // Same user: the WebSocket host is rebuilt from the app id and swapped in only
                    // when it differs, then the existing manager connects again.
                    if (currentUserId == d) {
                        Log2.debug("[$c1] Connect with same user $d")
                        val wsUrl = "wss://ws-${appInfo.appId}.sendbird.com"
                        val b_ = WebSocketHost(wsUrl)
                        val conn = connectionStateManager.wsHost as WebSocketHost
                        // The comparison uses equals, so an equal host leaves the existing object
                        // in place.
                        if (conn != b_) {
                            connectionStateManager.wsHost = b_
                        }
                        connectionStateManager.connect(c1, ConnectCallback(f1, 1))
                    } else {
                        Log2.debug("[$c1] Connect with different user $currentUserId, $d")
                        // Different user: a logout of the current session runs on the manager's
                        // executor with reason NORMAL, and k1_ carries the manager, b1, d, c1 and
                        // f1 into that task.
                        val k1_ = PhotoUploadViewModel(connectionStateManager, b1, d, c1, f1, 3)
                        val k_ = DisconnectReason.NORMAL
                        val executor = connectionStateManager.executor as ExecutorService
                        val future = ExecutorUtils.submit(executor, LogoutTask(1, connectionStateManager, k_, k1_))
                        // future.get() blocks this thread until the logout task finishes and
                        // rethrows its failure as ExecutionException, while a null future skips
                        // the wait.
                        if (future != null) {
                            val result = future.get() as Unit
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Default branch: any caseIndex other than 0 to 3 runs the fallback API call.
                val b1 = arg1 as FallbackApiCall
                val c1 = arg2 as ChangeListener
                val d = arg3 as SendbirdException
                val e1 = arg4 as ConnectionManager
                val appInfo = e1.appInfo
                val f1 = arg5 as RequestCommand
                return try {
                    val result = b1.execute()
                    // Commands that require an ack get a delivery receipt created when they
                    // arrived without one, and an empty receipt counts as missing.
                    if (result.commandType.isAckRequired()) {
                        val deliveryReceipt = result.deliveryReceipt
                        if (deliveryReceipt == null || deliveryReceipt.length == 0) {
                            result.createDeliveryReceipt()
                        }
                    }
                    // The listener is told of success only after the receipt step has run.
                    c1.onStateChanged(ApiSuccess(result))
                    Unit
                } catch (e2: SendbirdException) {
                    val logMessage = "fallback api exception: $e2, e cause: ${e2.cause}, cause: $d, networkConnected: ${appInfo.networkState.connected ?: false}, reqCommand: $f1"
                    Log2.warning(logMessage)

                    // On failure the request id is removed from the pending ids before the failure
                    // is reported, so it is no longer tracked.
                    val requestId = f1.requestId
                    e1.pendingRequestIds.remove(requestId)
                    Log2.debugFormat("remove requestId: %s", requestId)

                    // An I/O cause while the network is offline or unknown reports the original
                    // exception d instead of e2, so a socket IOException with connected null
                    // reports d.
                    if (e2.cause is IOException && !(appInfo.networkState.connected ?: false)) {
                        c1.onStateChanged(ApiFailure(d, true))
                        return Unit
                    }
                    // Otherwise the fallback call's own exception is reported, and both failure
                    // paths pass true.
                    c1.onStateChanged(ApiFailure(e2, true))
                    Unit
                }
            }
        }
    }
}
