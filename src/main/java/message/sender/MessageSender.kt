/*
 * Builds and sends chat messages for a channel. sendFileMessage and sendUserMessage each make or
 * copy a message, pass it to enqueueIfPending, and fail it at once when context.destUser is null.
 * Otherwise they hand it to the file uploader or to the channel manager's sender. Results come
 * back through onSendMessageSucceeded and onSendMessageFailed, which post their follow-up work
 * onto a single-thread executor. For local files, validateUploadFile checks the file before
 * FileUploads sends the bytes, and uploadResult turns the server reply into a URL source or an
 * error source.
 */
package message.sender

import android.webkit.MimeTypeMap
import androidx.appcompat.widget.J1_2
import api.UserFallbackRequest
import callbacks.UploadResultHandler
import chat.channel.BaseChannel
import chat.channel.PairResultHandler
import channels.ChannelManager
import com.google.firebase.messaging.D_2
import com.google.firebase.messaging.g_2
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import command.UserMessageCommand
import app.core4.DependencyHolder
import fallback.FileFallbacks
import files.sizeOf
import chat.internal.ErrorForwarder
import chat.internal.ResultForwarder
import handler.ResultHandler
import handler.UserResultHandler
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import listeners.UploadCallback
import logging.Logger
import message.BaseMessage
import message.FileMessage
import message.MessageStatus
import message.UserMessage
import requests.FileUploadRequest
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import result.FileSource
import result.FileUrlOrFile
import result.UrlSource
import tasks.AmendmentOptionTask
import app.dispatch.Errors
import threads.NamedThreadFactory
import upload.FileUploads
import uploader.FileUploader
import app.binding.adapters.ExecutorUtils
import utils.clone
import utils.getArray
import utils.getBooleanOrDefault
import utils.getIntOrDefault
import utils.getStringOrDefault
import viewmodel.ViewModelLazy

class MessageSender(
    val context: DependencyHolder,
    val channelManager: ChannelManager,
    val delegate: ViewModelLazy?,
) {
    val fileUploader = FileUploader(context, channelManager)
    /**
     * One worker thread, so tasks posted by enqueueIfPending, onSendMessageFailed and
     * onSendMessageSucceeded run one at a time, in the order they are submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("msm-m"))
    val pendingMessages = ConcurrentHashMap<String, BaseMessage>()

    /**
     * Returns null only when reading the file or URL from the params throws, or when building a
     * new FileMessage throws; in the second case the handler is not told. Every later failure
     * still returns the message, already reported as failed through onSendMessageFailed.
     */
    fun sendFileMessage(
        channel: BaseChannel,
        fileMessageParams: FileMessageCreateParams,
        pendingMessage: FileMessage?,
        errorErrorHandler: ResultHandler?,
    ): FileMessage? {
        try {
            // Reading the file or URL validates the params.
            fileMessageParams.fileUrlOrFile
        } catch (e: SendbirdException) {
            Logger.i("onValidationFailed: exception: $e")
            // The handler arrives untyped, so it is matched against the three handler types it may
            // be; any other value, including null, is only logged.
            when (val target: Any? = errorErrorHandler) {
                is UserResultHandler -> target.onResult(null, e)
                is ResultHandler -> target.onResult(null, e)
                is PairResultHandler -> target.onResult(null, e)
                else -> Logger.w("Failed validation for unsendable message from SDK: $errorErrorHandler")
            }
            return null
        }

        val fileMessage = if (pendingMessage != null) {
            // Captured before apply, because inside the apply block extras refers to the new
            // message's own map.
            val extras = pendingMessage.extras
            // A resent message is rebuilt from its JSON rather than reused, then given PENDING
            // status and the current time as createdAt.
            FileMessage(pendingMessage.context, pendingMessage.channelManager, pendingMessage.toJson()).apply {
                this.extras.putAll(extras)
                status = MessageStatus.PENDING
                createdAt = System.currentTimeMillis()
            }
        } else {
            try {
                createFileMessage(channel, fileMessageParams)
            } catch (e: SendbirdException) {
                return null
            }
        }

        // Queued before the connection check, so even a message that fails at once has its pending
        // task posted first; on the single-thread executor that task runs before the failure task.
        enqueueIfPending(channel, fileMessage)

        // A null destUser counts as not connected; the caller still gets the message back, now
        // reported as failed.
        if (context.destUser == null) {
            val connectionRequiredException =
                SendbirdConnectionRequiredException("Connection must be made before you send message.")
            onSendMessageFailed(channel, fileMessage, connectionRequiredException, errorErrorHandler)
            return fileMessage
        }

        // If this fails, the message is marked failed and the handler is notified.
        val uploadableFileInfo = try {
            fileMessageParams.getOrCreateUploadableFileInfo()
        } catch (e: SendbirdException) {
            onSendMessageFailed(channel, fileMessage, e, errorErrorHandler)
            return fileMessage
        }

        // Bundles everything needed to finish the send, including onSendMessageSucceeded and
        // onSendMessageFailed as method references, so later stages can report back into this
        // class.
        val sendState = AutofillState(
            channel = channel,
            pendingMessage = fileMessage,
            uploadableFileInfo = uploadableFileInfo,
            handler = errorErrorHandler,
            succeededHandler = ::onSendMessageSucceeded,
            failedHandler = ::onSendMessageFailed
        )

        // Carries the useFallbackApi flag, a fallback built from the same state and params, and
        // sendState::onFileMessageSent into fileUploader.upload.
        val requestOption = AmendmentOption(
            sendState,
            fileMessageParams.useFallbackApi,
            FileFallbacks.createFallback(sendState, fileMessageParams),
            sendState::onFileMessageSent
        )

        // Runs for URL and file sources alike; only a local file also goes through the byte upload
        // below.
        fileUploader.upload(channel, requestOption)

        if (uploadableFileInfo.fileUrlOrFile is FileSource) {
            // A completion hook is attached only when the handler is one of the two forwarder
            // types; otherwise the request carries null.
            val requestOnCompleted: g_2? =
                if (errorErrorHandler is ResultForwarder || errorErrorHandler is ErrorForwarder) {
                    g_2(5, this, errorErrorHandler)
                } else {
                    null
                }

            val requestId = fileMessage.requestId
            // FileSource can also hold a SendbirdException, as uploadResult shows, but the value
            // taken from the params here is cast to File.
            val file = (uploadableFileInfo.fileUrlOrFile as FileSource).value as File
            val fileName = fileMessageParams.fileName
            val mimeType = fileMessageParams.mimeType
            val thumbnailSizes = fileMessageParams.thumbnailSizes
            val channelUrl = channel.channelUrl
            val onUploaded = UploadResultHandler(
                fileMessage,
                sendState,
                requestOption,
                fileMessageParams,
                this,
                channel,
                errorErrorHandler,
                2
            )

            // Checked before any network call. A missing file, absent appInfo or an oversize file
            // goes to onUploaded as a FileSource holding the exception, the same shape
            // uploadResult gives for a failed upload.
            val validationError = validateUploadFile(file)
            if (validationError != null) {
                onUploaded.invoke(FileSource(validationError))
                return fileMessage
            }

            val request = FileUploadRequest(
                requestId = requestId,
                file = file,
                fileName = fileName,
                mimeType = mimeType,
                thumbnailSizes = thumbnailSizes,
                channelUrl = channelUrl,
                onCompleted = requestOnCompleted
            )
            // Sent on the secondary dependencies' request queue; the message is returned without
            // waiting for the upload to finish.
            FileUploads.upload(
                context.secondary.requestQueue(),
                request,
                UploadCallback(11, onUploaded, this, request)
            )
            return fileMessage
        }

        // Reached for URL sources, whose send goes only through fileUploader.upload above.
        return fileMessage
    }

    /**
     * Unlike sendFileMessage it always returns a message: there is no validation step, and a
     * missing connection is reported through onSendMessageFailed instead.
     */
    fun sendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        pendingMessage: UserMessage?,
        handler: UserResultHandler?,
    ): UserMessage {
        val userMessage = if (pendingMessage != null) {
            // The clone, not pendingMessage itself, is marked PENDING with the current time as
            // createdAt.
            val copy = pendingMessage.clone() as UserMessage
            copy.status = MessageStatus.PENDING
            copy.createdAt = System.currentTimeMillis()
            copy
        } else {
            UserMessage(context, channelManager, channel, params)
        }

        enqueueIfPending(channel, userMessage)

        if (context.destUser == null) {
            onSendMessageFailed(
                channel,
                userMessage,
                SendbirdConnectionRequiredException("Connection must be made before you send message."),
                handler
            )
            return userMessage
        }

        // A fallback request is built only when params.useFallbackApi is set; otherwise the
        // command carries null.
        val fallbackRequest: UserFallbackRequest? = if (params.useFallbackApi) {
            UserFallbackRequest(
                context,
                channel,
                userMessage,
                params
            )
        } else {
            null
        }

        // The request id comes from userMessage, and every other field comes straight from params.
        val command = UserMessageCommand(
            userMessage.requestId,
            params.parentMessageId,
            channel.channelUrl,
            params.message,
            params.data,
            params.customType,
            params.mentionType,
            params.mentionedMessageTemplate,
            params.mentionedUserIds,
            params.pushNotificationDeliveryOption,
            params.metaArrays,
            params.translationTargetLanguages,
            params.appleCriticalAlertOptions,
            params.pollId,
            params.replyToChannel,
            params.isPinnedMessage,
            fallbackRequest
        )

        // Returns right after enqueueing, without waiting for any reply.
        channelManager.sender.enqueue(
            true, command,
            J1_2(command, channelManager, channel, this, channel, handler, userMessage)
        )

        return userMessage
    }

    /**
     * Logs on the caller's thread, then posts the rest to the executor, so it runs after any
     * pending-message task queued earlier by this sender. The handler is typed Any? because both
     * send paths pass different handler types.
     */
    fun onSendMessageFailed(
        channel: BaseChannel,
        pendingMessage: BaseMessage,
        exception: SendbirdException,
        handler: Any?,
    ) {
        Logger.i("channel: " + channel.channelUrl + ", pendingMessage: (" + pendingMessage.requestId + ", " + pendingMessage.id + "), exception: " + exception)
        ExecutorUtils.execute(
            executor,
            D_2(
                pendingMessage,
                exception,
                this,
                channel,
                handler,
                2
            )
        )
    }

    /**
     * Success becomes a UrlSource holding the server's file info; failure becomes a FileSource
     * holding an exception, which sendFileMessage's upload handler also receives for validation
     * errors.
     */
    fun uploadResult(request: FileUploadRequest, result: ApiResult): FileUrlOrFile {
        val selfRequestId = request.requestId
        val secondaryDeps = context.secondary
        return when (result) {
            is ApiSuccess -> {
                Logger.i(Errors.format("uploadFile: upload file succeeded [", selfRequestId, ']'))
                val json = result.value
                // Missing fields fall back to defaults: empty url, file size -1, no thumbnails
                // read beyond what getArray gives, and require_auth false.
                val url = json.getStringOrDefault("url", "")
                val fileSize = json.getIntOrDefault("file_size", -1)
                val thumbnails = json.getArray("thumbnails")
                val requireAuth = json.getBooleanOrDefault("require_auth", false)
                val urlInfo = UploadableFileUrlInfo(
                    url,
                    thumbnails,
                    requireAuth,
                    fileSize,
                    request.fileName,
                    request.mimeType
                )

                // Null and false are both replaced by true after a successful upload; a value
                // already true is not rewritten.
                if (secondaryDeps.context.settings.connectionFlag != true) {
                    secondaryDeps.context.settings.connectionFlag = true
                }
                UrlSource(urlInfo)
            }

            is ApiFailure -> {
                Logger.i(
                    Errors.format(
                        "uploadFile: upload file failed [",
                        selfRequestId,
                        ']'
                    )
                )
                val sendbirdException = result.exception
                // Only while context.flag is set, code 800120 is replaced by a new exception with
                // code 800200 that wraps the original; every other failure passes through
                // unchanged.
                if (context.flag.get() && sendbirdException.code == 800120) {
                    FileSource(
                        SendbirdException(
                            "Internet is not available before uploading a file.",
                            result.exception,
                            800200
                        )
                    )
                } else {
                    FileSource(sendbirdException)
                }
            }
        }
    }

    /**
     * Fills in missing name, MIME type and size, then builds the message. The params object is
     * changed in place, so the caller's params carry these values afterwards. A source that is
     * neither URL nor file leaves params untouched.
     */
    @Throws(SendbirdException::class)
    fun createFileMessage(channel: BaseChannel, params: FileMessageCreateParams): FileMessage {
        val fileUrlOrFile = params.fileUrlOrFile

        when {
            fileUrlOrFile is UrlSource -> {
                // A URL cannot be read locally, so absent values become an empty name, an empty
                // type and size 0.
                params.fileName = params.fileName.orEmpty()
                params.mimeType = params.mimeType.orEmpty()
                params.fileSize = params.fileSize ?: 0
            }

            fileUrlOrFile is FileSource -> {
                val outgoingFile = fileUrlOrFile.value as File
                // An empty name counts as missing; for example, fileName "" with file /x/photo.jpg
                // becomes "photo.jpg".
                params.fileName = params.fileName?.takeIf { it.isNotEmpty() } ?: outgoingFile.name
                // The type is looked up from the path's extension, for example .png gives
                // image/png; an unknown extension gives an empty string.
                params.mimeType =
                    params.mimeType?.takeIf { it.isNotEmpty() } ?: MimeTypeMap
                        .getSingleton()
                        .getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(outgoingFile.absolutePath)
                        ).orEmpty()
                // A size of 0 is treated as unknown and replaced by the file's actual size.
                params.fileSize = params.fileSize?.takeIf { it != 0 } ?: outgoingFile.sizeOf
            }
        }

        return FileMessage(context, channelManager, channel, params)
    }

    fun enqueueIfPending(channel: BaseChannel, pendingMessage: BaseMessage) {
        // Only messages that are PENDING and not read-only get the pending-message task; all
        // others are skipped.
        if (pendingMessage.status != MessageStatus.PENDING || pendingMessage.isReadOnly) return

        ExecutorUtils.execute(
            executor,
            AmendmentOptionTask(7, this, channel, pendingMessage)
        )
    }

    /**
     * Returns null when the file may be uploaded, otherwise the exception to report. Checks run in
     * the order existence, appInfo present, size, so a missing file is reported even when appInfo
     * is absent.
     */
    fun validateUploadFile(file: File): SendbirdException? {
        if (!file.exists()) {
            return SendbirdException(
                "File does not exist at path " + file.absolutePath + ".",
                800110
            )
        }

        val appInfo = context.outer
        return if (appInfo == null) {
            val e = SendbirdConnectionRequiredException(
                "appInfo is not set when checked before trying to upload a file message."
            )
            Logger.w(e.message)
            e
        } else if (appInfo.uploadSizeLimit < file.length()) {
            SendbirdException(
                "Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.",
                800260
            )
        } else null
    }

    fun onSendMessageSucceeded(
        channel: BaseChannel,
        message: BaseMessage,
        isFileMessage: Boolean,
        handler: Any?,
    ) {
        // Set on the caller's thread before the task is posted, so the message already reads
        // SUCCEEDED when the executor runs the success work.
        message.status = MessageStatus.SUCCEEDED

        ExecutorUtils.execute(
            executor,
            SucceededRunnable(
                channel,
                handler,
                this,
                message,
                isFileMessage
            )
        )
    }
}
