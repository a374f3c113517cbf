/*
 * Wraps a layout whose root is a single TextView, returned by getRoot, with no other views to look
 * up.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemReachedBottomBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemReachedBottomBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReachedBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReachedBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params. The view is
        // added below if asked, and parent must then be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(2131558739, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReachedBottomBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException if the root is not a TextView.
        return new ItemReachedBottomBinding((TextView) rootView);
    }
}
