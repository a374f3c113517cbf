/*
 * Gives typed access to the toolbar_spinner_text layout, whose root is a lone TextView; the
 * inflate overloads build it and bind wraps a view that is already inflated.
 */
package hk.zenrotec.gogodriver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBinding;

public final class ToolbarSpinnerTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ToolbarSpinnerTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSpinnerTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so a null parent is allowed only when
        // it is false.
        View root = inflater.inflate(R.layout.toolbar_spinner_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSpinnerTextBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException that names the argument, and a root that
        // is not a TextView fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToolbarSpinnerTextBinding((TextView) rootView);
    }
}
