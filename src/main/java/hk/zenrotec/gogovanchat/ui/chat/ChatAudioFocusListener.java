/*
 * Receives audio focus changes from AudioManager and passes the focusChange code unchanged to
 * ChatFragment.onAudioFocusChanged.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import android.media.AudioManager;

public final class ChatAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  @Override
  public final void onAudioFocusChange(int focusChange) {
    ChatFragment.onAudioFocusChanged(focusChange);
  }
}
