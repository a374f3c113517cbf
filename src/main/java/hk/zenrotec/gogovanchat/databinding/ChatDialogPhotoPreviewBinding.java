/*
 * Holds the close image and the zoomable PhotoView from the chat_dialog_photo_preview layout,
 * under a RelativeLayout root. inflate creates the tree, and bind resolves the two views by ID,
 * closeView first. bind returns a holder with both fields set, or throws NullPointerException with
 * the name of the first ID not found.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import hk.zenrotec.gogovanchat.ChatResources;
import androidx.viewbinding.ViewBindings;


public final class ChatDialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final PhotoView photoView;

  private ChatDialogPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatResources.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = ChatResources.id.photoView;
      // The cast is to the PhotoView class from com.github.chrisbanes.photoview. A view of another
      // class with this ID throws ClassCastException, not the missing-ID error.
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ChatDialogPhotoPreviewBinding((RelativeLayout) rootView, closeView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatDialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView, even though the inflater
   * call itself accepts a null parent.
   */
  @NonNull
  public static ChatDialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatResources.layout.chat_dialog_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
