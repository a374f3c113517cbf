/*
 * Declares the typed view holder for the fragment_vehicle_insurance_companies layout. It exposes a
 * LinearLayout bottom bar, the submit Button and the RecyclerView list as final fields, plus a
 * DriverProfileViewModel3 variable slot. Every static inflate and bind overload passes the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass
 * and hand the views to this constructor. The non-deprecated overloads supply the default binding
 * component, and the subclass decides how setViewModel treats a new model.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.ui.DriverProfileViewModel3;

import hk.zenrotec.ui.button.Button;

public abstract class FragmentVehicleInsuranceCompaniesBinding extends ViewDataBinding {

    /**
     * Holds the last model given to setViewModel; it is null until then, and getViewModel returns
     * it as is.
     */
    protected DriverProfileViewModel3 mViewModel;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RecyclerView list;

    /**
     * Receives views the subclass has already located; _localFieldCount is how many observable
     * slots the base class tracks, and the implementation passes 0.
     */
    public FragmentVehicleInsuranceCompaniesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomView, Button btnSubmit, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnSubmit = btnSubmit;
        this.list = list;
    }

    public abstract void setViewModel(DriverProfileViewModel3 viewModel);

    public DriverProfileViewModel3 getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentVehicleInsuranceCompaniesBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentVehicleInsuranceCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_vehicle_insurance_companies instead of inflating
     * a new one.
     */
    public static FragmentVehicleInsuranceCompaniesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the untyped library result is cast to this class.
     */
    @Deprecated
    @NonNull
    public static FragmentVehicleInsuranceCompaniesBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVehicleInsuranceCompaniesBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_vehicle_insurance_companies, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleInsuranceCompaniesBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        return (FragmentVehicleInsuranceCompaniesBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_vehicle_insurance_companies, null, false, component);
    }

    @Deprecated
    public static FragmentVehicleInsuranceCompaniesBinding bind(@NonNull View view,
        Object component) {
        return (FragmentVehicleInsuranceCompaniesBinding) ViewDataBinding.bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_vehicle_insurance_companies);
    }
}
