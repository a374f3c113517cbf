/*
 * Declares typed handles for the checkbox, the sort filter container and the toolbar of the
 * additional delivery filter layout, plus a DeliveryFilterViewModel slot that a subclass fills
 * through the abstract setViewModel. Callers get an instance through bind for an existing view or
 * inflate for a new one. Every overload resolves to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_delivery_additional_filter, and passes
 * null as the mapper unless one is given.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.checkbox.Checkbox;

public abstract class ActivityDeliveryAdditionalFilterBinding extends ViewDataBinding {
    @NonNull
    public final Checkbox checkBox;
    @NonNull
    public final LinearLayout sortFilterContainer;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Stays null until setViewModel is called, and getViewModel returns it as is, so readers must
     * handle null.
     */
    @Nullable
    protected DeliveryFilterViewModel mViewModel;
    
    public ActivityDeliveryAdditionalFilterBinding(Object mapper, View root,
            int i, Checkbox checkBox, LinearLayout sortFilterContainer, Toolbar toolbar) {
        super(mapper, root, i);
        this.checkBox = checkBox;
        this.sortFilterContainer = sortFilterContainer;
        this.toolbar = toolbar;
    }

    public static ActivityDeliveryAdditionalFilterBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static ActivityDeliveryAdditionalFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public DeliveryFilterViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityDeliveryAdditionalFilterBinding bind(@NonNull View view, @Nullable Object mapper) {
        // The cast assumes the view tree was inflated from the additional filter layout.
        return (ActivityDeliveryAdditionalFilterBinding) ViewDataBinding.bind(mapper, view, R.layout.activity_delivery_additional_filter);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryAdditionalFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object mapper) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_additional_filter, root, attachToRoot, mapper);
    }

    @NonNull
    public static ActivityDeliveryAdditionalFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryAdditionalFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object mapper){
        // With no parent and attachToRoot false, the new view tree is returned without being
        // attached to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_additional_filter, null, false, mapper);
    }

    /**
     * Declared abstract so the concrete binding decides how the model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable DeliveryFilterViewModel viewModel);
}
