/*
 * Declares the typed handle for a top-up package row: one public text view, a
 * TopUpPackageItemViewModel, and static factories that all hand the same layout id to the
 * library's inflateInternal or bind.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.TopUpPackageItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopUpPackageBinding extends ViewDataBinding {

    /**
     * The subclass sets this in setItemmodel, then reads it when binding, handling taps and
     * writing edited text back; it stays null until then.
     */
    protected TopUpPackageItemViewModel mItemmodel;
    @NonNull
    public final TextView textView15;

    /**
     * _localFieldCount tells the base class how many observables the subclass will register.
     */
    public ItemTopUpPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView15) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView15 = textView15;
    }

    /**
     * Abstract so the concrete binding can register the model and mark it dirty when it is
     * replaced.
     */
    public abstract void setItemmodel(TopUpPackageItemViewModel itemmodel);

    public TopUpPackageItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @NonNull
    public static ItemTopUpPackageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemTopUpPackageBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemTopUpPackageBinding bind(@NonNull View view, Object component) {
        return (ItemTopUpPackageBinding)bind(component, view, 2131558749);
    }

    @NonNull
    public static ItemTopUpPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemTopUpPackageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTopUpPackageBinding)inflateInternal(inflater, 2131558749, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTopUpPackageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ItemTopUpPackageBinding)inflateInternal(inflater, 2131558749, null, false, component);
    }

}
