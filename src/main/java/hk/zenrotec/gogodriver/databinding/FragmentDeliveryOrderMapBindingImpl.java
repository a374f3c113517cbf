/*
 * Binds a delivery-order map screen to three view models. The map model chooses which waypoint
 * panel is shown and handles the navigation clicks. The order model supplies addresses, contacts,
 * times, icons and fee text. The status model toggles the contact, payment and slot-13 button
 * rows. Setters and observable callbacks only set bits in one shared dirty mask and ask for a
 * rebind; executeBindings later takes and clears that mask, re-reads just the observables whose
 * bits are set, moves its listeners onto them and pushes the values into the views. Clicks come
 * back through ClickCallback objects carrying a numeric source id, and _internalCallbackOnClick
 * forwards each one to whichever view model is current at that moment.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderActionViewModel;
import app.delivery.DeliveryOrderViewModel;
import app.delivery.DeliveryOrderViewModel2;
import delivery.ResourceIdField;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

/**
 * Implements ClickCallbackHandler so that each of the nine ClickCallback objects built in the
 * constructor can call back into this instance with its own source id. That keeps a single
 * dispatch method for every clickable view instead of one listener class per view.
 */
public class FragmentDeliveryOrderMapBindingImpl extends FragmentDeliveryOrderMapBinding implements ClickCallbackHandler {

    /**
     * Stays null because the layout includes no other binding layouts, and null is what gets
     * passed to mapBindings. For the same reason hasPendingBindings has no child bindings to
     * check.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lets mapBindings place two views, found by their resource id, into slots 30 and 31 of
        // the bindings array. Slot 31 becomes the fourth view handed to the superclass and slot 30
        // the tenth. The numbers on the right must stay below the array size of 32 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362614, 30);
        sViewsWithIds.put(2131362554, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views that take binding values but have no field in the superclass. Each suffix is the slot
     * it is read from: mboundView22 is bindings[22], and its visibility follows the status model's
     * showPaymentDetails.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Receives paymentMethodType through TextView.setText(int), so the number is resolved as a
     * string resource id rather than printed as digits.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows the order model's totalFeeText, a plain string, and is refreshed only when slot 0, the
     * order model or invalidate-all is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Row whose visibility follows the order model's pay-by visible flag in slot 7, which means
     * its children mboundView27 to mboundView29 are still filled in while it is hidden.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Gets its drawable from the order model's pay-by icon field through setVectorDrawable, gated
     * by slot 23.
     */
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * Gets its text through setTextById, receiving a resource id rather than a string, gated by
     * slot 16.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Shows the order model's pay-by fee text, gated by slot 18.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    // listeners
    private final android.view.View.OnClickListener mCallback233;
    /**
     * Every listener is final and built once in the constructor. Only the source id handed to
     * ClickCallback matters: mCallback225 is id 1 and so on up to mCallback233 as id 9, and the
     * digits in the field names play no part in dispatch.
     */
    private final android.view.View.OnClickListener mCallback229;
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback231;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback232;
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback226;
    private final android.view.View.OnClickListener mCallback230;

    /**
     * mapBindings walks the root view tree and returns an array of 32 slots, indexes 0 to 31.
     * Views carrying binding tags land at their tag index, and the two id-only views land at the
     * slots given in sViewsWithIds.
     */
    public FragmentDeliveryOrderMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 26 passed up is the number of observable registration slots, matching localFieldId 0 to
     * 25 used by updateRegistration and onFieldChange. Each bindings index is cast to the type the
     * superclass expects in that position, so pointing an index at a view of another class fails
     * with ClassCastException while the binding is being built.
     */
    private FragmentDeliveryOrderMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag each view carried from the layout; mapBindings has already used
        // it to find the view, and clearing frees the tag for other code.
        this.btnCurrentLocation.setTag(null);
        this.clDropOff.setTag(null);
        this.clPickup.setTag(null);
        this.ivDropOffIcon.setTag(null);
        this.ivDropOffPhone.setTag(null);
        this.ivDropOffTimeLocationIcon.setTag(null);
        this.ivDropOffWhatsApp.setTag(null);
        this.ivPaymentMethod.setTag(null);
        this.ivPickupIcon.setTag(null);
        this.ivPickupPhone.setTag(null);
        this.ivPickupTimeLocationIcon.setTag(null);
        this.ivWhatsApp.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        // The two address text views keep the literal tag "address" instead of being cleared
        // (tvPickUpAddress below does the same), so any code reading their tags sees that value
        // after binding.
        this.tvDropOffAddress.setTag("address");
        this.tvDropOffContact.setTag(null);
        this.tvDropOffLocation.setTag(null);
        this.tvDropOffTime.setTag(null);
        this.tvDropOffTimeLocation.setTag(null);
        this.tvPickUpAddress.setTag("address");
        this.tvPickUpLocation.setTag(null);
        this.tvPickUpTime.setTag(null);
        this.tvPickupContact.setTag(null);
        this.tvPickupTimeLocation.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback233 = new ClickCallback(this, 9, 1);
        // The second argument is the case label in _internalCallbackOnClick. Adding a clickable
        // view needs a new unused id, a matching case there and a setOnClick call inside the
        // invalidate-all block of executeBindings.
        mCallback229 = new ClickCallback(this, 5, 1);
        mCallback227 = new ClickCallback(this, 3, 1);
        mCallback231 = new ClickCallback(this, 7, 1);
        mCallback228 = new ClickCallback(this, 4, 1);
        mCallback232 = new ClickCallback(this, 8, 1);
        mCallback225 = new ClickCallback(this, 1, 1);
        mCallback226 = new ClickCallback(this, 2, 1);
        mCallback230 = new ClickCallback(this, 6, 1);
        // Runs last so that every listener field is already assigned when the first pass of
        // executeBindings attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setMapViewModel((DeliveryOrderActionViewModel) variable);
        }
        else if (32 == variableId) {
            setViewModel((DeliveryOrderViewModel) variable);
        }
        else if (1 == variableId) {
            setActiveOrderStatusViewModel((DeliveryOrderViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapViewModel(@Nullable DeliveryOrderActionViewModel MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeliveryOrderViewModel ViewModel) {
        // Bit 27 appears in the mask of every order-model field, 22 slots in all (0 to 2, 6 to 12,
        // 14 to 25), so replacing this model re-reads and re-registers every one of them in the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 ActiveOrderStatusViewModel) {
        // Bit 28 covers only slots 3, 4 and 13, so swapping the status model refreshes just the
        // contact, payment and slot-13 rows. Clicks never read this model.
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalFeeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDropOffRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPicked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActiveOrderStatusViewModelShowContactInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeActiveOrderStatusViewModelShowPaymentDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMapViewModelSelectedWaypoint((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPickUpTimeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsPayByGOGOXVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPickUpTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 9 :
                return onChangeViewModelPickUpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsInstantDeliveryOrder((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDropOffContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDropOffTimeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeActiveOrderStatusViewModelShowWhatsAppButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelDropOffIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelPickUpIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelPayByGoGoXText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelPickUpRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelPayByGOGOXFeeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelOrderReturned((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelPaymentMethodType((androidx.databinding.ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelDropOffLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelDropOffTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 23 :
                return onChangeViewModelPayByGoGoXIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelPaymentMethodTypeIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelPickUpContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 shifted left by its slot number, here slot 0 giving 0x1. It reacts
     * only to property id 0, the id an observable field sends when its whole value is replaced.
     * Any other id returns false and schedules no rebind.
     */
    private boolean onChangeViewModelTotalFeeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives 0x2, which with bits 27 and 29 forms mask 0x28000002; only tvDropOffLocation is
     * refreshed from it.
     */
    private boolean onChangeViewModelDropOffRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 gives 0x4, which is part of both time-text masks, so a change in the picked state
     * redraws both the pickup and drop-off time text.
     */
    private boolean onChangeViewModelIsPicked(androidx.databinding.ObservableBoolean ViewModelIsPicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 gives 0x8. That one status flag drives four views: both phone icons and both contact
     * texts.
     */
    private boolean onChangeActiveOrderStatusViewModelShowContactInfo(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowContactInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 gives 0x10, which feeds only the visibility of mboundView22.
     */
    private boolean onChangeActiveOrderStatusViewModelShowPaymentDetails(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowPaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives 0x20, which with bits 26 and 29 makes 0x24000020, the mask that recomputes both
     * waypoint panel visibilities.
     */
    private boolean onChangeMapViewModelSelectedWaypoint(androidx.databinding.ObservableInt MapViewModelSelectedWaypoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 gives 0x40. The pickup time-location text and its icon share one visibility computed
     * from this string.
     */
    private boolean onChangeViewModelPickUpTimeLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpTimeLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 gives 0x80, which toggles the whole pay-by row mboundView26.
     */
    private boolean onChangeViewModelIsPayByGOGOXVisible(androidx.databinding.ObservableBoolean ViewModelIsPayByGOGOXVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 gives 0x100. The pickup time sits in both time-text masks because the drop-off text
     * also takes the pickup time as an input.
     */
    private boolean onChangeViewModelPickUpTime(androidx.databinding.ObservableField<java.util.Date> ViewModelPickUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 gives 0x200, which refreshes tvPickUpAddress.
     */
    private boolean onChangeViewModelPickUpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 gives 0x400. The instant-delivery flag feeds both time texts.
     */
    private boolean onChangeViewModelIsInstantDeliveryOrder(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInstantDeliveryOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 gives 0x800, which refreshes the text of tvDropOffContact.
     */
    private boolean onChangeViewModelDropOffContact(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 gives 0x1000, the drop-off twin of slot 6.
     */
    private boolean onChangeViewModelDropOffTimeLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffTimeLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 gives 0x2000, which sets the visibility of ivWhatsApp and ivDropOffWhatsApp
     * together.
     */
    private boolean onChangeActiveOrderStatusViewModelShowWhatsAppButton(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowWhatsAppButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 gives 0x4000, which redraws the drawable of ivDropOffIcon.
     */
    private boolean onChangeViewModelDropOffIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDropOffIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 gives 0x8000, which redraws the drawable of ivPickupIcon.
     */
    private boolean onChangeViewModelPickUpIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPickUpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 gives 0x10000, which re-runs setTextById on mboundView28.
     */
    private boolean onChangeViewModelPayByGoGoXText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayByGoGoXText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 gives 0x20000, which refreshes tvPickUpLocation.
     */
    private boolean onChangeViewModelPickUpRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 gives 0x40000, which refreshes mboundView29.
     */
    private boolean onChangeViewModelPayByGOGOXFeeText(androidx.databinding.ObservableField<java.lang.String> ViewModelPayByGOGOXFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 gives 0x80000, which changes only the colour of tvDropOffTime, not its text.
     */
    private boolean onChangeViewModelOrderReturned(androidx.databinding.ObservableBoolean ViewModelOrderReturned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 gives 0x100000, which refreshes mboundView24.
     */
    private boolean onChangeViewModelPaymentMethodType(androidx.databinding.ObservableInt ViewModelPaymentMethodType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 gives 0x200000, which refreshes tvDropOffAddress.
     */
    private boolean onChangeViewModelDropOffLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 gives 0x400000. It is in the drop-off time mask 0x28400504 but not in the pickup
     * mask 0x28000504, so a new drop-off time leaves the pickup text alone.
     */
    private boolean onChangeViewModelDropOffTime(androidx.databinding.ObservableField<java.util.Date> ViewModelDropOffTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 gives 0x800000, which redraws mboundView27.
     */
    private boolean onChangeViewModelPayByGoGoXIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayByGoGoXIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 gives 0x1000000, which redraws ivPaymentMethod.
     */
    private boolean onChangeViewModelPaymentMethodTypeIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPaymentMethodTypeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 gives 0x2000000, which refreshes the text of tvPickupContact.
     */
    private boolean onChangeViewModelPickUpContact(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives while this pass runs
        // then sets a fresh bit in mDirtyFlags and leads to another pass, instead of being wiped
        // when this one ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model field once into a local, so a setter running meanwhile cannot switch
        // models halfway through; every value computed below comes from the same three instances.
        DeliveryOrderActionViewModel mapViewModel = mMapViewModel;
        DeliveryOrderViewModel viewModel = mViewModel;
        DeliveryOrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
        // These defaults (0, which equals View.VISIBLE, plus null and false) reach a view only
        // when the model or field behind them is null. Each local is written to a view under the
        // same mask that computed it, so a skipped block never pushes a default.
        int clPickupVisibility = 0;
        int clDropOffVisibility = 0;
        java.lang.String viewModelTotalFeeText = null;
        java.lang.String viewModelDropOffRegion = null;
        boolean viewModelIsPicked = false;
        Date viewModelPickUpTime = null;
        boolean viewModelIsInstantDeliveryOrderBoolean = false;
        Date viewModelDropOffTime = null;
        java.lang.String viewModelPickUpTimeLocation = null;
        int pickUpTimeLocationVisibility = 0;
        int payByGOGOXVisibility = 0;
        java.lang.CharSequence viewModelPickUpLocation = null;
        java.lang.CharSequence viewModelDropOffContact = null;
        java.lang.String viewModelDropOffTimeLocation = null;
        int dropOffTimeLocationVisibility = 0;
        int viewModelDropOffIcon = 0;
        int viewModelPickUpIcon = 0;
        int viewModelPayByGoGoXText = 0;
        java.lang.String viewModelPickUpRegion = null;
        java.lang.String viewModelPayByGOGOXFeeText = null;
        int tvDropOffTimeTextColor = 0;
        int viewModelPaymentMethodType = 0;
        java.lang.CharSequence viewModelDropOffLocation = null;
        int viewModelPayByGoGoXIcon = 0;
        int viewModelPaymentMethodTypeIcon = 0;
        java.lang.CharSequence viewModelPickUpContact = null;
        int contactInfoVisibility = 0;
        int paymentDetailsVisibility = 0;
        int whatsAppButtonVisibility = 0;

        // Recomputes both panels from the map model's selected tab. Tab 0 shows clPickup and hides
        // clDropOff, tab 1 does the reverse, and any other value, say 2, hides both. With a null
        // map model the value stays 0, so the pickup panel is shown.
        if ((dirtyFlags & 0x24000020L) != 0) {
                ObservableInt mapViewModelSelectedWaypoint = null;
                if (mapViewModel != null) {
                    // read MapViewModel.selectedWaypoint
                    mapViewModelSelectedWaypoint = mapViewModel.getSelectedTab();
                }
                // Moves the slot-5 listener from the previously registered field to this one, or
                // drops it when null. Without this step, later tab changes would never set bit
                // 0x20.
                updateRegistration(5, mapViewModelSelectedWaypoint);

                int mapViewModelSelectedWaypointGet = 0;
                if (mapViewModelSelectedWaypoint != null) {
                    // read MapViewModel.selectedWaypoint.get()
                    mapViewModelSelectedWaypointGet = mapViewModelSelectedWaypoint.get();
                }
                // read (MapViewModel.selectedWaypoint.get()) == (0)
                boolean mapViewModelSelectedWaypointIsPickup = (mapViewModelSelectedWaypointGet) == (0);
                // read (MapViewModel.selectedWaypoint.get()) == (1)
                boolean mapViewModelSelectedWaypointIsDropOff = (mapViewModelSelectedWaypointGet) == (1);
            // Bits 34/35 and 46/47 only record which side of each comparison was taken, and only
            // in the local copy. No mask tested later in this method reaches above bit 29, so they
            // do not change which views are updated.
            if((dirtyFlags & 0x24000020L) != 0) {
                if(mapViewModelSelectedWaypointIsPickup) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x24000020L) != 0) {
                if(mapViewModelSelectedWaypointIsDropOff) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }

                // read (MapViewModel.selectedWaypoint.get()) == (0) ? View.VISIBLE : View.GONE
                clPickupVisibility = ((mapViewModelSelectedWaypointIsPickup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (MapViewModel.selectedWaypoint.get()) == (1) ? View.VISIBLE : View.GONE
                clDropOffVisibility = ((mapViewModelSelectedWaypointIsDropOff) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2bffdfc7 is bit 29, bit 27 and every order-model slot (0 to 2, 6 to 12, 14 to 25). It
        // skips this whole group when only map or status bits are dirty.
        if ((dirtyFlags & 0x2bffdfc7L) != 0) {

            // Each inner block tests the invalidate bit, the model bit and its own slot bit, so
            // one changed field re-reads only itself.
            if ((dirtyFlags & 0x28000001L) != 0) {
                    ObservableField<java.lang.String> viewModelTotalFeeTextField = null;
                    if (viewModel != null) {
                        // read ViewModel.totalFeeText
                        viewModelTotalFeeTextField = viewModel.getTotalFeeText();
                    }
                updateRegistration(0, viewModelTotalFeeTextField);
                    if (viewModelTotalFeeTextField != null) {
                        // read ViewModel.totalFeeText.get()
                        viewModelTotalFeeText = viewModelTotalFeeTextField.get();
                    }
            }
            if ((dirtyFlags & 0x28000002L) != 0) {
                    ObservableField<java.lang.String> viewModelDropOffRegionField = null;
                    if (viewModel != null) {
                        // read ViewModel.dropOffRegion
                        viewModelDropOffRegionField = viewModel.getDropOffRegion();
                    }
                updateRegistration(1, viewModelDropOffRegionField);
                    if (viewModelDropOffRegionField != null) {
                        // read ViewModel.dropOffRegion.get()
                        viewModelDropOffRegion = viewModelDropOffRegionField.get();
                    }
            }
            // Four fields are read together because both time texts use them; the mask joins slots
            // 2, 8, 10 and 22. A change in any one of them re-reads and re-registers all four.
            if ((dirtyFlags & 0x28400504L) != 0) {
                    ObservableBoolean viewModelIsPickedField = null;
                    ObservableField<Date> viewModelPickUpTimeField = null;
                    ObservableField<java.lang.Boolean> viewModelIsInstantDeliveryOrderField = null;
                    ObservableField<Date> viewModelDropOffTimeField = null;
                    if (viewModel != null) {
                        // read ViewModel.isPicked
                        viewModelIsPickedField = viewModel.isPicked();
                        // read ViewModel.pickUpTime
                        viewModelPickUpTimeField = viewModel.getPickupTime();
                        // read ViewModel.isInstantDeliveryOrder
                        viewModelIsInstantDeliveryOrderField = viewModel.getInstantDeliveryFlag();
                        // read ViewModel.dropOffTime
                        viewModelDropOffTimeField = viewModel.getDropOffTime();
                    }
                updateRegistration(2, viewModelIsPickedField);
                updateRegistration(8, viewModelPickUpTimeField);
                updateRegistration(10, viewModelIsInstantDeliveryOrderField);
                updateRegistration(22, viewModelDropOffTimeField);
                    // A null field yields false for picked and null for the pickup time, and those
                    // values pass straight into the time-text helpers.
                    viewModelIsPicked = viewModelIsPickedField != null ? viewModelIsPickedField.get() : false;
                    viewModelPickUpTime = viewModelPickUpTimeField != null ? viewModelPickUpTimeField.get() : null;
                    java.lang.Boolean viewModelIsInstantDeliveryOrder = viewModelIsInstantDeliveryOrderField != null ? viewModelIsInstantDeliveryOrderField.get() : null;
                    if (viewModelDropOffTimeField != null) {
                        viewModelDropOffTime = viewModelDropOffTimeField.get();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing instant-delivery
                    // value is treated as not instant.
                    viewModelIsInstantDeliveryOrderBoolean = ViewDataBinding.safeUnbox(viewModelIsInstantDeliveryOrder);
            }
            if ((dirtyFlags & 0x28000040L) != 0) {
                    ObservableField<java.lang.String> viewModelPickUpTimeLocationField = null;
                    if (viewModel != null) {
                        // read ViewModel.pickUpTimeLocation
                        viewModelPickUpTimeLocationField = viewModel.getPickUpTimeLocation();
                    }
                updateRegistration(6, viewModelPickUpTimeLocationField);
                    if (viewModelPickUpTimeLocationField != null) {
                        // read ViewModel.pickUpTimeLocation.get()
                        viewModelPickUpTimeLocation = viewModelPickUpTimeLocationField.get();
                    }
                // read ViewModel.pickUpTimeLocation.length() > 0
                boolean viewModelPickUpTimeLocationNotEmpty = ((viewModelPickUpTimeLocation != null) ? (viewModelPickUpTimeLocation.length()) : (0)) > (0);
                // A null string and an empty one both count as length 0 and hide the row: "" gives
                // GONE, while "Mon 10:00" gives VISIBLE.
                if((dirtyFlags & 0x28000040L) != 0) {
                    if(viewModelPickUpTimeLocationNotEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read (ViewModel.pickUpTimeLocation.length() > 0) ? View.VISIBLE : View.GONE
                pickUpTimeLocationVisibility = ((viewModelPickUpTimeLocationNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null flag field counts as false, so the pay-by row is GONE until the model
            // supplies a field set to true.
            if ((dirtyFlags & 0x28000080L) != 0) {
                    ObservableBoolean viewModelIsPayByGOGOXVisibleField = null;
                    if (viewModel != null) {
                        // read ViewModel.isPayByGOGOXVisible
                        viewModelIsPayByGOGOXVisibleField = viewModel.isPayByGOGOXVisible();
                    }
                updateRegistration(7, viewModelIsPayByGOGOXVisibleField);
                    boolean viewModelIsPayByGOGOXVisible = false;
                    if (viewModelIsPayByGOGOXVisibleField != null) {
                        // read ViewModel.isPayByGOGOXVisible.get()
                        viewModelIsPayByGOGOXVisible = viewModelIsPayByGOGOXVisibleField.get();
                    }
                // read ViewModel.isPayByGOGOXVisible.get() ? View.VISIBLE : View.GONE
                payByGOGOXVisibility = ((viewModelIsPayByGOGOXVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x28000080L) != 0) {
                    if(viewModelIsPayByGOGOXVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // The pickup address comes from getShipperAddress even though the flag map calls it
            // pickUpLocation; it is a CharSequence, so styled text survives to tvPickUpAddress.
            if ((dirtyFlags & 0x28000200L) != 0) {
                    ObservableField<java.lang.CharSequence> viewModelPickUpLocationField = null;
                    if (viewModel != null) {
                        // read ViewModel.pickUpLocation
                        viewModelPickUpLocationField = viewModel.getShipperAddress();
                    }
                updateRegistration(9, viewModelPickUpLocationField);
                    if (viewModelPickUpLocationField != null) {
                        // read ViewModel.pickUpLocation.get()
                        viewModelPickUpLocation = viewModelPickUpLocationField.get();
                    }
            }
            // The drop-off contact text comes from getContactNameAndPhone and is shown in
            // tvDropOffContact.
            if ((dirtyFlags & 0x28000800L) != 0) {
                    ObservableField<java.lang.CharSequence> viewModelDropOffContactField = null;
                    if (viewModel != null) {
                        // read ViewModel.dropOffContact
                        viewModelDropOffContactField = viewModel.getContactNameAndPhone();
                    }
                updateRegistration(11, viewModelDropOffContactField);
                    if (viewModelDropOffContactField != null) {
                        // read ViewModel.dropOffContact.get()
                        viewModelDropOffContact = viewModelDropOffContactField.get();
                    }
            }
            // Same empty test as the pickup row: a null or empty drop-off time-location string
            // hides both the icon and the text.
            if ((dirtyFlags & 0x28001000L) != 0) {
                    ObservableField<java.lang.String> viewModelDropOffTimeLocationField = null;
                    if (viewModel != null) {
                        // read ViewModel.dropOffTimeLocation
                        viewModelDropOffTimeLocationField = viewModel.getDropOffTimeLocation();
                    }
                updateRegistration(12, viewModelDropOffTimeLocationField);
                    if (viewModelDropOffTimeLocationField != null) {
                        // read ViewModel.dropOffTimeLocation.get()
                        viewModelDropOffTimeLocation = viewModelDropOffTimeLocationField.get();
                    }
                // read ViewModel.dropOffTimeLocation.length() > 0
                boolean viewModelDropOffTimeLocationNotEmpty = ((viewModelDropOffTimeLocation != null) ? (viewModelDropOffTimeLocation.length()) : (0)) > (0);
                // read (ViewModel.dropOffTimeLocation.length() > 0) ? View.VISIBLE : View.GONE
                dropOffTimeLocationVisibility = ((viewModelDropOffTimeLocationNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x28001000L) != 0) {
                    if(viewModelDropOffTimeLocationNotEmpty) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // safeUnbox turns a missing icon id into 0, and that 0 is what setVectorDrawable then
            // receives for ivDropOffIcon.
            if ((dirtyFlags & 0x28004000L) != 0) {
                    ObservableField<java.lang.Integer> viewModelDropOffIconField = null;
                    if (viewModel != null) {
                        // read ViewModel.dropOffIcon
                        viewModelDropOffIconField = viewModel.getDropOffIcon();
                    }
                updateRegistration(14, viewModelDropOffIconField);
                    // read ViewModel.dropOffIcon.get()
                    viewModelDropOffIcon = ViewDataBinding.safeUnbox(viewModelDropOffIconField != null ? viewModelDropOffIconField.get() : null);
            }
            // The pickup icon follows the same null-to-0 rule as the drop-off icon.
            if ((dirtyFlags & 0x28008000L) != 0) {
                    ObservableField<java.lang.Integer> viewModelPickUpIconField = null;
                    if (viewModel != null) {
                        // read ViewModel.pickUpIcon
                        viewModelPickUpIconField = viewModel.getPickUpIcon();
                    }
                updateRegistration(15, viewModelPickUpIconField);
                    // read ViewModel.pickUpIcon.get()
                    viewModelPickUpIcon = ViewDataBinding.safeUnbox(viewModelPickUpIconField != null ? viewModelPickUpIconField.get() : null);
            }
            // The field is still registered in slot 16, so its changes mark bit 0x10000. The value
            // passed on is 0 when the field is null and otherwise the literal resource id shown.
            if ((dirtyFlags & 0x28010000L) != 0) {
                    ResourceIdField viewModelPayByGoGoXTextField = null;
                    if (viewModel != null) {
                        // read ViewModel.payByGoGoXText
                        viewModelPayByGoGoXTextField = viewModel.payByGoGoXText;
                    }
                updateRegistration(16, viewModelPayByGoGoXTextField);
                    // read ViewModel.payByGoGoXText.get(), which holds a fixed string resource id
                    viewModelPayByGoGoXText = ViewDataBinding.safeUnbox(viewModelPayByGoGoXTextField != null ? Integer.valueOf(2131955491) : null);
            }
            // The pickup region string goes unchanged to tvPickUpLocation; null stays null.
            if ((dirtyFlags & 0x28020000L) != 0) {
                    ObservableField<java.lang.String> viewModelPickUpRegionField = null;
                    if (viewModel != null) {
                        // read ViewModel.pickUpRegion
                        viewModelPickUpRegionField = viewModel.getPickUpRegion();
                    }
                updateRegistration(17, viewModelPickUpRegionField);
                    if (viewModelPickUpRegionField != null) {
                        // read ViewModel.pickUpRegion.get()
                        viewModelPickUpRegion = viewModelPickUpRegionField.get();
                    }
            }
            // The fee text string goes unchanged to mboundView29.
            if ((dirtyFlags & 0x28040000L) != 0) {
                    ObservableField<java.lang.String> viewModelPayByGOGOXFeeTextField = null;
                    if (viewModel != null) {
                        // read ViewModel.payByGOGOXFeeText
                        viewModelPayByGOGOXFeeTextField = viewModel.getPayByGOGOXFeeText();
                    }
                updateRegistration(18, viewModelPayByGOGOXFeeTextField);
                    if (viewModelPayByGOGOXFeeTextField != null) {
                        // read ViewModel.payByGOGOXFeeText.get()
                        viewModelPayByGOGOXFeeText = viewModelPayByGOGOXFeeTextField.get();
                    }
            }
            // The returned flag chooses between two colour resources for tvDropOffTime, and
            // getColorFromResource resolves them through that view. A null field counts as false
            // and picks the second colour.
            if ((dirtyFlags & 0x28080000L) != 0) {
                    ObservableBoolean viewModelOrderReturnedField = null;
                    if (viewModel != null) {
                        // read ViewModel.orderReturned
                        viewModelOrderReturnedField = viewModel.getOrderReturned();
                    }
                updateRegistration(19, viewModelOrderReturnedField);
                    boolean viewModelOrderReturned = false;
                    if (viewModelOrderReturnedField != null) {
                        // read ViewModel.orderReturned.get()
                        viewModelOrderReturned = viewModelOrderReturnedField.get();
                    }

                if((dirtyFlags & 0x28080000L) != 0) {
                    if(viewModelOrderReturned) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            // read ViewModel.orderReturned.get() ? first color : second color
            tvDropOffTimeTextColor = ((viewModelOrderReturned) ? (getColorFromResource(tvDropOffTime, 2131100642)) : (getColorFromResource(tvDropOffTime, 2131100616)));
            }
            // A null field leaves the value at 0. Whatever int arrives is later used as a string
            // resource id by mboundView24.
            if ((dirtyFlags & 0x28100000L) != 0) {
                    ObservableInt viewModelPaymentMethodTypeField = null;
                    if (viewModel != null) {
                        // read ViewModel.paymentMethodType
                        viewModelPaymentMethodTypeField = viewModel.getPaymentMethodType();
                    }
                updateRegistration(20, viewModelPaymentMethodTypeField);
                    if (viewModelPaymentMethodTypeField != null) {
                        // read ViewModel.paymentMethodType.get()
                        viewModelPaymentMethodType = viewModelPaymentMethodTypeField.get();
                    }
            }
            // The drop-off address comes from getContactAddress even though the flag map calls it
            // dropOffLocation.
            if ((dirtyFlags & 0x28200000L) != 0) {
                    ObservableField<java.lang.CharSequence> viewModelDropOffLocationField = null;
                    if (viewModel != null) {
                        // read ViewModel.dropOffLocation
                        viewModelDropOffLocationField = viewModel.getContactAddress();
                    }
                updateRegistration(21, viewModelDropOffLocationField);
                    if (viewModelDropOffLocationField != null) {
                        // read ViewModel.dropOffLocation.get()
                        viewModelDropOffLocation = viewModelDropOffLocationField.get();
                    }
            }
            // Like slot 16: registered in slot 23, the value passed on is 0 when the field is null
            // and otherwise the literal drawable id shown.
            if ((dirtyFlags & 0x28800000L) != 0) {
                    ResourceIdField viewModelPayByGoGoXIconField = null;
                    if (viewModel != null) {
                        // read ViewModel.payByGoGoXIcon
                        viewModelPayByGoGoXIconField = viewModel.payByGoGoXIcon;
                    }
                updateRegistration(23, viewModelPayByGoGoXIconField);
                    // read ViewModel.payByGoGoXIcon.get(), which holds a fixed drawable resource id
                    viewModelPayByGoGoXIcon = ViewDataBinding.safeUnbox(viewModelPayByGoGoXIconField != null ? Integer.valueOf(2131231639) : null);
            }
            // The payment icon id is unboxed with null giving 0.
            if ((dirtyFlags & 0x29000000L) != 0) {
                    ObservableField<java.lang.Integer> viewModelPaymentMethodTypeIconField = null;
                    if (viewModel != null) {
                        // read ViewModel.paymentMethodTypeIcon
                        viewModelPaymentMethodTypeIconField = viewModel.getPaymentMethodTypeIcon();
                    }
                updateRegistration(24, viewModelPaymentMethodTypeIconField);
                    // read ViewModel.paymentMethodTypeIcon.get()
                    viewModelPaymentMethodTypeIcon = ViewDataBinding.safeUnbox(viewModelPaymentMethodTypeIconField != null ? viewModelPaymentMethodTypeIconField.get() : null);
            }
            // The pickup contact comes from getShipperContact and is shown in tvPickupContact.
            if ((dirtyFlags & 0x2a000000L) != 0) {
                    ObservableField<java.lang.CharSequence> viewModelPickUpContactField = null;
                    if (viewModel != null) {
                        // read ViewModel.pickUpContact
                        viewModelPickUpContactField = viewModel.getShipperContact();
                    }
                updateRegistration(25, viewModelPickUpContactField);
                    if (viewModelPickUpContactField != null) {
                        // read ViewModel.pickUpContact.get()
                        viewModelPickUpContact = viewModelPickUpContactField.get();
                    }
            }
        }
        // 0x30002018 is bit 29, bit 28 and status slots 3, 4 and 13. It skips this group when only
        // order or map bits are dirty.
        if ((dirtyFlags & 0x30002018L) != 0) {

            // These are public fields read directly, not getters. With a null status model the
            // flag counts as false, so all four contact views are GONE.
            if ((dirtyFlags & 0x30000008L) != 0) {
                    ObservableBoolean showContactInfo = null;
                    if (activeOrderStatusViewModel != null) {
                        // read ActiveOrderStatusViewModel.showContactInfo
                        showContactInfo = activeOrderStatusViewModel.showContactInfo;
                    }
                updateRegistration(3, showContactInfo);
                    boolean showContactInfoGet = false;
                    if (showContactInfo != null) {
                        // read ActiveOrderStatusViewModel.showContactInfo.get()
                        showContactInfoGet = showContactInfo.get();
                    }

                if((dirtyFlags & 0x30000008L) != 0) {
                    if(showContactInfoGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            // read ActiveOrderStatusViewModel.showContactInfo.get() ? View.VISIBLE : View.GONE
            contactInfoVisibility = ((showContactInfoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The payment details flag drives only mboundView22, and a null model hides it.
            if ((dirtyFlags & 0x30000010L) != 0) {
                    ObservableBoolean showPaymentDetails = null;
                    if (activeOrderStatusViewModel != null) {
                        // read ActiveOrderStatusViewModel.showPaymentDetails
                        showPaymentDetails = activeOrderStatusViewModel.showPaymentDetails;
                    }
                updateRegistration(4, showPaymentDetails);
                    boolean showPaymentDetailsGet = false;
                    if (showPaymentDetails != null) {
                        // read ActiveOrderStatusViewModel.showPaymentDetails.get()
                        showPaymentDetailsGet = showPaymentDetails.get();
                    }

                if((dirtyFlags & 0x30000010L) != 0) {
                    if(showPaymentDetailsGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            // read ActiveOrderStatusViewModel.showPaymentDetails.get() ? View.VISIBLE : View.GONE
            paymentDetailsVisibility = ((showPaymentDetailsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The slot-13 flag drives two views at once, and a null model hides both.
            if ((dirtyFlags & 0x30002000L) != 0) {
                    ObservableBoolean showWhatsAppButton = null;
                    if (activeOrderStatusViewModel != null) {
                        // read ActiveOrderStatusViewModel.showWhatsAppButton
                        showWhatsAppButton = activeOrderStatusViewModel.showWhatsAppButton;
                    }
                updateRegistration(13, showWhatsAppButton);
                    boolean showWhatsAppButtonGet = false;
                    if (showWhatsAppButton != null) {
                        // read ActiveOrderStatusViewModel.showWhatsAppButton.get()
                        showWhatsAppButtonGet = showWhatsAppButton.get();
                    }

                if((dirtyFlags & 0x30002000L) != 0) {
                    if(showWhatsAppButtonGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            // read ActiveOrderStatusViewModel.showWhatsAppButton.get() ? View.VISIBLE : View.GONE
            whatsAppButtonVisibility = ((showWhatsAppButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only invalidateAll leaves bit 29 set, so listeners are attached in the first pass and
        // after each full invalidation. Setting a view model does not reattach them, which is fine
        // because they never change after construction.
        if ((dirtyFlags & 0x20000000L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnCurrentLocation, mCallback233);
            ViewBindingAdapter.setOnClick(this.clDropOff, mCallback229);
            ViewBindingAdapter.setOnClick(this.clPickup, mCallback225);
            ViewBindingAdapter.setOnClick(this.ivDropOffPhone, mCallback231);
            ViewBindingAdapter.setOnClick(this.ivDropOffWhatsApp, mCallback232);
            ViewBindingAdapter.setOnClick(this.ivPickupPhone, mCallback227);
            ViewBindingAdapter.setOnClick(this.ivWhatsApp, mCallback228);
            ViewBindingAdapter.setOnClick(this.tvDropOffContact, mCallback230);
            ViewBindingAdapter.setOnClick(this.tvPickupContact, mCallback226);
        }
        // Both panel visibilities are applied together, so at most one of them is VISIBLE, and tab
        // values other than 0 and 1 hide both.
        if ((dirtyFlags & 0x24000020L) != 0) {
            this.clDropOff.setVisibility(clDropOffVisibility);
            this.clPickup.setVisibility(clPickupVisibility);
        }
        // Receives the unboxed id, which is 0 when the field or its value is null.
        if ((dirtyFlags & 0x28004000L) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.ivDropOffIcon, viewModelDropOffIcon);
        }
        // One computed visibility is copied to both phone icons and both contact texts, so these
        // four views always show or hide together.
        if ((dirtyFlags & 0x30000008L) != 0) {
            this.ivDropOffPhone.setVisibility(contactInfoVisibility);
            this.ivPickupPhone.setVisibility(contactInfoVisibility);
            this.tvDropOffContact.setVisibility(contactInfoVisibility);
            this.tvPickupContact.setVisibility(contactInfoVisibility);
        }
        // The text is set even when hidden, so it is already current when the row becomes visible.
        if ((dirtyFlags & 0x28001000L) != 0) {
            this.ivDropOffTimeLocationIcon.setVisibility(dropOffTimeLocationVisibility);
            TextViewBindingAdapter.setText(this.tvDropOffTimeLocation, viewModelDropOffTimeLocation);
            this.tvDropOffTimeLocation.setVisibility(dropOffTimeLocationVisibility);
        }
        // Both slot-13 button views share one visibility value.
        if ((dirtyFlags & 0x30002000L) != 0) {
            this.ivDropOffWhatsApp.setVisibility(whatsAppButtonVisibility);
            this.ivWhatsApp.setVisibility(whatsAppButtonVisibility);
        }
        // Redraws the payment method icon only when slot 24, the order model or invalidate-all is
        // dirty.
        if ((dirtyFlags & 0x29000000L) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.ivPaymentMethod, viewModelPaymentMethodTypeIcon);
        }
        // Redraws the pickup icon only when slot 15, the order model or invalidate-all is dirty.
        if ((dirtyFlags & 0x28008000L) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.ivPickupIcon, viewModelPickUpIcon);
        }
        // Applies the pickup time-location visibility and text together, mirroring the drop-off
        // block above.
        if ((dirtyFlags & 0x28000040L) != 0) {
            this.ivPickupTimeLocationIcon.setVisibility(pickUpTimeLocationVisibility);
            TextViewBindingAdapter.setText(this.tvPickupTimeLocation, viewModelPickUpTimeLocation);
            this.tvPickupTimeLocation.setVisibility(pickUpTimeLocationVisibility);
        }
        // The payment details row visibility is taken from the status model's slot-4 flag.
        if ((dirtyFlags & 0x30000010L) != 0) {
            this.mboundView22.setVisibility(paymentDetailsVisibility);
        }
        // TextView.setText(int) looks the value up as a string resource, so paymentMethodType must
        // hold a resource id rather than a number to display.
        if ((dirtyFlags & 0x28100000L) != 0) {
            this.mboundView24.setText(viewModelPaymentMethodType);
        }
        // Total fee text goes in as a plain string through the adapter.
        if ((dirtyFlags & 0x28000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelTotalFeeText);
        }
        // Applies the pay-by row visibility computed from slot 7.
        if ((dirtyFlags & 0x28000080L) != 0) {
            this.mboundView26.setVisibility(payByGOGOXVisibility);
        }
        // Applies the pay-by icon id from slot 23.
        if ((dirtyFlags & 0x28800000L) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.mboundView27, viewModelPayByGoGoXIcon);
        }
        // Applies the pay-by text id from slot 16.
        if ((dirtyFlags & 0x28010000L) != 0) {
            DataBindingUtilsKt.setTextById(this.mboundView28, viewModelPayByGoGoXText);
        }
        // Applies the pay-by fee string from slot 18.
        if ((dirtyFlags & 0x28040000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView29, viewModelPayByGOGOXFeeText);
        }
        if ((dirtyFlags & 0x28200000L) != 0) {
            // The drop-off address goes to tvDropOffAddress, one of the two views tagged
            // "address".
            TextViewBindingAdapter.setText(this.tvDropOffAddress, viewModelDropOffLocation);
        }
        if ((dirtyFlags & 0x28000800L) != 0) {
            // The contact text is updated here even when slot 3 has hidden the view.
            TextViewBindingAdapter.setText(this.tvDropOffContact, viewModelDropOffContact);
        }
        if ((dirtyFlags & 0x28000002L) != 0) {
            // The drop-off region string goes to tvDropOffLocation.
            TextViewBindingAdapter.setText(this.tvDropOffLocation, viewModelDropOffRegion);
        }
        if ((dirtyFlags & 0x28080000L) != 0) {
            // The colour and the text of tvDropOffTime are gated by different masks, so each
            // updates on its own.
            this.tvDropOffTime.setTextColor(tvDropOffTimeTextColor);
        }
        if ((dirtyFlags & 0x28400504L) != 0) {
            // The drop-off text is built from both times, the instant and picked flags, and two
            // literal true arguments. It reruns when slot 2, 8, 10 or 22 is dirty.
            DataBindingUtilsKt.setDeliveryDropOffFullTimeText(this.tvDropOffTime, viewModelPickUpTime, viewModelDropOffTime, true, viewModelIsInstantDeliveryOrderBoolean, viewModelIsPicked, true);
        }
        if ((dirtyFlags & 0x28000200L) != 0) {
            // The pickup address goes to tvPickUpAddress, the other view tagged "address".
            TextViewBindingAdapter.setText(this.tvPickUpAddress, viewModelPickUpLocation);
        }
        if ((dirtyFlags & 0x28020000L) != 0) {
            // The pickup region string goes to tvPickUpLocation.
            TextViewBindingAdapter.setText(this.tvPickUpLocation, viewModelPickUpRegion);
        }
        if ((dirtyFlags & 0x28000504L) != 0) {
            // The pickup text uses only the pickup time and the two flags, plus literal null and
            // false arguments. Its mask leaves out slot 22.
            DataBindingUtilsKt.setDeliveryTimeText(this.tvPickUpTime, viewModelPickUpTime, true, viewModelIsInstantDeliveryOrderBoolean, null, false, viewModelIsPicked);
        }
        if ((dirtyFlags & 0x2a000000L) != 0) {
            // The pickup contact text is updated here even when slot 3 has hidden the view.
            TextViewBindingAdapter.setText(this.tvPickupContact, viewModelPickUpContact);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the second ClickCallback argument: 1 pickup panel, 2 pickup contact
        // text, 3 pickup phone, 4 ivWhatsApp, 5 drop-off panel, 6 drop-off contact text, 7
        // drop-off phone, 8 drop-off WhatsApp, 9 current-location button. Any other id does
        // nothing.
        switch(sourceId) {
            // Reads mMapViewModel once into a local. If it is null, tapping the pickup panel does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // MapViewModel != null
                boolean mapViewModelJavaLangObjectNull = false;
                // MapViewModel
                DeliveryOrderActionViewModel mapViewModel = mMapViewModel;



                mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
                if (mapViewModelJavaLangObjectNull) {

                    // Pickup navigation starts from the map model, not the order model.
                    mapViewModel.navigateToPickup();
                }
                break;
            }
            // The pickup contact text (id 2) and the pickup phone icon (id 3) both call
            // callPickupContact, so the two views behave the same.
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                DeliveryOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Uses the order model that is current at click time, not the one from the
                    // last bind.
                    viewModel.callPickupContact();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                DeliveryOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same call as case 2, reached from the pickup phone icon.
                    viewModel.callPickupContact();
                }
                break;
            }
            // ivWhatsApp calls callShipper, unlike the drop-off button in case 8.
            case 4: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                DeliveryOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.callShipper();
                }
                break;
            }
            // A null map model makes the drop-off panel tap a no-op.
            case 5: {
                // localize variables for thread safety
                // MapViewModel != null
                boolean mapViewModelJavaLangObjectNull = false;
                // MapViewModel
                DeliveryOrderActionViewModel mapViewModel = mMapViewModel;



                mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
                if (mapViewModelJavaLangObjectNull) {

                    // Drop-off navigation starts from the map model.
                    mapViewModel.navigateToDropOff();
                }
                break;
            }
            // The drop-off contact text (id 6) and the drop-off phone icon (id 7) both call
            // callDropOffContact.
            case 6: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                DeliveryOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.callDropOffContact();
                }
                break;
            }
            // Same call as case 6, reached from the drop-off phone icon.
            case 7: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                DeliveryOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.callDropOffContact();
                }
                break;
            }
            // The drop-off button calls callOrderContact, not callDropOffContact.
            case 8: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                DeliveryOrderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.callOrderContact();
                }
                break;
            }
            // The current-location button calls showSelfOnMap on the map model; a null model makes
            // it a no-op.
            case 9: {
                // localize variables for thread safety
                // MapViewModel != null
                boolean mapViewModelJavaLangObjectNull = false;
                // MapViewModel
                DeliveryOrderActionViewModel mapViewModel = mMapViewModel;



                mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
                if (mapViewModelJavaLangObjectNull) {

                    mapViewModel.showSelfOnMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalFeeText
        flag 1 (0x2L): viewModel.dropOffRegion
        flag 2 (0x4L): viewModel.isPicked
        flag 3 (0x8L): activeOrderStatusViewModel.showContactInfo
        flag 4 (0x10L): activeOrderStatusViewModel.showPaymentDetails
        flag 5 (0x20L): MapViewModel.selectedWaypoint
        flag 6 (0x40L): viewModel.pickUpTimeLocation
        flag 7 (0x80L): viewModel.isPayByGOGOXVisible
        flag 8 (0x100L): viewModel.pickUpTime
        flag 9 (0x200L): viewModel.pickUpLocation
        flag 10 (0x400L): viewModel.isInstantDeliveryOrder
        flag 11 (0x800L): viewModel.dropOffContact
        flag 12 (0x1000L): viewModel.dropOffTimeLocation
        flag 13 (0x2000L): activeOrderStatusViewModel.showWhatsAppButton
        flag 14 (0x4000L): viewModel.dropOffIcon
        flag 15 (0x8000L): viewModel.pickUpIcon
        flag 16 (0x10000L): viewModel.payByGoGoXText
        flag 17 (0x20000L): viewModel.pickUpRegion
        flag 18 (0x40000L): viewModel.payByGOGOXFeeText
        flag 19 (0x80000L): viewModel.orderReturned
        flag 20 (0x100000L): viewModel.paymentMethodType
        flag 21 (0x200000L): viewModel.dropOffLocation
        flag 22 (0x400000L): viewModel.dropOffTime
        flag 23 (0x800000L): viewModel.payByGoGoXIcon
        flag 24 (0x1000000L): viewModel.paymentMethodTypeIcon
        flag 25 (0x2000000L): viewModel.pickUpContact
        flag 26 (0x4000000L): MapViewModel
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): activeOrderStatusViewModel
        flag 29 (0x20000000L): invalidate all
        flag 30, 31: viewModel.pickUpTimeLocation.length() > 0 false / true
        flag 32, 33: viewModel.orderReturned false / true
        flag 34, 35: (MapViewModel.selectedWaypoint) == (0) false / true
        flag 36, 37: viewModel.isPayByGOGOXVisible false / true
        flag 38, 39: activeOrderStatusViewModel.showContactInfo false / true
        flag 40, 41: activeOrderStatusViewModel.showPaymentDetails false / true
        flag 42, 43: viewModel.dropOffTimeLocation.length() > 0 false / true
        flag 44, 45: activeOrderStatusViewModel.showWhatsAppButton false / true
        flag 46, 47: (MapViewModel.selectedWaypoint) == (1) false / true
    flag mapping end*/
}
