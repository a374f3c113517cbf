/*
 * Declares the views and view-model slot of the traffic info layout: a text view named info and a
 * TabLayout with three tab items, plus an OrderRequestViewModel2 that subclasses store through the
 * abstract setViewModel. All of the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_traffic_info. The overloads
 * without a component first touch DataBindingUtil and then pass null as the component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderRequestViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentTrafficInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView info;
    @NonNull
    public final TabItem tabJourneyTime;
    @NonNull
    public final TabItem tabSpecialNews;
    @NonNull
    public final TabItem tabSpeedMap;
    @NonNull
    public final TabLayout tabTraffic;
    /**
     * Read back by getViewModel; it stays null until a subclass's setViewModel stores a value.
     */
    protected OrderRequestViewModel2 mViewModel;
    public FragmentTrafficInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView info, TabItem tabJourneyTime, TabItem tabSpecialNews, TabItem tabSpeedMap,
                                         TabLayout tabTraffic) {
        // _localFieldCount is the number of observable slots the subclass registers through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.info = info;
        this.tabJourneyTime = tabJourneyTime;
        this.tabSpecialNews = tabSpecialNews;
        this.tabSpeedMap = tabSpeedMap;
        this.tabTraffic = tabTraffic;
    }
    /**
     * The implementation below stores the view model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable OrderRequestViewModel2 viewModel);
    @Nullable
    public OrderRequestViewModel2 getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentTrafficInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot unchanged, with a null component, to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentTrafficInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, through the overload that uses a null root and attachToRoot
        // false.
        return inflate(inflater, null);
    }
    public static FragmentTrafficInfoBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view is expected to be the root of the fragment_traffic_info layout, since the
        // layout id passed along is fixed.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static FragmentTrafficInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths end here, so this is where the layout id is fixed.
        return ViewDataBinding.<FragmentTrafficInfoBinding>inflateInternal(inflater, R.layout.fragment_traffic_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTrafficInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTrafficInfoBinding>inflateInternal(inflater, R.layout.fragment_traffic_info, null, false, component);
    }
    @Deprecated
    public static FragmentTrafficInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTrafficInfoBinding)bind(component, view, R.layout.fragment_traffic_info);
    }
}
