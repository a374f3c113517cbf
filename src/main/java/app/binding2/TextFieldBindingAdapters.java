package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.InverseBindingListener;

import hk.zenrotec.ui.textfield.TextField;

/**
 * Two-way binding of the text of the UI kit's TextField: the layouts set the text through
 * setText and learn of the user's edits through setTextAttrChanged.
 */
public final class TextFieldBindingAdapters {
    private TextFieldBindingAdapters() {
    }

    /** Sets the text unless the field already shows it, so the cursor is not reset. */
    public static void setText(TextField field, String text) {
        String old = field.getText();
        if (text == null ? old == null || old.isEmpty() : text.equals(old)) {
            return;
        }
        field.setText(text == null ? "" : text);
    }

    /**
     * Tells the binding when the user changes the text. One watcher is kept per field (in the
     * edit text's tag); a null listener only removes it.
     */
    public static void setTextAttrChanged(TextField field, InverseBindingListener listener) {
        EditText editText = field.getEditText();
        TextWatcher newWatcher = listener == null ? null : new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        int tag = androidx.databinding.library.baseAdapters.R.id.textWatcher;
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(tag);
        editText.setTag(tag, newWatcher);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            editText.addTextChangedListener(newWatcher);
        }
    }
}
