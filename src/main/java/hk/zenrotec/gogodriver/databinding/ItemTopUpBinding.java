/*
 * Declares the typed handle for a top-up list row. It holds two image views, a container, a text
 * view and a TopUpViewModel, and offers static factories that inflate a new row or attach to an
 * existing view. Every factory ends in the library's inflateInternal or bind with the same layout
 * id. The concrete subclass's constructor fills the view fields, and its setItemmodel decides how
 * the model reaches the views.
 */
package hk.zenrotec.gogodriver.databinding;

import app.topup.TopUpViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopUpBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it binds views or handles taps; it stays null until setItemmodel
     * stores a model.
     */
    protected TopUpViewModel mItemmodel;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView14;

    /**
     * _localFieldCount is the number of observables the subclass will register; the four views
     * arrive already resolved and are kept as final fields.
     */
    public ItemTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView6, ImageView ivIcon, LinearLayout linearLayout, TextView textView14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView6 = imageView6;
        this.ivIcon = ivIcon;
        this.linearLayout = linearLayout;
        this.textView14 = textView14;
    }

    /**
     * Abstract so the concrete binding can mark itself dirty and request a rebind when the model
     * is replaced.
     */
    public abstract void setItemmodel(TopUpViewModel itemmodel);

    public TopUpViewModel getItemmodel() {
        return mItemmodel;
    }

    @NonNull
    public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemTopUpBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemTopUpBinding bind(@NonNull View view, Object component) {
        return (ItemTopUpBinding)bind(component, view, 2131558748);
    }

    @NonNull
    public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTopUpBinding)inflateInternal(inflater, 2131558748, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ItemTopUpBinding)inflateInternal(inflater, 2131558748, null, false, component);
    }

}
