/*
 * Wraps the chat button layout, whose root is itself an AppCompatImageView with no children to
 * look up. The binding exposes that single view both as the root and as imageView. The inflate
 * overloads build the view and pass it straight to bind, which performs no id lookup.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import hk.zenrotec.gogovanchat.ChatResources;

import androidx.viewbinding.ViewBinding;

public final class ChatLayoutChatButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ChatLayoutChatButtonBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatResources.layout.chat_layout_chat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutChatButtonBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because bind does no child lookup that would otherwise fail
    // on a null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as imageView, so both fields always refer to the same object.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ChatLayoutChatButtonBinding((AppCompatImageView) rootView, imageView);
  }
}
