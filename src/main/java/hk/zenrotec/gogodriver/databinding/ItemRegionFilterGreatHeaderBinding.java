/*
 * Gives typed access to a top-level region-filter header: a ConstraintLayout root holding a
 * TextView, an arrow ImageView and a Checkbox. bind checks the three ids in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws a NullPointerException
 * whose message holds the resource name of the first one missing. The inflate overloads inflate
 * the layout and route it through bind.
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


public final class ItemRegionFilterGreatHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstLayerText;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final Checkbox ivCb;

    private ItemRegionFilterGreatHeaderBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView firstLayerText, @NonNull ImageView ivArrow, @NonNull Checkbox ivCb) {
        this.rootView = rootView;
        this.firstLayerText = firstLayerText;
        this.ivArrow = ivArrow;
        this.ivCb = ivCb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionFilterGreatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionFilterGreatHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent provide layout params without adding the view.
        // The explicit addView follows only when attachToParent is true, and it requires a
        // non-null parent.
        View root = inflater.inflate(2131558741, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionFilterGreatHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one can be reported by name
        int id;
        // Each failed lookup breaks here, skipping the constructor call, and the lookups after it
        // are not attempted.
        missingId: {
            id = R.id.firstLayerText;
            TextView firstLayerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLayerText == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivCb;
            Checkbox ivCb = (Checkbox) ViewBindings.findChildViewById(rootView, id);
            if (ivCb == null) {
                break missingId;
            }

            // Casting the root assumes the layout's root is a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ItemRegionFilterGreatHeaderBinding((ConstraintLayout) rootView, firstLayerText,
                    ivArrow, ivCb);
        }
        // Resolves the stored id to its resource name, so with ivArrow absent the message ends
        // with the name of R.id.ivArrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
