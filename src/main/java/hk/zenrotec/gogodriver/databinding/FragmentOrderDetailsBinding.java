/*
 * Holds typed references to the views of one order-details layout, plus two bound view models, for
 * a fragment to read and update. Every view field is final and is set once by the constructor,
 * which a subclass calls with views it has already located. The view models are stored through the
 * subclass's setters and read back through the getters here. All the static bind and inflate
 * methods end in ViewDataBinding.bind or inflateInternal with the same fixed layout id, and each
 * casts the binding the library builds to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;
import app.order.ui.OrderViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import hk.zenrotec.gogovanchat.ChatButtonView;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.card.Card;

/**
 * Abstract because the two variable setters are left to a subclass; this class only carries the
 * view fields, the view-model fields, their getters and the factory methods.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnArrivedAtWaypoint;

    @NonNull
    public final Button btnArrivedDestination;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnCompleteOrder;

    @NonNull
    public final Button btnConfirmOrder;

    @NonNull
    public final Button btnTellaTecCompleteOrder;

    @NonNull
    public final Button btnStartDriving;

    @NonNull
    public final ChatButtonView chatButton;

    @NonNull
    public final ConstraintLayout clBookingOrder;

    @NonNull
    public final ConstraintLayout clNeedEpod;

    @NonNull
    public final ConstraintLayout clRemark;

    @NonNull
    public final ConstraintLayout clTimeBar;

    @NonNull
    public final ConstraintLayout clTrafficCondition;

    @NonNull
    public final FlexboxLayout flExtraRequirements;

    /**
     * gap is declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View gap;

    /**
     * hsvImages is declared as a LinearLayout, so code using it gets LinearLayout methods, not
     * scroll-view ones.
     */
    @NonNull
    public final LinearLayout hsvImages;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarBlacklist;

    @NonNull
    public final ImageView ivBookingOrder;

    @NonNull
    public final ImageView ivDeliveryHours;

    @NonNull
    public final ImageView ivDeliveryHoursDescription;

    @NonNull
    public final ImageView ivGoodsInformation;

    @NonNull
    public final ImageView ivNeedEpdd;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final ImageView ivNewsMore;

    @NonNull
    public final ImageView ivOrderTypeIcon;

    @NonNull
    public final ImageView ivOrganizationName;

    @NonNull
    public final ImageView ivPaymentMedium;

    @NonNull
    public final ImageView ivPremiumVan;

    @NonNull
    public final ImageView ivRemark;

    @NonNull
    public final ImageView ivReturnReceipt;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final ImageView ivSpeedMore;

    @NonNull
    public final ImageView ivTunnel;

    @NonNull
    public final ImageView ivWhatsApp;

    @NonNull
    public final ImageView largeImageView;

    @NonNull
    public final FrameLayout layoutAvatar;

    @NonNull
    public final LinearLayout llPriceBreakdown;

    @NonNull
    public final LinearLayout llRoute;

    @NonNull
    public final LinearLayout llRouteSmall;

    @NonNull
    public final NestedScrollView svOrderDetails;

    @NonNull
    public final TextView tvBookingOrder;

    /**
     * tvCallClient is an ImageView, unlike the TextView fields around it, so TextView methods
     * cannot be called on it.
     */
    @NonNull
    public final ImageView tvCallClient;

    @NonNull
    public final TextView tvClientName;

    @NonNull
    public final TextView tvDeliveryHours;

    @NonNull
    public final TextView tvNeedEpod;

    @NonNull
    public final TextView tvNews;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPassengerCount;

    @NonNull
    public final TextView tvPremiumVan;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkMore;

    @NonNull
    public final TextView tvReturnReceipt;

    @NonNull
    public final TextView tvReturnReceiptDismiss;

    /**
     * tvRide is a Card, not a TextView.
     */
    @NonNull
    public final Card tvRide;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTunnel;

    /**
     * Stays null until a subclass's setActiveOrderStatusViewModel stores a value; the getter
     * returns whatever was stored last.
     */
    protected OrderViewModel2 mActiveOrderStatusViewModel;

    /**
     * Same pattern for the price view model, written through setViewmodel and read by
     * getViewmodel.
     */
    protected PriceViewModel mViewmodel;

    /**
     * Only reachable through a subclass's super call, because the class is abstract.
     * _localFieldCount tells the base class how many observable sources it may track, and each
     * view argument goes into the field of the same name.
     */
    public FragmentOrderDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnArrivedAtWaypoint, Button btnArrivedDestination,
            Button btnBack, Button btnCompleteOrder, Button btnConfirmOrder,
            Button btnTellaTecCompleteOrder, Button btnStartDriving,
            ChatButtonView chatButton, ConstraintLayout clBookingOrder, ConstraintLayout clNeedEpod,
            ConstraintLayout clRemark, ConstraintLayout clTimeBar,
            ConstraintLayout clTrafficCondition, FlexboxLayout flExtraRequirements, View gap,
            LinearLayout hsvImages, ImageView ivAvatar, ImageView ivAvatarBlacklist,
            ImageView ivBookingOrder, ImageView ivDeliveryHours,
            ImageView ivDeliveryHoursDescription, ImageView ivGoodsInformation,
            ImageView ivNeedEpdd, ImageView ivNews, ImageView ivNewsMore, ImageView ivOrderTypeIcon,
            ImageView ivOrganizationName, ImageView ivPaymentMedium, ImageView ivPremiumVan,
            ImageView ivRemark, ImageView ivReturnReceipt, ImageView ivSpeed,
            ImageView ivSpeedMore, ImageView ivTunnel, ImageView ivWhatsApp,
            ImageView largeImageView, FrameLayout layoutAvatar, LinearLayout llPriceBreakdown,
            LinearLayout llRoute, LinearLayout llRouteSmall, NestedScrollView svOrderDetails,
            TextView tvBookingOrder, ImageView tvCallClient, TextView tvClientName,
            TextView tvDeliveryHours, TextView tvNeedEpod, TextView tvNews, TextView tvOrderTime,
            TextView tvPassengerCount, TextView tvPremiumVan, TextView tvRemark,
            TextView tvRemarkMore, TextView tvReturnReceipt, TextView tvReturnReceiptDismiss,
            Card tvRide, TextView tvSpeed, TextView tvTitle, TextView tvTotal, TextView tvTunnel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArrivedAtWaypoint = btnArrivedAtWaypoint;
        this.btnArrivedDestination = btnArrivedDestination;
        this.btnBack = btnBack;
        this.btnCompleteOrder = btnCompleteOrder;
        this.btnConfirmOrder = btnConfirmOrder;
        this.btnTellaTecCompleteOrder = btnTellaTecCompleteOrder;
        this.btnStartDriving = btnStartDriving;
        this.chatButton = chatButton;
        this.clBookingOrder = clBookingOrder;
        this.clNeedEpod = clNeedEpod;
        this.clRemark = clRemark;
        this.clTimeBar = clTimeBar;
        this.clTrafficCondition = clTrafficCondition;
        this.flExtraRequirements = flExtraRequirements;
        this.gap = gap;
        this.hsvImages = hsvImages;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBlacklist = ivAvatarBlacklist;
        this.ivBookingOrder = ivBookingOrder;
        this.ivDeliveryHours = ivDeliveryHours;
        this.ivDeliveryHoursDescription = ivDeliveryHoursDescription;
        this.ivGoodsInformation = ivGoodsInformation;
        this.ivNeedEpdd = ivNeedEpdd;
        this.ivNews = ivNews;
        this.ivNewsMore = ivNewsMore;
        this.ivOrderTypeIcon = ivOrderTypeIcon;
        this.ivOrganizationName = ivOrganizationName;
        this.ivPaymentMedium = ivPaymentMedium;
        this.ivPremiumVan = ivPremiumVan;
        this.ivRemark = ivRemark;
        this.ivReturnReceipt = ivReturnReceipt;
        this.ivSpeed = ivSpeed;
        this.ivSpeedMore = ivSpeedMore;
        this.ivTunnel = ivTunnel;
        this.ivWhatsApp = ivWhatsApp;
        this.largeImageView = largeImageView;
        this.layoutAvatar = layoutAvatar;
        this.llPriceBreakdown = llPriceBreakdown;
        this.llRoute = llRoute;
        this.llRouteSmall = llRouteSmall;
        this.svOrderDetails = svOrderDetails;
        this.tvBookingOrder = tvBookingOrder;
        this.tvCallClient = tvCallClient;
        this.tvClientName = tvClientName;
        this.tvDeliveryHours = tvDeliveryHours;
        this.tvNeedEpod = tvNeedEpod;
        this.tvNews = tvNews;
        this.tvOrderTime = tvOrderTime;
        this.tvPassengerCount = tvPassengerCount;
        this.tvPremiumVan = tvPremiumVan;
        this.tvRemark = tvRemark;
        this.tvRemarkMore = tvRemarkMore;
        this.tvReturnReceipt = tvReturnReceipt;
        this.tvReturnReceiptDismiss = tvReturnReceiptDismiss;
        this.tvRide = tvRide;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvTunnel = tvTunnel;
    }

    /**
     * The getter below only returns mActiveOrderStatusViewModel, so an implementation of this
     * setter has to store the value there for the getter to see it.
     */
    public abstract void setActiveOrderStatusViewModel(
            OrderViewModel2 activeOrderStatusViewModel);

    /**
     * As above, an implementation has to store the value in mViewmodel for getViewmodel to return
     * it.
     */
    public abstract void setViewmodel(PriceViewModel viewmodel);

    public OrderViewModel2 getActiveOrderStatusViewModel() {
        return mActiveOrderStatusViewModel;
    }

    public PriceViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Delegates to the four-argument overload with a null component; attachToRoot true adds the
     * new root view to root.
     */
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attaching, through inflate(inflater, null) and then
     * inflateInternal with a null root and false.
     */
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view that is already inflated, passing a null component and the layout id to
     * ViewDataBinding.bind.
     */
    public static FragmentOrderDetailsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The result is cast to this abstract type, so the binding the library builds for this layout
     * id must be one of its subclasses, or the cast throws ClassCastException.
     */
    @Deprecated
    public static FragmentOrderDetailsBinding bind(@NonNull View view, Object component) {
        return (FragmentOrderDetailsBinding) ViewDataBinding.bind(component, view, 2131558602);
    }

    /**
     * inflateInternal inflates the layout under root, honouring attachToRoot, and builds its
     * binding with the given component.
     */
    @Deprecated
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentOrderDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558602,
                root, attachToRoot, component);
    }

    /**
     * Same as the overload above with root null and attachToRoot false, so the returned root view
     * has no parent yet.
     */
    @Deprecated
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return (FragmentOrderDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558602,
                null, false, component);
    }
}
