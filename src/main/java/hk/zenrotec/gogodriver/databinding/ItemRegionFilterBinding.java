/*
 * Gives typed access to a region-filter row: a ConstraintLayout root with a Checkbox and a
 * TextView. bind looks up each child by id in turn. It builds the binding only if all are found;
 * otherwise it stops at the first missing one and throws with that view's resource name. The
 * inflate overloads inflate the layout and pass the root to bind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.checkbox.Checkbox;
import androidx.viewbinding.ViewBindings;


public final class ItemRegionFilterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Checkbox cbLocation;

    @NonNull
    public final TextView otherLayerText;

    private ItemRegionFilterBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Checkbox cbLocation, @NonNull TextView otherLayerText) {
        this.rootView = rootView;
        this.cbLocation = cbLocation;
        this.otherLayerText = otherLayerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching is done afterwards with addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558740, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionFilterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one can be reported by name
        int id;
        // Breaking out of this block skips the return and falls through to the error below, with
        // id still naming the view that was not found.
        missingId: {
            id = R.id.cbLocation;
            Checkbox cbLocation = (Checkbox) ViewBindings.findChildViewById(rootView, id);
            if (cbLocation == null) {
                break missingId;
            }

            id = R.id.otherLayerText;
            TextView otherLayerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            // For example, if cbLocation is found but otherLayerText is not, id is
            // R.id.otherLayerText when the block is left, and that name goes into the message.
            if (otherLayerText == null) {
                break missingId;
            }

            return new ItemRegionFilterBinding((ConstraintLayout) rootView, cbLocation,
                    otherLayerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
