/*
 * Holds the views of the chat_audio_record_view layout, whose root is a FrameLayout: cancel and
 * send images for a voice message and an elapsed-time label. inflate builds the tree and delegates
 * to bind, which resolves the three views by ID in order. The result exposes them as final public
 * fields alongside getRoot.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogovanchat.ChatResources;
import androidx.viewbinding.ViewBindings;


public final class ChatAudioRecordViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancelVoiceMessage;

  @NonNull
  public final ImageView ivSendVoiceMessage;

  @NonNull
  public final TextView tvElapsedTime;

  private ChatAudioRecordViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCancelVoiceMessage, @NonNull ImageView ivSendVoiceMessage,
      @NonNull TextView tvElapsedTime) {
    this.rootView = rootView;
    this.ivCancelVoiceMessage = ivCancelVoiceMessage;
    this.ivSendVoiceMessage = ivSendVoiceMessage;
    this.tvElapsedTime = tvElapsedTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // If any of the three views is absent, control breaks out with id holding that view's ID. The
    // code after this block runs only on that path, since the success path returns inside it.
    missingId: {
      id = ChatResources.id.ivCancelVoiceMessage;
      ImageView ivCancelVoiceMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancelVoiceMessage == null) {
        break missingId;
      }

      id = ChatResources.id.ivSendVoiceMessage;
      ImageView ivSendVoiceMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendVoiceMessage == null) {
        break missingId;
      }

      id = ChatResources.id.tvElapsedTime;
      TextView tvElapsedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      // Because of the root cast, bind only accepts a view tree whose top is a FrameLayout.
      // Passing a child view or a tree from another layout fails with ClassCastException or with
      // the missing-ID exception.
      return new ChatAudioRecordViewBinding((FrameLayout) rootView, ivCancelVoiceMessage,
          ivSendVoiceMessage, tvElapsedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatResources.layout.chat_audio_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
