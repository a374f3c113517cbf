/*
 * Holds typed handles to the order-details layout's views and two bindable variables: a
 * NetworkStateDetector and a PriceViewModel. Its static factories either inflate
 * R.layout.activity_order_details or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the
 * result to this type, so the concrete binding built for the layout must extend it. The two
 * setters are abstract, so the subclass decides what a new value does to its pending state. The
 * getters only read the protected fields that those setters write.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;

import app.landing.NetworkStateDetector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

@SuppressWarnings("unchecked")
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView ivCopyId;

    @NonNull
    public final LinearLayout llOrderDetailIdTitle;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final FrameLayout orderFrame;

    @NonNull
    public final ImageView spaceView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final GoCoinsTextView tvGoCoinsTitle;

    @NonNull
    public final TextView tvOrderDetailIdTitle;

    /**
     * Written only by the subclass setter and read back by getOfflineBannerHandler; it stays null
     * until a handler is set.
     */
    protected NetworkStateDetector mOfflineBannerHandler;

    /**
     * Supplies the coin, image and visibility values the subclass binds. While it is null the
     * subclass binds GONE visibilities and a zero amount.
     */
    protected PriceViewModel mOrderDetailsViewModel;

    /**
     * Receives views the subclass has already located in the inflated tree. _localFieldCount tells
     * ViewDataBinding how many observable fields it must keep listener slots for.
     */
    public ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flRoot, ImageView ivCopyId, LinearLayout llOrderDetailIdTitle,
        ImageView moreImage, FrameLayout orderFrame, ImageView spaceView, Toolbar toolbar,
        GoCoinsTextView tvGoCoinsTitle, TextView tvOrderDetailIdTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.ivCopyId = ivCopyId;
        this.llOrderDetailIdTitle = llOrderDetailIdTitle;
        this.moreImage = moreImage;
        this.orderFrame = orderFrame;
        this.spaceView = spaceView;
        this.toolbar = toolbar;
        this.tvGoCoinsTitle = tvGoCoinsTitle;
        this.tvOrderDetailIdTitle = tvOrderDetailIdTitle;
    }

    public abstract void setOfflineBannerHandler(@Nullable NetworkStateDetector offlineBannerHandler);

    @Nullable
    public NetworkStateDetector getOfflineBannerHandler() {
        return mOfflineBannerHandler;
    }

    public abstract void setOrderDetailsViewModel(@Nullable PriceViewModel orderDetailsViewModel);

    @Nullable
    public PriceViewModel getOrderDetailsViewModel() {
        return mOrderDetailsViewModel;
    }

    /**
     * Inflates with the default component. Passing a non-null root with attachToRoot false gives
     * the new view layout params from root without adding it there.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container until it is
     * added somewhere.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityOrderDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }

    /**
     * Attaches to a view already inflated from R.layout.activity_order_details instead of
     * inflating a new one.
     */
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_order_details);
    }
}
