/*
 * Base binding for the announcement row. It exposes the single text view, holds the item model and
 * offers static factories that inflate the item_announcement layout or bind an existing view from
 * it.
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

import contentpage.ItemViewModel;

import hk.zenrotec.gogodriver.R;

/**
 * The shown subclass observes the model's text and writes it into text1.
 */
public abstract class ItemAnnouncementBinding extends ViewDataBinding {

    @NonNull
    public final TextView text1;

    /**
     * Written by setItemmodel in the subclass. May be null.
     */
    protected ItemViewModel mItemmodel;

    public ItemAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text1
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.text1 = text1;
    }

    /**
     * Implementations store the model and schedule a rebind of the text.
     */
    public abstract void setItemmodel(@Nullable ItemViewModel Itemmodel);

    public ItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The mapper picks the implementation for this layout id. attachToRoot decides whether the
        // view joins root.
        return ((ItemAnnouncementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_announcement, root, attachToRoot, component));
    }
    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching.
        return ((ItemAnnouncementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_announcement, null, false, component));
    }
    public static ItemAnnouncementBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is loaded
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_announcement.
        return (ItemAnnouncementBinding)ViewDataBinding.bind(component, view, R.layout.item_announcement);
    }
}
