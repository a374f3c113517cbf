/*
 * Wraps the root of R.layout.activity_maps_2 in a view binding that exposes only that root. The
 * inflate overloads end in bind, which checks the view and builds the instance through the private
 * constructor.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;

public final class ActivityMaps2Binding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Private so instances come only from bind, which rejects null first.
     */
    private ActivityMaps2Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMaps2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaps2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflates with attachToRoot false, then attaches by hand, so the returned root is
        // the layout's own view and not the parent. attachToRoot true needs a non-null root.
        final View root2 = inflater.inflate(R.layout.activity_maps_2, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityMaps2Binding bind(@NonNull View rootView) {
        // Despite the annotation, a null argument is checked at run time and raises
        // NullPointerException carrying the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityMaps2Binding(rootView);
    }
}
