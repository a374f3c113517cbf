/*
 * Kotlin callback that carries the fragment, the adapter, a list position, a chat item and a flag,
 * all captured when it is built. It replays that state to ChatFragment when an upload result
 * arrives.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function1;

import yd.j_2;

// Forwards the upload result to a ChatFragment method chosen by kind.
public final class ChatDataFunction implements Function1 {
  public final int kind;
  public final ChatAdapter adapter;
  public final ChatAdapter.ChatData data;
  public final ChatFragment fragment;
  public final boolean flag;
  public final int position;

  public ChatDataFunction(ChatFragment fragment, ChatAdapter adapter, int position, ChatAdapter.ChatData data, boolean flag, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.adapter = adapter;
    this.position = position;
    this.data = data;
    this.flag = flag;
  }

  @Override
  public final Object invoke(Object p1) {
    // Kind 0 casts the argument to j_2 and calls onPhotoUploaded; every other kind casts it to
    // SendbirdException and calls onPhotoUploadFailed. Both paths receive the same captured state.
    switch (kind) {
      case 0:
        boolean flagValue = flag;
        j_2 uploadedMessage = (j_2) p1;
        return ChatFragment.onPhotoUploaded(fragment, adapter, position, data, flagValue, uploadedMessage);
      default:
        boolean flagValue2 = flag;
        SendbirdException uploadException = (SendbirdException) p1;
        return ChatFragment.onPhotoUploadFailed(fragment, adapter, position, data, flagValue2, uploadException);
    }
  }
}
