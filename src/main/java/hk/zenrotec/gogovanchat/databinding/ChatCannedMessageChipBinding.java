/*
 * Wraps the chat_canned_message_chip layout, whose whole tree is one Material Chip, so there are
 * no child lookups: bind only casts the root, and getRoot returns that Chip.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import hk.zenrotec.gogovanchat.ChatResources;

public final class ChatCannedMessageChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChatCannedMessageChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCannedMessageChipBinding bind(@NonNull View rootView) {
    // With no IDs to resolve, a null root is the only failure checked here, and it is reported
    // with the message rootView. A root that is not a Chip fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatCannedMessageChipBinding((Chip) rootView);
  }

  @NonNull
  public static ChatCannedMessageChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCannedMessageChipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatResources.layout.chat_canned_message_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
