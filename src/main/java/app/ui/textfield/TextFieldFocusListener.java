/*
 * Focus listener serving several owners. The kind given at construction picks how instance is cast
 * and which calls a focus change makes.
 */
package app.ui.textfield;

import android.view.View;

import com.syvinor.shake.internal.g3_2;

import hk.zenrotec.ui.textfield.TextField;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TextFieldFocusListener implements View.OnFocusChangeListener {
    public final Object instance;
    public final int kind;

    public TextFieldFocusListener(Object instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                TextField field = (TextField) this.instance;
                // Updates the field's own state before notifying its listeners, each in list order
                // with the new flag.
                field.updateFocusState(hasFocus);
                for (Function1 listener : (ArrayList<Function1>) field.focusChangeListeners) {
                    listener.invoke(Boolean.valueOf(hasFocus));
                }
                return;
            }
            case 1:
                // Passes the view and the flag on unchanged.
                g3_2.c((g3_2) this.instance, view, hasFocus);
                return;
            case 2: {
                ia.c_2 iconDelegate = (ia.c_2) this.instance;
                // Ignores the view and the flag and calls t with the result of u.
                iconDelegate.t(iconDelegate.u());
                return;
            }
            default: {
                ia.h_2 delegate = (ia.h_2) this.instance;
                // Stores the flag in l before calling q. Only on focus loss does it also call
                // t(false) and clear m.
                delegate.l = hasFocus;
                delegate.q();
                if (!hasFocus) {
                    delegate.t(false);
                    delegate.m = false;
                    return;
                }
                return;
            }
        }
    }
}
