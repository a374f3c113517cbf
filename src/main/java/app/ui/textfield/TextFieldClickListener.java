/*
 * Click listener whose behaviour is chosen by a kind number fixed at construction.
 */
package app.ui.textfield;

import android.view.View;

import hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt;

import kotlin.jvm.functions.Function0;

public final class TextFieldClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public TextFieldClickListener(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 both run the action directly. Any other kind hands the view and the action
        // to DataBindingUtilsKt.h instead.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                DataBindingUtilsKt.h(view, this.action);
                return;
        }
    }
}
