/*
 * Gives typed access to a region-filter header row: a ConstraintLayout root with a Checkbox, an
 * arrow ImageView and a TextView. bind resolves the children in the order cbDistrict, ivArrow,
 * text and returns a binding only if all three exist. The first absent child ends the search and
 * is named in a NullPointerException. Both inflate overloads pass the inflated root through bind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.checkbox.Checkbox;
import androidx.viewbinding.ViewBindings;


public final class ItemRegionFilterHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Checkbox cbDistrict;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView text;

    private ItemRegionFilterHeaderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull Checkbox cbDistrict, @NonNull ImageView ivArrow, @NonNull TextView text) {
        this.rootView = rootView;
        this.cbDistrict = cbDistrict;
        this.ivArrow = ivArrow;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params at this point; attaching happens
        // below and needs a non-null parent.
        View root = inflater.inflate(2131558742, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionFilterHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one can be reported by name
        int id;
        // The lookups stop at the first missing child, so a layout lacking both ivArrow and text
        // reports only ivArrow.
        missingId: {
            id = R.id.cbDistrict;
            Checkbox cbDistrict = (Checkbox) ViewBindings.findChildViewById(rootView, id);
            if (cbDistrict == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.text;
            // The found view is cast to TextView, so a view of another type under this id throws
            // ClassCastException.
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new ItemRegionFilterHeaderBinding((ConstraintLayout) rootView, cbDistrict, ivArrow,
                    text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
