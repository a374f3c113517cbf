/*
 * Text watcher whose kind, fixed at construction, decides how target and callback are cast and
 * used. Only onTextChanged acts; the before and after callbacks read kind and do nothing more.
 */
package app.ui.textfield;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import hk.zenrotec.ui.textfield.TextField;

public final class TextFieldWatcher implements TextWatcher {
    public final Object callback;
    public final int kind;
    public final Object target;

    /**
     * Kind 0 needs target as a TextField and callback as a Function4. Any other kind needs an
     * OnTextChanged and an InverseBindingListener, either of which may be null.
     */
    public TextFieldWatcher(int i, Object obj, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.callback = obj3;
    }

    /**
     * These four private helpers have empty bodies and are not called from the overrides below.
     */
    private final void afterTextChangedForField(Editable editable) {}

    private final void afterTextChangedForBinding(Editable editable) {}

    private final void beforeTextChangedForField(int start, int count, int after, CharSequence charSequence) {}

    private final void beforeTextChangedForBinding(int start, int count, int after, CharSequence charSequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // While the field's ignore flag is set, changes are not passed on, so text the
                // field sets itself does not reach the callback.
                if (!((TextField) this.target).getIgnoreTextChangeListener$gogodriver()) {
                    ((kotlin.jvm.functions.Function4) this.callback).invoke(charSequence, start, before, count);
                }
                return;
            // The plain listener runs first, then the inverse-binding listener, so two-way binding
            // reads the text after the listener has seen it.
            default: {
                androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged listener = (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) this.target;
                if (listener != null) {
                    listener.onTextChanged(charSequence, start, before, count);
                }
                InverseBindingListener attrChanged = (InverseBindingListener) this.callback;
                if (attrChanged != null) {
                    attrChanged.onChange();
                }
                return;
            }
        }
    }
}
