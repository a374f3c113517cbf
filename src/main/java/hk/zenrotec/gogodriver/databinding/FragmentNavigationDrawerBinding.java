/*
 * Declares the typed view holder for the navigation drawer layout: a circular avatar image view, a
 * second image view and six text views, plus a DriverStatusViewModel slot called navigationHandler
 * rather than viewmodel. The constructor only stores the views; the concrete subclass implements
 * setNavigationHandler and binds the model to them. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.fragment_navigation_drawer, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import app.navdrawer.driverstate.DriverStatusViewModel;

public abstract class FragmentNavigationDrawerBinding extends ViewDataBinding {

    /**
     * A circular image view class from a third-party library, not a plain ImageView.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivPlusAvatar;

    @NonNull
    public final TextView tvContractOrder;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvMemberLearnDetail;

    @NonNull
    public final TextView tvMyAccount;

    @NonNull
    public final TextView tvMyElneRo;

    @NonNull
    public final TextView tvNavigationItemVersionName;

    /**
     * Holds a DriverStatusViewModel even though the variable is named as a handler; null until the
     * subclass's setNavigationHandler stores it.
     */
    protected DriverStatusViewModel mNavigationHandler;

    /**
     * Views must be passed in this order; the int goes to the superclass as the number of
     * observable slots.
     */
    public FragmentNavigationDrawerBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount,
                                              de.hdodenhof.circleimageview.CircleImageView ivAvatar,
                                              ImageView ivPlusAvatar, TextView tvContractOrder,
                                              TextView tvMember, TextView tvMemberLearnDetail,
                                              TextView tvMyAccount, TextView tvMyElneRo,
                                              TextView tvNavigationItemVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivPlusAvatar = ivPlusAvatar;
        this.tvContractOrder = tvContractOrder;
        this.tvMember = tvMember;
        this.tvMemberLearnDetail = tvMemberLearnDetail;
        this.tvMyAccount = tvMyAccount;
        this.tvMyElneRo = tvMyElneRo;
        this.tvNavigationItemVersionName = tvNavigationItemVersionName;
    }

    /**
     * Getter and setter use the navigationHandler name, so layout code must refer to that variable
     * name.
     */
    public abstract void setNavigationHandler(DriverStatusViewModel navigationHandler);

    public DriverStatusViewModel getNavigationHandler() {
        return mNavigationHandler;
    }

    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null root and attachToRoot false, so no parent's layout params are applied.
     */
    @Deprecated
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_navigation_drawer instead of inflating a new
     * one.
     */
    public static FragmentNavigationDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNavigationDrawerBinding bind(@NonNull View view,
            Object component) {
        return (FragmentNavigationDrawerBinding)bind(component, view, R.layout.fragment_navigation_drawer);
    }
}
