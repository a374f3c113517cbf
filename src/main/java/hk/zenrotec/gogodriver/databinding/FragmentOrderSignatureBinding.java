/*
 * Holds the two referenced views of the fragment_order_signature layout, a submit button and a
 * PaintView, along with a nullable TrafficViewModel. The static methods inflate that layout, or
 * bind an inflated view, through ViewDataBinding and cast the result. Subclasses provide
 * setViewModel and the binding work.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.order.ui.TrafficViewModel;

/**
 * An extension class for add support to data binding.
 */
@SuppressWarnings("all")
public abstract class FragmentOrderSignatureBinding extends ViewDataBinding {

    @NonNull
    public final hk.zenrotec.ui.button.Button btnSubmit;

    @NonNull
    public final hk.zenrotec.gogodriver.PaintView paintView;

    /**
     * Null until a view model is set; a subclass writes it in its setViewModel.
     */
    @Nullable
    protected TrafficViewModel mViewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * subclass tracks.
     */
    public FragmentOrderSignatureBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , hk.zenrotec.ui.button.Button btnSubmit
        , hk.zenrotec.gogodriver.PaintView paintView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.paintView = paintView;
    }

    public abstract void setViewModel(@Nullable TrafficViewModel viewModel);

    @Nullable
    public TrafficViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Makes sure DataBindingUtil and its mapper are initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentOrderSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, the same as the three-argument form with a null root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static FragmentOrderSignatureBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes that fragment_order_signature maps to a binding of this type.
        return (FragmentOrderSignatureBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_order_signature, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentOrderSignatureBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_order_signature, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentOrderSignatureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bindingComponent is passed through unchanged; the single-argument bind passes null.
        return (FragmentOrderSignatureBinding)ViewDataBinding.bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.fragment_order_signature);
    }
}
