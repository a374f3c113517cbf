/*
 * Wraps the item_blank layout, whose root must be a LinearLayout, and offers no child view fields,
 * only the root.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;

public final class ItemBlankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemBlankBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout parameters; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlankBinding bind(@NonNull View rootView) {
        // Checked at run time because @NonNull alone does not stop a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is anything other than a LinearLayout.
        return new ItemBlankBinding((LinearLayout) rootView);
    }
}
