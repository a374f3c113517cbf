/*
 * Binds the photo upload bottom panel: a ConstraintLayout root holding two MaterialTextView
 * buttons, one for the camera and one for the photo library. inflate never attaches during
 * inflation; it adds the panel to the parent afterwards only on request, then calls bind. bind
 * resolves both buttons by id and fails with a NullPointerException that names the first id it
 * cannot find.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import hk.zenrotec.gogovanchat.ChatResources;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPhotoUploadBottomPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView buttonCamera;

  @NonNull
  public final MaterialTextView buttonPhotoLibrary;

  private ChatPhotoUploadBottomPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView buttonCamera, @NonNull MaterialTextView buttonPhotoLibrary) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonPhotoLibrary = buttonPhotoLibrary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPhotoUploadBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel; callers must add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPhotoUploadBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the panel root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(ChatResources.layout.chat_photo_upload_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPhotoUploadBottomPanelBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The camera button is checked first, so if both buttons are missing the error names
    // button_camera.
    missingId: {
      id = ChatResources.id.button_camera;
      MaterialTextView buttonCamera = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = ChatResources.id.button_photo_library;
      MaterialTextView buttonPhotoLibrary = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoLibrary == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ChatPhotoUploadBottomPanelBinding((ConstraintLayout) rootView, buttonCamera,
          buttonPhotoLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
