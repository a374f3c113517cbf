/*
 * Function0 that builds one of the fragment's telephony objects each time it is invoked.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import kotlin.jvm.functions.Function0;

// Forwards to a ChatFragment method chosen by kind.
public final class ChatFragmentProvider implements Function0 {
  public final int kind;
  public final ChatFragment fragment;

  public ChatFragmentProvider(ChatFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // 0 calls createTelephonyManager, 1 calls createPhoneStateListener, and any other value calls
    // createTelephonyCallback.
    switch (kind) {
      case 0:
        return ChatFragment.createTelephonyManager(fragment);
      case 1:
        return ChatFragment.createPhoneStateListener(fragment);
      default:
        return ChatFragment.createTelephonyCallback(fragment);
    }
  }
}
