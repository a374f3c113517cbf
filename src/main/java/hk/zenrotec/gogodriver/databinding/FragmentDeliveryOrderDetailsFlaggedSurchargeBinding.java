/*
 * Declares the typed binding for the fragment_delivery_order_details_flagged_surcharge layout. It
 * has the same bind and inflate entry points and the same two view model variables as
 * FragmentDeliveryOrderDetailsBinding, but a different set of views: it adds
 * cashPaymentMethodView, ivDropOffWhatsApp, ivWhatsApp and tvDropOffCode, drops ivPaymentMethod,
 * and holds thirty-six view fields in all. Callers obtain an instance through the static methods,
 * set view models through the abstract setters, and the implementing subclass fills the views from
 * them.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DeliveryOrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

/**
 * The two layouts share field names for the views they have in common, yet the classes are
 * unrelated beyond ViewDataBinding, so code cannot treat one as the other.
 */
public abstract class FragmentDeliveryOrderDetailsFlaggedSurchargeBinding extends ViewDataBinding {

    /**
     * Binds an existing view under this layout's id and casts the result; the view must come from
     * the flagged-surcharge layout for that cast to succeed.
     */
    @Deprecated
    public static FragmentDeliveryOrderDetailsFlaggedSurchargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDeliveryOrderDetailsFlaggedSurchargeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_delivery_order_details_flagged_surcharge);
    }

    /**
     * Full form that the other inflate overloads funnel into, directly or through the two-argument
     * form; parent and attachToParent follow LayoutInflater rules.
     */
    @Deprecated
    @NonNull
    public static FragmentDeliveryOrderDetailsFlaggedSurchargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentDeliveryOrderDetailsFlaggedSurchargeBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_delivery_order_details_flagged_surcharge, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentDeliveryOrderDetailsFlaggedSurchargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Starts the chain from one argument: a null component is added here, and the next
        // overload adds a null parent.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentDeliveryOrderDetailsFlaggedSurchargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Never attaches the root, since parent is fixed to null and attachToParent to false.
        return (FragmentDeliveryOrderDetailsFlaggedSurchargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_details_flagged_surcharge, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDeliveryOrderDetailsFlaggedSurchargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Keeps the caller's parent and attach choice and only fills in a null component.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static FragmentDeliveryOrderDetailsFlaggedSurchargeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds a view that is already inflated without a component, using the deprecated
        // two-argument bind.
        return bind(view, null);
    }

    /**
     * The subclass alone decides how storing this value schedules a rebind.
     */
    public abstract void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 activeOrderStatusViewModel);
    @Nullable
    public DeliveryOrderViewModel2 getActiveOrderStatusViewModel() {
        // Returns the stored reference or null; no binding pass is triggered by reading it.
        return mActiveOrderStatusViewModel;
    }

    /**
     * Setter for the second variable, also left to the subclass.
     */
    public abstract void setViewModel(@Nullable DeliveryOrderViewModel viewModel);
    @Nullable
    public DeliveryOrderViewModel getViewModel() {
        // Returns mViewModel as last stored, or null before any set.
        return mViewModel;
    }


    /**
     * Both variable fields are protected, so only this class, its subclasses and the package can
     * write them.
     */
    @Nullable
    protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;
    @Nullable
    protected DeliveryOrderViewModel mViewModel;
    /**
     * As in the other details binding, localFieldCount sizes the observable slots and every view
     * is stored as passed; the argument list is alphabetical, so the added views sit between
     * existing ones rather than at the end.
     */
    public FragmentDeliveryOrderDetailsFlaggedSurchargeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView cashPaymentMethodView, androidx.constraintlayout.widget.ConstraintLayout clDropOff, androidx.constraintlayout.widget.ConstraintLayout clPickup, androidx.constraintlayout.widget.ConstraintLayout epodContainerView, android.widget.ImageView epodIconView, android.widget.TextView epodTitleView, android.widget.TextView helpBuyView, android.widget.ImageView ivDropOffDetailsButton, androidx.appcompat.widget.AppCompatImageView ivDropOffIcon, android.widget.ImageView ivDropOffPhone, android.widget.ImageView ivDropOffTimeLocationIcon, android.widget.ImageView ivDropOffWhatsApp, android.widget.ImageView ivPackage, android.widget.ImageView ivPickupDetailsButton, androidx.appcompat.widget.AppCompatImageView ivPickupIcon, android.widget.ImageView ivPickupPhone, android.widget.ImageView ivPickupTimeLocationIcon, android.widget.ImageView ivWhatsApp, android.widget.TextView merchantOrderNumberView, android.widget.ImageView photoEpodView, android.widget.ImageView signatureEpodView, android.widget.TextView tvCompany, android.widget.TextView tvDropOffAddress, android.widget.TextView tvDropOffCode, android.widget.TextView tvDropOffContact, android.widget.TextView tvDropOffLocation, android.widget.TextView tvDropOffTime, android.widget.TextView tvDropOffTimeLocation, android.widget.TextView tvPackage, android.widget.TextView tvPickUpAddress, android.widget.TextView tvPickUpLocation, android.widget.TextView tvPickUpTime, android.widget.TextView tvPickupContact, android.widget.TextView tvPickupTimeLocation, android.widget.TextView tvRemark, android.view.View vWaypointDivider) {
        super(bindingComponent, root, localFieldCount);
        this.cashPaymentMethodView = cashPaymentMethodView;
        this.clDropOff = clDropOff;
        this.clPickup = clPickup;
        this.epodContainerView = epodContainerView;
        this.epodIconView = epodIconView;
        this.epodTitleView = epodTitleView;
        this.helpBuyView = helpBuyView;
        this.ivDropOffDetailsButton = ivDropOffDetailsButton;
        this.ivDropOffIcon = ivDropOffIcon;
        this.ivDropOffPhone = ivDropOffPhone;
        this.ivDropOffTimeLocationIcon = ivDropOffTimeLocationIcon;
        this.ivDropOffWhatsApp = ivDropOffWhatsApp;
        this.ivPackage = ivPackage;
        this.ivPickupDetailsButton = ivPickupDetailsButton;
        this.ivPickupIcon = ivPickupIcon;
        this.ivPickupPhone = ivPickupPhone;
        this.ivPickupTimeLocationIcon = ivPickupTimeLocationIcon;
        this.ivWhatsApp = ivWhatsApp;
        this.merchantOrderNumberView = merchantOrderNumberView;
        this.photoEpodView = photoEpodView;
        this.signatureEpodView = signatureEpodView;
        this.tvCompany = tvCompany;
        this.tvDropOffAddress = tvDropOffAddress;
        this.tvDropOffCode = tvDropOffCode;
        this.tvDropOffContact = tvDropOffContact;
        this.tvDropOffLocation = tvDropOffLocation;
        this.tvDropOffTime = tvDropOffTime;
        this.tvDropOffTimeLocation = tvDropOffTimeLocation;
        this.tvPackage = tvPackage;
        this.tvPickUpAddress = tvPickUpAddress;
        this.tvPickUpLocation = tvPickUpLocation;
        this.tvPickUpTime = tvPickUpTime;
        this.tvPickupContact = tvPickupContact;
        this.tvPickupTimeLocation = tvPickupTimeLocation;
        this.tvRemark = tvRemark;
        this.vWaypointDivider = vWaypointDivider;
    }

    /**
     * Every field below is NonNull and final, set once by the constructor.
     */
    @NonNull
    public final android.widget.ImageView cashPaymentMethodView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDropOff;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPickup;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout epodContainerView;

    @NonNull
    public final android.widget.ImageView epodIconView;

    @NonNull
    public final android.widget.TextView epodTitleView;

    @NonNull
    public final android.widget.TextView helpBuyView;

    @NonNull
    public final android.widget.ImageView ivDropOffDetailsButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDropOffIcon;

    @NonNull
    public final android.widget.ImageView ivDropOffPhone;

    @NonNull
    public final android.widget.ImageView ivDropOffTimeLocationIcon;

    /**
     * ivDropOffWhatsApp and ivWhatsApp exist only in this binding, so code shared with
     * FragmentDeliveryOrderDetailsBinding cannot reach them through a common type.
     */
    @NonNull
    public final android.widget.ImageView ivDropOffWhatsApp;

    @NonNull
    public final android.widget.ImageView ivPackage;

    @NonNull
    public final android.widget.ImageView ivPickupDetailsButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPickupIcon;

    @NonNull
    public final android.widget.ImageView ivPickupPhone;

    @NonNull
    public final android.widget.ImageView ivPickupTimeLocationIcon;

    @NonNull
    public final android.widget.ImageView ivWhatsApp;

    @NonNull
    public final android.widget.TextView merchantOrderNumberView;

    @NonNull
    public final android.widget.ImageView photoEpodView;

    @NonNull
    public final android.widget.ImageView signatureEpodView;

    @NonNull
    public final android.widget.TextView tvCompany;

    @NonNull
    public final android.widget.TextView tvDropOffAddress;

    /**
     * tvDropOffCode is another view found only in this layout's binding.
     */
    @NonNull
    public final android.widget.TextView tvDropOffCode;

    @NonNull
    public final android.widget.TextView tvDropOffContact;

    @NonNull
    public final android.widget.TextView tvDropOffLocation;

    @NonNull
    public final android.widget.TextView tvDropOffTime;

    @NonNull
    public final android.widget.TextView tvDropOffTimeLocation;

    @NonNull
    public final android.widget.TextView tvPackage;

    @NonNull
    public final android.widget.TextView tvPickUpAddress;

    @NonNull
    public final android.widget.TextView tvPickUpLocation;

    @NonNull
    public final android.widget.TextView tvPickUpTime;

    @NonNull
    public final android.widget.TextView tvPickupContact;

    @NonNull
    public final android.widget.TextView tvPickupTimeLocation;

    @NonNull
    public final android.widget.TextView tvRemark;

    /**
     * vWaypointDivider is a plain View here as well, holding no text or image API.
     */
    @NonNull
    public final android.view.View vWaypointDivider;

}
