/*
 * Keeps the views of a delivery order details screen in step with two view models: texts, icons,
 * colours and most visibilities come from observable fields of a DeliveryOrderViewModel, while
 * contact, WhatsApp and drop-off code visibility come from a DeliveryOrderViewModel2. Setting
 * either variable, or a change in any of the 32 watched observables, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, re-reads only the
 * affected values, re-registers listeners on them and pushes the results into the views. Bits 0 to
 * 31 stand for the observables by local id, bit 32 for the main view model, bit 33 for the status
 * view model and bit 34 for a full refresh from invalidateAll. Clicks on eleven views come back
 * through ClickCallback objects to _internalCallbackOnClick, which reads the current view model at
 * click time and calls into it.
 */
package hk.zenrotec.gogodriver.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallback;

import androidx.databinding.ObservableField;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.delivery.PickupArrowClick;
import app.delivery.DeliveryOrderViewModel;
import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DropOffArrowClick;

import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.ViewBindingAdapter;

import analytics.AnalyticsTracker;
import analytics.IconType;
import analytics.WaypointType;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Binds the flagged-surcharge order details layout to two variables: DeliveryOrderViewModel (id 32) and ActiveOrderStatusViewModel (id 1).
 * It is passed as the e_2 to each f_2 listener, which is how clicks reach
 * _internalCallbackOnClick.
 */
public class FragmentDeliveryOrderDetailsFlaggedSurchargeBindingImpl extends FragmentDeliveryOrderDetailsFlaggedSurchargeBinding implements ClickCallbackHandler {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id resource to the slot that view takes in the bindings array; every value here
     * (40 to 46) is a view that has an id but no binding expression, so it is found by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362626, 40);
        sViewsWithIds.put(2131363623, 41);
        sViewsWithIds.put(2131362567, 42);
        sViewsWithIds.put(2131362621, 43);
        sViewsWithIds.put(2131362305, 44);
        sViewsWithIds.put(2131362306, 45);
        sViewsWithIds.put(2131362020, 46);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final ImageView mboundView29;
    @NonNull
    private final FrameLayout mboundView31;
    @NonNull
    private final FrameLayout mboundView33;
    @NonNull
    private final ConstraintLayout mboundView35;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final LinearLayout mboundView38;
    @NonNull
    private final TextView mboundView39;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, so hasPendingBindings answers true even before the constructor's
     * invalidateAll narrows the word to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word read by hasPendingBindings; in this class only zero is ever written to it,
     * by invalidateAll and executeBindings.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of 47 slots, indices 0 to 46; tagged
     * views land at their tag numbers and the views listed in sViewsWithIds at the slots given
     * there.
     */
    public FragmentDeliveryOrderDetailsFlaggedSurchargeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderDetailsFlaggedSurchargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 32 passed to the superclass is the number of local observable slots, matching ids 0
        // to 31 used with updateRegistration and onFieldChange; each cast picks a fixed array
        // slot, so the superclass fields only get the right views while these indices agree with
        // the layout's tags.
        super(bindingComponent, root, 32
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[41]
            );
        // The layout tags were only needed by mapBindings to locate the views, so they are cleared
        // once the views are held in fields.
        this.clDropOff.setTag(null);
        this.clPickup.setTag(null);
        this.epodContainerView.setTag(null);
        this.helpBuyView.setTag(null);
        this.ivDropOffIcon.setTag(null);
        this.ivDropOffPhone.setTag(null);
        this.ivDropOffTimeLocationIcon.setTag(null);
        this.ivDropOffWhatsApp.setTag(null);
        this.ivPickupIcon.setTag(null);
        this.ivPickupPhone.setTag(null);
        this.ivPickupTimeLocationIcon.setTag(null);
        this.ivWhatsApp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.FrameLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.FrameLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.merchantOrderNumberView.setTag(null);
        this.photoEpodView.setTag(null);
        this.signatureEpodView.setTag(null);
        this.tvCompany.setTag(null);
        // Unlike its neighbours, this view and tvPickUpAddress keep the literal tag "address"
        // instead of having it cleared.
        this.tvDropOffAddress.setTag("address");
        this.tvDropOffCode.setTag(null);
        this.tvDropOffContact.setTag(null);
        this.tvDropOffLocation.setTag(null);
        this.tvDropOffTime.setTag(null);
        this.tvDropOffTimeLocation.setTag(null);
        this.tvPackage.setTag(null);
        this.tvPickUpAddress.setTag("address");
        this.tvPickUpLocation.setTag(null);
        this.tvPickUpTime.setTag(null);
        this.tvPickupContact.setTag(null);
        this.tvPickupTimeLocation.setTag(null);
        this.tvRemark.setTag(null);
        // Links the root view to this binding so the data binding library can look the binding up
        // again from the view.
        setRootTag(root);
        // Each ClickCallback holds this object and a source id; the id chosen here is the case
        // that _internalCallbackOnClick runs, so the pairing of callback field, id and view (made
        // in executeBindings) decides what each click does. The listeners are built once and
        // reused for the binding's whole life.
        mCallback2 = new ClickCallback(this, 2, 0);
        mCallback9 = new ClickCallback(this, 9, 0);
        mCallback1 = new ClickCallback(this, 1, 0);
        mCallback8 = new ClickCallback(this, 8, 0);
        mCallback7 = new ClickCallback(this, 7, 0);
        mCallback11 = new ClickCallback(this, 11, 0);
        mCallback6 = new ClickCallback(this, 6, 0);
        mCallback5 = new ClickCallback(this, 5, 0);
        mCallback4 = new ClickCallback(this, 4, 0);
        mCallback10 = new ClickCallback(this, 10, 0);
        mCallback3 = new ClickCallback(this, 3, 0);
        // Runs last so that the first executeBindings computes every value and attaches all
        // listeners, as bit 34 is in every mask that method tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((DeliveryOrderViewModel) variable);
        }
        else if (1 == variableId) {
            setActiveOrderStatusViewModel((DeliveryOrderViewModel2) variable);
        }
        else {
            // Any other id is reported back as not set, leaving both variables unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeliveryOrderViewModel ViewModel) {
        // Stored before the dirty bit is set, so a rebind triggered by that bit always reads the
        // new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        // Tells observers of this binding that variable 32 changed, then schedules the rebind that
        // consumes bit 32.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setActiveOrderStatusViewModel(DeliveryOrderViewModel2 ActiveOrderStatusViewModel) {
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPackageString((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDropOffRegion((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsPicked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCompany((ObservableField) object, fieldId);
            case 4 :
                return onChangeActiveOrderStatusViewModelShowContactInfo((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsEpodVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSignature((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelPickUpTimeLocation((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelRemark((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelPickUpTime((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelWalletFeeText((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelPickUpLocation((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelIsInstantDeliveryOrder((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelDropOffContact((ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelEpodPhoto((ObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelDropOffTimeLocation((ObservableField) object, fieldId);
            case 16 :
                return onChangeActiveOrderStatusViewModelShowWhatsAppButton((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelDropOffIcon((ObservableField) object, fieldId);
            case 18 :
                return onChangeViewModelIsHelpBuyOrder((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelPickUpIcon((ObservableField) object, fieldId);
            case 20 :
                return onChangeViewModelMerchantOrderNumber((ObservableField) object, fieldId);
            case 21 :
                return onChangeViewModelPickUpRegion((ObservableField) object, fieldId);
            case 22 :
                return onChangeViewModelOrderReturned((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelPaymentMethodType((ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelDropOffLocation((ObservableField) object, fieldId);
            case 25 :
                return onChangeViewModelImage((ObservableField) object, fieldId);
            case 26 :
                return onChangeViewModelDropOffTime((ObservableField) object, fieldId);
            case 27 :
                return onChangeViewModelCashFeeText((ObservableField) object, fieldId);
            case 28 :
                return onChangeViewModelIsPackageInfoVisible((ObservableField) object, fieldId);
            case 29 :
                return onChangeViewModelIsWalletPaymentMethodVisible((ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeViewModelPickUpContact((ObservableField) object, fieldId);
            case 31 :
                return onChangeViewModelIsCashPaymentMethodVisible((ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 31 are never registered, so they mark nothing and request no rebind.
        return false;
    }
    /**
     * Every onChange handler follows one rule: local id N sets bit 1 << N and returns true, which
     * tells the library to schedule executeBindings. Only fieldId 0, a change of the whole
     * observable value, counts; other ids return false and leave the flags alone.
     */
    private boolean onChangeActiveOrderStatusViewModelShowContactInfo(ObservableBoolean ActiveOrderStatusViewModelShowContactInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 4 maps to 0x10, which executeBindings tests through the masks 0x600010010
                    // and 0x600000010 to redo the contact visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveOrderStatusViewModelShowWhatsAppButton(ObservableBoolean ActiveOrderStatusViewModelShowWhatsAppButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 16 maps to 0x10000 (1 << 16), tested by the WhatsApp masks 0x600010010
                    // and 0x600010000.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackageString(ObservableField ViewModelPackageString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 0 maps to 0x1, the lowest bit, tested by the package text mask
                    // 0x500000001.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffRegion(ObservableField ViewModelDropOffRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPicked(ObservableBoolean ViewModelIsPicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 2 maps to 0x4, which is part of both time-text masks, so a change in the
                    // picked state redraws both the pickup and drop-off time texts.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(ObservableField ViewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEpodVisible(ObservableBoolean ViewModelIsEpodVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature(ObservableField ViewModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpTimeLocation(ObservableField ViewModelPickUpTimeLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(ObservableField ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpTime(ObservableField ViewModelPickUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 9 maps to 0x200, also part of both time-text masks 0x504001204 and
                    // 0x500001204.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletFeeText(ObservableField ViewModelWalletFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpLocation(ObservableField ViewModelPickUpLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstantDeliveryOrder(ObservableField ViewModelIsInstantDeliveryOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 12 maps to 0x1000; the observable is an ObservableField holding a
                    // Boolean, unboxed in executeBindings.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffContact(ObservableField ViewModelDropOffContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpodPhoto(ObservableField ViewModelEpodPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffTimeLocation(ObservableField ViewModelDropOffTimeLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffIcon(ObservableField ViewModelDropOffIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHelpBuyOrder(ObservableBoolean ViewModelIsHelpBuyOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpIcon(ObservableField ViewModelPickUpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantOrderNumber(ObservableField ViewModelMerchantOrderNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpRegion(ObservableField ViewModelPickUpRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderReturned(ObservableBoolean ViewModelOrderReturned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodType(ObservableInt ViewModelPaymentMethodType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 23 maps to 0x800000 and is the only ObservableInt in this binding.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffLocation(ObservableField ViewModelDropOffLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffTime(ObservableField ViewModelDropOffTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 26 maps to 0x4000000, which is in the drop-off time mask 0x504001204 but
                    // not the pickup time mask 0x500001204, so only the drop-off time text is
                    // redrawn.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashFeeText(ObservableField ViewModelCashFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPackageInfoVisible(ObservableField ViewModelIsPackageInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWalletPaymentMethodVisible(ObservableBoolean ViewModelIsWalletPaymentMethodVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpContact(ObservableField ViewModelPickUpContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCashPaymentMethodVisible(ObservableBoolean ViewModelIsCashPaymentMethodVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Id 31 maps to 0x80000000, the highest of the 32 per-observable bits; bits
                    // above it belong to the variables and the full refresh.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Both variables are read once into locals, so a concurrent setViewModel cannot give one
        // pass values from two different objects.
        DeliveryOrderViewModel viewModel = this.mViewModel;
        DeliveryOrderViewModel2 activeOrderStatusViewModel = this.mActiveOrderStatusViewModel;
        String viewModelSignature;
        int viewModelSignatureNotNull;
        int viewModelEpodPhotoNotNull;
        String viewModelEpodPhoto;
        String viewModelPickUpContact;
        String viewModelCompany;
        String viewModelDropOffRegion;
        int viewModelCompanyVisibility;
        int viewModelSignatureVisibility;
        int viewModelEpodVisibility;
        String viewModelHelpBuyText;
        int viewModelRemarkVisibility;
        String viewModelRemark;
        String viewModelPickUpAddress;
        String viewModelDropOffContact;
        String viewModelPackageString;
        String viewModelDropOffTimeLocation;
        int viewModelDropOffIcon;
        int viewModelDropOffTimeLocationVisibility;
        int viewModelHelpBuyVisibility;
        String viewModelPickUpRegion;
        int viewModelMerchantOrderNumberVisibility;
        int viewModelDropOffTimeColor;
        String viewModelDropOffLocation;
        int viewModelPaymentMethodType;
        String viewModelCashFeeText;
        int viewModelCashPaymentVisibility;
        Date viewModelPickUpTime;
        boolean viewModelIsPicked;
        Date viewModelDropOffTime;
        String viewModelPickUpTimeLocation;
        int viewModelEpodPhotoVisibility;
        int viewModelPickUpIcon;
        String viewModelMerchantOrderNumber;
        boolean viewModelIsInstantDeliveryOrder;
        int viewModelPickUpTimeLocationVisibility;
        String viewModelWalletFeeText;
        int viewModelWalletPaymentVisibility;
        String viewModelImage;
        int viewModelImageVisibility;
        int viewModelPackageInfoVisibility;

        // 0x5fffeffef covers bits 32 and 34 plus all per-observable bits except 4 and 16, which
        // belong to the status view model; if only those two or bit 33 are dirty, the whole
        // view-model section is skipped.
        if ((dirtyFlags & 0x5fffeffefL) != 0L) {
            // Mask 0x500000001 is bit 34, bit 32 and the package field's bit 0: a full refresh, a
            // new view model, or a change in that one observable.
            if ((dirtyFlags & 0x500000001L) != 0L) {
                ObservableField packageStringField;
                if (viewModel != null) {
                    packageStringField = viewModel.getDimensionsText();
                } else {
                    packageStringField = null;
                }
                // Registers a listener on this observable under local id 0, replacing whatever was
                // registered there before; a null observable, as when the view model is null,
                // leaves the slot with no listener.
                updateRegistration(0, packageStringField);
                if (packageStringField != null) {
                    viewModelPackageString = (String) packageStringField.get();
                } else {
                    viewModelPackageString = null;
                }
            } else {
                viewModelPackageString = null;
            }
            // Drop-off region text, id 1, shown in tvDropOffLocation.
            if ((dirtyFlags & 0x500000002L) != 0L) {
                ObservableField dropOffRegionField;
                if (viewModel != null) {
                    dropOffRegionField = viewModel.getDropOffRegion();
                } else {
                    dropOffRegionField = null;
                }
                updateRegistration(1, dropOffRegionField);
                if (dropOffRegionField != null) {
                    viewModelDropOffRegion = (String) dropOffRegionField.get();
                } else {
                    viewModelDropOffRegion = null;
                }
            } else {
                viewModelDropOffRegion = null;
            }
            // The four time inputs share one block: mask 0x504001204 joins the bits of isPicked
            // (2), pickup time (9), instant flag (12) and drop-off time (26), so a change in any
            // one re-reads and re-registers all four.
            if ((dirtyFlags & 0x504001204L) != 0L) {
                ObservableBoolean isPickedField;
                ObservableField pickUpTimeField;
                ObservableField isInstantDeliveryOrderField;
                ObservableField dropOffTimeField;
                if (viewModel != null) {
                    isPickedField = viewModel.isPicked();
                    pickUpTimeField = viewModel.getPickupTime();
                    isInstantDeliveryOrderField = viewModel.getInstantDeliveryFlag();
                    dropOffTimeField = viewModel.getDropOffTime();
                } else {
                    pickUpTimeField = null;
                    isPickedField = null;
                    isInstantDeliveryOrderField = null;
                    dropOffTimeField = null;
                }
                updateRegistration(2, isPickedField);
                updateRegistration(9, pickUpTimeField);
                updateRegistration(12, isInstantDeliveryOrderField);
                updateRegistration(26, dropOffTimeField);
                if (isPickedField != null) {
                    viewModelIsPicked = isPickedField.get();
                } else {
                    viewModelIsPicked = false;
                }
                if (pickUpTimeField != null) {
                    viewModelPickUpTime = (Date) pickUpTimeField.get();
                } else {
                    viewModelPickUpTime = null;
                }
                // The instant flag is held boxed; a null observable or a null value unboxes to
                // false through safeUnbox.
                Boolean isInstantDeliveryOrder = isInstantDeliveryOrderField != null ? (Boolean) isInstantDeliveryOrderField.get() : null;
                if (dropOffTimeField != null) {
                    viewModelDropOffTime = (Date) dropOffTimeField.get();
                } else {
                    viewModelDropOffTime = null;
                }
                viewModelIsInstantDeliveryOrder = ViewDataBinding.safeUnbox(isInstantDeliveryOrder);
            } else {
                viewModelPickUpTime = null;
                viewModelIsPicked = false;
                viewModelIsInstantDeliveryOrder = false;
                viewModelDropOffTime = null;
            }
            // Company text, id 3: the same masked value is used both to enter the block and to
            // decide the visibility.
            long companyDirty = dirtyFlags & 0x500000008L;
            if (companyDirty != 0L) {
                ObservableField companyField;
                if (viewModel != null) {
                    companyField = viewModel.getOrganizationName();
                } else {
                    companyField = null;
                }
                updateRegistration(3, companyField);
                if (companyField != null) {
                    viewModelCompany = (String) companyField.get();
                } else {
                    viewModelCompany = null;
                }
                // A null or empty name counts as empty; for example "AB" has length 2 and shows
                // tvCompany, while "" or null hides it.
                boolean companyNotEmpty = (viewModelCompany != null ? viewModelCompany.length() : 0) > 0;
                if (companyDirty != 0L) {
                    // Records which branch was taken as a high bit in the local copy of the flags
                    // only; dirtyFlags is a local, so the bit does not reach the field
                    // mDirtyFlags.
                    dirtyFlags |= companyNotEmpty ? 17592186044416L : 8796093022208L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, the values passed to setVisibility below.
                if (!companyNotEmpty) {
                    viewModelCompanyVisibility = 8;
                } else {
                    viewModelCompanyVisibility = 0;
                }
            } else {
                // Default for a pass where this block is clean; the apply step under the same mask
                // then skips tvCompany, so the value is never shown.
                viewModelCompany = null;
                viewModelCompanyVisibility = 0;
            }
            // Whether the ePOD container shows, id 5; a missing observable counts as false and
            // hides it.
            long epodVisibleDirty = dirtyFlags & 0x500000020L;
            if (epodVisibleDirty != 0L) {
                ObservableBoolean isEpodVisibleField;
                if (viewModel != null) {
                    isEpodVisibleField = viewModel.isEpodVisible();
                } else {
                    isEpodVisibleField = null;
                }
                updateRegistration(5, isEpodVisibleField);
                boolean isEpodVisible;
                if (isEpodVisibleField != null) {
                    isEpodVisible = isEpodVisibleField.get();
                } else {
                    isEpodVisible = false;
                }
                if (epodVisibleDirty != 0L) {
                    dirtyFlags |= isEpodVisible ? 70368744177664L : 35184372088832L;
                }
                if (!isEpodVisible) {
                    viewModelEpodVisibility = 8;
                } else {
                    viewModelEpodVisibility = 0;
                }
            } else {
                viewModelEpodVisibility = 0;
            }
            // The status text is not an observable, so it is only recomputed when the view model
            // is replaced or all bindings are invalidated; it needs a Context, taken from the root
            // view.
            if ((dirtyFlags & 0x500000000L) != 0L && viewModel != null) {
                viewModelHelpBuyText = viewModel.getStatusText(getRoot().getContext());
            } else {
                viewModelHelpBuyText = null;
            }
            // Signature, id 6: one read yields the text handed to signatureEpodView, a not-null
            // marker and the visibility of its frame.
            long signatureDirty = dirtyFlags & 0x500000040L;
            if (signatureDirty != 0L) {
                ObservableField signatureField;
                if (viewModel != null) {
                    signatureField = viewModel.getSignature();
                } else {
                    signatureField = null;
                }
                updateRegistration(6, signatureField);
                if (signatureField != null) {
                    viewModelSignature = (String) signatureField.get();
                } else {
                    viewModelSignature = null;
                }
                if (viewModelSignature != null) {
                    viewModelSignatureNotNull = 1;
                } else {
                    viewModelSignatureNotNull = 0;
                }
                boolean signatureNull = viewModelSignature == null;
                if (signatureDirty != 0L) {
                    dirtyFlags |= viewModelSignatureNotNull != 0 ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x500000040L) != 0L) {
                    dirtyFlags |= signatureNull ? 72057594037927936L : 36028797018963968L;
                }
                // Only null hides the signature frame; an empty string still leaves it visible,
                // unlike company or remark, which hide on empty.
                if (signatureNull) {
                    viewModelSignatureVisibility = 8;
                } else {
                    viewModelSignatureVisibility = 0;
                }
            } else {
                viewModelSignature = null;
                viewModelSignatureNotNull = 0;
                viewModelSignatureVisibility = 0;
            }
            // Pickup time-location text, id 7; empty or null hides both the text view and its
            // icon.
            long pickUpTimeLocationDirty = dirtyFlags & 0x500000080L;
            if (pickUpTimeLocationDirty != 0L) {
                ObservableField pickUpTimeLocationField;
                if (viewModel != null) {
                    pickUpTimeLocationField = viewModel.getPickUpTimeLocation();
                } else {
                    pickUpTimeLocationField = null;
                }
                updateRegistration(7, pickUpTimeLocationField);
                if (pickUpTimeLocationField != null) {
                    viewModelPickUpTimeLocation = (String) pickUpTimeLocationField.get();
                } else {
                    viewModelPickUpTimeLocation = null;
                }
                boolean pickUpTimeLocationNotEmpty = (viewModelPickUpTimeLocation != null ? viewModelPickUpTimeLocation.length() : 0) > 0;
                if (pickUpTimeLocationDirty != 0L) {
                    dirtyFlags |= pickUpTimeLocationNotEmpty ? 274877906944L : 137438953472L;
                }
                if (!pickUpTimeLocationNotEmpty) {
                    viewModelPickUpTimeLocationVisibility = 8;
                } else {
                    viewModelPickUpTimeLocationVisibility = 0;
                }
            } else {
                viewModelPickUpTimeLocation = null;
                viewModelPickUpTimeLocationVisibility = 0;
            }
            // Remark, id 8; a null or empty remark hides tvRemark.
            long remarkDirty = dirtyFlags & 0x500000100L;
            if (remarkDirty != 0L) {
                ObservableField remarkField;
                if (viewModel != null) {
                    remarkField = viewModel.getRemark();
                } else {
                    remarkField = null;
                }
                updateRegistration(8, remarkField);
                if (remarkField != null) {
                    viewModelRemark = (String) remarkField.get();
                } else {
                    viewModelRemark = null;
                }
                boolean remarkNotEmpty = (viewModelRemark != null ? viewModelRemark.length() : 0) > 0;
                // Unlike the other blocks, only the empty case records a branch bit here, again
                // only in the local copy.
                if (remarkDirty != 0L && !remarkNotEmpty) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                if (!remarkNotEmpty) {
                    viewModelRemarkVisibility = 8;
                } else {
                    viewModelRemarkVisibility = 0;
                }
            } else {
                viewModelRemark = null;
                viewModelRemarkVisibility = 0;
            }
            // Wallet fee text, id 10, shown in mboundView39.
            if ((dirtyFlags & 0x500000400L) != 0L) {
                ObservableField walletFeeTextField;
                if (viewModel != null) {
                    walletFeeTextField = viewModel.getWalletFeeText();
                } else {
                    walletFeeTextField = null;
                }
                updateRegistration(10, walletFeeTextField);
                if (walletFeeTextField != null) {
                    viewModelWalletFeeText = (String) walletFeeTextField.get();
                } else {
                    viewModelWalletFeeText = null;
                }
            } else {
                viewModelWalletFeeText = null;
            }
            // The text for tvPickUpAddress comes from getShipperAddress and is registered under id
            // 11.
            if ((dirtyFlags & 0x500000800L) != 0L) {
                ObservableField pickUpAddressField;
                if (viewModel != null) {
                    pickUpAddressField = viewModel.getShipperAddress();
                } else {
                    pickUpAddressField = null;
                }
                updateRegistration(11, pickUpAddressField);
                if (pickUpAddressField != null) {
                    viewModelPickUpAddress = (String) pickUpAddressField.get();
                } else {
                    viewModelPickUpAddress = null;
                }
            } else {
                viewModelPickUpAddress = null;
            }
            // Drop-off contact text from getContactNameAndPhone, id 13.
            if ((dirtyFlags & 0x500002000L) != 0L) {
                ObservableField dropOffContactField;
                if (viewModel != null) {
                    dropOffContactField = viewModel.getContactNameAndPhone();
                } else {
                    dropOffContactField = null;
                }
                updateRegistration(13, dropOffContactField);
                if (dropOffContactField != null) {
                    viewModelDropOffContact = (String) dropOffContactField.get();
                } else {
                    viewModelDropOffContact = null;
                }
            } else {
                viewModelDropOffContact = null;
            }
            // ePOD photo, id 14, handled like the signature: only a null value hides its frame.
            long epodPhotoDirty = dirtyFlags & 0x500004000L;
            if (epodPhotoDirty != 0L) {
                ObservableField epodPhotoField;
                if (viewModel != null) {
                    epodPhotoField = viewModel.getEpodPhoto();
                } else {
                    epodPhotoField = null;
                }
                updateRegistration(14, epodPhotoField);
                if (epodPhotoField != null) {
                    viewModelEpodPhoto = (String) epodPhotoField.get();
                } else {
                    viewModelEpodPhoto = null;
                }
                boolean epodPhotoNull = viewModelEpodPhoto == null;
                if (viewModelEpodPhoto != null) {
                    viewModelEpodPhotoNotNull = 1;
                } else {
                    viewModelEpodPhotoNotNull = 0;
                }
                if (epodPhotoDirty != 0L) {
                    dirtyFlags |= viewModelEpodPhotoNotNull != 0 ? 18014398509481984L : 9007199254740992L;
                }
                if (epodPhotoNull) {
                    viewModelEpodPhotoVisibility = 8;
                } else {
                    viewModelEpodPhotoVisibility = 0;
                }
            } else {
                viewModelEpodPhoto = null;
                viewModelEpodPhotoVisibility = 0;
                viewModelEpodPhotoNotNull = 0;
            }
            // Drop-off time-location text, id 15; empty or null hides both the text view and its
            // icon.
            long dropOffTimeLocationDirty = dirtyFlags & 0x500008000L;
            if (dropOffTimeLocationDirty != 0L) {
                ObservableField dropOffTimeLocationField;
                if (viewModel != null) {
                    dropOffTimeLocationField = viewModel.getDropOffTimeLocation();
                } else {
                    dropOffTimeLocationField = null;
                }
                updateRegistration(15, dropOffTimeLocationField);
                if (dropOffTimeLocationField != null) {
                    viewModelDropOffTimeLocation = (String) dropOffTimeLocationField.get();
                } else {
                    viewModelDropOffTimeLocation = null;
                }
                boolean dropOffTimeLocationNotEmpty = (viewModelDropOffTimeLocation != null ? viewModelDropOffTimeLocation.length() : 0) > 0;
                if (dropOffTimeLocationDirty != 0L) {
                    dirtyFlags |= dropOffTimeLocationNotEmpty ? 1152921504606846976L : 576460752303423488L;
                }
                if (!dropOffTimeLocationNotEmpty) {
                    viewModelDropOffTimeLocationVisibility = 8;
                } else {
                    viewModelDropOffTimeLocationVisibility = 0;
                }
            } else {
                viewModelDropOffTimeLocation = null;
                viewModelDropOffTimeLocationVisibility = 0;
            }
            // The drop-off icon is an ObservableField holding an Integer; a null field or value
            // unboxes to 0, which is then passed to setVectorDrawable.
            if ((dirtyFlags & 0x500020000L) != 0L) {
                ObservableField dropOffIconField;
                if (viewModel != null) {
                    dropOffIconField = viewModel.getDropOffIcon();
                } else {
                    dropOffIconField = null;
                }
                updateRegistration(17, dropOffIconField);
                viewModelDropOffIcon = ViewDataBinding.safeUnbox(dropOffIconField != null ? (Integer) dropOffIconField.get() : null);
            } else {
                viewModelDropOffIcon = 0;
            }
            // Help-buy flag, id 18, controls only the visibility of helpBuyView; its text comes
            // from getStatusText above.
            long helpBuyDirty = dirtyFlags & 0x500040000L;
            if (helpBuyDirty != 0L) {
                ObservableBoolean isHelpBuyOrderField;
                if (viewModel != null) {
                    isHelpBuyOrderField = viewModel.isHelpBuy();
                } else {
                    isHelpBuyOrderField = null;
                }
                updateRegistration(18, isHelpBuyOrderField);
                boolean isHelpBuyOrder;
                if (isHelpBuyOrderField != null) {
                    isHelpBuyOrder = isHelpBuyOrderField.get();
                } else {
                    isHelpBuyOrder = false;
                }
                if (helpBuyDirty != 0L) {
                    dirtyFlags |= isHelpBuyOrder ? 4398046511104L : 2199023255552L;
                }
                if (!isHelpBuyOrder) {
                    viewModelHelpBuyVisibility = 8;
                } else {
                    viewModelHelpBuyVisibility = 0;
                }
            } else {
                viewModelHelpBuyVisibility = 0;
            }
            // Pickup icon, id 19, unboxed the same way as the drop-off icon.
            if ((dirtyFlags & 0x500080000L) != 0L) {
                ObservableField pickUpIconField;
                if (viewModel != null) {
                    pickUpIconField = viewModel.getPickUpIcon();
                } else {
                    pickUpIconField = null;
                }
                updateRegistration(19, pickUpIconField);
                viewModelPickUpIcon = ViewDataBinding.safeUnbox(pickUpIconField != null ? (Integer) pickUpIconField.get() : null);
            } else {
                viewModelPickUpIcon = 0;
            }
            // Merchant order number, id 20; null or empty hides merchantOrderNumberView.
            long merchantOrderNumberDirty = dirtyFlags & 0x500100000L;
            if (merchantOrderNumberDirty != 0L) {
                ObservableField merchantOrderNumberField;
                if (viewModel != null) {
                    merchantOrderNumberField = viewModel.getMerchantOrderNumber();
                } else {
                    merchantOrderNumberField = null;
                }
                updateRegistration(20, merchantOrderNumberField);
                if (merchantOrderNumberField != null) {
                    viewModelMerchantOrderNumber = (String) merchantOrderNumberField.get();
                } else {
                    viewModelMerchantOrderNumber = null;
                }
                boolean merchantOrderNumberNotEmpty = (viewModelMerchantOrderNumber != null ? viewModelMerchantOrderNumber.length() : 0) > 0;
                if (merchantOrderNumberDirty != 0L) {
                    dirtyFlags |= merchantOrderNumberNotEmpty ? 288230376151711744L : 144115188075855872L;
                }
                if (!merchantOrderNumberNotEmpty) {
                    viewModelMerchantOrderNumberVisibility = 8;
                } else {
                    viewModelMerchantOrderNumberVisibility = 0;
                }
            } else {
                viewModelMerchantOrderNumber = null;
                viewModelMerchantOrderNumberVisibility = 0;
            }
            // Pickup region text, id 21, shown in tvPickUpLocation.
            if ((dirtyFlags & 0x500200000L) != 0L) {
                ObservableField pickUpRegionField;
                if (viewModel != null) {
                    pickUpRegionField = viewModel.getPickUpRegion();
                } else {
                    pickUpRegionField = null;
                }
                updateRegistration(21, pickUpRegionField);
                if (pickUpRegionField != null) {
                    viewModelPickUpRegion = (String) pickUpRegionField.get();
                } else {
                    viewModelPickUpRegion = null;
                }
            } else {
                viewModelPickUpRegion = null;
            }
            // Returned-order flag, id 22, decides only the text colour of tvDropOffTime, not its
            // text.
            long orderReturnedDirty = dirtyFlags & 0x500400000L;
            if (orderReturnedDirty != 0L) {
                ObservableBoolean orderReturnedField;
                if (viewModel != null) {
                    orderReturnedField = viewModel.getOrderReturned();
                } else {
                    orderReturnedField = null;
                }
                updateRegistration(22, orderReturnedField);
                boolean orderReturned;
                if (orderReturnedField != null) {
                    orderReturned = orderReturnedField.get();
                } else {
                    orderReturned = false;
                }
                if (orderReturnedDirty != 0L) {
                    dirtyFlags |= orderReturned ? 1099511627776L : 549755813888L;
                }
                // One of two colour resources is chosen by the flag and resolved through the
                // view's own context; a null observable counts as not returned.
                TextView tvDropOffTime;
                int colorRes;
                if (orderReturned) {
                    tvDropOffTime = this.tvDropOffTime;
                    colorRes = 2131100640;
                } else {
                    tvDropOffTime = this.tvDropOffTime;
                    colorRes = 2131100614;
                }
                viewModelDropOffTimeColor = ViewDataBinding.getColorFromResource(tvDropOffTime, colorRes);
            } else {
                viewModelDropOffTimeColor = 0;
            }
            // Payment method type, id 23, read as a plain int; a missing observable gives 0.
            if ((dirtyFlags & 0x500800000L) != 0L) {
                ObservableInt paymentMethodTypeField;
                if (viewModel != null) {
                    paymentMethodTypeField = viewModel.getPaymentMethodType();
                } else {
                    paymentMethodTypeField = null;
                }
                updateRegistration(23, paymentMethodTypeField);
                if (paymentMethodTypeField != null) {
                    viewModelPaymentMethodType = paymentMethodTypeField.get();
                } else {
                    viewModelPaymentMethodType = 0;
                }
            } else {
                viewModelPaymentMethodType = 0;
            }
            // The text for tvDropOffAddress comes from getContactAddress and is registered under
            // id 24.
            if ((dirtyFlags & 0x501000000L) != 0L) {
                ObservableField dropOffLocationField;
                if (viewModel != null) {
                    dropOffLocationField = viewModel.getContactAddress();
                } else {
                    dropOffLocationField = null;
                }
                updateRegistration(24, dropOffLocationField);
                if (dropOffLocationField != null) {
                    viewModelDropOffLocation = (String) dropOffLocationField.get();
                } else {
                    viewModelDropOffLocation = null;
                }
            } else {
                viewModelDropOffLocation = null;
            }
            // Image path, id 25, feeds mboundView29; only null hides it.
            if ((dirtyFlags & 0x502000000L) != 0L) {
                ObservableField imageField;
                if (viewModel != null) {
                    imageField = viewModel.getImage();
                } else {
                    imageField = null;
                }
                updateRegistration(25, imageField);
                if (imageField != null) {
                    viewModelImage = (String) imageField.get();
                } else {
                    viewModelImage = null;
                }
                if (viewModelImage == null) {
                    viewModelImageVisibility = 8;
                } else {
                    viewModelImageVisibility = 0;
                }
            } else {
                viewModelImage = null;
                viewModelImageVisibility = 0;
            }
            // Cash fee text, id 27, shown in mboundView37.
            if ((dirtyFlags & 0x508000000L) != 0L) {
                ObservableField cashFeeTextField;
                if (viewModel != null) {
                    cashFeeTextField = viewModel.getCashFeeText();
                } else {
                    cashFeeTextField = null;
                }
                updateRegistration(27, cashFeeTextField);
                if (cashFeeTextField != null) {
                    viewModelCashFeeText = (String) cashFeeTextField.get();
                } else {
                    viewModelCashFeeText = null;
                }
            } else {
                viewModelCashFeeText = null;
            }
            // Package info visibility, id 28, reads getFieldsFilled; a null field or value unboxes
            // to false, which hides mboundView23.
            if ((dirtyFlags & 0x510000000L) != 0L) {
                ObservableField isPackageInfoVisibleField;
                if (viewModel != null) {
                    isPackageInfoVisibleField = viewModel.getFieldsFilled();
                } else {
                    isPackageInfoVisibleField = null;
                }
                updateRegistration(28, isPackageInfoVisibleField);
                if (!ViewDataBinding.safeUnbox(isPackageInfoVisibleField != null ? (Boolean) isPackageInfoVisibleField.get() : null)) {
                    viewModelPackageInfoVisibility = 8;
                } else {
                    viewModelPackageInfoVisibility = 0;
                }
            } else {
                viewModelPackageInfoVisibility = 0;
            }
            // Wallet payment visibility, id 29, hides mboundView38 when the flag is false or
            // missing.
            long walletPaymentDirty = dirtyFlags & 0x520000000L;
            if (walletPaymentDirty != 0L) {
                ObservableBoolean isWalletPaymentMethodVisibleField;
                if (viewModel != null) {
                    isWalletPaymentMethodVisibleField = viewModel.isWalletPaymentMethodVisible();
                } else {
                    isWalletPaymentMethodVisibleField = null;
                }
                updateRegistration(29, isWalletPaymentMethodVisibleField);
                boolean isWalletPaymentMethodVisible;
                if (isWalletPaymentMethodVisibleField != null) {
                    isWalletPaymentMethodVisible = isWalletPaymentMethodVisibleField.get();
                } else {
                    isWalletPaymentMethodVisible = false;
                }
                if (walletPaymentDirty != 0L) {
                    dirtyFlags |= isWalletPaymentMethodVisible ? 4503599627370496L : 2251799813685248L;
                }
                if (!isWalletPaymentMethodVisible) {
                    viewModelWalletPaymentVisibility = 8;
                } else {
                    viewModelWalletPaymentVisibility = 0;
                }
            } else {
                viewModelWalletPaymentVisibility = 0;
            }
            // The text for tvPickupContact comes from getShipperContact and is registered under id
            // 30.
            if ((dirtyFlags & 0x540000000L) != 0L) {
                ObservableField pickUpContactField;
                if (viewModel != null) {
                    pickUpContactField = viewModel.getShipperContact();
                } else {
                    pickUpContactField = null;
                }
                updateRegistration(30, pickUpContactField);
                if (pickUpContactField != null) {
                    viewModelPickUpContact = (String) pickUpContactField.get();
                } else {
                    viewModelPickUpContact = null;
                }
            } else {
                viewModelPickUpContact = null;
            }
            // Cash payment visibility, id 31, hides mboundView35 when the flag is false or
            // missing.
            long cashPaymentDirty = dirtyFlags & 0x580000000L;
            if (cashPaymentDirty != 0L) {
                ObservableBoolean isCashPaymentMethodVisibleField;
                if (viewModel != null) {
                    isCashPaymentMethodVisibleField = viewModel.isCashPaymentMethodVisible();
                } else {
                    isCashPaymentMethodVisibleField = null;
                }
                updateRegistration(31, isCashPaymentMethodVisibleField);
                boolean isCashPaymentMethodVisible;
                if (isCashPaymentMethodVisibleField != null) {
                    isCashPaymentMethodVisible = isCashPaymentMethodVisibleField.get();
                } else {
                    isCashPaymentMethodVisible = false;
                }
                if (cashPaymentDirty != 0L) {
                    dirtyFlags |= isCashPaymentMethodVisible ? 68719476736L : 34359738368L;
                }
                viewModelCashPaymentVisibility = isCashPaymentMethodVisible ? 0 : 8;
            } else {
                viewModelCashPaymentVisibility = 0;
            }
        } else {
            // Nothing from the main view model is dirty, so every local takes a default; none of
            // them reaches a view because each apply test below fails too.
            viewModelImageVisibility = 0;
            viewModelHelpBuyVisibility = 0;
            viewModelEpodVisibility = 0;
            viewModelDropOffIcon = 0;
            viewModelDropOffTimeLocation = null;
            viewModelPickUpTimeLocation = null;
            viewModelPackageInfoVisibility = 0;
            viewModelImage = null;
            viewModelPickUpTimeLocationVisibility = 0;
            viewModelPickUpIcon = 0;
            viewModelDropOffTimeLocationVisibility = 0;
            viewModelHelpBuyText = null;
            viewModelMerchantOrderNumber = null;
            viewModelWalletFeeText = null;
            viewModelWalletPaymentVisibility = 0;
            viewModelCashFeeText = null;
            viewModelCashPaymentVisibility = 0;
            viewModelSignature = null;
            viewModelSignatureNotNull = 0;
            viewModelEpodPhotoVisibility = 0;
            viewModelPickUpTime = null;
            viewModelIsInstantDeliveryOrder = false;
            viewModelIsPicked = false;
            viewModelEpodPhotoNotNull = 0;
            viewModelEpodPhoto = null;
            viewModelDropOffTime = null;
            viewModelDropOffLocation = null;
            viewModelDropOffContact = null;
            viewModelDropOffTimeColor = 0;
            viewModelPickUpAddress = null;
            viewModelPickUpRegion = null;
            viewModelRemark = null;
            viewModelPaymentMethodType = 0;
            viewModelMerchantOrderNumberVisibility = 0;
            viewModelPickUpContact = null;
            viewModelPackageString = null;
            viewModelCompany = null;
            viewModelDropOffRegion = null;
            viewModelCompanyVisibility = 0;
            viewModelSignatureVisibility = 0;
            viewModelRemarkVisibility = 0;
        }
        int activeOrderStatusViewModelShowContactInfoVisibility;
        int activeOrderStatusViewModelShowWhatsAppButtonVisibility;
        int activeOrderStatusViewModelShowBackContactVisibility;
        // Status view model section: mask 0x600010010 is bit 34, bit 33 and the two observables it
        // owns (4 and 16); a new main view model alone does not enter it.
        if ((dirtyFlags & 0x600010010L) != 0L) {
            // The drop-off code row shows only when the status view model exists and its
            // showDropOffCodeAlert is true. That field is read directly and never registered, so a
            // later change in it is only picked up when the status view model is set again or all
            // bindings are invalidated.
            if ((dirtyFlags & 0x600000000L) != 0L
                    && (activeOrderStatusViewModel != null ? !activeOrderStatusViewModel.showDropOffCodeAlert : true)) {
                activeOrderStatusViewModelShowBackContactVisibility = 8;
            } else {
                activeOrderStatusViewModelShowBackContactVisibility = 0;
            }
            // Contact info visibility, id 4, is shared by both phone icons and both contact texts.
            long showContactInfoDirty = dirtyFlags & 0x600000010L;
            if (showContactInfoDirty != 0L) {
                ObservableBoolean showContactInfoField;
                if (activeOrderStatusViewModel != null) {
                    showContactInfoField = activeOrderStatusViewModel.showContactInfo;
                } else {
                    showContactInfoField = null;
                }
                updateRegistration(4, showContactInfoField);
                boolean showContactInfo;
                if (showContactInfoField != null) {
                    showContactInfo = showContactInfoField.get();
                } else {
                    showContactInfo = false;
                }
                if (showContactInfoDirty != 0L) {
                    dirtyFlags |= showContactInfo ? 281474976710656L : 140737488355328L;
                }
                if (!showContactInfo) {
                    activeOrderStatusViewModelShowContactInfoVisibility = 8;
                } else {
                    activeOrderStatusViewModelShowContactInfoVisibility = 0;
                }
            } else {
                activeOrderStatusViewModelShowContactInfoVisibility = 0;
            }
            // WhatsApp visibility, id 16, is shared by the pickup and drop-off WhatsApp icons.
            long showWhatsAppButtonDirty = dirtyFlags & 0x600010000L;
            if (showWhatsAppButtonDirty != 0L) {
                ObservableBoolean showWhatsAppButtonField;
                if (activeOrderStatusViewModel != null) {
                    showWhatsAppButtonField = activeOrderStatusViewModel.showWhatsAppButton;
                } else {
                    showWhatsAppButtonField = null;
                }
                updateRegistration(16, showWhatsAppButtonField);
                boolean showWhatsAppButton;
                if (showWhatsAppButtonField != null) {
                    showWhatsAppButton = showWhatsAppButtonField.get();
                } else {
                    showWhatsAppButton = false;
                }
                if (showWhatsAppButtonDirty != 0L) {
                    dirtyFlags |= showWhatsAppButton ? 4611686018427387904L : 2305843009213693952L;
                }
                activeOrderStatusViewModelShowWhatsAppButtonVisibility = showWhatsAppButton ? 0 : 8;
            } else {
                activeOrderStatusViewModelShowWhatsAppButtonVisibility = 0;
            }
        } else {
            activeOrderStatusViewModelShowContactInfoVisibility = 0;
            activeOrderStatusViewModelShowWhatsAppButtonVisibility = 0;
            activeOrderStatusViewModelShowBackContactVisibility = 0;
        }
        long signatureBindDirty = dirtyFlags & 0x500000040L;
        // When the signature block ran this is simply the signature text (null stays null);
        // otherwise null, and it is then not applied since the same mask guards setEpod.
        String signatureEpod = signatureBindDirty != 0L ? viewModelSignatureNotNull == 0 ? null : viewModelSignature : null;
        long epodPhotoBindDirty = dirtyFlags & 0x500004000L;
        // Same rule for the ePOD photo: the photo string when its block ran, null otherwise.
        String photoEpod = epodPhotoBindDirty != 0L ? viewModelEpodPhotoNotNull == 0 ? null : viewModelEpodPhoto : null;
        // Listeners are attached only on a full refresh; setting a new view model does not
        // reattach them, which works because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            ViewBindingAdapter.setOnClick(clDropOff, mCallback5);
            ViewBindingAdapter.setOnClick(clPickup, mCallback1);
            ViewBindingAdapter.setOnClick(ivDropOffPhone, mCallback7);
            ViewBindingAdapter.setOnClick(ivDropOffWhatsApp, mCallback8);
            ViewBindingAdapter.setOnClick(ivPickupPhone, mCallback3);
            ViewBindingAdapter.setOnClick(ivWhatsApp, mCallback4);
            ViewBindingAdapter.setOnClick(mboundView29, mCallback9);
            ViewBindingAdapter.setOnClick(mboundView31, mCallback10);
            ViewBindingAdapter.setOnClick(mboundView33, mCallback11);
            ViewBindingAdapter.setOnClick(tvDropOffContact, mCallback6);
            ViewBindingAdapter.setOnClick(tvPickupContact, mCallback2);
        }
        // Each apply test below repeats the mask of the block that computed the value, so a view
        // is only touched when its value was recomputed this pass.
        if ((dirtyFlags & 0x500000020L) != 0L) {
            this.epodContainerView.setVisibility(viewModelEpodVisibility);
        }
        // helpBuyView gets its text from the status text and its visibility from the help-buy
        // flag, under two different masks.
        if ((dirtyFlags & 0x500000000L) != 0L) {
            TextViewBindingAdapter.setText(helpBuyView, viewModelHelpBuyText);
        }
        if ((dirtyFlags & 0x500040000L) != 0L) {
            this.helpBuyView.setVisibility(viewModelHelpBuyVisibility);
        }
        if ((dirtyFlags & 0x500020000L) != 0L) {
            // The icon value goes to DataBindingUtilsKt.setVectorDrawable, including 0 when the
            // view model or its value is missing.
            DataBindingUtilsKt.setVectorDrawable(this.ivDropOffIcon, viewModelDropOffIcon);
        }
        // Phone icons and contact texts for pickup and drop-off are all shown or hidden together
        // by the same value.
        if ((dirtyFlags & 0x600000010L) != 0L) {
            this.ivDropOffPhone.setVisibility(activeOrderStatusViewModelShowContactInfoVisibility);
            this.ivPickupPhone.setVisibility(activeOrderStatusViewModelShowContactInfoVisibility);
            this.tvDropOffContact.setVisibility(activeOrderStatusViewModelShowContactInfoVisibility);
            this.tvPickupContact.setVisibility(activeOrderStatusViewModelShowContactInfoVisibility);
        }
        // The icon and the text of the drop-off time-location share one visibility, so they always
        // appear and disappear together.
        if ((dirtyFlags & 0x500008000L) != 0L) {
            this.ivDropOffTimeLocationIcon.setVisibility(viewModelDropOffTimeLocationVisibility);
            TextViewBindingAdapter.setText(tvDropOffTimeLocation, viewModelDropOffTimeLocation);
            this.tvDropOffTimeLocation.setVisibility(viewModelDropOffTimeLocationVisibility);
        }
        if ((dirtyFlags & 0x600010000L) != 0L) {
            this.ivDropOffWhatsApp.setVisibility(activeOrderStatusViewModelShowWhatsAppButtonVisibility);
            this.ivWhatsApp.setVisibility(activeOrderStatusViewModelShowWhatsAppButtonVisibility);
        }
        if ((dirtyFlags & 0x500080000L) != 0L) {
            DataBindingUtilsKt.setVectorDrawable(this.ivPickupIcon, viewModelPickUpIcon);
        }
        if ((dirtyFlags & 0x500000080L) != 0L) {
            this.ivPickupTimeLocationIcon.setVisibility(viewModelPickUpTimeLocationVisibility);
            TextViewBindingAdapter.setText(tvPickupTimeLocation, viewModelPickUpTimeLocation);
            this.tvPickupTimeLocation.setVisibility(viewModelPickUpTimeLocationVisibility);
        }
        // mboundView21 and tvDropOffCode share the drop-off code visibility and are only updated
        // on bit 33 or 34.
        if ((dirtyFlags & 0x600000000L) != 0L) {
            this.mboundView21.setVisibility(activeOrderStatusViewModelShowBackContactVisibility);
            this.tvDropOffCode.setVisibility(activeOrderStatusViewModelShowBackContactVisibility);
        }
        if ((dirtyFlags & 0x510000000L) != 0L) {
            this.mboundView23.setVisibility(viewModelPackageInfoVisibility);
        }
        // Visibility is set before the bitmap; a null image path hides the view and is still
        // passed on to setBitmapDrawable.
        if ((dirtyFlags & 0x502000000L) != 0L) {
            this.mboundView29.setVisibility(viewModelImageVisibility);
            DataBindingUtilsKt.setBitmapDrawable(this.mboundView29, viewModelImage, null);
        }
        // The frame's visibility and the content of photoEpodView are updated together, under the
        // same mask as the ePOD photo block.
        if (epodPhotoBindDirty != 0L) {
            this.mboundView31.setVisibility(viewModelEpodPhotoVisibility);
            DataBindingUtilsKt.setEpod(photoEpodView, photoEpod);
        }
        // Same pairing for the signature frame and signatureEpodView.
        if (signatureBindDirty != 0L) {
            this.mboundView33.setVisibility(viewModelSignatureVisibility);
            DataBindingUtilsKt.setEpod(signatureEpodView, signatureEpod);
        }
        if ((dirtyFlags & 0x580000000L) != 0L) {
            this.mboundView35.setVisibility(viewModelCashPaymentVisibility);
        }
        // The int is passed to TextView.setText(int), which looks it up as a string resource id
        // rather than printing the number.
        if ((dirtyFlags & 0x500800000L) != 0L) {
            this.mboundView36.setText(viewModelPaymentMethodType);
        }
        if ((dirtyFlags & 0x508000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView37, viewModelCashFeeText);
        }
        if ((dirtyFlags & 0x520000000L) != 0L) {
            this.mboundView38.setVisibility(viewModelWalletPaymentVisibility);
        }
        if ((dirtyFlags & 0x500000400L) != 0L) {
            TextViewBindingAdapter.setText(mboundView39, viewModelWalletFeeText);
        }
        if ((dirtyFlags & 0x500100000L) != 0L) {
            TextViewBindingAdapter.setText(merchantOrderNumberView, viewModelMerchantOrderNumber);
            this.merchantOrderNumberView.setVisibility(viewModelMerchantOrderNumberVisibility);
        }
        if ((dirtyFlags & 0x500000008L) != 0L) {
            TextViewBindingAdapter.setText(tvCompany, viewModelCompany);
            this.tvCompany.setVisibility(viewModelCompanyVisibility);
        }
        if ((dirtyFlags & 0x501000000L) != 0L) {
            TextViewBindingAdapter.setText(tvDropOffAddress, viewModelDropOffLocation);
        }
        if ((dirtyFlags & 0x500002000L) != 0L) {
            TextViewBindingAdapter.setText(tvDropOffContact, viewModelDropOffContact);
        }
        if ((dirtyFlags & 0x500000002L) != 0L) {
            TextViewBindingAdapter.setText(tvDropOffLocation, viewModelDropOffRegion);
        }
        // Only the colour is set here; the text itself comes from setDeliveryDropOffFullTimeText
        // under its own mask.
        if ((dirtyFlags & 0x500400000L) != 0L) {
            this.tvDropOffTime.setTextColor(viewModelDropOffTimeColor);
        }
        // Receives all four time inputs plus fixed boolean arguments; runs when any of isPicked,
        // pickup time, instant flag or drop-off time changed, or on a new view model or full
        // refresh.
        if ((dirtyFlags & 0x504001204L) != 0L) {
            DataBindingUtilsKt.setDeliveryDropOffFullTimeText(this.tvDropOffTime, viewModelPickUpTime, viewModelDropOffTime, true, viewModelIsInstantDeliveryOrder, viewModelIsPicked, true);
        }
        if ((dirtyFlags & 0x500000001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPackage, viewModelPackageString);
        }
        if ((dirtyFlags & 0x500000800L) != 0L) {
            TextViewBindingAdapter.setText(tvPickUpAddress, viewModelPickUpAddress);
        }
        if ((dirtyFlags & 0x500200000L) != 0L) {
            TextViewBindingAdapter.setText(tvPickUpLocation, viewModelPickUpRegion);
        }
        // Pickup time text takes pickup time, instant flag and picked state but not the drop-off
        // time, so its mask 0x500001204 omits bit 26.
        if ((dirtyFlags & 0x500001204L) != 0L) {
            DataBindingUtilsKt.setDeliveryTimeText(this.tvPickUpTime, viewModelPickUpTime, true, viewModelIsInstantDeliveryOrder, null, false, viewModelIsPicked);
        }
        if ((dirtyFlags & 0x540000000L) != 0L) {
            TextViewBindingAdapter.setText(tvPickupContact, viewModelPickUpContact);
        }
        // Text and visibility change together, so an empty remark both clears and hides tvRemark.
        if ((dirtyFlags & 0x500000100L) != 0L) {
            TextViewBindingAdapter.setText(tvRemark, viewModelRemark);
            this.tvRemark.setVisibility(viewModelRemarkVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Starts a coroutine in the view model's own scope with PickupArrowClick as
                    // its body; launch returns at once, so the analytics call below runs without
                    // waiting for that work to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickupArrowClick(viewModel, null));
                    IconType source = IconType.ARROW;
                    WaypointType stop = WaypointType.PICKUP;
                    // Reports the pickup arrow click with the ARROW icon type and the PICKUP
                    // waypoint.
                    viewModel.getDataAnalytics().trackOrderAcceptedDetails(source, stop);
                }
                break;
            }
            case 2: {
                // Tapping the pickup contact text does the same as the pickup phone icon in case
                // 3.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callPickupContact();
                }
                break;
            }
            case 3: {
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callPickupContact();
                }
                break;
            }
            case 4: {
                // The pickup-side WhatsApp icon calls callShipper, not the pickup contact call
                // used by cases 2 and 3.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callShipper();
                }
                break;
            }
            case 5: {
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Same as case 1 for the drop-off side: the coroutine body is
                    // DropOffArrowClick and the analytics waypoint is DROPOFF.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DropOffArrowClick(viewModel, null));
                    IconType source = IconType.ARROW;
                    WaypointType stop = WaypointType.DROPOFF;
                    viewModel.getDataAnalytics().trackOrderAcceptedDetails(source, stop);
                }
                break;
            }
            case 6: {
                // Tapping the drop-off contact text does the same as the drop-off phone icon in
                // case 7.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callDropOffContact();
                }
                break;
            }
            case 7: {
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callDropOffContact();
                }
                break;
            }
            case 8: {
                // The drop-off WhatsApp icon calls callOrderContact.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callOrderContact();
                }
                break;
            }
            case 9: {
                // Tapping the image view passes the current image value, which may be null, to
                // updateSignatureState; the call is skipped only if the observable itself is
                // missing.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelImage = viewModel.getImage();
                    if (viewModelImage != null) {
                        viewModel.updateSignatureState((String) viewModelImage.get());
                    }
                }
                break;
            }
            case 10: {
                // Tapping the ePOD photo frame passes the current photo value to the same
                // updateSignatureState call.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelEpodPhoto = viewModel.getEpodPhoto();
                    if (viewModelEpodPhoto != null) {
                        viewModel.updateSignatureState((String) viewModelEpodPhoto.get());
                    }
                }
                break;
            }
            case 11: {
                // Tapping the signature frame passes the current signature value to
                // updateSignatureState, as cases 9 and 10 do for their own values.
                DeliveryOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelSignature = viewModel.getSignature();
                    if (viewModelSignature != null) {
                        viewModel.updateSignatureState((String) viewModelSignature.get());
                    }
                }
                break;
            }
            // Any other source id is ignored, since no callback in this class is created with one.
            default:
                break;
        }
    }
}
