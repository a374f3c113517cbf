/*
 * Binds fragment_empty, whose FrameLayout root holds one TextView with id text, with no variables
 * or observers.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the layout fragment_empty.
 */
public final class FragmentEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    private FragmentEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root afterwards, so bind gets the
        // layout's own root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends the missing-view case to one error path, with id holding the id
        // that was being looked up.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a FrameLayout.
            return new FragmentEmptyBinding((FrameLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
