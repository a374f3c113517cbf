/*
 * Plain view binding for the blank layout, whose root must be a FrameLayout; it holds only that
 * root. Both inflate overloads go through bind, which checks for null and casts.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBinding;

public final class BlankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BlankBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters, then
        // attaches manually below.
        View root = inflater.inflate(R.layout.blank, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankBinding bind(@NonNull View rootView) {
        // Fails early with the message "rootView" rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view of the layout is not a FrameLayout.
        return new BlankBinding((FrameLayout) rootView);
    }
}
