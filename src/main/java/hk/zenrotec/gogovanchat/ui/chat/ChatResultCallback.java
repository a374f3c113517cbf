/*
 * Adapts the f_2 callback to ChatViewModel.onChannelResult, passing the C_2 result, the exception
 * and the two-argument handler supplied at construction.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function2;

import Tc.C_2;
import Wc.f_2;

// Forwards the channel result to ChatViewModel.
public final class ChatResultCallback implements f_2 {
  public final Function2 handler;

  public ChatResultCallback(Function2 handler) {
    this.handler = handler;
  }

  @Override
  public final void onResult(C_2 c, SendbirdException e) {
    ChatViewModel.onChannelResult(handler, c, e);
  }
}
