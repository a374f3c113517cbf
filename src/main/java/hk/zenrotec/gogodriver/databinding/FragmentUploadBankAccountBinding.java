/*
 * Declares the abstract binding for a bank-account upload form: five TextFields, two ImageViews, a
 * submit Button, a TextView and a DriverFormViewModel. The static inflate and bind factories all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource
 * id, then cast the result to this type. The overloads without a component pass null for it.
 * Subclasses receive the views through the constructor and must implement setViewModel, which
 * fills mViewModel for getViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.DriverFormViewModel;

import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

public abstract class FragmentUploadBankAccountBinding extends ViewDataBinding {
    public final TextField bankAccountNumberTextField;
    public final TextField bankAccountOwnerTextField;
    public final TextField bankBranchNameTextField;
    public final TextField bankCodeTextField;
    public final TextField bankNameTextField;
    public final ImageView image;
    public final ImageView ivSample;
    /**
     * Protected so the subclass's setViewModel can assign it. It stays null until that setter
     * runs.
     */
    protected DriverFormViewModel mViewModel;
    public final Button submitButton;
    public final TextView tvSample;

    @NonNull
    public static FragmentUploadBankAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and a null component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentUploadBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static FragmentUploadBankAccountBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentUploadBankAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id mapping to a subclass of this binding. attachToRoot
        // decides whether the inflated view is added to root.
        return (FragmentUploadBankAccountBinding) ViewDataBinding.inflateInternal(inflater, 2131558638, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUploadBankAccountBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the inflated root
        // to a view tree.
        return (FragmentUploadBankAccountBinding) ViewDataBinding.inflateInternal(inflater, 2131558638, null, false, component);
    }

    @Deprecated
    public static FragmentUploadBankAccountBinding bind(@NonNull View view, Object component) {
        // Binds an already-inflated view instead of inflating one, using the same layout id as the
        // inflate overloads.
        return (FragmentUploadBankAccountBinding) ViewDataBinding.bind(component, view, 2131558638);
    }

    /**
     * _localFieldCount sizes the observable registration slots, and the remaining arguments are
     * views already located by the subclass.
     */
    public FragmentUploadBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextField bankAccountNumberTextField2, TextField bankAccountOwnerTextField2, TextField bankBranchNameTextField2, TextField bankCodeTextField2, TextField bankNameTextField2, ImageView image2, ImageView ivSample2, Button submitButton2, TextView tvSample2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankAccountNumberTextField = bankAccountNumberTextField2;
        this.bankAccountOwnerTextField = bankAccountOwnerTextField2;
        this.bankBranchNameTextField = bankBranchNameTextField2;
        this.bankCodeTextField = bankCodeTextField2;
        this.bankNameTextField = bankNameTextField2;
        this.image = image2;
        this.ivSample = ivSample2;
        this.submitButton = submitButton2;
        this.tvSample = tvSample2;
    }

    public DriverFormViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Each implementation stores the model in mViewModel and is expected to schedule a rebind.
     */
    public abstract void setViewModel(DriverFormViewModel viewModel);
}
