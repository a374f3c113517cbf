/*
 * Carries an owner, a command and a flag, and reads them differently for two callbacks. As a
 * command task, it builds a file-message send request from the first upload's file info plus the
 * command's parameters. It sends that request through the session's request queue, waits for the
 * response and wraps a successful JSON body as a command result. As a task continuation, it checks
 * a finished Task's integer result and, on newer platforms when that result is 402, chains a
 * further call with the stored context, intent and flag. Otherwise it passes the task through
 * unchanged.
 */
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import commandflow.CommandResult
import commandflow.CommandTask
import commands.FileMessageCommand
import commands.JsonCommandResult
import continuations.FallbackContinuation
import executors.InlineExecutor
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.CollectionsKt
import network.Response
import network.ResponseFailure
import network.ResponseSuccess
import platform.PlatformVersions
import message.FileMessageRequest
import runtime.MessageCommandHandler
import services.ServiceContext
import session.SessionManager
import taskflow.TaskContinuation

class h_2(
    @JvmField val owner: Any?,
    @JvmField val command: Any?,
    @JvmField val enabled: Boolean,
) : TaskContinuation, CommandTask {

    /**
     * Blocks the calling thread until the queued request's result is available. Every failure
     * reaches the caller as an exception, and enqueue and wait errors are wrapped in
     * SendbirdException.
     */
    @Throws(SendbirdException::class)
    override fun execute(): CommandResult {
        val context = owner as MessageCommandHandler
        val fileMessageCreateParams = command as FileMessageCommand
        val fileId = context.sdkContext as ServiceContext
        val token = fileId.token()
        val fileInfo = CollectionsKt.Q(fileMessageCreateParams.fileUrlInfos) as UploadableFileUrlInfo
        // A fileSize of -1 on the upload info falls back to the command's own size. For example,
        // info -1 with command 2048 gives 2048, while info 512 gives 512.
        val fileSize = if (fileInfo.fileSize == -1) fileMessageCreateParams.fileSize else fileInfo.fileSize
        val channelUrl = fileMessageCreateParams.channelUrl
        val channelType = fileMessageCreateParams.channelType
        val customType = fileMessageCreateParams.customType
        val data = fileMessageCreateParams.data
        val url = fileInfo.fileUrl
        val name = fileInfo.fileName
        val mimeType = fileInfo.fileType
        val fileSize2 = fileMessageCreateParams.fileSize2
        val fileUri = fileMessageCreateParams.fileUri
        val thumbnails = fileInfo.thumbnails
        val requireAuth = fileInfo.requireAuth
        val mentionTexts = fileMessageCreateParams.mentionTexts
        val mentionedUserIds = fileMessageCreateParams.mentionedUserIds
        val translationOptions = fileMessageCreateParams.translationOptions
        val isReplyToChannel = fileMessageCreateParams.isReplyToChannel
        val messageId = fileMessageCreateParams.messageId
        val mentionType = fileMessageCreateParams.mentionType
        val metaArrayKeys = fileMessageCreateParams.metaArrayKeys
        val rawMetadataMap = fileMessageCreateParams.fileUrlInfos
        val metaArrayKeysJson = fileMessageCreateParams.metaArrayKeysJson
        val file = enabled
        // Arguments are positional, so their order must match FileMessageRequest's constructor.
        // rawMetadataMap is the fileUrlInfos list itself, and the token is read once above.
        val fileMessageSendTask = FileMessageRequest(file, channelUrl, channelType, customType, data, url, name, fileSize, mimeType, fileSize2, fileUri, thumbnails, requireAuth, mentionTexts, mentionedUserIds, translationOptions, isReplyToChannel, messageId, mentionType, metaArrayKeys, rawMetadataMap, metaArrayKeysJson, token)
        val commandResult = try {
            val sessionManager = fileId.sessionManager as SessionManager
            // Any exception from sending or waiting, including a failed or interrupted wait, is
            // rethrown as SendbirdException, so callers see a single error type.
            sessionManager.requestQueue.send(fileMessageSendTask, channelUrl).get() as Response
        } catch (ex: Exception) {
            throw SendbirdException(ex)
        }
        // On success, the response body's string form becomes a JsonCommandResult. A failure
        // rethrows the exception it carries, and any other Response subtype throws
        // NoWhenBranchMatchedException.
        return when (commandResult) {
            is ResponseSuccess -> {
                val json = (commandResult.value as com.google.gson.q_2).toString()
                JsonCommandResult(2, json, true)
            }
            is ResponseFailure -> throw commandResult.exception
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Here the owner and command are read as a Context and an Intent, so an instance used as a
     * continuation must be built with those types.
     */
    override fun then(task: Task<*>): Any? {
        val context = owner as Context
        val intent = command as Intent
        // The platform check runs first, so on older platforms task.result is never read.
        // Otherwise the result is unboxed as an Int and throws if it is null or another type. For
        // example, on a newer platform a result of 402 chains the call, while 200 returns the
        // original task.
        return if (PlatformVersions.isNewPlatform() && (task.result as Int) == 402) {
            i_2.a(context, intent, enabled).g(InlineExecutor(0), FallbackContinuation(20))
        } else {
            task
        }
    }
}
