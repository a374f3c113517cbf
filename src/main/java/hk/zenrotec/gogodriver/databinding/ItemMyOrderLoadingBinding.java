/*
 * Wraps the item_my_order_loading layout, whose root is a Card, without any variables. inflate
 * always inflates without attaching, adds the view to the parent itself when asked, and then
 * passes the view to bind, which wraps it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.card.Card;
import androidx.viewbinding.ViewBinding;


public final class ItemMyOrderLoadingBinding implements ViewBinding {

    @NonNull
    private final Card rootView;

    private ItemMyOrderLoadingBinding(@NonNull Card rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Card getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOrderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent. If
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_my_order_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrderLoadingBinding bind(@NonNull View rootView) {
        // The explicit check makes a null view fail with a NullPointerException that names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Assumes the layout's root is a Card; any other root throws ClassCastException.
        return new ItemMyOrderLoadingBinding((Card) rootView);
    }
}
