/*
 * Gives typed access to an ImageView and two TextViews of the item_app_detail_debug_page layout,
 * either by inflating that layout or by binding a view already inflated from it. The
 * three-argument inflate, the one-argument inflate and the single-argument bind call
 * DataBindingUtil.getDefaultComponent. They then delegate to their deprecated overloads with a
 * null component, and those hand the layout id to ViewDataBinding to build the concrete binding.
 * The view fields are final and set once in the constructor, so a subclass must resolve all three
 * views before calling it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ItemAppDetailDebugPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvTitle;

    /**
     * The int goes to ViewDataBinding as the number of observable fields the subclass tracks. The
     * view arguments must already be resolved from the inflated layout.
     */
    public ItemAppDetailDebugPageBinding(Object obj, View view, int i, ImageView ivCopy, TextView tvBody, TextView tvTitle) {
        super(obj, view, i);
        this.ivCopy = ivCopy;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    public static ItemAppDetailDebugPageBinding bind(@NonNull View view) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemAppDetailDebugPageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemAppDetailDebugPageBinding bind(@NonNull View view, Object obj) {
        // The cast holds only if the binding that ViewDataBinding produces for this view and
        // layout id is of this type.
        return (ItemAppDetailDebugPageBinding) ViewDataBinding.bind(obj, view, R.layout.item_app_detail_debug_page);
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailDebugPageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ItemAppDetailDebugPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_app_detail_debug_page, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemAppDetailDebugPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailDebugPageBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach set to false, the root comes back unattached and the
        // inflater does not apply its XML layout parameters, so the caller must add it to a
        // container.
        return (ItemAppDetailDebugPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_app_detail_debug_page, null, false, obj);
    }
}
