/*
 * Function1 bound to one ChatFragment that maps kinds 0 through 6 onto seven fragment callbacks.
 * It unboxes or casts the argument to the type each callback takes.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import java.io.File;

import kotlin.jvm.functions.Function1;

// Forwards to a ChatFragment method chosen by kind.
public final class ChatFragmentFunction implements Function1 {
  public final int kind;
  public final ChatFragment fragment;

  public ChatFragmentFunction(ChatFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1) {
    // Kind 0 takes an Integer interval, 1 and 2 take Booleans for microphone and camera
    // permission, and 3 and 4 take Files. Kind 5 and any higher kind take a String uuid; 5
    // discards the recorded audio while the default uploads it.
    switch (kind) {
      case 0:
        int interval = (Integer) p1;
        return ChatFragment.startRecordingAfterStop(fragment, interval);
      case 1:
        boolean granted = (Boolean) p1;
        return ChatFragment.onMicrophonePermissionResult(fragment, granted);
      case 2:
        boolean camGranted = (Boolean) p1;
        return ChatFragment.onCameraPermissionResult(fragment, camGranted);
      case 3:
        File resized = (File) p1;
        return ChatFragment.onResizedImageForList(fragment, resized);
      case 4:
        File uploaded = (File) p1;
        return ChatFragment.onCameraFileUploaded(fragment, uploaded);
      case 5:
        String uuid = (String) p1;
        return ChatFragment.discardRecordedAudio(fragment, uuid);
      default:
        String uuid2 = (String) p1;
        return ChatFragment.uploadRecordedAudio(fragment, uuid2);
    }
  }
}
