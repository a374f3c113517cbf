/*
 * Every send path (text, photo, voice) goes through joinChannel and does its work only in the
 * onReady callback, after ChatViewModel has joined the channel and submitChatMessages has replaced
 * the list. onViewCreated reads ChatParams from the arguments, builds the adapter, wires the
 * input, recorder and canned chips, and registers a receive handler filtered by channel URL. It
 * then subscribes to reloadSubject and collects the order's channels into ChannelJoinCollector.
 * The send counters and firstMessageActor build up over the view's life and are broadcast once, in
 * onDestroyView. Photo uploads add a loading row first and later swap it through replaceItem.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import hk.zenrotec.gogovanchat.ChatActivity
import hk.zenrotec.gogovanchat.ChatBroadcastManager
import hk.zenrotec.gogovanchat.ChatInterface
import hk.zenrotec.gogovanchat.ChatParams
import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.databinding.ChatCannedMessageChipBinding
import hk.zenrotec.gogovanchat.databinding.ChatFragmentBinding
import hk.zenrotec.gogovanchat.exception.ChatException
import hk.zenrotec.gogovanchat.ui.photo.ImageUtils
import hk.zenrotec.gogovanchat.ui.photo.PhotoPreviewDialog
import hk.zenrotec.gogovanchat.ui.photo.PhotoUploadBottomPanel
import hk.zenrotec.gogovanchat.ui.photo.PhotoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The chat screen of an order: the message list, the text input with canned messages, photo
 * upload from the camera or the library, and voice messages. It joins the order's channel through
 * ChatViewModel before anything is sent, shows messages as they arrive and reloads them when a
 * chat push comes in while it is open (reloadSubject).
 */
class ChatFragment : Fragment() {

    /**
     * Static handlers take the fragment or context as an argument instead of using this, so
     * listener objects outside the class can call into the screen.
     */
    companion object {
        /** Emits when a chat push arrives while the chat screen is active. */
        @JvmField
        val reloadSubject: PublishSubject<Boolean> = PublishSubject.create()

        /**
         * Key of the receive handler registered in onViewCreated; removeAllChannelHandlers in
         * onDestroyView drops it again.
         */
        private const val CHANNEL_HANDLER_ID = "ChatFragment"
        /**
         * Written as the custom type of sent file messages and matched again in toChatData; any
         * other custom type is rendered as a text row.
         */
        private const val CUSTOM_TYPE_IMAGE = "IMAGE"
        private const val CUSTOM_TYPE_AUDIO = "AUDIO"
        /**
         * Request code handed to PhotoUtils.checkPermissions in openCamera.
         */
        private const val REQUEST_CAMERA = 1
        private const val PHOTO_PANEL_TAG = "PhotoUploadBottomPanel"
        private const val PHOTO_PREVIEW_TAG = "PhotoPreviewDialog"

        /**
         * No arguments are set here, yet onViewCreated requires ARGUMENT_CHAT_PARAMS, so the
         * caller must add them before the view is created or requireArguments throws.
         */
        fun newInstance(): ChatFragment = ChatFragment()

        /** Click on the upload button: the photo source panel opens. */
        @JvmStatic
        fun onUploadClick(fragment: ChatFragment, view: View) {
            fragment.showPhotoUploadPanel()
        }

        /** Click on the microphone: recording starts once the permission is granted. */
        @JvmStatic
        fun onMicrophoneClick(fragment: ChatFragment, view: View) {
            // Recording does not start here: the requestMicrophonePermission result joins the
            // channel and then calls onRecord(true), or shows the settings dialog on denial.
            fragment.requestMicrophonePermission.launch(Manifest.permission.RECORD_AUDIO)
        }

        /** Click on a canned message chip: its text goes into the input. */
        @JvmStatic
        fun onCannedChipClicked(fragment: ChatFragment, view: View) {
            // The clicked view must be a Chip, else the cast throws ClassCastException.
            fragment.useCannedMessage((view as Chip).text.toString())
        }

        /**
         * All three settings handlers do the same thing, PhotoUtils.redirectToSettings with the
         * given context; dialog and which are not read.
         */
        @JvmStatic
        fun openPhotoSettingsDialog(context: Context, dialog: DialogInterface, which: Int) {
            PhotoUtils.redirectToSettings(context)
        }

        @JvmStatic
        fun openMicrophoneSettingsDialog(context: Context, dialog: DialogInterface, which: Int) {
            PhotoUtils.redirectToSettings(context)
        }

        @JvmStatic
        fun openCameraSettingsDialog(context: Context, dialog: DialogInterface, which: Int) {
            PhotoUtils.redirectToSettings(context)
        }

        /** Click on the send button: the text in [editText] (the input) is sent. */
        @JvmStatic
        fun onSendClick(fragment: ChatFragment, editText: EditText, view: View) {
            // sendTextMessage reads and clears binding.etMessage itself rather than the passed
            // editText.
            fragment.sendTextMessage()
        }

        /** A voice message whose upload failed: its row at [position] is shown as failed. */
        @JvmStatic
        fun onAudioUploadFailed(adapter: ChatAdapter, position: Int, item: ChatAdapter.ChatData, e: SendbirdException) {
            ChatInterface.logger?.v("Voice message not sent: $e")
            // Only loading and failed change on the copy; position must still point at this item
            // in the adapter.
            adapter.updateItem(position, item.copy(loading = false, failed = true))
        }

        /** The camera's result (app.ui2.DispatchFunction1 kind 7): a photo saved at [uri] is uploaded. */
        @JvmStatic
        fun handleAttachmentResult(context: Context, uri: Uri, fragment: ChatFragment, saved: Boolean) {
            if (saved) {
                // CAMERA is reported as the upload method in the ACTION_IMAGE_UPLOADED broadcast
                // once the file message is sent.
                fragment.uploadPhoto(PhotoUtils.getPhoto(context, uri), ChatBroadcastManager.CAMERA)
            }
        }

        /**
         * The joined channel's loaded messages (app.ui2.DispatchFunction1 kind 8): they replace the
         * list of [adapter], and the list scrolls to the newest. [title] is the channel's title.
         */
        @JvmStatic
        fun submitChatMessages(fragment: ChatFragment, adapter: ChatAdapter, title: String, messages: List<*>) {
            // Clearing first makes a reload replace the list instead of appending duplicates; it
            // also drops pending photo rows, which replaceItem later re-adds at the end.
            adapter.clear()
            // Each element is cast to BaseMessage; an element of another type throws
            // ClassCastException.
            messages.forEach { adapter.addItem(fragment.toChatData(it as BaseMessage)) }
            fragment.scrollToBottom()
        }

        /** The "not now" buttons of the photo, microphone and camera settings dialogs. */
        @JvmStatic
        fun ignorePhotoDialog(dialog: DialogInterface, which: Int) {
            // The "not now" handlers only dismiss; nothing is remembered, so the next denial shows
            // the dialog again.
            dialog.dismiss()
        }

        @JvmStatic
        fun ignoreMicrophoneDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun ignoreCameraDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Values for the kind parameter of showSettingsDialog, separate from REQUEST_CAMERA even
         * though SETTINGS_MICROPHONE has the same number.
         */
        private const val SETTINGS_CAMERA = 2
        private const val SETTINGS_MICROPHONE = 1
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatFragmentBinding
    /**
     * Set in onViewCreated from the fragment arguments.
     */
    lateinit var params: ChatParams
    /**
     * The last panel shown; launchCamera and openPhotoLibrary dismiss it before leaving the
     * screen.
     */
    var photoUploadBottomPanel: PhotoUploadBottomPanel? = null
    /**
     * Filled lazily by the first listenToCalls call that reaches the system service.
     */
    var telephoneManager: TelephonyManager? = null

    /**
     * Fragment-scoped, so it survives a configuration change while the view and its handlers are
     * rebuilt.
     */
    private val viewModel: ChatViewModel by viewModels()
    private lateinit var adapter: ChatAdapter
    private lateinit var broadcastManager: ChatBroadcastManager
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take subscriptions again
     * if the view is recreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only one of these two is used, chosen by SDK level in listenToCalls; each is nulled when
     * call listening stops.
     */
    private var phoneStateListener: ChatPhoneStateListener? = null
    private var telephonyCallback: ChatTelephonyCallback? = null
    /**
     * TakePicture returns only a boolean, so the target uri is kept here to be read back in the
     * result callback.
     */
    private var cameraPhotoUri: Uri? = null
    /**
     * Guard for onRecord; repeated calls with the current state do nothing.
     */
    private var recording = false

    /**
     * The three counts and firstMessageActor are only reported in the ACTION_IN_APP_CHAT_CLOSED
     * broadcast.
     */
    private var messagesSent = 0
    private var imagesSent = 0
    private var voiceMessagesSent = 0
    /**
     * Set once, to CLIENT by the first received message or PARTNER by the first sent text,
     * whichever comes first; photo and voice sends leave it unchanged.
     */
    private var firstMessageActor: String? = null

    /**
     * Activity result launchers are registered as property initializers because AndroidX requires
     * registration before the fragment is created.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = cameraPhotoUri
        // Without a stored uri the camera result is dropped.
        if (uri != null) {
            handleAttachmentResult(requireContext(), uri, this, saved)
        }
    }

    /**
     * GetContent yields null when the user backs out of the picker, in which case nothing is
     * uploaded.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            uploadPhoto(PhotoUtils.getPhoto(requireContext(), uri), ChatBroadcastManager.GALLERY)
        }
    }

    /**
     * A denial leads to the settings dialog with kind SETTINGS_CAMERA.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera() else showSettingsDialog(R.string.permissions__camera__disabled__title, SETTINGS_CAMERA)
    }

    private val requestMicrophonePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // Recording starts only in onReady, after the channel is joined and its messages are
            // shown.
            joinChannel(adapter, params.view.title) { onRecord(true) }
        } else {
            showSettingsDialog(R.string.alert__description__record_voice_message_allow_microphone_access, SETTINGS_MICROPHONE)
        }
    }

    /**
     * Row callbacks from ChatViewHolder, which pass the row's current adapter position and its
     * ChatData.
     */
    private val listeners = object : ChatAdapter.Listeners {
        override fun didClickAudioPlayback(position: Int, item: ChatAdapter.ChatData) {
            // The holder is null when the row is not laid out; then playback is skipped but the
            // broadcast below is still sent.
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? ChatViewHolder
            holder?.audioPlaybackView?.startPlayback()
            broadcastManager.sendBroadcast(ChatBroadcastManager.ACTION_VOICE_MESSAGE_OPENED, Bundle())
        }

        override fun didClickPhotoView(position: Int, item: ChatAdapter.ChatData) {
            // A row still uploading or marked failed opens no preview and sends no broadcast.
            if (item.loading || item.failed) return
            PhotoPreviewDialog(item.file).show(childFragmentManager, PHOTO_PREVIEW_TAG)
            // IMAGE_URL is file.toString(): the uploaded URL once replaceItem has swapped it in,
            // or the local path while it was a File.
            broadcastManager.sendBroadcast(
                ChatBroadcastManager.ACTION_IMAGE_VIEWED,
                Bundle().apply { putString(ChatBroadcastManager.IMAGE_URL, item.file?.toString()) }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = ChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        params = requireNotNull(requireArguments().getParcelable(ChatActivity.ARGUMENT_CHAT_PARAMS)) {
            "ChatFragment needs ${ChatActivity.ARGUMENT_CHAT_PARAMS}"
        }
        // Created per view, so onDestroyView can still send its closing broadcast.
        broadcastManager = ChatBroadcastManager(requireContext())

        // With no translation config the wordings are empty and translation is off.
        val translation = ChatInterface.translationConfig
        adapter = ChatAdapter(
            listeners,
            translation?.tipsDescription ?: "",
            translation?.translateWording ?: "",
            translation?.viewOriginalWording ?: "",
            translation?.isTranslateEnable == true
        )
        // stackFromEnd keeps a short conversation next to the input instead of at the top.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.adapter = adapter

        binding.etMessage.setText(params.view.prefillMessage)
        binding.ivSend.setOnClickListener { sendTextMessage() }
        binding.ivUpload.setOnClickListener(ChatFragmentClickListener(this, 0))
        binding.ivMicrophone.setOnClickListener(ChatFragmentClickListener(this, 1))
        // The recorder stays hidden until onRecord(true).
        binding.vAudioRecord.visibility = View.GONE
        // Recording is stopped through onRecord before the recorded file is sent, which also
        // unregisters the call listener.
        binding.vAudioRecord.onSendClick = { fileName ->
            onRecord(false)
            sendVoiceMessage(File(fileName))
        }
        // A cancelled recording is stopped and its file deleted.
        binding.vAudioRecord.onCancelClick = { fileName ->
            onRecord(false)
            File(fileName).delete()
        }
        setupCannedMessages()

        // The handler receives messages of any channel; only those whose URL equals channelUrl()
        // are shown.
        viewModel.addReceiveHandler(CHANNEL_HANDLER_ID) { channel, message ->
            if (channel.url == channelUrl()) {
                if (firstMessageActor == null) firstMessageActor = ChatBroadcastManager.CLIENT
                adapter.addItem(toChatData(message))
                scrollToBottom()
            }
        }
        // reloadSubject may emit from any thread, so its events are moved to the main thread
        // before touching the list; a PublishSubject replays nothing, so pushes before this
        // subscription are lost.
        disposables.add(
            reloadSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { reloadMessages() }
        )

        // Tied to the view lifecycle, so the load and the channel collection are cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Language info is awaited before the channels are collected so toChatData can
                // pick translations; on failure the view model keeps its existing languageInfo.
                viewModel.languageInfo = ChatInterface.getChatApiService().getLanguageInfo(params.orderId)
            } catch (e: Exception) {
                ChatInterface.logger?.v("Language info not loaded: ${e.message}")
            }
            // onCompletion logs the end on success, failure or cancellation; catch handles only
            // upstream Exceptions and rethrows other Throwables, and errors thrown inside the
            // collector are not caught by it.
            ChatInterface.getChannels(params.orderId)
                .onCompletion { logChannelJoinStop() }
                .catch { if (it is Exception) logChannelJoinFailure(it) else throw it }
                .collect(ChannelJoinCollector(this@ChatFragment, adapter))
        }
    }

    override fun onDestroyView() {
        // Stopping first also unregisters the call listener while the context is still there.
        if (recording) onRecord(false)
        // Removing the handlers stops received messages from reaching the destroyed binding.
        viewModel.removeAllChannelHandlers()
        disposables.clear()
        broadcastManager.sendBroadcast(ChatBroadcastManager.ACTION_IN_APP_CHAT_CLOSED, Bundle().apply {
            putInt(ChatBroadcastManager.N_MESSAGES_SENT, messagesSent)
            putInt(ChatBroadcastManager.N_IMAGES_SENT, imagesSent)
            putInt(ChatBroadcastManager.N_VOICE_MESSAGES_SENT, voiceMessagesSent)
            putString(ChatBroadcastManager.FIRST_MESSAGE_ACTOR_TYPE, firstMessageActor)
        })
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disconnect only when the activity is finishing, so a configuration change keeps the
        // connection.
        if (activity?.isFinishing == true) viewModel.disconnect()
        super.onDestroy()
    }

    /** Joins the order's channel (connecting first if needed), shows its messages, then runs onReady. */
    fun joinChannel(adapter: ChatAdapter, title: String, onReady: () -> Unit) {
        ChatInterface.logger?.v("Joining the channel of $title")
        // Each join replaces the list through submitChatMessages before onReady runs.
        viewModel.joinChannel(params, { messages -> submitChatMessages(this, adapter, title, messages) }, onReady)
    }

    fun openCamera(context: Context) {
        // The first lambda runs when CAMERA is already granted, the second asks for it through
        // requestCameraPermission.
        PhotoUtils.checkPermissions(context, REQUEST_CAMERA, Manifest.permission.CAMERA,
            { launchCamera() },
            { requestCameraPermission.launch(Manifest.permission.CAMERA) })
    }

    fun openPhotoLibrary(context: Context) {
        photoUploadBottomPanel?.dismiss()
        // The MIME filter limits the picker to images.
        pickPhoto.launch("image/*")
    }

    /** Starts (true) or stops (false) recording a voice message; a ringing call stops it. */
    fun onRecord(start: Boolean) {
        if (start == recording) return
        recording = start
        if (start) {
            binding.vAudioRecord.visibility = View.VISIBLE
            binding.vAudioRecord.startRecording()
            // Call listening is active only while recording.
            listenToCalls(true)
        } else {
            binding.vAudioRecord.stopRecording()
            binding.vAudioRecord.visibility = View.GONE
            listenToCalls(false)
        }
    }

    /**
     * The channel URL is the country prefix directly followed by the order id, with no separator.
     */
    private fun channelUrl(): String = ChatInterface.country + params.orderId

    private fun launchCamera() {
        photoUploadBottomPanel?.dismiss()
        // When no target uri can be built, the camera is not launched.
        val uri = PhotoUtils.buildPhotoFromCameraUri(requireActivity()) ?: return
        cameraPhotoUri = uri
        takePicture.launch(uri)
    }

    private fun showPhotoUploadPanel() {
        val panel = PhotoUploadBottomPanel()
        panel.setEventListeners(ChatPhotoUploadListeners(this))
        photoUploadBottomPanel = panel
        panel.show(childFragmentManager, PHOTO_PANEL_TAG)
    }

    private fun setupCannedMessages() {
        // The chip row is hidden when there are no canned messages.
        binding.cannedMessageContainerView.visibility =
            if (params.cannedMessages.isEmpty()) View.GONE else View.VISIBLE
        for (text in params.cannedMessages) {
            // attachToParent is true, so each chip is added to cgCannedMessage as it is inflated.
            val chip = ChatCannedMessageChipBinding.inflate(layoutInflater, binding.cgCannedMessage, true).root
            chip.text = text
            chip.setOnClickListener(ChatFragmentClickListener(this, 2))
        }
    }

    private fun useCannedMessage(text: String) {
        binding.etMessage.setText(text)
        // The cursor goes to the end of the inserted text.
        binding.etMessage.setSelection(text.length)
        broadcastManager.sendBroadcast(
            ChatBroadcastManager.ACTION_IN_APP_CHAT_TEMPLATE_USED,
            Bundle().apply { putString(ChatBroadcastManager.TEMPLATE_USED, text) }
        )
    }

    private fun sendTextMessage() {
        // The text is trimmed, so input made only of whitespace sends nothing.
        val text = binding.etMessage.text.toString().trim()
        if (text.isEmpty()) return
        joinChannel(adapter, params.view.title) {
            viewModel.sendMessage(text, params.notificationTitle) { userMessage ->
                messagesSent++
                if (firstMessageActor == null) firstMessageActor = ChatBroadcastManager.PARTNER
                adapter.addItem(toChatData(userMessage))
                scrollToBottom()
            }
            // The input is cleared as soon as the send is requested, before its result arrives.
            binding.etMessage.setText("")
        }
    }

    private fun uploadPhoto(file: File?, uploadMethod: String) {
        if (file == null) return
        // The size check uses the raw file length, before processing.
        if (!PhotoUtils.isValidImageSize(file.length())) {
            Toast.makeText(requireContext(), R.string.snackbar__error__image_upload_file_size_exceeded, Toast.LENGTH_LONG).show()
            return
        }
        // Local row shown at once with the picked file and a loading state; its equality is what
        // replaceItem looks for later.
        val pending = ChatAdapter.ChatData(
            message = "",
            sender = params.name,
            timestamp = Date(),
            received = false,
            avatarUrl = params.avatarUrl,
            file = file,
            customType = ChatAdapter.CustomType.IMAGE,
            loading = true
        )
        // Taken now, on the main thread, so the background processing does not call requireContext
        // after the fragment may have detached.
        val context = requireContext().applicationContext
        joinChannel(adapter, params.view.title) {
            adapter.addItem(pending)
            scrollToBottom()
            // Processing runs on the io scheduler; both results come back on the main thread
            // because they update rows.
            disposables.add(
                ImageUtils.processPhotoForUpload(context, file.path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ processed ->
                        viewModel.sendFile(processed, CUSTOM_TYPE_IMAGE, params.notificationTitle, { fileMessage ->
                            imagesSent++
                            replaceItem(pending, pending.copy(file = fileMessage.url, loading = false))
                            broadcastManager.sendBroadcast(ChatBroadcastManager.ACTION_IMAGE_UPLOADED,
                                Bundle().apply { putString(ChatBroadcastManager.UPLOAD_METHOD, uploadMethod) })
                        }, { error ->
                            onPhotoFailed(pending, error?.message)
                        })
                    }, { error ->
                        onPhotoFailed(pending, error.message)
                    })
            )
        }
    }

    private fun onPhotoFailed(pending: ChatAdapter.ChatData, reason: String?) {
        replaceItem(pending, pending.copy(loading = false, failed = true))
        broadcastManager.sendBroadcast(ChatBroadcastManager.ACTION_IMAGE_UPLOAD_FAILED,
            Bundle().apply { putString(ChatBroadcastManager.ERROR_TYPE, reason) })
    }

    /**
     * Puts updated in the place of item; when a reload of the list has dropped item meanwhile,
     * updated is added at the end.
     */
    private fun replaceItem(item: ChatAdapter.ChatData, updated: ChatAdapter.ChatData) {
        // indexOf matches by equality, so the first equal row is the one replaced.
        val index = adapter.getItems().indexOf(item)
        if (index >= 0) adapter.updateItem(index, updated) else adapter.addItem(updated)
    }

    private fun sendVoiceMessage(file: File) {
        // A voice row is added only after a successful send; unlike photos there is no pending
        // row.
        joinChannel(adapter, params.view.title) {
            viewModel.sendFile(file, CUSTOM_TYPE_AUDIO, params.notificationTitle, { fileMessage ->
                voiceMessagesSent++
                adapter.addItem(toChatData(fileMessage))
                scrollToBottom()
                broadcastManager.sendBroadcast(ChatBroadcastManager.ACTION_VOICE_MESSAGE_UPLOADED, Bundle())
            }, { error ->
                ChatInterface.logger?.v("Voice message not sent: $error")
                // A failed voice send adds no row and is passed to the host's exception handler.
                ChatInterface.exceptionHandler?.handle(ChatException("Error sending voice message $error"))
            })
        }
    }

    /** A chat push came in while the screen is open: the channel's messages are loaded again. */
    private fun reloadMessages() {
        // Reset so that joinChannel does not treat the session as already joined; the empty
        // onReady leaves only the list reload done by submitChatMessages.
        viewModel.connected = false
        joinChannel(adapter, params.view.title) {}
    }

    private fun toChatData(message: BaseMessage): ChatAdapter.ChatData {
        // A message with no sender counts as received, since a null id never equals uid.
        val received = message.sender?.userId != params.uid
        val type = when (message.customType) {
            CUSTOM_TYPE_IMAGE -> ChatAdapter.CustomType.IMAGE
            CUSTOM_TYPE_AUDIO -> ChatAdapter.CustomType.AUDIO
            else -> ChatAdapter.CustomType.TEXT
        }
        // A received message was translated into this side's language by its sender.
        val language = if (ChatInterface.translationConfig?.isDriver != false) {
            viewModel.languageInfo.normalizedDriverLanguage
        } else {
            viewModel.languageInfo.normalizedClientLanguage
        }
        val translated = (message as? UserMessage)?.translations?.get(language)
            ?.takeIf { it.isNotEmpty() && it != message.message }
        // The same flag sets isTranslationShown and the toggle, so a translated received message
        // first shows its translation.
        val showToggle = received && translated != null && ChatInterface.translationConfig?.isTranslateEnable == true
        return ChatAdapter.ChatData(
            message = message.message,
            sender = message.sender?.nickname,
            timestamp = Date(message.createdAt),
            received = received,
            avatarUrl = message.sender?.profileUrl,
            file = (message as? FileMessage)?.url,
            customType = type,
            originalMessage = message.message,
            translatedMessage = translated,
            isTranslationShown = showToggle,
            showTranslationToggle = showToggle
        )
    }

    private fun scrollToBottom() {
        // Empty list: no scroll, since position -1 is invalid.
        if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /** kind picks the settings click of ChatDialogClickListener: 1 microphone, 2 camera. */
    private fun showSettingsDialog(messageRes: Int, kind: Int) {
        // Detached fragment: no dialog.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setPositiveButton(R.string.button__go_to_settings, ChatDialogClickListener(context, kind))
            .setNegativeButton(R.string.button__not_now, null)
            .show()
    }

    @Suppress("DEPRECATION")
    private fun listenToCalls(listen: Boolean) {
        val context = context ?: return
        // Without READ_PHONE_STATE no listener is added and recording goes on; the stop path skips
        // this check so it can still unregister.
        if (listen && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val manager = telephoneManager
            ?: (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.also { telephoneManager = it }
            ?: return
        // From Android 12 (API S) TelephonyCallback is used; older versions use the deprecated
        // PhoneStateListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (listen) {
                ChatTelephonyCallback(this).also {
                    telephonyCallback = it
                    // The main executor delivers call-state callbacks on the main thread.
                    manager.registerTelephonyCallback(context.mainExecutor, it)
                }
            } else {
                telephonyCallback?.let { manager.unregisterTelephonyCallback(it) }
                telephonyCallback = null
            }
        } else {
            if (listen) {
                ChatPhoneStateListener(this).also {
                    phoneStateListener = it
                    manager.listen(it, PhoneStateListener.LISTEN_CALL_STATE)
                }
            } else {
                // LISTEN_NONE cancels the earlier LISTEN_CALL_STATE registration.
                phoneStateListener?.let { manager.listen(it, PhoneStateListener.LISTEN_NONE) }
                phoneStateListener = null
            }
        }
    }
}
