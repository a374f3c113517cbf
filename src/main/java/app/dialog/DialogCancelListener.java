/*
 * Adapts a no-argument Kotlin function to Android's dialog cancel callback: each cancel just
 * invokes the stored action, whichever dialog sent it.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 action;

    public DialogCancelListener(Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        action.invoke();
    }
}
