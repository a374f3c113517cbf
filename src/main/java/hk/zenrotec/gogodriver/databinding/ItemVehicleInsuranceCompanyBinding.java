/*
 * Declares the binding type for a vehicle insurance company row: a title TextView, a RadioButton
 * and a TextField for a typed-in name, plus a VehicleInsuranceCompanyItemViewModel variable. The
 * static inflate and bind overloads create it from R.layout.item_vehicle_insurance_company and
 * cast the result. The subclass wires the view model's observables to these views in both
 * directions. The three view fields are set once in the constructor and never reassigned.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.VehicleInsuranceCompanyItemViewModel;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.radiobutton.RadioButton;
import hk.zenrotec.ui.textfield.TextField;

public abstract class ItemVehicleInsuranceCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextField inputName;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model last given to setViewModel, which may be null. With null, the subclass
   * binds a null title and name, an unchecked radio button and a hidden name field.
   */
  protected VehicleInsuranceCompanyItemViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled out of its bindings array: slot 3 is the name
   * field, slot 2 the radio button and slot 1 the title.
   */
  public ItemVehicleInsuranceCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextField inputName, RadioButton rbItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputName = inputName;
    this.rbItem = rbItem;
    this.tvTitle = tvTitle;
  }

  public VehicleInsuranceCompanyItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(VehicleInsuranceCompanyItemViewModel viewModel);

  @NonNull
  public static ItemVehicleInsuranceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemVehicleInsuranceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, with attachToRoot false, so the caller must attach the returned
    // root itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemVehicleInsuranceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemVehicleInsuranceCompanyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vehicle_insurance_company, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemVehicleInsuranceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemVehicleInsuranceCompanyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vehicle_insurance_company, null, false, bindingComponent);
  }

  public static ItemVehicleInsuranceCompanyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no binding component; the result is cast, so the view must belong to this
    // layout.
    return bind(view, null);
  }

  @Deprecated
  public static ItemVehicleInsuranceCompanyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemVehicleInsuranceCompanyBinding)bind(bindingComponent, view, R.layout.item_vehicle_insurance_company);
  }
}
