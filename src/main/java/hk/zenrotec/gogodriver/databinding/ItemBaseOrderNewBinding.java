/*
 * Holds typed references to the views with ids in the item_base_order_new layout, plus the
 * OrderRequestItemViewModel bound to it. Instances come only from the static inflate and bind
 * methods, which hand the layout id to the data-binding library so that it builds the concrete
 * subclass. It mirrors ItemBaseOrderBinding in most names but not in all types. It adds views such
 * as clOrderDate, llExtraTag, tvExtra, tvFansClient and tvUnreleasable, and it lacks that
 * binding's surcharge, remark and order-id views. Code written against one binding therefore
 * cannot be pointed at the other unchanged.
 */
package hk.zenrotec.gogodriver.databinding;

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

import app.order.item.OrderRequestItemViewModel;

import com.google.android.flexbox.FlexboxLayout;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.order.WaypointsView;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

/**
 * Abstract: setItemmodel gets its body in the subclass the library creates for
 * item_base_order_new.
 */
public abstract class ItemBaseOrderNewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clOrderDate;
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
    /**
     * A TextView here despite the iv prefix, and an ImageView in ItemBaseOrderBinding, so code
     * shared between the two bindings cannot treat it as the same type.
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
     * Typed only as View, so callers can change layout or visibility but nothing specific to text
     * or images.
     */
    @NonNull
    public final View lineSpace1;
    @NonNull
    public final FlexboxLayout llExtraRequirements;
    @NonNull
    public final LinearLayout llExtraTag;
    /**
     * A RelativeLayout in this layout, while the field of the same name in ItemBaseOrderBinding is
     * a FlexboxLayout, so code written for one does not fit the other.
     */
    @NonNull
    public final RelativeLayout llPrice;
    @NonNull
    public final TextView orderDate;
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
    public final TextView tvExtra;
    @NonNull
    public final TextView tvFansClient;
    @NonNull
    public final TextView tvOrderService;
    @NonNull
    public final TextView tvPlusQuote;
    @NonNull
    public final GoCoinsTextView tvPrice;
    @NonNull
    public final TextView tvUnreleasable;
    @NonNull
    public final WaypointsView waypointsView;
    /**
     * Stays null until setItemmodel stores a model; getItemmodel returns it unchanged.
     */
    protected OrderRequestItemViewModel mItemmodel;

    /**
     * Parameters must follow the field order exactly. Many are ImageView or TextView, so a
     * misordered call still compiles but binds the wrong views; note that ivNeedPayByReceiver is
     * the one TextView among the ImageView run.
     */
    public ItemBaseOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clOrderDate, ImageView imageView, ImageView ivDistance,
        ImageView ivNeedAssistant, ImageView ivNeedBoothDeconstruction, ImageView ivNeedCarry,
        ImageView ivNeedCart, ImageView ivNeedCoveredTruck, ImageView ivNeedCustomRequirements,
        ImageView ivNeedDeliveryBox, ImageView ivNeedDoorToDoorDelivery, ImageView ivNeedEnglish,
        ImageView ivNeedExpressService, ImageView ivNeedFreeTradeZoneDelivery,
        ImageView ivNeedMoveDoorToDoorFixedFee, ImageView ivNeedNewCar,
        ImageView ivNeedNightHolding, TextView ivNeedPayByReceiver, ImageView ivNeedPet,
        ImageView ivNeedProxyPayment, ImageView ivNeedReceipt, ImageView ivNeedRefrigeration,
        ImageView ivNeedRemoveFullNet, ImageView ivNeedRemoveHalfNet, ImageView ivNeedRoundTrip,
        ImageView ivNeedTailgate, ImageView ivNeedWaste, ImageView ivPaymentMethod,
        View lineSpace1, FlexboxLayout llExtraRequirements, LinearLayout llExtraTag,
        RelativeLayout llPrice, TextView orderDate, TextView tvAllInclusive, TextView tvBonus,
        TextView tvBonusPlus, TextView tvCurrencySymbol, TextView tvDistance, TextView tvExtra,
        TextView tvFansClient, TextView tvOrderService, TextView tvPlusQuote, GoCoinsTextView tvPrice,
        TextView tvUnreleasable, WaypointsView waypointsView) {
        // Superclass setup takes the component, the root view and the local field count before any
        // field here is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.clOrderDate = clOrderDate;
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
        this.lineSpace1 = lineSpace1;
        this.llExtraRequirements = llExtraRequirements;
        this.llExtraTag = llExtraTag;
        this.llPrice = llPrice;
        this.orderDate = orderDate;
        this.tvAllInclusive = tvAllInclusive;
        this.tvBonus = tvBonus;
        this.tvBonusPlus = tvBonusPlus;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvDistance = tvDistance;
        this.tvExtra = tvExtra;
        this.tvFansClient = tvFansClient;
        this.tvOrderService = tvOrderService;
        this.tvPlusQuote = tvPlusQuote;
        this.tvPrice = tvPrice;
        this.tvUnreleasable = tvUnreleasable;
        this.waypointsView = waypointsView;
    }

    /**
     * The subclass supplies the body; since getItemmodel reads mItemmodel directly, this body
     * decides what the getter later returns.
     */
    public abstract void setItemmodel(OrderRequestItemViewModel itemmodel);

    public OrderRequestItemViewModel getItemmodel() {
        return mItemmodel;
    }

    /**
     * Adds the new view to root only when attachToRoot is true; otherwise root only shapes its
     * layout parameters. The component passed on is null.
     */
    @NonNull
    public static ItemBaseOrderNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemBaseOrderNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates item_base_order_new; the type argument gives the result this binding's type
        // without a cast.
        return ViewDataBinding.<ItemBaseOrderNewBinding>inflateInternal(inflater, R.layout.item_base_order_new, root, attachToRoot, component);
    }

    /**
     * Forwards with a null component through the overload below.
     */
    @NonNull
    public static ItemBaseOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemBaseOrderNewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null root and false attach leave the new view without a parent until the caller places
        // it.
        return ViewDataBinding.<ItemBaseOrderNewBinding>inflateInternal(inflater, R.layout.item_base_order_new, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, which must come from item_base_order_new for the
     * lookup below to match.
     */
    public static ItemBaseOrderNewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemBaseOrderNewBinding bind(@NonNull View view, Object component) {
        // The cast narrows the library's ViewDataBinding and holds only when the view was built
        // from item_base_order_new.
        return (ItemBaseOrderNewBinding)bind(component, view, R.layout.item_base_order_new);
    }
}
