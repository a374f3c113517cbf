/*
 * Forwards each editor action id, boxed as an Integer, to one callback.
 */
package app.ui.textfield;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextFieldEditorListener implements TextView.OnEditorActionListener {
    public final Function1 callback;

    public TextFieldEditorListener(Function1 function1) {
        this.callback = function1;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        this.callback.invoke(Integer.valueOf(actionId));
        // false marks the action as not consumed, so the TextView's default handling still runs.
        return false;
    }
}
