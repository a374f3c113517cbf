/*
 * Binds a delivery-order map screen's pickup and drop-off panels, contact buttons, payment rows
 * and an included drop-off code alert to three view models. The constructor maps the inflated view
 * tree into fields, creates nine click callbacks and marks everything dirty. After that, setters
 * and observable-field handlers OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads only the view-model values whose bit groups
 * are dirty, moves their observers, and writes the results into the views before running the
 * alert's own bindings. Clicks come back through _internalCallbackOnClick, which routes each
 * callback id to a view-model action.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DeliveryOrderActionViewModel;
import app.delivery.DeliveryOrderViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.zenrotec.gogodriver.BR;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;


/**
 * Implements ClickCallbackHandler so that each ClickCallback built in the constructor calls back
 * into _internalCallbackOnClick with its own id.
 */
public class FragmentDeliveryOrderMapFlaggedSurchargeBindingImpl extends FragmentDeliveryOrderMapFlaggedSurchargeBinding implements ClickCallbackHandler {

    /**
     * Describes layouts included inside the root; 32 is the total number of binding slots, the
     * same count passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The view in slot 11 holds one include, item_drop_off_code_alert, and the binding object
        // for that include is stored in slot 28 of the bindings array.
        sIncludes.setIncludes(11,
            new String[] {"item_drop_off_code_alert"}, 
            new int[] {28},
            new int[] {hk.zenrotec.gogodriver.R.layout.item_drop_off_code_alert});
        // Views that have ids but no bound expressions still get slots, 29 to 31 here, so
        // mapBindings collects them into the array too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.rvLog, 29);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvLogs, 30);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvCount, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Unnamed views that carry bindings are kept by slot number and filled from the same slot of
     * the bindings array; mboundView22, for example, comes from bindings[22] and its visibility
     * follows showPaymentDetails.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Cash payment row, shown only when isCashPaymentMethodVisible is true; mboundView26 is the
     * matching wallet row.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    /**
     * Receives the payment-method value through setTextById; mboundView25 shows the cash fee text
     * and mboundView27 the wallet fee text.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    // listeners
    private final android.view.View.OnClickListener mCallback158;
    /**
     * Each listener is a ClickCallback carrying one callback id from 1 to 9, but the field number
     * does not match the id: mCallback155 carries id 1 and mCallback163 carries id 9. Check the
     * constructor before rewiring.
     */
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback159;
    private final android.view.View.OnClickListener mCallback163;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback161;
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Runs the action for the id stored in the ClickCallback that fired; the view argument is not
     * used. Each case copies the view-model field into a local once, so the null check and the
     * call see the same reference even if a setter replaces the field meanwhile. A click while
     * that view model is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        switch (callbackId){
        // Id 1 is attached to clPickup: tapping the pickup panel asks the map view model to
        // navigate to the pickup point.
        case 1: {
            // localize variables for thread safety
            // mapViewModel != null
            // mapViewModel
            DeliveryOrderActionViewModel mapViewModel = mMapViewModel;
            if (mapViewModel != null) {
                mapViewModel.navigateToPickup();
            }
            break;
        }
        // Ids 2 and 3 both call callPickupContact; id 2 is attached to tvPickupContact and id 3 to
        // ivPickupPhone, so the contact text and the phone icon behave the same.
        case 2: {
            // localize variables for thread safety
            // viewModel.onContactPickup()
            // viewModel != null
            // viewModel
            DeliveryOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.callPickupContact();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel != null
            // viewModel
            DeliveryOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.onContactPickup()


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.callPickupContact();
            }
            break;
        }
        // Id 4 is attached to ivWhatsApp and calls callShipper; the expression notes above name a
        // different method, but this call is what runs.
        case 4: {
            // localize variables for thread safety
            // viewModel != null
            // viewModel.onContactPickupWhatsApp()
            // viewModel
            DeliveryOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.callShipper();
            }
            break;
        }
        // Id 5 is attached to clDropOff and asks the map view model to navigate to the drop-off
        // point.
        case 5: {
            // localize variables for thread safety
            // mapViewModel != null
            // mapViewModel
            DeliveryOrderActionViewModel mapViewModel = mMapViewModel;
            if (mapViewModel != null) {
                mapViewModel.navigateToDropOff();
            }
            break;
        }
        // Ids 6 and 7 both call callDropOffContact, from tvDropOffContact and ivDropOffPhone
        // respectively.
        case 6: {
            // localize variables for thread safety
            // viewModel.onContactDropOff()
            // viewModel != null
            // viewModel
            DeliveryOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.callDropOffContact();
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // viewModel != null
            // viewModel
            DeliveryOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.onContactDropOff()


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.callDropOffContact();
            }
            break;
        }
        // Id 8 is attached to ivDropOffWhatsApp and calls callOrderContact.
        case 8: {
            // localize variables for thread safety
            // viewModel != null
            // viewModel.onContactDropOffWhatsApp()
            // viewModel
            DeliveryOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.callOrderContact();
            }
            break;
        }
        // Id 9 is attached to btnCurrentLocation and calls showSelfOnMap on the map view model.
        case 9: {
            // localize variables for thread safety
            // mapViewModel.onReCenter()
            // mapViewModel != null
            // mapViewModel
            DeliveryOrderActionViewModel mapViewModel = mMapViewModel;
            // mapViewModel != null
            boolean mapViewModelJavaLangObjectNull = false;



            mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
            if (mapViewModelJavaLangObjectNull) {



                mapViewModel.showSelfOnMap();
            }
            break;
        }
        }
    }

    /**
     * Entry point used after inflation. mapBindings walks root and fills a 32-slot array, using
     * sIncludes to bind the alert include and sViewsWithIds to place the id-only views. The
     * private constructor then takes that array.
     */
    public FragmentDeliveryOrderMapFlaggedSurchargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderMapFlaggedSurchargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observable slots this binding may register, matching local field ids
        // 0 to 24 in onFieldChange. The remaining arguments hand typed views from their slots to
        // the base class fields.
        super(bindingComponent, root, 25
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (hk.zenrotec.gogodriver.databinding.ItemDropOffCodeAlertBinding) bindings[28]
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
        // Clearing the tags on the bound views removes the layout's binding markers once the views
        // have been captured into fields.
        this.btnCurrentLocation.setTag(null);
        this.clDropOff.setTag(null);
        this.clPickup.setTag(null);
        this.ivDropOffIcon.setTag(null);
        this.ivDropOffPhone.setTag(null);
        this.ivDropOffTimeLocationIcon.setTag(null);
        this.ivDropOffWhatsApp.setTag(null);
        this.ivPickupIcon.setTag(null);
        this.ivPickupPhone.setTag(null);
        this.ivPickupTimeLocationIcon.setTag(null);
        this.ivWhatsApp.setTag(null);
        // Registers the included alert binding as contained in this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.llDropOffCodeAlert);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        // The two address text views get the tag "address" in place of null, unlike every other
        // bound view here.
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
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback158 = new ClickCallback(this, 4, 1);
        // The second ClickCallback argument is the id switched on in _internalCallbackOnClick.
        // These listeners reach their views only in executeBindings, on a pass with the
        // full-refresh bit set.
        mCallback162 = new ClickCallback(this, 8, 1);
        mCallback159 = new ClickCallback(this, 5, 1);
        mCallback163 = new ClickCallback(this, 9, 1);
        mCallback156 = new ClickCallback(this, 2, 1);
        mCallback160 = new ClickCallback(this, 6, 1);
        mCallback157 = new ClickCallback(this, 3, 1);
        mCallback161 = new ClickCallback(this, 7, 1);
        mCallback155 = new ClickCallback(this, 1, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view; all fields above must be assigned before this call.
        invalidateAll();
    }

    /**
     * Assigns, not ORs, bit 28 (0x10000000), the full-refresh bit. Every mask tested in
     * executeBindings contains it, so the next pass re-reads all three view models and re-attaches
     * the click listeners. It also invalidates the included alert binding and then schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        llDropOffCodeAlert.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here, or when the included alert binding has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llDropOffCodeAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to the matching setter by id; 18, 32 and 1 are the same ids each setter
     * passes to notifyPropertyChanged. Any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with ClassCastException.
     */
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

    /**
     * Replacing the map view model sets bit 25 (0x2000000), which lies in mask 0x12000010. The
     * next pass then re-reads selectedWaypoint from the new object and moves the slot-4 observer
     * to it. A null argument is accepted, and the panels then fall back to waypoint 0.
     */
    @Override
    public void setMapViewModel(@Nullable DeliveryOrderActionViewModel MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(18);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row can share one pass.
        super.requestRebind();
    }
    /**
     * Bit 26 (0x4000000) is in every viewModel mask, for example 0x14000001 for dropOffRegion.
     * Replacing the view model therefore refreshes all of its fields and moves every observer that
     * reads from it.
     */
    @Override
    public void setViewModel(@Nullable DeliveryOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 27 (0x8000000) is in every activeOrderStatusViewModel mask. Apart from a full refresh,
     * it is also the only thing that re-reads showDropOffCodeAlert, a plain field with no
     * observer.
     */
    @Override
    public void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 ActiveOrderStatusViewModel) {
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included alert binding too, so both follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llDropOffCodeAlert.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot used at registration, so each cast must match the type registered at that slot; slot 4,
     * for example, is the ObservableInt from getSelectedTab. Returning true makes the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDropOffRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPicked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActiveOrderStatusViewModelShowContactInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActiveOrderStatusViewModelShowPaymentDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMapViewModelSelectedWaypoint((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPickUpTimeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPickUpTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 7 :
                return onChangeViewModelWalletFeeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPickUpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsInstantDeliveryOrder((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDropOffContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDropOffTimeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeActiveOrderStatusViewModelShowWhatsAppButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelDropOffIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelPickUpIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelPickUpRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelOrderReturned((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelPaymentMethodType((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelDropOffLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelDropOffTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 20 :
                return onChangeViewModelCashFeeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeLlDropOffCodeAlert((hk.zenrotec.gogodriver.databinding.ItemDropOffCodeAlertBinding) object, fieldId);
            case 22 :
                return onChangeViewModelIsWalletPaymentMethodVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelPickUpContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelIsCashPaymentMethodVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when the whole observable changed (fieldId BR._all, which
     * ObservableField.set reports); any other property id returns false and schedules nothing.
     * Every handler below follows this pattern, each setting the bit equal to 1 shifted left by
     * its slot number.
     */
    private boolean onChangeViewModelDropOffRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPicked(androidx.databinding.ObservableBoolean ViewModelIsPicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveOrderStatusViewModelShowContactInfo(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowContactInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveOrderStatusViewModelShowPaymentDetails(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowPaymentDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 4 (0x10). Together with bits 25 and 28 it forms mask 0x12000010, which
     * recomputes the pickup and drop-off panel visibility.
     */
    private boolean onChangeMapViewModelSelectedWaypoint(androidx.databinding.ObservableInt MapViewModelSelectedWaypoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpTimeLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpTimeLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 is in both 0x14080242 and 0x14000242, so a new pickup time rewrites both tvDropOffTime
     * and tvPickUpTime.
     */
    private boolean onChangeViewModelPickUpTime(androidx.databinding.ObservableField<java.util.Date> ViewModelPickUpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletFeeText(androidx.databinding.ObservableField<java.lang.String> ViewModelWalletFeeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstantDeliveryOrder(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInstantDeliveryOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffContact(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffTimeLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffTimeLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveOrderStatusViewModelShowWhatsAppButton(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowWhatsAppButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDropOffIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPickUpIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) drives mask 0x14010000, which chooses the tvDropOffTime text color.
     */
    private boolean onChangeViewModelOrderReturned(androidx.databinding.ObservableBoolean ViewModelOrderReturned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodType(androidx.databinding.ObservableInt ViewModelPaymentMethodType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) is in 0x14080242 but not in 0x14000242, so a new drop-off time rewrites
     * only tvDropOffTime.
     */
    private boolean onChangeViewModelDropOffTime(androidx.databinding.ObservableField<java.util.Date> ViewModelDropOffTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashFeeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCashFeeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlDropOffCodeAlert(hk.zenrotec.gogodriver.databinding.ItemDropOffCodeAlertBinding LlDropOffCodeAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWalletPaymentMethodVisible(androidx.databinding.ObservableBoolean ViewModelIsWalletPaymentMethodVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpContact(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000), with bits 26 and 28, forms 0x15000000, which shows or hides the cash
     * payment row mboundView23.
     */
    private boolean onChangeViewModelIsCashPaymentMethodVisible(androidx.databinding.ObservableBoolean ViewModelIsCashPaymentMethodVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
     * bits and causes another pass instead of being lost. Values are then computed in three groups
     * (map, order and active-order-status view models), each guarded by a mask of its dirty bits.
     * Only the views whose mask matched are written. The locals start at null, false or 0, which
     * is what a view receives when its view model or observable is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three view models are read once into locals, so the whole pass works on one
        // consistent set even if a setter runs on another thread.
        DeliveryOrderActionViewModel mapViewModel = mMapViewModel;
        DeliveryOrderViewModel viewModel = mViewModel;
        DeliveryOrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
        int clPickupVisibility = 0;
        int clDropOffVisibility = 0;
        java.lang.String viewModelDropOffRegion = null;
        boolean viewModelIsPicked = false;
        java.util.Date viewModelPickUpTime = null;
        boolean viewModelIsInstantDeliveryOrder = false;
        java.util.Date viewModelDropOffTime = null;
        java.lang.String viewModelPickUpTimeLocation = null;
        int pickUpTimeLocationVisibility = 0;
        java.lang.String viewModelWalletFeeText = null;
        java.lang.String viewModelPickUpLocation = null;
        java.lang.String viewModelDropOffContact = null;
        java.lang.String viewModelDropOffTimeLocation = null;
        int dropOffTimeLocationVisibility = 0;
        int viewModelDropOffIcon = 0;
        int viewModelPickUpIcon = 0;
        java.lang.String viewModelPickUpRegion = null;
        int dropOffTimeColor = 0;
        int viewModelPaymentMethodType = 0;
        java.lang.String viewModelDropOffLocation = null;
        java.lang.String viewModelCashFeeText = null;
        int walletPaymentMethodVisibility = 0;
        java.lang.String viewModelPickUpContact = null;
        int cashPaymentMethodVisibility = 0;
        boolean showDropOffCodeAlert = false;
        int dropOffCodeAlertVisibility = 0;
        int contactInfoVisibility = 0;
        int paymentDetailsVisibility = 0;
        int whatsAppButtonVisibility = 0;

        // Mask 0x12000010 covers a full refresh, a new map view model and a selectedWaypoint
        // change.
        if ((dirtyFlags & 0x12000010L) != 0) {
            androidx.databinding.ObservableInt mapViewModelSelectedWaypoint = null;
            int selectedWaypoint = 0;

            if (mapViewModel != null) {
                // read mapViewModel.selectedWaypoint
                mapViewModelSelectedWaypoint = mapViewModel.getSelectedTab();
            }
            // updateRegistration moves the slot-4 observer to the current observable, or drops it
            // when the value is null, so later waypoint changes reach
            // onChangeMapViewModelSelectedWaypoint.
            updateRegistration(4, mapViewModelSelectedWaypoint);
            if (mapViewModelSelectedWaypoint != null) {
                selectedWaypoint = mapViewModelSelectedWaypoint.get();
            }
            // Only 0 shows the pickup panel and only 1 the drop-off panel; any other value hides
            // both. With no map view model the value stays 0, so pickup is shown. Example: get()
            // returns 1, so pickupSelected is false and dropOffSelected is true, giving clPickup
            // GONE and clDropOff VISIBLE.
            boolean pickupSelected = selectedWaypoint == 0;
            boolean dropOffSelected = selectedWaypoint == 1;
            if ((dirtyFlags & 0x12000010L) != 0) {
                dirtyFlags |= pickupSelected ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x12000010L) != 0) {
                dirtyFlags |= dropOffSelected ? 0x4000000000000L : 0x2000000000000L;
            }
            clPickupVisibility = pickupSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            clDropOffVisibility = dropOffSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0x15dfefe3 is the union of every viewModel group below plus bits 26 and 28. It
        // leaves out bits 2, 3, 4, 12 and 21, which belong to other objects.
        if ((dirtyFlags & 0x15dfefe3L) != 0) {
            if ((dirtyFlags & 0x14000001L) != 0) {
                androidx.databinding.ObservableField viewModelDropOffRegionField = null;
                if (viewModel != null) {
                    // read viewModel.dropOffRegion
                    viewModelDropOffRegionField = viewModel.getDropOffRegion();
                }
                updateRegistration(0, viewModelDropOffRegionField);
                if (viewModelDropOffRegionField != null) {
                    viewModelDropOffRegion = (java.lang.String) viewModelDropOffRegionField.get();
                }
            }
            // The four values used by the two time texts are read together. A change to any of
            // isPicked, pickUpTime, isInstantDeliveryOrder or dropOffTime re-reads all four,
            // because the formatter calls near the end take several of them at once.
            if ((dirtyFlags & 0x14080242L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsPickedField = null;
                androidx.databinding.ObservableField viewModelPickUpTimeField = null;
                androidx.databinding.ObservableField viewModelIsInstantDeliveryOrderField = null;
                androidx.databinding.ObservableField viewModelDropOffTimeField = null;
                if (viewModel != null) {
                    viewModelIsPickedField = viewModel.isPicked();
                    viewModelPickUpTimeField = viewModel.getPickupTime();
                    viewModelIsInstantDeliveryOrderField = viewModel.getInstantDeliveryFlag();
                    viewModelDropOffTimeField = viewModel.getDropOffTime();
                }
                updateRegistration(1, viewModelIsPickedField);
                updateRegistration(6, viewModelPickUpTimeField);
                updateRegistration(9, viewModelIsInstantDeliveryOrderField);
                updateRegistration(19, viewModelDropOffTimeField);
                // isPicked stays false when the view model or its field is null.
                viewModelIsPicked = viewModelIsPickedField != null ? viewModelIsPickedField.get() : false;
                if (viewModelPickUpTimeField != null) {
                    viewModelPickUpTime = (java.util.Date) viewModelPickUpTimeField.get();
                }
                // The Boolean may be null here; safeUnbox below turns null into false.
                java.lang.Boolean viewModelIsInstantDeliveryOrderJavaLangBoolean = viewModelIsInstantDeliveryOrderField != null ? (java.lang.Boolean) viewModelIsInstantDeliveryOrderField.get() : null;
                if (viewModelDropOffTimeField != null) {
                    viewModelDropOffTime = (java.util.Date) viewModelDropOffTimeField.get();
                }
                viewModelIsInstantDeliveryOrder = safeUnbox(viewModelIsInstantDeliveryOrderJavaLangBoolean);
            }
            if ((dirtyFlags & 0x14000020L) != 0) {
                androidx.databinding.ObservableField viewModelPickUpTimeLocationField = null;
                if (viewModel != null) {
                    // read viewModel.pickUpTimeLocation
                    viewModelPickUpTimeLocationField = viewModel.getPickUpTimeLocation();
                }
                updateRegistration(5, viewModelPickUpTimeLocationField);
                if (viewModelPickUpTimeLocationField != null) {
                    viewModelPickUpTimeLocation = (java.lang.String) viewModelPickUpTimeLocationField.get();
                }
                // A null or empty string hides both the icon and the text. For example, "" gives
                // length 0 and GONE, while a three-character string gives length 3 and VISIBLE.
                boolean hasPickUpTimeLocation = (viewModelPickUpTimeLocation != null ? viewModelPickUpTimeLocation.length() : 0) > 0;
                if ((dirtyFlags & 0x14000020L) != 0) {
                    dirtyFlags |= hasPickUpTimeLocation ? 0x100000000L : 0x80000000L;
                }
                pickUpTimeLocationVisibility = hasPickUpTimeLocation ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x14000080L) != 0) {
                androidx.databinding.ObservableField viewModelWalletFeeTextField = null;
                if (viewModel != null) {
                    // read viewModel.walletFeeText
                    viewModelWalletFeeTextField = viewModel.getWalletFeeText();
                }
                updateRegistration(7, viewModelWalletFeeTextField);
                if (viewModelWalletFeeTextField != null) {
                    viewModelWalletFeeText = (java.lang.String) viewModelWalletFeeTextField.get();
                }
            }
            if ((dirtyFlags & 0x14000100L) != 0) {
                androidx.databinding.ObservableField viewModelPickUpLocationField = null;
                if (viewModel != null) {
                    // read viewModel.pickUpLocation
                    viewModelPickUpLocationField = viewModel.getShipperAddress();
                }
                updateRegistration(8, viewModelPickUpLocationField);
                if (viewModelPickUpLocationField != null) {
                    viewModelPickUpLocation = (java.lang.String) viewModelPickUpLocationField.get();
                }
            }
            if ((dirtyFlags & 0x14000400L) != 0) {
                androidx.databinding.ObservableField viewModelDropOffContactField = null;
                if (viewModel != null) {
                    // read viewModel.dropOffContact
                    viewModelDropOffContactField = viewModel.getContactNameAndPhone();
                }
                updateRegistration(10, viewModelDropOffContactField);
                if (viewModelDropOffContactField != null) {
                    viewModelDropOffContact = (java.lang.String) viewModelDropOffContactField.get();
                }
            }
            if ((dirtyFlags & 0x14000800L) != 0) {
                androidx.databinding.ObservableField viewModelDropOffTimeLocationField = null;
                if (viewModel != null) {
                    // read viewModel.dropOffTimeLocation
                    viewModelDropOffTimeLocationField = viewModel.getDropOffTimeLocation();
                }
                updateRegistration(11, viewModelDropOffTimeLocationField);
                if (viewModelDropOffTimeLocationField != null) {
                    viewModelDropOffTimeLocation = (java.lang.String) viewModelDropOffTimeLocationField.get();
                }
                boolean hasDropOffTimeLocation = (viewModelDropOffTimeLocation != null ? viewModelDropOffTimeLocation.length() : 0) > 0;
                if ((dirtyFlags & 0x14000800L) != 0) {
                    dirtyFlags |= hasDropOffTimeLocation ? 0x100000000000L : 0x80000000000L;
                }
                dropOffTimeLocationVisibility = hasDropOffTimeLocation ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x14002000L) != 0) {
                androidx.databinding.ObservableField viewModelDropOffIconField = null;
                if (viewModel != null) {
                    // read viewModel.dropOffIcon
                    viewModelDropOffIconField = viewModel.getDropOffIcon();
                }
                updateRegistration(13, viewModelDropOffIconField);
                // A missing field or a null Integer becomes 0 through safeUnbox, and 0 is then
                // what setVectorDrawable receives.
                viewModelDropOffIcon = safeUnbox(viewModelDropOffIconField != null ? (java.lang.Integer) viewModelDropOffIconField.get() : null);
            }
            if ((dirtyFlags & 0x14004000L) != 0) {
                androidx.databinding.ObservableField viewModelPickUpIconField = null;
                if (viewModel != null) {
                    // read viewModel.pickUpIcon
                    viewModelPickUpIconField = viewModel.getPickUpIcon();
                }
                updateRegistration(14, viewModelPickUpIconField);
                viewModelPickUpIcon = safeUnbox(viewModelPickUpIconField != null ? (java.lang.Integer) viewModelPickUpIconField.get() : null);
            }
            if ((dirtyFlags & 0x14008000L) != 0) {
                androidx.databinding.ObservableField viewModelPickUpRegionField = null;
                if (viewModel != null) {
                    // read viewModel.pickUpRegion
                    viewModelPickUpRegionField = viewModel.getPickUpRegion();
                }
                updateRegistration(15, viewModelPickUpRegionField);
                if (viewModelPickUpRegionField != null) {
                    viewModelPickUpRegion = (java.lang.String) viewModelPickUpRegionField.get();
                }
            }
            if ((dirtyFlags & 0x14010000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelOrderReturnedField = null;
                if (viewModel != null) {
                    // read viewModel.orderReturned
                    viewModelOrderReturnedField = viewModel.getOrderReturned();
                }
                updateRegistration(16, viewModelOrderReturnedField);
                boolean viewModelOrderReturned = false;
                if (viewModelOrderReturnedField != null) {
                    viewModelOrderReturned = viewModelOrderReturnedField.get();
                }
                if ((dirtyFlags & 0x14010000L) != 0) {
                    dirtyFlags |= viewModelOrderReturned ? 0x400000000L : 0x200000000L;
                }
                // drop-off time text color depends on whether the order was returned
                if (viewModelOrderReturned) {
                    // The two fixed color resources are resolved through tvDropOffTime on every
                    // pass in which this group is dirty.
                    dropOffTimeColor = getColorFromResource(this.tvDropOffTime, 2131100642);
                } else {
                    dropOffTimeColor = getColorFromResource(this.tvDropOffTime, 2131100616);
                }
            }
            if ((dirtyFlags & 0x14020000L) != 0) {
                androidx.databinding.ObservableInt viewModelPaymentMethodTypeField = null;
                if (viewModel != null) {
                    // read viewModel.paymentMethodType
                    viewModelPaymentMethodTypeField = viewModel.getPaymentMethodType();
                }
                updateRegistration(17, viewModelPaymentMethodTypeField);
                if (viewModelPaymentMethodTypeField != null) {
                    // With no view model or field, the type stays 0.
                    viewModelPaymentMethodType = viewModelPaymentMethodTypeField.get();
                }
            }
            if ((dirtyFlags & 0x14040000L) != 0) {
                androidx.databinding.ObservableField viewModelDropOffLocationField = null;
                if (viewModel != null) {
                    // read viewModel.dropOffLocation
                    viewModelDropOffLocationField = viewModel.getContactAddress();
                }
                updateRegistration(18, viewModelDropOffLocationField);
                if (viewModelDropOffLocationField != null) {
                    viewModelDropOffLocation = (java.lang.String) viewModelDropOffLocationField.get();
                }
            }
            if ((dirtyFlags & 0x14100000L) != 0) {
                androidx.databinding.ObservableField viewModelCashFeeTextField = null;
                if (viewModel != null) {
                    // read viewModel.cashFeeText
                    viewModelCashFeeTextField = viewModel.getCashFeeText();
                }
                updateRegistration(20, viewModelCashFeeTextField);
                if (viewModelCashFeeTextField != null) {
                    viewModelCashFeeText = (java.lang.String) viewModelCashFeeTextField.get();
                }
            }
            if ((dirtyFlags & 0x14400000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsWalletPaymentMethodVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.isWalletPaymentMethodVisible
                    viewModelIsWalletPaymentMethodVisibleField = viewModel.isWalletPaymentMethodVisible();
                }
                updateRegistration(22, viewModelIsWalletPaymentMethodVisibleField);
                boolean viewModelIsWalletPaymentMethodVisible = false;
                if (viewModelIsWalletPaymentMethodVisibleField != null) {
                    viewModelIsWalletPaymentMethodVisible = viewModelIsWalletPaymentMethodVisibleField.get();
                }
                // False, or a missing field, yields GONE for the wallet row mboundView26.
                walletPaymentMethodVisibility = viewModelIsWalletPaymentMethodVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0x14400000L) != 0) {
                    dirtyFlags |= viewModelIsWalletPaymentMethodVisible ? 0x10000000000L : 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x14800000L) != 0) {
                androidx.databinding.ObservableField viewModelPickUpContactField = null;
                if (viewModel != null) {
                    // read viewModel.pickUpContact
                    viewModelPickUpContactField = viewModel.getShipperContact();
                }
                // The value comes from getShipperContact and is shown in tvPickupContact.
                updateRegistration(23, viewModelPickUpContactField);
                if (viewModelPickUpContactField != null) {
                    viewModelPickUpContact = (java.lang.String) viewModelPickUpContactField.get();
                }
            }
            if ((dirtyFlags & 0x15000000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsCashPaymentMethodVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.isCashPaymentMethodVisible
                    viewModelIsCashPaymentMethodVisibleField = viewModel.isCashPaymentMethodVisible();
                }
                updateRegistration(24, viewModelIsCashPaymentMethodVisibleField);
                boolean viewModelIsCashPaymentMethodVisible = false;
                if (viewModelIsCashPaymentMethodVisibleField != null) {
                    viewModelIsCashPaymentMethodVisible = viewModelIsCashPaymentMethodVisibleField.get();
                }
                if ((dirtyFlags & 0x15000000L) != 0) {
                    dirtyFlags |= viewModelIsCashPaymentMethodVisible ? 0x40000000L : 0x20000000L;
                }
                cashPaymentMethodVisibility = viewModelIsCashPaymentMethodVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Mask 0x1800100c covers a full refresh, a new status view model and its observables at
        // slots 2, 3 and 12.
        if ((dirtyFlags & 0x1800100cL) != 0) {
            // showDropOffCodeAlert is read as a plain field with no registration. It is picked up
            // only when bit 27 or 28 is set, that is, after setActiveOrderStatusViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x18000000L) != 0) {
                if (activeOrderStatusViewModel != null) {
                    // read activeOrderStatusViewModel.showDropOffCodeAlert
                    showDropOffCodeAlert = activeOrderStatusViewModel.showDropOffCodeAlert;
                }
                if ((dirtyFlags & 0x18000000L) != 0) {
                    dirtyFlags |= showDropOffCodeAlert ? 0x1000000000000L : 0x800000000000L;
                }
                dropOffCodeAlertVisibility = showDropOffCodeAlert ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                androidx.databinding.ObservableBoolean showContactInfoField = null;
                if (activeOrderStatusViewModel != null) {
                    // read activeOrderStatusViewModel.showContactInfo
                    showContactInfoField = activeOrderStatusViewModel.showContactInfo;
                }
                // A single contactInfoVisibility value drives four views: both phone icons and
                // both contact texts.
                updateRegistration(2, showContactInfoField);
                boolean showContactInfo = false;
                if (showContactInfoField != null) {
                    showContactInfo = showContactInfoField.get();
                }
                if ((dirtyFlags & 0x18000004L) != 0) {
                    dirtyFlags |= showContactInfo ? 0x4000000000L : 0x2000000000L;
                }
                contactInfoVisibility = showContactInfo ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18000008L) != 0) {
                androidx.databinding.ObservableBoolean showPaymentDetailsField = null;
                if (activeOrderStatusViewModel != null) {
                    // read activeOrderStatusViewModel.showPaymentDetails
                    showPaymentDetailsField = activeOrderStatusViewModel.showPaymentDetails;
                }
                updateRegistration(3, showPaymentDetailsField);
                boolean showPaymentDetails = false;
                if (showPaymentDetailsField != null) {
                    showPaymentDetails = showPaymentDetailsField.get();
                }
                if ((dirtyFlags & 0x18000008L) != 0) {
                    dirtyFlags |= showPaymentDetails ? 0x40000000000L : 0x20000000000L;
                }
                paymentDetailsVisibility = showPaymentDetails ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                androidx.databinding.ObservableBoolean showWhatsAppButtonField = null;
                if (activeOrderStatusViewModel != null) {
                    // read activeOrderStatusViewModel.showWhatsAppButton
                    showWhatsAppButtonField = activeOrderStatusViewModel.showWhatsAppButton;
                }
                updateRegistration(12, showWhatsAppButtonField);
                boolean showWhatsAppButton = false;
                if (showWhatsAppButtonField != null) {
                    showWhatsAppButton = showWhatsAppButtonField.get();
                }
                if ((dirtyFlags & 0x18001000L) != 0) {
                    dirtyFlags |= showWhatsAppButton ? 0x400000000000L : 0x200000000000L;
                }
                // One value shows or hides both WhatsApp icons.
                whatsAppButtonVisibility = showWhatsAppButton ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Click listeners are attached only on a full-refresh pass. The callbacks are final and
        // read the current view models at click time, so a later view-model change needs no
        // reattachment.
        if ((dirtyFlags & 0x10000000L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnCurrentLocation, mCallback163);
            ViewBindingAdapter.setOnClick(this.clDropOff, mCallback159);
            ViewBindingAdapter.setOnClick(this.clPickup, mCallback155);
            ViewBindingAdapter.setOnClick(this.ivDropOffPhone, mCallback161);
            ViewBindingAdapter.setOnClick(this.ivDropOffWhatsApp, mCallback162);
            ViewBindingAdapter.setOnClick(this.ivPickupPhone, mCallback157);
            ViewBindingAdapter.setOnClick(this.ivWhatsApp, mCallback158);
            ViewBindingAdapter.setOnClick(this.tvDropOffContact, mCallback160);
            ViewBindingAdapter.setOnClick(this.tvPickupContact, mCallback156);
        }
        if ((dirtyFlags & 0x12000010L) != 0) {
            // Both panels are written together from the waypoint computed at the top of the pass.
            this.clDropOff.setVisibility(clDropOffVisibility);
            this.clPickup.setVisibility(clPickupVisibility);
        }
        if ((dirtyFlags & 0x18000000L) != 0) {
            // The drop-off icon's margin call gets the same flag that sets the alert's visibility,
            // and both run only under mask 0x18000000, so they stay in step.
            DataBindingUtilsKt.setMarginTopBasedOnVisibility(this.ivDropOffIcon, showDropOffCodeAlert);
            // Visibility is applied to the included layout's root view.
            this.llDropOffCodeAlert.getRoot().setVisibility(dropOffCodeAlertVisibility);
        }
        if ((dirtyFlags & 0x14002000L) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.ivDropOffIcon, viewModelDropOffIcon);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            this.ivDropOffPhone.setVisibility(contactInfoVisibility);
            this.ivPickupPhone.setVisibility(contactInfoVisibility);
            this.tvDropOffContact.setVisibility(contactInfoVisibility);
            this.tvPickupContact.setVisibility(contactInfoVisibility);
        }
        if ((dirtyFlags & 0x14000800L) != 0) {
            // The icon and the text share one visibility, derived from the same string that is
            // written into the text.
            this.ivDropOffTimeLocationIcon.setVisibility(dropOffTimeLocationVisibility);
            TextViewBindingAdapter.setText(this.tvDropOffTimeLocation, viewModelDropOffTimeLocation);
            this.tvDropOffTimeLocation.setVisibility(dropOffTimeLocationVisibility);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            this.ivDropOffWhatsApp.setVisibility(whatsAppButtonVisibility);
            this.ivWhatsApp.setVisibility(whatsAppButtonVisibility);
        }
        if ((dirtyFlags & 0x14004000L) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.ivPickupIcon, viewModelPickUpIcon);
        }
        if ((dirtyFlags & 0x14000020L) != 0) {
            this.ivPickupTimeLocationIcon.setVisibility(pickUpTimeLocationVisibility);
            TextViewBindingAdapter.setText(this.tvPickupTimeLocation, viewModelPickUpTimeLocation);
            this.tvPickupTimeLocation.setVisibility(pickUpTimeLocationVisibility);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            this.mboundView22.setVisibility(paymentDetailsVisibility);
        }
        if ((dirtyFlags & 0x15000000L) != 0) {
            this.mboundView23.setVisibility(cashPaymentMethodVisibility);
        }
        if ((dirtyFlags & 0x14020000L) != 0) {
            // The int is a string resource id; 0 (a non-cash order: none set) leaves the text empty.
            DataBindingUtilsKt.setTextById(this.mboundView24, viewModelPaymentMethodType);
        }
        if ((dirtyFlags & 0x14100000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelCashFeeText);
        }
        if ((dirtyFlags & 0x14400000L) != 0) {
            this.mboundView26.setVisibility(walletPaymentMethodVisibility);
        }
        if ((dirtyFlags & 0x14000080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, viewModelWalletFeeText);
        }
        if ((dirtyFlags & 0x14040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDropOffAddress, viewModelDropOffLocation);
        }
        if ((dirtyFlags & 0x14000400L) != 0) {
            TextViewBindingAdapter.setText(this.tvDropOffContact, viewModelDropOffContact);
        }
        if ((dirtyFlags & 0x14000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvDropOffLocation, viewModelDropOffRegion);
        }
        if ((dirtyFlags & 0x14010000L) != 0) {
            this.tvDropOffTime.setTextColor(dropOffTimeColor);
        }
        if ((dirtyFlags & 0x14080242L) != 0) {
            // tvDropOffTime receives both times and both flags; its color is set just above under
            // a separate mask, from orderReturned.
            DataBindingUtilsKt.setDeliveryDropOffFullTimeText(this.tvDropOffTime, viewModelPickUpTime, viewModelDropOffTime, true, viewModelIsInstantDeliveryOrder, viewModelIsPicked, true);
        }
        if ((dirtyFlags & 0x14000100L) != 0) {
            TextViewBindingAdapter.setText(this.tvPickUpAddress, viewModelPickUpLocation);
        }
        if ((dirtyFlags & 0x14008000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPickUpLocation, viewModelPickUpRegion);
        }
        // Mask 0x14000242 omits bit 19, so the pickup time text is not rewritten when only the
        // drop-off time changes.
        if ((dirtyFlags & 0x14000242L) != 0) {
            DataBindingUtilsKt.setDeliveryTimeText(this.tvPickUpTime, viewModelPickUpTime, true, viewModelIsInstantDeliveryOrder, null, false, viewModelIsPicked);
        }
        if ((dirtyFlags & 0x14800000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPickupContact, viewModelPickUpContact);
        }
        // Runs the included alert's pending bindings last, after this pass has already set its
        // root visibility.
        executeBindingsOn(llDropOffCodeAlert);
    }
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with the
     * full-refresh bit alone. Every read and write after that happens under this object's monitor.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.dropOffRegion
        flag 1 (0x2L): viewModel.isPicked
        flag 2 (0x4L): activeOrderStatusViewModel.showContactInfo
        flag 3 (0x8L): activeOrderStatusViewModel.showPaymentDetails
        flag 4 (0x10L): mapViewModel.selectedWaypoint
        flag 5 (0x20L): viewModel.pickUpTimeLocation
        flag 6 (0x40L): viewModel.pickUpTime
        flag 7 (0x80L): viewModel.walletFeeText
        flag 8 (0x100L): viewModel.pickUpLocation
        flag 9 (0x200L): viewModel.isInstantDeliveryOrder
        flag 10 (0x400L): viewModel.dropOffContact
        flag 11 (0x800L): viewModel.dropOffTimeLocation
        flag 12 (0x1000L): activeOrderStatusViewModel.showWhatsAppButton
        flag 13 (0x2000L): viewModel.dropOffIcon
        flag 14 (0x4000L): viewModel.pickUpIcon
        flag 15 (0x8000L): viewModel.pickUpRegion
        flag 16 (0x10000L): viewModel.orderReturned
        flag 17 (0x20000L): viewModel.paymentMethodType
        flag 18 (0x40000L): viewModel.dropOffLocation
        flag 19 (0x80000L): viewModel.dropOffTime
        flag 20 (0x100000L): viewModel.cashFeeText
        flag 21 (0x200000L): llDropOffCodeAlert
        flag 22 (0x400000L): viewModel.isWalletPaymentMethodVisible
        flag 23 (0x800000L): viewModel.pickUpContact
        flag 24 (0x1000000L): viewModel.isCashPaymentMethodVisible
        flag 25 (0x2000000L): mapViewModel
        flag 26 (0x4000000L): viewModel
        flag 27 (0x8000000L): activeOrderStatusViewModel
        flag 28 (0x10000000L): null
    flag mapping end*/
}
