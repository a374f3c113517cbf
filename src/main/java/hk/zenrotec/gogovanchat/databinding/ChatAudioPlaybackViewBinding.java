/*
 * Holds the three views of the chat_audio_playback_view layout under a LinearLayout root: a status
 * image, a progress SeekBar and a time label. inflate turns the layout resource into views and
 * passes the root to bind. bind resolves each view by ID and either returns the filled holder or
 * throws NullPointerException naming the missing ID.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogovanchat.ChatResources;
import androidx.viewbinding.ViewBindings;


public final class ChatAudioPlaybackViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaybackStatus;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvPlaybackTime;

  private ChatAudioPlaybackViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlaybackStatus, @NonNull SeekBar sbProgress,
      @NonNull TextView tvPlaybackTime) {
    this.rootView = rootView;
    this.ivPlaybackStatus = ivPlaybackStatus;
    this.sbProgress = sbProgress;
    this.tvPlaybackTime = tvPlaybackTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioPlaybackViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is set before each search. On a break,
    // getResourceName turns the first missing ID into a readable name such as
    // <package>:id/sbProgress for the exception message.
    missingId: {
      id = ChatResources.id.ivPlaybackStatus;
      ImageView ivPlaybackStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackStatus == null) {
        break missingId;
      }

      id = ChatResources.id.sbProgress;
      SeekBar sbProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = ChatResources.id.tvPlaybackTime;
      TextView tvPlaybackTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackTime == null) {
        break missingId;
      }

      return new ChatAudioPlaybackViewBinding((LinearLayout) rootView, ivPlaybackStatus, sbProgress,
          tvPlaybackTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatAudioPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The view is added below only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(ChatResources.layout.chat_audio_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
