/*
 * Wraps the item_booking_order_expandable_header layout, a FrameLayout root holding an
 * expand_arrow ImageView and a framework text1 TextView. bind looks up both and fails fast, naming
 * the first one it cannot find.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;


public final class ItemBookingOrderExpandableHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final TextView text1;

    private ItemBookingOrderExpandableHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView expandArrow, @NonNull TextView text1) {
        this.rootView = rootView;
        this.expandArrow = expandArrow;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookingOrderExpandableHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookingOrderExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view; the addView below does it instead,
        // and that call throws when parent is null.
        View root = inflater.inflate(R.layout.item_booking_order_expandable_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookingOrderExpandableHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // The labeled block allows any failed lookup to jump to the shared error path. For
        // example, if expand_arrow is found but text1 is not, id holds android.R.id.text1 when the
        // break runs, so the message names text1.
        missingId: {
            id = R.id.expand_arrow;
            // ViewBindings searches the root's child views for the id and returns null when none
            // matches; a wrong type there would throw ClassCastException instead.
            ImageView expandArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expand_arrow);
            if (expandArrow == null) {
                break missingId;
            }

            id = android.R.id.text1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text1);
            if (text1 == null) {
                break missingId;
            }

            // Reached only when both views are found; the root cast assumes the layout's root is a
            // FrameLayout.
            return new ItemBookingOrderExpandableHeaderBinding((FrameLayout) rootView, expandArrow,
                    text1);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
