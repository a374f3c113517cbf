/*
 * Declares the view binding for the fragment_bank_name layout, exposing its RecyclerView as list
 * and holding a DriverFormViewModel variable. The abstract setter is left to the concrete binding
 * class. Every inflate overload ends in inflateInternal with this layout, and both bind overloads
 * end in ViewDataBinding.bind with the same layout. The overloads without a component use
 * DataBindingUtil's default component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.ui.DriverFormViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentBankNameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView  list;
    // variables
    protected DriverFormViewModel mViewModel;

    public FragmentBankNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView  list
        ) {
        // The local field count passed by a subclass sets how many observables it can register for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * Implementations decide whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(DriverFormViewModel ViewModel);

    public DriverFormViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBankNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBankNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBankNameBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return (FragmentBankNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_name, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentBankNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The result is cast to this type, so the layout must map to a subclass of this binding.
        return (FragmentBankNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_name, root, attachToRoot, _bindingComponent);
    }

    public static FragmentBankNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBankNameBinding bind(@NonNull View view, Object _bindingComponent) {
        // Binds an already inflated view, checking it against fragment_bank_name, and casts the
        // result to this type.
        return (FragmentBankNameBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_bank_name);
    }

}
