/*
 * Shows a bottom sheet that offers two photo sources, the camera and the photo library, styled
 * with chat_GGVBottomActionButtonPanelTheme. Button taps go to the Listeners object given to
 * setEventListeners. While no listener is set, taps do nothing. The companion functions forward
 * the same two events for callers that hold a reference to the panel.
 */
package hk.zenrotec.gogovanchat.ui.photo

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.databinding.ChatPhotoUploadBottomPanelBinding

class PhotoUploadBottomPanel : BottomSheetDialogFragment() {

  private lateinit var binding: ChatPhotoUploadBottomPanelBinding

  /**
   * The listener is held only in this field, not in the arguments, so a panel re-created by the
   * fragment manager starts without one.
   */
  private var listeners: Listeners? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.chat_GGVBottomActionButtonPanelTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ChatPhotoUploadBottomPanelBinding.inflate(inflater, container, container != null).apply {
      binding = this
    }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.buttonCamera.setOnClickListener { listeners?.didClickOpenCamera() }
    binding.buttonPhotoLibrary.setOnClickListener { listeners?.didClickOpenPhotoLibrary() }
  }

  /**
   * Replaces any earlier listener, since only one is held.
   */
  fun setEventListeners(listeners: Listeners) {
    this.listeners = listeners
  }

  interface Listeners {
    fun didClickOpenPhotoLibrary()
    fun didClickOpenCamera()
    fun didClickCancel()
  }

  companion object {
    /** What each button's tap does (see onViewCreated), for PhotoUploadClickListener. */
    @JvmStatic
    fun onCameraClick(panel: PhotoUploadBottomPanel, view: View) {
      // Behaves the same as tapping buttonCamera, and does nothing if no listener is set.
      panel.listeners?.didClickOpenCamera()
    }

    @JvmStatic
    fun onPhotoLibraryClick(panel: PhotoUploadBottomPanel, view: View) {
      panel.listeners?.didClickOpenPhotoLibrary()
    }
  }
}
