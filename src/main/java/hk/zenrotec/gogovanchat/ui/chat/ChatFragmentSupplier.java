/*
 * Function0 that captures a ChatFragment and a Context. On invoke it calls one of five static
 * helpers with both and returns whatever that helper returns.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// Forwards to a ChatFragment method chosen by kind.
public final class ChatFragmentSupplier implements Function0 {
  public final int kind;
  public final Context context;
  public final ChatFragment fragment;

  public ChatFragmentSupplier(ChatFragment fragment, Context context, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 2 request microphone, storage and camera permission; 3 opens the camera and any
    // other value opens the photo library, both through the bottom panel listener helpers.
    switch (kind) {
      case 0:
        return ChatFragment.requestMicrophonePermission(fragment, context);
      case 1:
        return ChatFragment.requestStoragePermission(fragment, context);
      case 2:
        return ChatFragment.requestCameraPermission(fragment, context);
      case 3:
        return ChatFragment$photoUploadBottomPanelListeners$1.openCameraFor(fragment, context);
      default:
        return ChatFragment$photoUploadBottomPanelListeners$1.openPhotoLibraryFor(fragment, context);
    }
  }
}
