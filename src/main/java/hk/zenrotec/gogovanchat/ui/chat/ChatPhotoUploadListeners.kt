/*
 * Handles the photo upload panel's buttons: the camera and library choices first join the chat
 * channel through the fragment, then open the picker in the join callback, while cancel only
 * dismisses the panel.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.content.Context
import hk.zenrotec.gogovanchat.ui.photo.PhotoUploadBottomPanel

class ChatPhotoUploadListeners(
    private val fragment: ChatFragment
) : PhotoUploadBottomPanel.Listeners {
    override fun didClickOpenCamera() {
        // Without a context, as when the fragment is detached, the click is ignored and no join is
        // attempted.
        val context = fragment.context ?: return
        fragment.joinChannel(
            fragment.binding.recyclerView.adapter as ChatAdapter,
            fragment.params.view.title,
            {
                fragment.openCamera(context)
            }
        )
    }

    override fun didClickOpenPhotoLibrary() {
        val context = fragment.context ?: return
        fragment.joinChannel(
            fragment.binding.recyclerView.adapter as ChatAdapter,
            fragment.params.view.title,
            {
                fragment.openPhotoLibrary(context)
            }
        )
    }

    override fun didClickCancel() {
        fragment.photoUploadBottomPanel?.dismiss()
    }
}
