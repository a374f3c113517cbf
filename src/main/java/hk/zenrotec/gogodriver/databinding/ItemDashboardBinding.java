/*
 * Holds the date and earnings views of a dashboard item and the DashboardViewModel2 bound to it.
 * Static helpers inflate or bind the item_dashboard layout and cast the result to this type. A
 * subclass implements setViewModel and the actual binding.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardViewModel2;

import hk.zenrotec.gogodriver.R;

@SuppressWarnings("unused")
public abstract class ItemDashboardBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDate;
    @NonNull
    public final
    TextView tvEarning


            ;

 /**
  * Null until setViewModel stores a model. getViewModel returns it unchanged.
  */
 protected DashboardViewModel2 mViewModel;


    /**
     * idx goes straight to ViewDataBinding as the count of observed fields. The two views are
     * assigned once here and cannot change.
     */
    public ItemDashboardBinding(Object _bindingComponent, View root, int idx,
                                TextView tvDate, TextView tvEarning) {
        super(_bindingComponent, root, idx);
        this.tvDate = tvDate;
        this.tvEarning = tvEarning;

    }


    public abstract void setViewModel(DashboardViewModel2 ViewModel);

    public DashboardViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Like the inflate helpers, passes a null component on to the deprecated overload.
     */
    public static ItemDashboardBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Binds the view against item_dashboard and casts the returned binding to this type.
     */
    @Deprecated
    public static ItemDashboardBinding bind(@NonNull View view, Object component) {
        return (ItemDashboardBinding) bind(component, view, R.layout.item_dashboard);
    }

    @Deprecated
    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemDashboardBinding) inflateInternal(inflater, R.layout.item_dashboard, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ItemDashboardBinding) inflateInternal(inflater, R.layout.item_dashboard, null, false, component);
    }
}
