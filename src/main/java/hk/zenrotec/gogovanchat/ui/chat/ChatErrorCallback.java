/*
 * Completion handler that holds only kind and passes each received exception on to a static
 * method.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import Wc.b_2;

import com.sendbird.android.exception.SendbirdException;

// Forwards the completion result to the handler chosen by kind.
public final class ChatErrorCallback implements b_2 {
  public final int kind;

  public ChatErrorCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onResult(SendbirdException exception) {
    // Kind 0 goes to ChatFragment.ignoreChannelError; any other value goes to
    // ChatViewModel.onCompletionResult.
    switch (kind) {
      case 0:
        ChatFragment.ignoreChannelError(exception);
        return;
      default:
        ChatViewModel.onCompletionResult(exception);
        return;
    }
  }
}
