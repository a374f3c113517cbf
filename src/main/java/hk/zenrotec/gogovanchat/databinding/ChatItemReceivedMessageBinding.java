/*
 * Holds the views of one received chat message from the chat_item_received_message layout, whose
 * root is a ConstraintLayout. These are a tail image, the message container, text, timestamp and
 * translation-toggle labels, a photo view and a ChatAudioPlaybackView. inflate builds the tree,
 * and bind resolves the seven views by ID in order. bind returns a holder with every field set, or
 * throws NullPointerException with the resource name of the first missing ID.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogovanchat.ChatResources;
import hk.zenrotec.gogovanchat.ui.chat.ChatAudioPlaybackView;
import hk.zenrotec.gogovanchat.ui.photo.PhotoView;
import androidx.viewbinding.ViewBindings;


/**
 * Holds the views of chat_item_received_message. Here photoView is
 * hk.zenrotec.gogovanchat.ui.photo.PhotoView, a different type from the one in
 * ChatDialogPhotoPreviewBinding.
 */
public final class ChatItemReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the resource ID iv_tail, whose name differs from this field's; the two names must
   * stay matched through any rename.
   */
  @NonNull
  public final ImageView ivTail;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final PhotoView photoView;

  /**
   * bind casts the view with ID tvMessage to EditText, so the layout must declare it as an
   * EditText or a subclass; a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final EditText tvMessage;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTranslationToggle;

  @NonNull
  public final ChatAudioPlaybackView vAudioPlayback;

  private ChatItemReceivedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTail, @NonNull LinearLayout messageContainer,
      @NonNull PhotoView photoView, @NonNull EditText tvMessage, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTranslationToggle, @NonNull ChatAudioPlaybackView vAudioPlayback) {
    this.rootView = rootView;
    this.ivTail = ivTail;
    this.messageContainer = messageContainer;
    this.photoView = photoView;
    this.tvMessage = tvMessage;
    this.tvTimestamp = tvTimestamp;
    this.tvTranslationToggle = tvTranslationToggle;
    this.vAudioPlayback = vAudioPlayback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemReceivedMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the seven lookups. If, say, tvTimestamp and vAudioPlayback are
    // both missing, the chain breaks at tvTimestamp and the exception names only that ID.
    missingId: {
      id = ChatResources.id.iv_tail;
      ImageView ivTail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTail == null) {
        break missingId;
      }

      id = ChatResources.id.messageContainer;
      LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = ChatResources.id.photoView;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ChatResources.id.tvMessage;
      EditText tvMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ChatResources.id.tvTimestamp;
      TextView tvTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = ChatResources.id.tvTranslationToggle;
      TextView tvTranslationToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationToggle == null) {
        break missingId;
      }

      id = ChatResources.id.vAudioPlayback;
      // Requires a ChatAudioPlaybackView at this ID; the cast fails with ClassCastException for
      // any other view class.
      ChatAudioPlaybackView vAudioPlayback = (ChatAudioPlaybackView) ViewBindings.findChildViewById(rootView, id);
      if (vAudioPlayback == null) {
        break missingId;
      }

      // All seven children have been found by this point, but the root must still be a
      // ConstraintLayout for this cast to succeed.
      return new ChatItemReceivedMessageBinding((ConstraintLayout) rootView, ivTail,
          messageContainer, photoView, tvMessage, tvTimestamp, tvTranslationToggle,
          vAudioPlayback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout parameters. If attachToParent is true, the
    // view is added to parent, which must then be non-null.
    View root = inflater.inflate(ChatResources.layout.chat_item_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
