/*
 * Declares the typed base of the filter-screen binding. It has four view fields set by the
 * constructor, an OrderFilterViewModel slot with an abstract setter, and static factories for the
 * fragment_filter layout. One more view, layoutRequirement, is found by id on the root each time a
 * binding is built.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentFilterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final LinearLayout llActionButton;
    @NonNull
    public final LinearLayout main;
    // variables
    protected OrderFilterViewModel mViewModel;
    // methods
    public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);
    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public OrderFilterViewModel getViewModel() {
        return mViewModel;
    }
    // static inflate
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component installed in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching.
        return (FragmentFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, null, false, dataBindingComponent);
    }
    // static inflate
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (FragmentFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, dataBindingComponent);
    }
    // static bind
    @NonNull
    public static FragmentFilterBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_filter, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (FragmentFilterBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_filter);
    }

    /**
     * localFieldCount goes to the base class, and the four views are stored as given.
     */
    public FragmentFilterBinding(Object dataBindingComponent, View root
        , int localFieldCount
        , Button btnApply
        , Button btnReset
        , LinearLayout llActionButton
        , LinearLayout main
        ) {
        // Field initializers such as the one for layoutRequirement run right after this super call
        // and before the assignments below. getRoot() therefore already returns the bound root
        // when findViewById is called.
        super(dataBindingComponent, root, localFieldCount);
        this.btnApply = btnApply;
        this.btnReset = btnReset;
        this.llActionButton = llActionButton;
        this.main = main;
    }

    /** The requirement checkboxes' container (FilterFragment fills it from the server config's packages). */
    @NonNull
    public final LinearLayout layoutRequirement = getRoot().findViewById(R.id.layoutRequirement);
}
