/*
 * Adapts the i_2 callback, which delivers a U_2 and a SendbirdException, into a call to
 * ChatViewModel.onUserMessageResult together with the Kotlin handler captured at construction.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function1;

import Wc.i_2;

import yd.U_2;

// Forwards the message result to ChatViewModel.
public final class ChatChannelCallback implements i_2 {
  public final Function1 handler;

  public ChatChannelCallback(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public final void a(U_2 message, SendbirdException exception) {
    ChatViewModel.onUserMessageResult(handler, message, exception);
  }
}
