/*
 * Holds typed references to the four child views of the sent-message chat item layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then hand the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every lookup succeeds. At the first absent id it stops
 * and throws a NullPointerException that names that resource.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.zenrotec.gogovanchat.ChatResources;
import hk.zenrotec.gogovanchat.ui.chat.ChatAudioPlaybackView;
import hk.zenrotec.gogovanchat.ui.photo.PhotoView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatItemSentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final EditText tvMessage;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final ChatAudioPlaybackView vAudioPlayback;

  private ChatItemSentMessageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView,
      @NonNull EditText tvMessage, @NonNull TextView tvTimestamp,
      @NonNull ChatAudioPlaybackView vAudioPlayback) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.tvMessage = tvMessage;
    this.tvTimestamp = tvTimestamp;
    this.vAudioPlayback = vAudioPlayback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(ChatResources.layout.chat_item_sent_message, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSentMessageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step sets id before searching, so breaking out leaves id at the first child that was
    // not found, and later children are not looked up.
    missingId: {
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

      id = ChatResources.id.vAudioPlayback;
      ChatAudioPlaybackView vAudioPlayback = (ChatAudioPlaybackView) ViewBindings.findChildViewById(rootView, id);
      if (vAudioPlayback == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ChatItemSentMessageBinding((LinearLayout) rootView, photoView, tvMessage,
          tvTimestamp, vAudioPlayback);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
