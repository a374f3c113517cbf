/*
 * Abstract binding for the dialog_select_country layout. It exposes flag images and text labels
 * for three countries and a title as final fields, plus an optional LoginViewModel. The
 * non-deprecated inflate and bind factories touch the default component, then delegate to
 * deprecated overloads, which pass the layout id to inflateInternal or bind. The library then
 * creates the concrete subclass for that id. setViewmodel is left to the subclass.
 */
package hk.zenrotec.gogodriver.databinding;

import login.LoginViewModel;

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

import hk.zenrotec.gogodriver.R;

public abstract class DialogSelectCountryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHongKong;

    @NonNull
    public final ImageView ivSingapore;

    @NonNull
    public final ImageView ivVietnam;

    @NonNull
    public final TextView tvHongKong;

    @NonNull
    public final TextView tvSingapore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVietnam;

    /**
     * This is null until setViewmodel runs, and getViewmodel returns it unchanged.
     */
    @Nullable
    protected LoginViewModel mViewmodel;

    public DialogSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHongKong, ImageView ivSingapore, ImageView ivVietnam, TextView tvHongKong, TextView tvSingapore, TextView tvTitle, TextView tvVietnam) {
        // _localFieldCount is the number of observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHongKong = ivHongKong;
        this.ivSingapore = ivSingapore;
        this.ivVietnam = ivVietnam;
        this.tvHongKong = tvHongKong;
        this.tvSingapore = tvSingapore;
        this.tvTitle = tvTitle;
        this.tvVietnam = tvVietnam;
    }

    public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);
    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised.
        DataBindingUtil.getDefaultComponent();
        // The only two-argument overload takes (inflater, bindingComponent), so this inflates
        // without a parent and uses the default component.
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null bindingComponent selects the default component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static DialogSelectCountryBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // bind may return null, as the annotation states, so callers must check the result.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
        public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because dialog_select_country maps to a subclass of this type.
        return (DialogSelectCountryBinding)inflateInternal(inflater, R.layout.dialog_select_country, root, attachToRoot, bindingComponent);
        }

    @Deprecated
    @NonNull
    public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated detached, with no parent to supply layout parameters.
        return (DialogSelectCountryBinding)inflateInternal(inflater, R.layout.dialog_select_country, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogSelectCountryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This uses ViewDataBinding's static bind helper for this layout id.
        return (DialogSelectCountryBinding)bind(bindingComponent, view, R.layout.dialog_select_country);
    }
}
