/*
 * Wraps another Function1 and routes the argument to a ChatFragment helper that receives both.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import java.io.File;

import kotlin.jvm.functions.Function1;

// Forwards to a ChatFragment method chosen by kind.
public final class ChatFileFunction implements Function1 {
  public final int kind;
  public final Function1 function;

  public ChatFileFunction(Function1 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final Object invoke(Object p1) {
    // Kind 0 casts the argument to File for invokeWithFile; any other kind casts it to Throwable
    // for invokeErrorCallback, so the argument type must match the kind.
    switch (kind) {
      case 0:
        return ChatFragment.invokeWithFile(function, (File) p1);
      default:
        return ChatFragment.invokeErrorCallback(function, (Throwable) p1);
    }
  }
}
