/*
 * Base binding for the tunnel amendment bottom-sheet footer layout. It has no view fields and
 * holds two variables, an AmendmentViewModel and a NumberListAmendmentViewModel. A subclass
 * implements the two abstract setters, and the getters return what was last stored. The static
 * inflate and bind overloads resolve bottomsheet_footer_tunnel_amendment_update through
 * ViewDataBinding and cast the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentViewModel;
import app.order.amendment.NumberListAmendmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetFooterTunnelAmendmentUpdateBinding extends ViewDataBinding {

    /**
     * Of type AmendmentViewModel despite its name; null until setNumberListViewModel stores a
     * value.
     */
    protected AmendmentViewModel mNumberListViewModel;
    /**
     * Of type NumberListAmendmentViewModel; null until setTunnelBottomSheetViewModel stores a
     * value.
     */
    protected NumberListAmendmentViewModel mTunnelBottomSheetViewModel;

    /**
     * Takes no views, so only the component, root and local field count reach ViewDataBinding.
     */
    public BottomsheetFooterTunnelAmendmentUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass decides whether setting this variable also marks the binding dirty.
     */
    public abstract void setNumberListViewModel(AmendmentViewModel NumberListViewModel);

    /**
     * Returns the field as stored, or null if nothing was set.
     */
    public AmendmentViewModel getNumberListViewModel() {
        return mNumberListViewModel;
    }

    /**
     * The parameter type is NumberListAmendmentViewModel, so a caller must pass that type and not
     * AmendmentViewModel.
     */
    public abstract void setTunnelBottomSheetViewModel(NumberListAmendmentViewModel TunnelBottomSheetViewModel);

    /**
     * Returns the field as stored, or null if nothing was set.
     */
    public NumberListAmendmentViewModel getTunnelBottomSheetViewModel() {
        return mTunnelBottomSheetViewModel;
    }

    @NonNull
    public static BottomsheetFooterTunnelAmendmentUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with no component object.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static BottomsheetFooterTunnelAmendmentUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the footer is added to root; otherwise root only takes part in
        // inflation.
        return (BottomsheetFooterTunnelAmendmentUpdateBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.bottomsheet_footer_tunnel_amendment_update, root, attachToRoot, component);
    }

    @NonNull
    public static BottomsheetFooterTunnelAmendmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static BottomsheetFooterTunnelAmendmentUpdateBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent and false are passed, so the returned view has no parent.
        return (BottomsheetFooterTunnelAmendmentUpdateBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.bottomsheet_footer_tunnel_amendment_update, null, false, component);
    }

    public static BottomsheetFooterTunnelAmendmentUpdateBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with no component object.
        return bind(view, null);
    }

    @Deprecated
    public static BottomsheetFooterTunnelAmendmentUpdateBinding bind(@NonNull View view, Object component) {
        // Binds a view tree already inflated from the footer layout rather than inflating a new
        // one.
        return (BottomsheetFooterTunnelAmendmentUpdateBinding) bind(component, view, hk.zenrotec.gogodriver.R.layout.bottomsheet_footer_tunnel_amendment_update);
    }
}
