/*
 * Runnable that hands its fragment to one of two stopRecordingOnCall helpers, one for each
 * telephony listener type.
 */
package hk.zenrotec.gogovanchat.ui.chat;

// Runs the phone-state or telephony-callback handler chosen by kind.
public final class ChatFragmentRunnable implements Runnable {
  public final int kind;
  public final ChatFragment fragment;

  public ChatFragmentRunnable(ChatFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // Kind 0 uses the phone state listener's helper; any other kind uses the telephony callback's
    // helper, and both receive the same fragment.
    switch (kind) {
      case 0:
        ChatFragment$phoneStateListener$2$1.stopRecordingOnCall(fragment);
        return;
      default:
        ChatFragment$telephonyCallback$2$1.stopRecordingOnCall(fragment);
        return;
    }
  }
}
