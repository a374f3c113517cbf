/*
 * View binding for R.layout.include_grey_divider that exposes only the root view, since no child
 * views are referenced. Instances are made through inflate or bind, and both paths end in bind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBinding;

public final class IncludeGreyDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludeGreyDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGreyDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGreyDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added explicitly afterwards, so the returned root
        // is the inflated view rather than the parent. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_grey_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGreyDividerBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so a null view is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeGreyDividerBinding(rootView);
    }
}
