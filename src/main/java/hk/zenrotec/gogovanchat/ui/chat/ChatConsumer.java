/*
 * RxJava Consumer that hands each emitted value, together with the wrapped function, to one of two
 * ChatFragment helpers.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Forwards values to a ChatFragment method chosen by kind.
public final class ChatConsumer implements Consumer {
  public final int kind;
  public final Function1 function;

  public ChatConsumer(Function1 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Kind 0 calls invokeCallbackWithValue and any other kind calls invokeCallbackWithResult; both
    // paths cast function to ChatFileFunction, so any other Function1 fails with
    // ClassCastException.
    switch (kind) {
      case 0:
        ChatFragment.invokeCallbackWithValue((ChatFileFunction) function, value);
        return;
      default:
        ChatFragment.invokeCallbackWithResult((ChatFileFunction) function, value);
        return;
    }
  }
}
