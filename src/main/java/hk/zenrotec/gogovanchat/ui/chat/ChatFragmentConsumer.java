/*
 * Receives result values through the b_2 callback and hands them to the ChatFragment it was built
 * with.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import app.activityresult.b_2;

import java.util.List;

// Forwards results to a ChatFragment method chosen by kind.
public final class ChatFragmentConsumer implements b_2 {
  public final int kind;
  public final ChatFragment fragment;

  public ChatFragmentConsumer(ChatFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void a(Object value) {
    // Kind 0 and the default cast the value to Boolean, for onTakePictureResult and
    // onPermissionResult; kind 1 casts it to List for onPhotoPickerResult. A value of another type
    // fails the cast.
    switch (kind) {
      case 0:
        ChatFragment.onTakePictureResult(fragment, (Boolean) value);
        return;
      case 1:
        ChatFragment.onPhotoPickerResult(fragment, (List) value);
        return;
      default:
        ChatFragment.onPermissionResult(fragment, (Boolean) value);
        return;
    }
  }
}
