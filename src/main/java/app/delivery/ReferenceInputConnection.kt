/*
 * Wraps a keyboard's input connection in one of two modes picked by the constructor. In mode 0 a
 * single backward delete is turned into a DEL key-down, and that key asks the edit text's
 * back-press view model to handle a backspace for the field's reference-code index. In mode 1
 * commit-content private commands, named with either the androidx or the older support-library
 * prefix, are unpacked into an InputContentInfoCompat for the forwarding listener, and the outcome
 * is reported to the keyboard's result receiver. Every call ends in the wrapped connection unless
 * the listener accepts content or a failure is rethrown.
 */
package app.delivery

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.order.delivery.ReferenceCodeEditText
import kotlinx.coroutines.launch

/**
 * Mode decides which type target holds: 0 means a ReferenceCodeEditText, 1 means an
 * InputConnectionCompat.OnCommitContentListener. The casts below rely on this pairing.
 */
class ReferenceInputConnection private constructor(
    private val mode: Int,
    private val target: Any?,
    inputConnection: InputConnection?,
    mutable: Boolean
) : InputConnectionWrapper(inputConnection, mutable) {

    /**
     * Mode 0: keeps the edit text as target and wraps with mutable set to true.
     */
    constructor(
        editText: ReferenceCodeEditText, inputConnection: InputConnection?
    ) : this(
        mode = 0,
        target = editText,
        inputConnection = inputConnection,
        mutable = true
    ) {
    }

    /**
     * Mode 1: keeps the commit-content listener as target and wraps with mutable set to false.
     */
    constructor(
        inputConnection: InputConnection?, forwardingCallback: InputConnectionCompat.OnCommitContentListener?
    ) : this(
        mode = 1,
        target = forwardingCallback,
        inputConnection = inputConnection,
        mutable = false
    ) {
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        return when (mode) {
            // Only a one-character backward delete is rerouted: (1, 0) becomes a DEL key-down
            // through sendKeyEvent, while (2, 0) or (1, 1) go straight to the wrapped connection.
            0 -> if (beforeLength == 1 && afterLength == 0) {
                this.sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL
                    )
                )
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }

            else -> super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    // Handles the commit-content commands that keyboards send for rich content (images, GIFs).
    override fun performPrivateCommand(action: String?, data: Bundle?): Boolean {
        // Mode 0 passes every private command through unchanged.
        if (mode != 1) return super.performPrivateCommand(action, data)
        val inputContentReceiver = target as InputConnectionCompat.OnCommitContentListener
        @Suppress("NAME_SHADOWING")
        val data = data ?: return super.performPrivateCommand(action, data)
        // Accepts the commit-content action from either androidx or support-library senders; any
        // other action passes through.
        val isSupportAction =
            TextUtils.equals(
                "androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT",
                action
            ) || TextUtils.equals(
                "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT",
                action
            )
        if (!isSupportAction) {
            return super.performPrivateCommand(action, data)
        }
        var result = false
        // A supported action that is not the androidx name must be the support one; this flag
        // picks the extras keys with the same prefix as the sender's action.
        val isSupportLib = !TextUtils.equals(
            "androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT",
            action
        )
        val keyResultReceiver = if (isSupportLib) {
            "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER"
        } else {
            "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER"
        }
        val keyContentUri = if (isSupportLib) {
            "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI"
        } else {
            "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI"
        }
        val keyContentDescription = if (isSupportLib) {
            "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
        } else {
            "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
        }
        val keyContentLinkUri = if (isSupportLib) {
            "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
        } else {
            "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
        }
        val keyContentFlags = if (isSupportLib) {
            "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
        } else {
            "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
        }
        val keyContentOpts = if (isSupportLib) {
            "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
        } else {
            "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
        }
        // A failure while reading the receiver skips unpacking but still reaches the final reply
        // and rethrow.
        var resultReceiver: ResultReceiver? = null
        var failure: Throwable? = null
        try {
            resultReceiver = data.getParcelable(keyResultReceiver)
        } catch (t: Throwable) {
            failure = t
            resultReceiver = null
        }
        if (failure == null) {
            try {
                val contentUri = data.getParcelable<Uri>(keyContentUri)
                val description = data.getParcelable<ClipDescription>(keyContentDescription)
                val linkUri = data.getParcelable<Uri>(keyContentLinkUri)
                val flags = data.getInt(keyContentFlags)
                val opts = data.getParcelable<Bundle>(keyContentOpts)
                // Both the content URI and the description are required; if either is missing,
                // result stays false and nothing is forwarded. The link URI and opts may be null,
                // and a missing flags key reads as 0.
                if (contentUri != null && description != null) {
                    val content = InputContentInfoCompat(
                        contentUri,
                        description,
                        linkUri
                    )
                    result = inputContentReceiver.onCommitContent(
                        content, flags, opts
                    )
                }
            } catch (t: Throwable) {
                failure = t
            }
        }

        // On success the receiver gets 1 if the listener accepted the content, else 0; rejected or
        // incomplete content then falls back to the wrapped connection.
        if (failure == null) {
            if (resultReceiver != null) {
                resultReceiver.send(if (result) 1 else 0, null)
            }
            return if (result) {
                true
            } else {
                super.performPrivateCommand(action, data)
            }
        } else {
            // On failure the receiver, when it was read, is told 0 before the throwable is
            // rethrown to the caller.
            if (resultReceiver != null) {
                resultReceiver.send(0, null)
            }
            throw failure
        }
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        when (mode) {
            // Only a DEL key-down in mode 0 reaches the view model; every event, including this
            // one, is still passed on to the wrapped connection.
            0 -> if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                val editText: ReferenceCodeEditText = target as ReferenceCodeEditText
                // Without a back-press callback the event simply passes through.
                val onBackPressCallback: OrderDetailsMarker = editText.onBackPressCallback ?: return super.sendKeyEvent(event)
                // A missing reference-code index is passed on as -1.
                val index = editText.referenceCodeIdx ?: -1
                // This callback must be a DeliveryOrderDetailsViewModel, or the cast throws.
                val viewModel = onBackPressCallback as DeliveryOrderDetailsViewModel
                // launch returns at once, so the backspace handling runs later in the view model's
                // scope and does not affect the returned value.
                viewModel.viewModelScope.launch {
                    viewModel.handleReferenceCodeBackspace(index)
                }
            }
        }
        return super.sendKeyEvent(event)
    }
}
