/*
 * Gives typed access to the views of the item_base_my_order layout and holds the
 * OrderRequestItemViewModel that the binding reads. Creation mirrors the other data bindings here:
 * the non-deprecated bind and inflate overloads call DataBindingUtil.getDefaultComponent, then
 * pass a null component to deprecated overloads that give the layout id to ViewDataBinding. The
 * constructor takes every view in one fixed order and stores each in a final field, so the
 * concrete subclass must resolve all of them from the inflated layout first. The item model is
 * written only by the subclass through setItemmodel, and getItemmodel returns it unchanged.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.item.OrderRequestItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.order.WaypointsView;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

public abstract class ItemBaseMyOrderBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor and never change for the life of the
     * binding, so callers can keep references to them.
     */
    @NonNull
    public final ConstraintLayout clOrderDate;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivCopy;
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
    /**
     * Unlike the ivNeed fields around it, this one is typed as a TextView, so code that handles
     * those views together as ImageViews must treat it separately.
     */
    @NonNull
    public final TextView ivNeedPayByReceiver;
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
    /**
     * Typed only as a plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View lineSpace1;
    /**
     * A FlexboxLayout from the Google flexbox library, which wraps its children onto new lines as
     * space runs out.
     */
    @NonNull
    public final FlexboxLayout llExtraRequirements;
    /**
     * Typed as a RelativeLayout despite the ll prefix, while orderIdLight below is the
     * LinearLayout.
     */
    @NonNull
    public final RelativeLayout llPrice;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final LinearLayout orderIdLight;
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
    public final TextView tvExtra;
    @NonNull
    public final TextView tvOrderService;
    @NonNull
    public final TextView tvPlusQuote;
    /**
     * Uses the project's GoCoinsTextView type, so its extra members are reachable without a cast.
     */
    @NonNull
    public final GoCoinsTextView tvPrice;
    /**
     * Holds the project's WaypointsView directly, letting callers use its own API without looking
     * it up by id.
     */
    @NonNull
    public final WaypointsView waypointsView;
    /**
     * Null until setItemmodel runs; subclasses read this field when binding, so it must tolerate a
     * null model.
     */
    protected OrderRequestItemViewModel mItemmodel;

    /**
     * Implementations store the model in mItemmodel and schedule a rebind, because this class
     * never writes the field.
     */
    public abstract void setItemmodel(OrderRequestItemViewModel orderItemViewModel);

    /**
     * The argument order is fixed: the subclass passes views from its mapped array in exactly this
     * sequence. Reordering a parameter without changing that call silently swaps views of the same
     * type, or fails a cast when the types differ.
     */
    public ItemBaseMyOrderBinding(Object obj, View view, int i, ConstraintLayout clOrderDate, ImageView imageView, ImageView ivCopy, ImageView ivDistance, ImageView ivNeedAssistant, ImageView ivNeedBoothDeconstruction, ImageView ivNeedCarry, ImageView ivNeedCart, ImageView ivNeedCoveredTruck, ImageView ivNeedCustomRequirements, ImageView ivNeedDeliveryBox, ImageView ivNeedDoorToDoorDelivery, ImageView ivNeedEnglish, ImageView ivNeedExpressService, ImageView ivNeedFreeTradeZoneDelivery, ImageView ivNeedMoveDoorToDoorFixedFee, ImageView ivNeedNewCar, ImageView ivNeedNightHolding, TextView ivNeedPayByReceiver, ImageView ivNeedPet, ImageView ivNeedProxyPayment, ImageView ivNeedReceipt, ImageView ivNeedRefrigeration, ImageView ivNeedRemoveFullNet, ImageView ivNeedRemoveHalfNet, ImageView ivNeedRoundTrip, ImageView ivNeedTailgate, ImageView ivNeedWaste, ImageView ivPaymentMethod, View lineSpace1, FlexboxLayout llExtraRequirements, RelativeLayout llPrice, TextView orderDate, LinearLayout orderIdLight, TextView tvAllInclusive, TextView tvBonus, TextView tvBonusPlus, TextView tvCurrencySymbol, TextView tvDistance, TextView tvDistanceDivider, TextView tvExtra, TextView tvOrderService, TextView tvPlusQuote, GoCoinsTextView tvPrice, WaypointsView waypointsView) {
        // The int is the number of observable fields the subclass registers, handed to
        // ViewDataBinding unchanged.
        super(obj, view, i);
        this.clOrderDate = clOrderDate;
        this.imageView = imageView;
        this.ivCopy = ivCopy;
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
        this.lineSpace1 = lineSpace1;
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
        this.tvExtra = tvExtra;
        this.tvOrderService = tvOrderService;
        this.tvPlusQuote = tvPlusQuote;
        this.tvPrice = tvPrice;
        this.waypointsView = waypointsView;
    }

    /**
     * The view must come from the item_base_my_order layout, because the deprecated overload looks
     * the binding up by that layout id.
     */
    public static ItemBaseMyOrderBinding bind(@NonNull View view) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemBaseMyOrderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemBaseMyOrderBinding bind(@NonNull View view, Object obj) {
        // The cast holds only if ViewDataBinding resolves this layout id to a subclass of this
        // type.
        return (ItemBaseMyOrderBinding) ViewDataBinding.bind(obj, view, R.layout.item_base_my_order);
    }

    @Deprecated
    @NonNull
    public static ItemBaseMyOrderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is true, viewGroup becomes the root's parent; when it is false,
        // viewGroup only supplies layout parameters.
        return (ItemBaseMyOrderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_base_my_order, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemBaseMyOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemBaseMyOrderBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Passing no parent means the root is not attached and the inflater ignores its XML layout
        // parameters, so the caller must add it to a container.
        return (ItemBaseMyOrderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_base_my_order, null, false, obj);
    }

    /**
     * Returns the model last given to setItemmodel, or null if none was set.
     */
    public OrderRequestItemViewModel getItemmodel() {
        return this.mItemmodel;
    }
}
