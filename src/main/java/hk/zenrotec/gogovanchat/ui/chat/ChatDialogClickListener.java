/*
 * Dialog button listener that passes the Context captured at construction, the dialog and the
 * clicked button index to one of three ChatFragment settings handlers.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import android.content.Context;
import android.content.DialogInterface;

// Forwards dialog clicks to a ChatFragment method chosen by kind.
public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Context context;

  public ChatDialogClickListener(Context context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // 0 selects openPhotoSettingsDialog, 1 selects openMicrophoneSettingsDialog, and any other
    // value selects openCameraSettingsDialog.
    switch (kind) {
      case 0:
        ChatFragment.openPhotoSettingsDialog(context, dialog, which);
        return;
      case 1:
        ChatFragment.openMicrophoneSettingsDialog(context, dialog, which);
        return;
      default:
        ChatFragment.openCameraSettingsDialog(context, dialog, which);
        return;
    }
  }
}
