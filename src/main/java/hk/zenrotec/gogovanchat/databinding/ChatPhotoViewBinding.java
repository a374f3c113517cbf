/*
 * Binds the chat photo view layout: a RelativeLayout root holding a FrameLayout progress container
 * and an ImageView for the photo. inflate creates the hierarchy detached, optionally appends it to
 * the given parent, and then delegates to bind. bind finds flProgressBar and then ivPhoto by id,
 * and constructs the binding only when both are present.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import hk.zenrotec.gogovanchat.ChatResources;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final ImageView ivPhoto;

  private ChatPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgressBar, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.flProgressBar = flProgressBar;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent, for callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatResources.layout.chat_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPhotoViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // flProgressBar is looked up before ivPhoto; breaking out leaves id at the absent view, so the
    // exception reports that one.
    missingId: {
      id = ChatResources.id.flProgressBar;
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = ChatResources.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ChatPhotoViewBinding((RelativeLayout) rootView, flProgressBar, ivPhoto);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
