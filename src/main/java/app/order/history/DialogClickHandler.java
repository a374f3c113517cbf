/*
 * Answers a button press on an Android dialog with the action picked by an integer kind that the
 * constructor sets once. Most kinds simply dismiss the dialog, and kind 5 leaves it alone. Kinds
 * 20 to 22 pass the dialog and the pressed button to ChatFragment handlers for the photo,
 * microphone and camera dialogs. Kinds 1, 7, 9 and 10 first read a $stable field from another
 * class into a local, then dismiss.
 */
package app.order.history;

import android.content.DialogInterface;

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment;
import hk.zenrotec.gogodriver.order.FilterActivity;
import hk.zenrotec.gogodriver.order.OrderDetailsActivity;
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Any value outside 0 to 23, negatives included, takes the default branch and dismisses.
     */
    public final int kind;

    public DialogClickHandler(int kind) {
        this.kind = kind;
    }

    private final void noOp(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument, the button or item index Android passes in, is used only by kinds 20
        // to 22.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int itemSpacing = VanPickOrderFragment.$stable;
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                // Kind 5 returns without calling anything on the dialog.
                break;
            case 6:
                dialogInterface.dismiss();
                // Break instead of return reaches the same end of the method, so kind 6 acts like
                // the other dismissing kinds.
                break;
            case 7:
                int defaultState = FilterActivity.$stable;
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9: {
                int defaultFlag = OrderDetailsActivity.$stable;
                dialogInterface.dismiss();
                return;
            }
            case 10: {
                int defaultFlag = OrderDetailsActivity.$stable;
                dialogInterface.dismiss();
                return;
            }
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                dialogInterface.dismiss();
                return;
            case 16:
                dialogInterface.dismiss();
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            case 20:
                // Hands off to a static ChatFragment method; what happens to the dialog is decided
                // there, not here.
                ChatFragment.ignorePhotoDialog(dialogInterface, which);
                return;
            case 21:
                ChatFragment.ignoreMicrophoneDialog(dialogInterface, which);
                return;
            case 22:
                ChatFragment.ignoreCameraDialog(dialogInterface, which);
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
