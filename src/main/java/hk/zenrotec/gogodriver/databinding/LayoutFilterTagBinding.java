/*
 * Wraps layout_filter_tag, whose root is a single TextView, and exposes it through getRoot with no
 * variables or observers.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFilterTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutFilterTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterTagBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a TextView.
        return new LayoutFilterTagBinding((TextView) rootView);
    }

    @NonNull
    public static LayoutFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so the TextView itself is returned rather than
        // the parent. When attachToParent is true, it is added by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(hk.zenrotec.gogodriver.R.layout.layout_filter_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
