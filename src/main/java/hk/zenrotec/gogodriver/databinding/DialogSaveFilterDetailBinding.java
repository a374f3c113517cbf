/*
 * Abstract binding for the dialog_save_filter_detail layout. It exposes the apply button, dismiss
 * icon, recycler view, delete text and title text as final fields, plus an optional
 * RegionSearchViewModel. The static inflate and bind methods touch the default component first,
 * then delegate to the deprecated overloads, which pass the layout id to inflateInternal or bind.
 * The library's mapper then builds the concrete subclass for that id, and the subclass implements
 * setViewmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class DialogSaveFilterDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnApply;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvSaveFilterTitle;

    /**
     * This is set only through the subclass's setViewmodel, so getViewmodel returns null until
     * that is called.
     */
    @Nullable
    protected RegionSearchViewModel mViewmodel;

    public DialogSaveFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnApply, ImageView ivDismiss, RecyclerView recyclerView, TextView tvDelete, TextView tvSaveFilterTitle) {
        // _localFieldCount is how many observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.ivDismiss = ivDismiss;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
        this.tvSaveFilterTitle = tvSaveFilterTitle;
    }

    public abstract void setViewmodel(@Nullable RegionSearchViewModel viewmodel);
    @Nullable
    public RegionSearchViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static DialogSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised.
        DataBindingUtil.getDefaultComponent();
        // With two arguments only the (inflater, bindingComponent) overload matches, so this
        // inflates without a parent and uses the default component.
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null bindingComponent makes the library fall back to the default component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static DialogSaveFilterDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
        public static DialogSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id maps to a subclass of this type.
        return (DialogSaveFilterDetailBinding)inflateInternal(inflater, R.layout.dialog_save_filter_detail, root, attachToRoot, bindingComponent);
        }

    @Deprecated
    @NonNull
    public static DialogSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The inflated view is neither attached nor given layout parameters from a parent.
        return (DialogSaveFilterDetailBinding)inflateInternal(inflater, R.layout.dialog_save_filter_detail, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogSaveFilterDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This uses ViewDataBinding's static bind helper. It reuses a binding already attached to
        // the view or creates one for this layout.
        return (DialogSaveFilterDetailBinding)bind(bindingComponent, view, R.layout.dialog_save_filter_detail);
    }
}
