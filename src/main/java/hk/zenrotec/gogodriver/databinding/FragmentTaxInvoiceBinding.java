/*
 * Declares the binding type for the tax invoice layout. It holds one view, tvDescription, and the
 * WalletSettingsViewModel shown on that screen, and offers static bind and inflate entry points
 * that all use the same layout resource. The forms without a component pass null and delegate to
 * the deprecated ones, and subclasses supply setViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.WalletSettingsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTaxInvoiceBinding extends ViewDataBinding
{
    @NonNull
    public final TextView tvDescription;
    /**
     * Written by the subclass's setViewModel and read during its bind pass.
     */
    protected WalletSettingsViewModel mViewModel;
    
    public FragmentTaxInvoiceBinding(final Object component, final View view, final int localFieldCount, final TextView tvDescription) {
        super(component, view, localFieldCount);
        this.tvDescription = tvDescription;
    }
    
    @Deprecated
    public static FragmentTaxInvoiceBinding bind(@NonNull final View view, final Object component) {
        return (FragmentTaxInvoiceBinding)ViewDataBinding.bind(component, view, 2131558630);
    }
    
    /**
     * Delegates with a null component.
     */
    public static FragmentTaxInvoiceBinding bind(@NonNull final View view) {
        // Touching DataBindingUtil makes sure its mapper is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    
    @Deprecated
    @NonNull
    public static FragmentTaxInvoiceBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // attachToParent decides whether the inflated root is added to viewGroup.
        return (FragmentTaxInvoiceBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558630, viewGroup, attachToParent, component);
    }
    
    @NonNull
    public static FragmentTaxInvoiceBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }
    
    @Deprecated
    @NonNull
    public static FragmentTaxInvoiceBinding inflate(@NonNull final LayoutInflater layoutInflater, final Object component) {
        // With no parent and attachToParent false, the inflated root is returned unattached.
        return (FragmentTaxInvoiceBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558630, null, false, component);
    }
    
    @NonNull
    public static FragmentTaxInvoiceBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }
    
    public WalletSettingsViewModel getViewModel() {
        return this.mViewModel;
    }
    
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(final WalletSettingsViewModel viewModel);
}
