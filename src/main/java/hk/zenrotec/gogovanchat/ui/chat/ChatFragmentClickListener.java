/*
 * Click listener bound to one ChatFragment that passes the clicked view to one of three fragment
 * handlers.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import android.view.View;

// Forwards clicks to a ChatFragment method chosen by kind.
public final class ChatFragmentClickListener implements View.OnClickListener {
  public final int kind;
  public final ChatFragment fragment;

  public ChatFragmentClickListener(ChatFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // 0 calls onUploadClick, 1 calls onMicrophoneClick, and any other value calls
    // onCannedChipClicked, each with the same fragment.
    switch (kind) {
      case 0:
        ChatFragment.onUploadClick(fragment, view);
        return;
      case 1:
        ChatFragment.onMicrophoneClick(fragment, view);
        return;
      default:
        ChatFragment.onCannedChipClicked(fragment, view);
        return;
    }
  }
}
