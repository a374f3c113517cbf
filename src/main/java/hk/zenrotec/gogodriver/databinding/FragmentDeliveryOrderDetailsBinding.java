/*
 * Declares the typed binding for the fragment_delivery_order_details layout. Its static bind and
 * inflate methods wrap ViewDataBinding so callers get this type back, and the constructor stores
 * thirty-three views from the layout as public final fields. Two nullable view model variables
 * live in protected fields. Their setters are abstract, so the implementing subclass turns a new
 * value into view updates, while the getters here only return what was stored.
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
 * Subclasses must supply both variable setters; the view fields are fixed at construction and
 * never reassigned.
 */
public abstract class FragmentDeliveryOrderDetailsBinding extends ViewDataBinding {

    /**
     * Binds an already inflated view. Passing this layout's id lets ViewDataBinding pick the
     * matching binding class, and the result is cast to this type.
     */
    @Deprecated
    public static FragmentDeliveryOrderDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDeliveryOrderDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_delivery_order_details);
    }

    /**
     * When attachToParent is true the new root is added to parent, and a non-null parent also
     * supplies layout parameters for the root.
     */
    @Deprecated
    @NonNull
    public static FragmentDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentDeliveryOrderDetailsBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_delivery_order_details, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component to the two-argument overload, which in turn passes no
        // parent.
        DataBindingUtil.getDefaultComponent();
        // With no parent the returned root is not attached and gets no layout parameters from a
        // container, so the caller must add it to a view tree.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with parent null and attachToParent false.
        return (FragmentDeliveryOrderDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_details, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument form with a null component, keeping the caller's parent
        // and attach choice.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static FragmentDeliveryOrderDetailsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Same null-component pattern for binding a view that is already inflated.
        return bind(view, null);
    }

    /**
     * Storing the value and scheduling a rebind are left to the subclass.
     */
    public abstract void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 activeOrderStatusViewModel);
    @Nullable
    public DeliveryOrderViewModel2 getActiveOrderStatusViewModel() {
        // Returns the last value a subclass stored, or null if none was ever set.
        return mActiveOrderStatusViewModel;
    }

    /**
     * Abstract like the other setter; only its implementation decides which views react.
     */
    public abstract void setViewModel(@Nullable DeliveryOrderViewModel viewModel);
    @Nullable
    public DeliveryOrderViewModel getViewModel() {
        // Reads the protected field directly, so it reflects a set at once even before the next
        // binding pass.
        return mViewModel;
    }


    /**
     * Protected so the subclass setter can write it and its binding code can read it.
     */
    @Nullable
    protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;
    @Nullable
    protected DeliveryOrderViewModel mViewModel;
    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
     * subclass may register. The view arguments arrive in the same alphabetical order as the
     * fields and are stored as given.
     */
    public FragmentDeliveryOrderDetailsBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clDropOff, androidx.constraintlayout.widget.ConstraintLayout clPickup, androidx.constraintlayout.widget.ConstraintLayout epodContainerView, android.widget.ImageView epodIconView, android.widget.TextView epodTitleView, android.widget.TextView helpBuyView, android.widget.ImageView ivDropOffDetailsButton, androidx.appcompat.widget.AppCompatImageView ivDropOffIcon, android.widget.ImageView ivDropOffPhone, android.widget.ImageView ivDropOffTimeLocationIcon, android.widget.ImageView ivPackage, android.widget.ImageView ivPaymentMethod, android.widget.ImageView ivPickupDetailsButton, androidx.appcompat.widget.AppCompatImageView ivPickupIcon, android.widget.ImageView ivPickupPhone, android.widget.ImageView ivPickupTimeLocationIcon, android.widget.TextView merchantOrderNumberView, android.widget.ImageView photoEpodView, android.widget.ImageView signatureEpodView, android.widget.TextView tvCompany, android.widget.TextView tvDropOffAddress, android.widget.TextView tvDropOffContact, android.widget.TextView tvDropOffLocation, android.widget.TextView tvDropOffTime, android.widget.TextView tvDropOffTimeLocation, android.widget.TextView tvPackage, android.widget.TextView tvPickUpAddress, android.widget.TextView tvPickUpLocation, android.widget.TextView tvPickUpTime, android.widget.TextView tvPickupContact, android.widget.TextView tvPickupTimeLocation, android.widget.TextView tvRemark, android.view.View vWaypointDivider) {
        super(bindingComponent, root, localFieldCount);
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
        this.ivPackage = ivPackage;
        this.ivPaymentMethod = ivPaymentMethod;
        this.ivPickupDetailsButton = ivPickupDetailsButton;
        this.ivPickupIcon = ivPickupIcon;
        this.ivPickupPhone = ivPickupPhone;
        this.ivPickupTimeLocationIcon = ivPickupTimeLocationIcon;
        this.merchantOrderNumberView = merchantOrderNumberView;
        this.photoEpodView = photoEpodView;
        this.signatureEpodView = signatureEpodView;
        this.tvCompany = tvCompany;
        this.tvDropOffAddress = tvDropOffAddress;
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
     * Every view field is assigned once in the constructor and marked NonNull, so callers use it
     * without null checks.
     */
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

    /**
     * ivDropOffIcon and ivPickupIcon are AppCompatImageView, a subclass of ImageView, so they
     * still fit anywhere an ImageView is expected.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDropOffIcon;

    @NonNull
    public final android.widget.ImageView ivDropOffPhone;

    @NonNull
    public final android.widget.ImageView ivDropOffTimeLocationIcon;

    @NonNull
    public final android.widget.ImageView ivPackage;

    @NonNull
    public final android.widget.ImageView ivPaymentMethod;

    @NonNull
    public final android.widget.ImageView ivPickupDetailsButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPickupIcon;

    @NonNull
    public final android.widget.ImageView ivPickupPhone;

    @NonNull
    public final android.widget.ImageView ivPickupTimeLocationIcon;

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
     * vWaypointDivider is typed only as View, so just View methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View vWaypointDivider;

}
