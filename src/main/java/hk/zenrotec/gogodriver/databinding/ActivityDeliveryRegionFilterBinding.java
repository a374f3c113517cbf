/*
 * Declares typed references to the cancel text, the empty view, the expandable region list, the
 * search field and the toolbar of the region filter layout, plus a RegionFilterViewModel slot
 * filled through the abstract setViewModel. Static bind wraps an existing view tree and inflate
 * builds a new one. Each overload calls ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with R.layout.activity_delivery_region_filter, and substitutes null for any omitted parent or
 * mapper.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.regionfilter.RegionFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityDeliveryRegionFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelTextView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ExpandableListView regionList;
    @NonNull
    public final EditText searchView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Nullable
    protected RegionFilterViewModel mViewModel;
    
    /**
     * The int is passed through to ViewDataBinding as the number of observable fields the concrete
     * subclass watches.
     */
    public ActivityDeliveryRegionFilterBinding(Object mapper, View root,
            int i, TextView cancelTextView, TextView emptyView,
            ExpandableListView regionList, EditText searchView,
            Toolbar toolbar) {
        super(mapper, root, i);
        this.cancelTextView = cancelTextView;
        this.emptyView = emptyView;
        this.regionList = regionList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public static ActivityDeliveryRegionFilterBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static ActivityDeliveryRegionFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with a null mapper, and the deprecated overload does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public RegionFilterViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityDeliveryRegionFilterBinding bind(@NonNull View view, @Nullable Object mapper) {
        // The cast assumes the view tree was built from the region filter layout.
        return (ActivityDeliveryRegionFilterBinding) ViewDataBinding.bind(mapper, view, R.layout.activity_delivery_region_filter);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryRegionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object mapper) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_region_filter, root, attachToRoot, mapper);
    }

    @NonNull
    public static ActivityDeliveryRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryRegionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object mapper){
        // No parent is given and attachToRoot is false, so the new root view is not attached to
        // anything.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_region_filter, null, false, mapper);
    }

    /**
     * Abstract so the concrete binding decides how the new model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable RegionFilterViewModel viewModel);
}
