/*
 * Holds typed references to the views with ids in the item_base_order layout of an order-request
 * list item, plus the OrderRequestItemViewModel shown in it. Callers get an instance only through
 * the static inflate or bind methods, which pass the layout id to the data-binding library. The
 * library builds the concrete subclass, which calls the constructor with each view. After that the
 * view fields are fixed, while the model is set through setItemmodel and read back through
 * getItemmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.order.item.OrderRequestItemViewModel;

import com.google.android.flexbox.FlexboxLayout;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.order.WaypointsView;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

/**
 * Abstract because setItemmodel has no body here; inflate and bind return whatever concrete
 * subclass the library maps to item_base_order.
 */
public abstract class ItemBaseOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivDistance;
    @NonNull
    public final ImageView ivNeedAssistant;
    @NonNull
    public final ImageView ivNeedBoothDeconstruction;
    @NonNull
    public final ImageView ivNeedCarry;
    @NonNull
    public final ImageView ivNeedCart;
    @NonNull
    public final ImageView ivNeedCoveredTruck;
    @NonNull
    public final ImageView ivNeedCustomRequirements;
    @NonNull
    public final ImageView ivNeedDeliveryBox;
    @NonNull
    public final ImageView ivNeedDoorToDoorDelivery;
    @NonNull
    public final ImageView ivNeedEnglish;
    @NonNull
    public final ImageView ivNeedExpressService;
    @NonNull
    public final ImageView ivNeedFreeTradeZoneDelivery;
    @NonNull
    public final ImageView ivNeedMoveDoorToDoorFixedFee;
    @NonNull
    public final ImageView ivNeedNewCar;
    @NonNull
    public final ImageView ivNeedNightHolding;
    @NonNull
    public final ImageView ivNeedPayByReceiver;
    @NonNull
    public final ImageView ivNeedPet;
    @NonNull
    public final ImageView ivNeedProxyPayment;
    @NonNull
    public final ImageView ivNeedReceipt;
    @NonNull
    public final ImageView ivNeedRefrigeration;
    @NonNull
    public final ImageView ivNeedRemoveFullNet;
    @NonNull
    public final ImageView ivNeedRemoveHalfNet;
    @NonNull
    public final ImageView ivNeedRoundTrip;
    @NonNull
    public final ImageView ivNeedTailgate;
    @NonNull
    public final ImageView ivNeedWaste;
    @NonNull
    public final ImageView ivPaymentMethod;
    @NonNull
    public final ImageView ivSurchargeIndicator;
    @NonNull
    public final FlexboxLayout llExtraRequirements;
    /**
     * A FlexboxLayout in this layout, so children such as the price pieces wrap onto new lines
     * when the row runs out of width.
     */
    @NonNull
    public final FlexboxLayout llPrice;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final TextView orderIdLight;
    @NonNull
    public final TextView tvAllInclusive;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvBonusPlus;
    @NonNull
    public final TextView tvCurrencySymbol;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceDivider;
    @NonNull
    public final TextView tvOrderService;
    @NonNull
    public final TextView tvPlusQuote;
    /**
     * Typed as the custom GoCoinsTextView rather than TextView, so callers can use its own type
     * without a cast.
     */
    @NonNull
    public final GoCoinsTextView tvPrice;
    @NonNull
    public final TextView tvPriceRemark;
    @NonNull
    public final TextView txtSurchargeIndicatorLabel;
    @NonNull
    public final WaypointsView waypointsView;
    /**
     * Null until setItemmodel stores a model; it is protected so the subclass can write it, and
     * getItemmodel hands back whatever it holds.
     */
    protected OrderRequestItemViewModel mItemmodel;

    /**
     * Views arrive in the same order as the fields. Because most of them share the type ImageView
     * or TextView, swapping two arguments of one type still compiles but ties each field to the
     * wrong view. _localFieldCount goes straight to ViewDataBinding.
     */
    public ItemBaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, ImageView ivDistance, ImageView ivNeedAssistant,
        ImageView ivNeedBoothDeconstruction, ImageView ivNeedCarry, ImageView ivNeedCart,
        ImageView ivNeedCoveredTruck, ImageView ivNeedCustomRequirements,
        ImageView ivNeedDeliveryBox, ImageView ivNeedDoorToDoorDelivery, ImageView ivNeedEnglish,
        ImageView ivNeedExpressService, ImageView ivNeedFreeTradeZoneDelivery,
        ImageView ivNeedMoveDoorToDoorFixedFee, ImageView ivNeedNewCar,
        ImageView ivNeedNightHolding, ImageView ivNeedPayByReceiver, ImageView ivNeedPet,
        ImageView ivNeedProxyPayment, ImageView ivNeedReceipt, ImageView ivNeedRefrigeration,
        ImageView ivNeedRemoveFullNet, ImageView ivNeedRemoveHalfNet, ImageView ivNeedRoundTrip,
        ImageView ivNeedTailgate, ImageView ivNeedWaste, ImageView ivPaymentMethod,
        ImageView ivSurchargeIndicator, FlexboxLayout llExtraRequirements,
        FlexboxLayout llPrice, TextView orderDate, TextView orderIdLight, TextView tvAllInclusive,
        TextView tvBonus, TextView tvBonusPlus, TextView tvCurrencySymbol, TextView tvDistance,
        TextView tvDistanceDivider, TextView tvOrderService, TextView tvPlusQuote,
        GoCoinsTextView tvPrice, TextView tvPriceRemark, TextView txtSurchargeIndicatorLabel,
        WaypointsView waypointsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivDistance = ivDistance;
        this.ivNeedAssistant = ivNeedAssistant;
        this.ivNeedBoothDeconstruction = ivNeedBoothDeconstruction;
        this.ivNeedCarry = ivNeedCarry;
        this.ivNeedCart = ivNeedCart;
        this.ivNeedCoveredTruck = ivNeedCoveredTruck;
        this.ivNeedCustomRequirements = ivNeedCustomRequirements;
        this.ivNeedDeliveryBox = ivNeedDeliveryBox;
        this.ivNeedDoorToDoorDelivery = ivNeedDoorToDoorDelivery;
        this.ivNeedEnglish = ivNeedEnglish;
        this.ivNeedExpressService = ivNeedExpressService;
        this.ivNeedFreeTradeZoneDelivery = ivNeedFreeTradeZoneDelivery;
        this.ivNeedMoveDoorToDoorFixedFee = ivNeedMoveDoorToDoorFixedFee;
        this.ivNeedNewCar = ivNeedNewCar;
        this.ivNeedNightHolding = ivNeedNightHolding;
        this.ivNeedPayByReceiver = ivNeedPayByReceiver;
        this.ivNeedPet = ivNeedPet;
        this.ivNeedProxyPayment = ivNeedProxyPayment;
        this.ivNeedReceipt = ivNeedReceipt;
        this.ivNeedRefrigeration = ivNeedRefrigeration;
        this.ivNeedRemoveFullNet = ivNeedRemoveFullNet;
        this.ivNeedRemoveHalfNet = ivNeedRemoveHalfNet;
        this.ivNeedRoundTrip = ivNeedRoundTrip;
        this.ivNeedTailgate = ivNeedTailgate;
        this.ivNeedWaste = ivNeedWaste;
        this.ivPaymentMethod = ivPaymentMethod;
        this.ivSurchargeIndicator = ivSurchargeIndicator;
        this.llExtraRequirements = llExtraRequirements;
        this.llPrice = llPrice;
        this.orderDate = orderDate;
        this.orderIdLight = orderIdLight;
        this.tvAllInclusive = tvAllInclusive;
        this.tvBonus = tvBonus;
        this.tvBonusPlus = tvBonusPlus;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvDistance = tvDistance;
        this.tvDistanceDivider = tvDistanceDivider;
        this.tvOrderService = tvOrderService;
        this.tvPlusQuote = tvPlusQuote;
        this.tvPrice = tvPrice;
        this.tvPriceRemark = tvPriceRemark;
        this.txtSurchargeIndicatorLabel = txtSurchargeIndicatorLabel;
        this.waypointsView = waypointsView;
    }

    /**
     * Has no body here, so the subclass supplies it; getItemmodel only returns mItemmodel, so this
     * body is what the getter depends on.
     */
    public abstract void setItemmodel(OrderRequestItemViewModel itemmodel);

    public OrderRequestItemViewModel getItemmodel() {
        return mItemmodel;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the new view is added to
     * it; the call forwards with a null component.
     */
    @NonNull
    public static ItemBaseOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemBaseOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The explicit type argument makes inflateInternal return this binding type, so no cast is
        // needed.
        return ViewDataBinding.<ItemBaseOrderBinding>inflateInternal(inflater, R.layout.item_base_order, root, attachToRoot, component);
    }

    /**
     * Forwards with a null component through the overload below, which inflates with no parent.
     */
    @NonNull
    public static ItemBaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemBaseOrderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With root null and attach false, the view comes back detached, and the caller must add
        // it to a parent itself.
        return ViewDataBinding.<ItemBaseOrderBinding>inflateInternal(inflater, R.layout.item_base_order, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of making a new one; the view must come from
     * item_base_order.
     */
    public static ItemBaseOrderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemBaseOrderBinding bind(@NonNull View view, Object component) {
        // The library returns a ViewDataBinding looked up by this layout id; the cast narrows it
        // and holds only for views from item_base_order.
        return (ItemBaseOrderBinding)bind(component, view, R.layout.item_base_order);
    }
}
