/*
 * Function0 whose single value field is interpreted according to kind.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Forwards to the method chosen by kind; value's type depends on kind.
public final class ChatSupplier implements Function0 {
  public final int kind;
  public final Object value;

  public ChatSupplier(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a List for logJoinedChannel, kind 1 a Function0 for runOnReady, and any other
    // kind a ChatViewModel for markDisconnected; a mismatched value fails the cast.
    switch (kind) {
      case 0:
        return ChatFragment$loadExistingMessagesFromChannel$1$1$1.logJoinedChannel((List) value);
      case 1:
        return ChatFragment.runOnReady((Function0) value);
      default:
        return ChatViewModel.markDisconnected((ChatViewModel) value);
    }
  }
}
