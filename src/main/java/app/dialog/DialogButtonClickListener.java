/*
 * Button click listener for an InfoDialogFragment: each click runs the stored action and then
 * dismisses the dialog, and kind 0 and every other kind take the same two steps.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;
    public final InfoDialogFragment dialog;

    public DialogButtonClickListener(Function0 action, InfoDialogFragment dialog, int kind) {
        super();
        this.kind = kind;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The action runs before dismiss, so it runs while the dialog is still shown.
                action.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                action.invoke();
                dialog.dismiss();
                break;
            }
        }
    }
}
