/*
 * Function0 tied to one ChatViewHolder that returns one of its child views on each invoke.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import kotlin.jvm.functions.Function0;

// Forwards to a ChatViewHolder method chosen by kind.
public final class ChatViewHolderSupplier implements Function0 {
  public final int kind;
  public final ChatViewHolder holder;

  public ChatViewHolderSupplier(ChatViewHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    // 0 returns the message view, 1 the timestamp view, 2 the photo view, and any other value the
    // audio playback view.
    switch (kind) {
      case 0:
        return ChatViewHolder.getMessageView(holder);
      case 1:
        return ChatViewHolder.getTimestampView(holder);
      case 2:
        return ChatViewHolder.getPhotoView(holder);
      default:
        return ChatViewHolder.getAudioPlaybackView(holder);
    }
  }
}
