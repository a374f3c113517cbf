/*
 * Binds an item layout holding a message TextView and a WaypointsView, and carries the
 * RatingDetailViewModel set on it. Instances come from the inflate overloads, or from bind on a
 * view that is already inflated. Each short overload reads the default component and then
 * delegates with a null component to the overload that takes one. That overload hands the same
 * layout id to ViewDataBinding and casts the result. A concrete subclass supplies setViewModel,
 * and getViewModel reads the field that the subclass fills.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.landing.order.WaypointsView;

import app.dashboard.RatingDetailViewModel;

public abstract class ItemRatingDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final WaypointsView waypointsView;

    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged, so callers must handle
     * null.
     */
    protected RatingDetailViewModel mViewModel;

    public ItemRatingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvMessage, WaypointsView waypointsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
        this.waypointsView = waypointsView;
    }

    /**
     * Concrete subclasses decide how the model reaches the views; this class only reads the field
     * back through getViewModel.
     */
    public abstract void setViewModel(@Nullable RatingDetailViewModel viewModel);

    @Nullable
    public RatingDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null; the read only loads DataBindingUtil.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind overload in this class uses this same layout id, so change them
        // together to keep inflate and bind pointing at one layout.
        return (ItemRatingDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558735, root,
                attachToRoot, component);
    }

    @NonNull
    public static ItemRatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the view is inflated detached and without parent layout params.
        return (ItemRatingDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558735, null,
                false, component);
    }

    public static ItemRatingDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemRatingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRatingDetailBinding) bind(component, view, 2131558735);
    }
}
