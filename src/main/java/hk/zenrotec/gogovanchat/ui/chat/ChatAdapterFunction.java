package hk.zenrotec.gogovanchat.ui.chat;

import kotlin.jvm.functions.Function1;

import yd.U_2;

// Forwards to the method chosen by kind; target is a ChatAdapter or a ChatViewHolder.
public final class ChatAdapterFunction implements Function1 {
  public final int kind;
  public final Object target;

  /**
   * target must be a ChatAdapter for kind 0 and a ChatViewHolder for any other kind, else invoke
   * throws ClassCastException.
   */
  public ChatAdapterFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0:
        return ChatFragment.addUserMessage((ChatAdapter) target, (U_2) p1);
      default:
        return ChatViewHolder.onProgressChanged((ChatViewHolder) target, (Integer) p1);
    }
  }
}
