/*
 * Binds a layout whose root is itself a single TextView, exposing that one view both as the root
 * and as text1, without data binding.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;


import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBinding;

public final class ItemBankNameBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView text1;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    private ItemBankNameBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @NonNull
    public static ItemBankNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBankNameBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the return value as the inflated
        // TextView rather than the parent. With attachToParent true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_bank_name, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemBankNameBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView, and a view that is
        // not a TextView fails the cast.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemBankNameBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
