/*
 * Moves input focus to the next child of a container once the child at index receives text, so
 * typing in one box advances to the next.
 */
package app.delivery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

public final class FocusNextWatcher implements TextWatcher {
    public final int index;
    public final ViewGroup container;

    public FocusNextWatcher(ViewGroup container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable counts as empty.
        int length = s != null ? s.length() : 0;
        // Example with six children: text in index 2 focuses child 3, but text in index 5 stays
        // put because 6 is not below 6. Clearing a box to empty moves nothing.
        if(length > 0 && this.index + 1 < this.container.getChildCount()) {
            this.container.getChildAt(this.index + 1).requestFocus();
        }

    }
}
