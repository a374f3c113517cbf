/*
 * Click listener that holds an audio view typed as FrameLayout. Before forwarding a click, it
 * casts the view back to the concrete type that the kind requires.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import android.view.View;
import android.widget.FrameLayout;

// Forwards clicks to the audio view method chosen by kind.
public final class ChatRecordClickListener implements View.OnClickListener {
  public final int kind;
  public final FrameLayout layout;

  public ChatRecordClickListener(FrameLayout layout, int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @Override
  public final void onClick(View view) {
    // Kinds 0 and 1 require a ChatAudioRecordView for cancel and send; any other kind requires a
    // ChatAudioPlaybackView, and a mismatch fails the cast.
    switch (kind) {
      case 0:
        ChatAudioRecordView.onCancelButtonClick((ChatAudioRecordView) layout, view);
        return;
      case 1:
        ChatAudioRecordView.onSendButtonClick((ChatAudioRecordView) layout, view);
        return;
      default:
        ChatAudioPlaybackView.onStatusClick((ChatAudioPlaybackView) layout, view);
        return;
    }
  }
}
