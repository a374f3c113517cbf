/*
 * Binds a delivery order's details screen to two view models. DeliveryOrderViewModel feeds almost
 * every text, icon and visibility; DeliveryOrderViewModel2 supplies only the showContactInfo flag,
 * which shows or hides the pickup and drop-off contact views. Setters and observable-field
 * callbacks only set bits in a dirty mask and request a rebind. executeBindings later takes and
 * clears that mask under the object lock, re-reads just the fields whose bits are set, moves its
 * listeners onto them, and writes the results into the views. Click listeners built once in the
 * constructor all lead into _internalCallbackOnClick, which reads the current view model at tap
 * time and forwards the tap to it.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.FieldsFilledCondition;

import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DeliveryOrderViewModel;
import app.delivery.DropOffArrowClick;
import app.delivery.PickupArrowClick;
import app.delivery.ResourceProvider;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import analytics.AnalyticsTracker;
import analytics.IconType;
import analytics.OrderAnalyticsTracker;
import analytics.WaypointType;


import androidx.databinding.adapters.TextViewBindingAdapter;



import java.util.Date;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Extends the layout's binding base class, which holds the public view fields and the mViewModel
 * and mActiveOrderStatusViewModel variables. It implements ClickCallbackHandler so that each
 * ClickCallback created here can call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentDeliveryOrderDetailsBindingImpl extends FragmentDeliveryOrderDetailsBinding implements ClickCallbackHandler {

    /**
     * Stays null because this layout has no included layouts, so mapBindings has no nested
     * bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array
     * (slots 38 to 43). This lets mapBindings find them by view id instead of by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362614, 38);
        sViewsWithIds.put(2131363615, 39);
        sViewsWithIds.put(2131362554, 40);
        sViewsWithIds.put(2131362609, 41);
        // Each value is the slot read back in the private constructor. For example, slot 42 is
        // passed on as an ImageView and slot 43 as a TextView.
        sViewsWithIds.put(2131362292, 42);
        sViewsWithIds.put(2131362293, 43);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views with bindings but no id are reachable only through these fields. The number in each
     * name is the slot it came from, so mboundView20 is bindings[20].
     */
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    /**
     * mboundView22 is a row whose visibility comes from local field 10. mboundView23, mboundView24
     * and mboundView25 get their icon, text and fee text from fields 30, 21 and 23.
     */
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final ImageView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    /**
     * Its visibility comes from the package-info condition of field 29; false or null hides it.
     */
    @NonNull
    private final LinearLayout mboundView26;
    /**
     * Shown only while the view model's image string is non-null, and a tap on it fires source id
     * 7.
     */
    @NonNull
    private final ImageView mboundView32;
    /**
     * Shown only while the epod photo string is non-null, and a tap on it fires source id 8.
     */
    @NonNull
    private final FrameLayout mboundView34;
    /**
     * Shown only while the signature string is non-null, and a tap on it fires source id 9.
     */
    @NonNull
    private final FrameLayout mboundView36;
    // listeners
    private final View.OnClickListener mCallback118;
    /**
     * Each listener is a ClickCallback bound to one source id. The number in a field's name is not
     * that id (mCallback115 carries 1 and mCallback123 carries 9), so match them through the
     * constructor.
     */
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback123;
    private final View.OnClickListener mCallback119;
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback115;

    /**
     * Finds all 44 binding slots in the inflated view tree, using sViewsWithIds for the views that
     * have only an id. It then hands the resulting array to the private constructor.
     */
    public FragmentDeliveryOrderDetailsBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 44,
                sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderDetailsBindingImpl(final DataBindingComponent bindingComponent, final View view,
            final Object[] bindings) {
        // Passes 33 as the number of local field ids, matching ids 0 to 32 used by
        // updateRegistration and onFieldChange. Then come the views that the base class keeps in
        // its public fields, each cast from its slot; slots 38 to 43 are the id-only views.
        super(bindingComponent, view, 33
                , (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[33]
                , (ImageView) bindings[42], (TextView) bindings[43], (TextView) bindings[28]
                , (ImageView) bindings[40], (AppCompatImageView) bindings[10], (ImageView) bindings[18]
                , (ImageView) bindings[15], (ImageView) bindings[41], (ImageView) bindings[19]
                , (ImageView) bindings[38], (AppCompatImageView) bindings[1], (ImageView) bindings[9]
                , (ImageView) bindings[6], (TextView) bindings[30], (ImageView) bindings[35]
                , (ImageView) bindings[37], (TextView) bindings[27], (TextView) bindings[14]
                , (TextView) bindings[17], (TextView) bindings[13], (TextView) bindings[12]
                , (TextView) bindings[16], (TextView) bindings[31], (TextView) bindings[5]
                , (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8]
                , (TextView) bindings[7], (TextView) bindings[29], (View) bindings[39]
                );
        // Clearing the tags that mapBindings used to locate these views means a later getTag on
        // them returns null rather than a binding marker.
        this.clDropOff.setTag(null);
        this.clPickup.setTag(null);
        this.epodContainerView.setTag(null);
        this.helpBuyView.setTag(null);
        this.ivDropOffIcon.setTag(null);
        this.ivDropOffPhone.setTag(null);
        this.ivDropOffTimeLocationIcon.setTag(null);
        this.ivPaymentMethod.setTag(null);
        this.ivPickupIcon.setTag(null);
        this.ivPickupPhone.setTag(null);
        this.ivPickupTimeLocationIcon.setTag(null);
        // The unnamed views are taken from their slots and have their binding tags cleared in the
        // same way.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.FrameLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.FrameLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.merchantOrderNumberView.setTag(null);
        this.photoEpodView.setTag(null);
        this.signatureEpodView.setTag(null);
        this.tvCompany.setTag(null);
        // Unlike its neighbours, this view keeps the string tag "address" instead of null, as does
        // tvPickUpAddress below. Any lookup by that tag therefore still finds both views.
        this.tvDropOffAddress.setTag("address");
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
        // Stores this binding as the root view's tag. That is how the data binding library returns
        // the existing binding for this view instead of creating a second one.
        setRootTag(view);
        // listeners
        mCallback118 = new ClickCallback(this, 4, 1);
        // The second constructor argument is the source id that _internalCallbackOnClick switches
        // on. These listeners reach their views only in executeBindings, and only when the
        // full-invalidation bit is set.
        mCallback122 = new ClickCallback(this, 8, 1);
        mCallback123 = new ClickCallback(this, 9, 1);
        mCallback119 = new ClickCallback(this, 5, 1);
        mCallback116 = new ClickCallback(this, 2, 1);
        mCallback120 = new ClickCallback(this, 6, 1);
        mCallback117 = new ClickCallback(this, 3, 1);
        mCallback121 = new ClickCallback(this, 7, 1);
        mCallback115 = new ClickCallback(this, 1, 1);
        // Sets the full-invalidation bit so that the first executeBindings pass computes every
        // value and installs every click listener. Without it the views would stay unbound until
        // some field changed.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 35 alone. That is enough, because every mask tested in
     * executeBindings includes bit 35, so every value block and every view write runs on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with setters and field callbacks, which may run on
        // other threads while executeBindings reads the masks.
        synchronized(this) {
                // Bit 35 is the entry named "null" in the flag mapping: it stands for no field and
                // means "rebind everything". mDirtyFlags_1 is reset with it so that
                // hasPendingBindings sees only this bit.
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0;
        }
        // Schedules a rebind instead of binding at once, so several invalidations before the next
        // pass collapse into a single executeBindings.
        requestRebind();
    }
    
    /**
     * Returns true while either mask holds any bit, which is the case from construction until the
     * first executeBindings clears them. The masks are read under the same lock as the writers.
     */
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

    /**
     * Routes a variable by its numeric id: 32 goes to setViewModel and 1 to
     * setActiveOrderStatusViewModel. Each is cast from Object, so an object of the wrong type
     * fails with a ClassCastException. Any other id returns false, telling the caller that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((app.delivery.DeliveryOrderViewModel) variable);
        }
        else if (1 == variableId) {
            setActiveOrderStatusViewModel((app.delivery.DeliveryOrderViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 33 so that every view-model block in executeBindings
     * re-reads its field from the new object. It then notifies observers of property 32 and
     * requests a rebind. Null is accepted: the next pass registers no listeners, binds null texts
     * and 0 icon ids, and hides views whose flags read false or null.
     */
    @Override
    public void setViewModel(@Nullable app.delivery.DeliveryOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Same pattern for the second view model, using bit 34. Only the contact-visibility block
     * tests that bit, so replacing this object rewrites just the four contact views.
     */
    @Override
    public void setActiveOrderStatusViewModel(@Nullable app.delivery.DeliveryOrderViewModel2 ActiveOrderStatusViewModel) {
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id that was passed
     * to updateRegistration for that observable in executeBindings, and the switch casts the
     * object back to the matching type. Returning true asks the base class for a rebind; ids
     * outside 0 to 32 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids here must stay in step with the updateRegistration calls and with the bit
                // each handler sets. For example, id 11 reaches onChangeViewModelPickUpTime, which
                // sets bit 0x800.
                return onChangeViewModelTotalFeeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPackageString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDropOffRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPicked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeActiveOrderStatusViewModelShowContactInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsEpodVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPickUpTimeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsPayByGOGOXVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelPickUpTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 12 :
                return onChangeViewModelPickUpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsInstantDeliveryOrder((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelDropOffContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelEpodPhoto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelDropOffTimeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelDropOffIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelIsHelpBuyOrder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelPickUpIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelMerchantOrderNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelPayByGoGoXText((androidx.databinding.ObservableField) object, fieldId);
            case 22 :
                return onChangeViewModelPickUpRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelPayByGOGOXFeeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelOrderReturned((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelPaymentMethodType((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeViewModelDropOffLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelDropOffTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 29 :
                return onChangeViewModelIsPackageInfoVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelPayByGoGoXIcon((androidx.databinding.ObservableField) object, fieldId);
            case 31 :
                return onChangeViewModelPaymentMethodTypeIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 32 :
                return onChangeViewModelPickUpContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only when fieldId is 0, the id used when the observable's
     * whole value changes. Any other property id is ignored and returns false, so no rebind is
     * requested. Local id n sets bit 1 << n; id 0 sets 0x1.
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
    private boolean onChangeViewModelPackageString(androidx.databinding.ObservableField<java.lang.String> ViewModelPackageString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both time texts, because isPicked is passed to both the drop-off and the
     * pickup time formatters.
     */
    private boolean onChangeViewModelIsPicked(androidx.databinding.ObservableBoolean ViewModelIsPicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both the company text and its visibility.
     */
    private boolean onChangeViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to the second view model. It is the only field bit left out of the
     * view-model block mask in executeBindings; it is handled in the contact block instead.
     */
    private boolean onChangeActiveOrderStatusViewModelShowContactInfo(androidx.databinding.ObservableBoolean activeOrderStatusViewModelShowContactInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEpodVisible(androidx.databinding.ObservableBoolean ViewModelIsEpodVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature(androidx.databinding.ObservableField<java.lang.String> ViewModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpTimeLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpTimeLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rewrites both the remark text and its visibility in one step.
     */
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPayByGOGOXVisible(androidx.databinding.ObservableBoolean ViewModelIsPayByGOGOXVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears in both the pickup time mask and the drop-off time mask, so a pickup time
     * change rewrites both time views.
     */
    private boolean onChangeViewModelPickUpTime(androidx.databinding.ObservableField<java.util.Date> ViewModelPickUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstantDeliveryOrder(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInstantDeliveryOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffContact(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpodPhoto(androidx.databinding.ObservableField<java.lang.String> ViewModelEpodPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffTimeLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffTimeLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 rewrites only the drop-off icon.
     */
    private boolean onChangeViewModelDropOffIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDropOffIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHelpBuyOrder(androidx.databinding.ObservableBoolean ViewModelIsHelpBuyOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPickUpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantOrderNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelMerchantOrderNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This observable's element type is not declared here; like every handler, it looks only at
     * fieldId.
     */
    private boolean onChangeViewModelPayByGoGoXText(androidx.databinding.ObservableField ViewModelPayByGoGoXText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayByGOGOXFeeText(androidx.databinding.ObservableField<java.lang.String> ViewModelPayByGOGOXFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderReturned(androidx.databinding.ObservableBoolean ViewModelOrderReturned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The observable here is an ObservableInt rather than an ObservableField, but the bit logic is
     * the same.
     */
    private boolean onChangeViewModelPaymentMethodType(androidx.databinding.ObservableInt ViewModelPaymentMethodType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropOffLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDropOffLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 appears only in mask 0xa10002808. A drop-off time change therefore rewrites
     * tvDropOffTime but not tvPickUpTime.
     */
    private boolean onChangeViewModelDropOffTime(androidx.databinding.ObservableField<java.util.Date> ViewModelDropOffTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPackageInfoVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPackageInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayByGoGoXIcon(androidx.databinding.ObservableField ViewModelPayByGoGoXIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodTypeIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPaymentMethodTypeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Pickup contact uses id 32, the first bit above 31, so its bit needs the long literal
     * 0x100000000L.
     */
    private boolean onChangeViewModelPickUpContact(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the pending bits and clears both masks under the lock. A change that
     * arrives during the pass sets fresh bits and schedules another pass instead of being lost.
     * Values are first computed into locals for each set bit and then written to views, each write
     * guarded by the same mask that produced its value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // From here on, new changes go into the cleared masks, not into this snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        app.delivery.DeliveryOrderViewModel viewModel = mViewModel;
        // Both variables are copied into locals once, so a setter running on another thread during
        // the pass cannot mix two view models within one pass.
        app.delivery.DeliveryOrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
        // A block overwrites each local before the write step uses it in the same pass. The
        // starting values matter only where the view model or an observable is null, which leads
        // to null texts, false flags and 0 ids.
        String totalFeeText = null;
        String packageString = null;
        String dropOffRegion = null;
        boolean isPicked = false;
        Date pickUpTime = null;
        Date dropOffTime = null;
        boolean isInstantDeliveryOrder = false;
        String company = null;
        int companyVisibility = 0;
        int epodVisibility = 0;
        String helpBuyText = null;
        String signature = null;
        boolean hasSignature = false;
        int signatureVisibility = 0;
        String pickUpTimeLocation = null;
        int pickUpTimeLocationVisibility = 0;
        String remark = null;
        int remarkVisibility = 0;
        int payByGOGOXVisibility = 0;
        String pickUpLocation = null;
        String dropOffContact = null;
        String epodPhoto = null;
        boolean hasEpodPhoto = false;
        int epodPhotoVisibility = 0;
        String dropOffTimeLocation = null;
        int dropOffTimeLocationVisibility = 0;
        int dropOffIcon = 0;
        int helpBuyVisibility = 0;
        int pickUpIcon = 0;
        String merchantOrderNumber = null;
        int merchantOrderNumberVisibility = 0;
        int payByGoGoXText = 0;
        String pickUpRegion = null;
        String payByGOGOXFeeText = null;
        int dropOffTimeColor = 0;
        int paymentMethodType = 0;
        String dropOffLocation = null;
        String image = null;
        int imageVisibility = 0;
        int packageInfoVisibility = 0;
        int payByGoGoXIcon = 0;
        int paymentMethodTypeIcon = 0;
        String pickUpContact = null;
        int contactVisibility = 0;
        String signatureUrl = null;
        String epodPhotoUrl = null;

        // Covers every view-model bit: fields 0 to 32 except 5, plus bit 33 (view model replaced)
        // and bit 35 (full invalidation). Bits 5 and 34 belong to the second view model and are
        // handled after this block.
        if ((dirtyFlags & 0xbffffffdfL) != 0) {

                // Each inner mask adds 0xa00000000, which is bits 33 and 35, to the field's own
                // bit. The field is therefore re-read when it changed, when the view model was
                // replaced, or on full invalidation. For example, 0xa00000001 is field 0 plus
                // those two bits.
                if ((dirtyFlags & 0xa00000001L) != 0) {
                        ObservableField viewModelTotalFeeText = null;
                        if (viewModel != null) {
                            // read viewModel.totalFeeText
                            viewModelTotalFeeText = viewModel.getTotalFeeText();
                        }
                        // Moves the listener for local id 0 onto this observable and drops any
                        // earlier one, so after a view-model swap the old object no longer
                        // triggers rebinds. Passing null just removes the listener.
                        updateRegistration(0, viewModelTotalFeeText);
                        if (viewModelTotalFeeText != null) {
                            totalFeeText = (String) viewModelTotalFeeText.get();
                        }
                }
                if ((dirtyFlags & 0xa00000002L) != 0) {
                        ObservableField viewModelPackageString = null;
                        if (viewModel != null) {
                            // read viewModel.packageString
                            viewModelPackageString = viewModel.getDimensionsText();
                        }
                        updateRegistration(1, viewModelPackageString);
                        if (viewModelPackageString != null) {
                            packageString = (String) viewModelPackageString.get();
                        }
                }
                if ((dirtyFlags & 0xa00000004L) != 0) {
                        ObservableField viewModelDropOffRegion = null;
                        if (viewModel != null) {
                            // read viewModel.dropOffRegion
                            viewModelDropOffRegion = viewModel.getDropOffRegion();
                        }
                        updateRegistration(2, viewModelDropOffRegion);
                        if (viewModelDropOffRegion != null) {
                            dropOffRegion = (String) viewModelDropOffRegion.get();
                        }
                }
                // These four fields are read together because the drop-off time text uses all of
                // them. Mask 0xa10002808 is bits 3, 11, 13 and 28 plus bits 33 and 35, so a change
                // to any one of them re-reads all four.
                if ((dirtyFlags & 0xa10002808L) != 0) {
                        ObservableBoolean viewModelIsPicked = null;
                        ObservableField viewModelPickUpTime = null;
                        ObservableField viewModelIsInstantDeliveryOrder = null;
                        ObservableField viewModelDropOffTime = null;
                        if (viewModel != null) {
                            viewModelIsPicked = viewModel.isPicked();
                            viewModelPickUpTime = viewModel.getPickupTime();
                            viewModelIsInstantDeliveryOrder = viewModel.getInstantDeliveryFlag();
                            viewModelDropOffTime = viewModel.getDropOffTime();
                        }
                        updateRegistration(3, viewModelIsPicked);
                        updateRegistration(11, viewModelPickUpTime);
                        updateRegistration(13, viewModelIsInstantDeliveryOrder);
                        updateRegistration(28, viewModelDropOffTime);
                        if (viewModelIsPicked != null) {
                            isPicked = viewModelIsPicked.get();
                        }
                        if (viewModelPickUpTime != null) {
                            pickUpTime = (Date) viewModelPickUpTime.get();
                        }
                        // A null observable and a null Boolean inside it both end up false through
                        // safeUnbox below.
                        Boolean viewModelIsInstantDeliveryOrderGet = viewModelIsInstantDeliveryOrder != null
                                ? (Boolean) viewModelIsInstantDeliveryOrder.get() : null;
                        if (viewModelDropOffTime != null) {
                            dropOffTime = (Date) viewModelDropOffTime.get();
                        }
                        isInstantDeliveryOrder = ViewDataBinding.safeUnbox(viewModelIsInstantDeliveryOrderGet);
                }
                if ((dirtyFlags & 0xa00000010L) != 0) {
                        ObservableField viewModelCompany = null;
                        if (viewModel != null) {
                            // read viewModel.company
                            viewModelCompany = viewModel.getOrganizationName();
                        }
                        updateRegistration(4, viewModelCompany);
                        if (viewModelCompany != null) {
                            company = (String) viewModelCompany.get();
                        }
                        // The company counts as present only when it is non-null and non-empty. An
                        // empty string gives length 0 and so GONE, the same as null.
                        boolean hasCompany = (company != null ? company.length() : 0) > 0;
                        if ((dirtyFlags & 0xa00000010L) != 0) {
                            dirtyFlags |= hasCompany ? 8796093022208L : 4398046511104L;
                        }
                        companyVisibility = hasCompany ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00000040L) != 0) {
                        ObservableBoolean viewModelIsEpodVisible = null;
                        if (viewModel != null) {
                            // read viewModel.isEpodVisible
                            viewModelIsEpodVisible = viewModel.isEpodVisible();
                        }
                        updateRegistration(6, viewModelIsEpodVisible);
                        // When the observable is null, the epod container is hidden.
                        boolean isEpodVisible = false;
                        if (viewModelIsEpodVisible != null) {
                            isEpodVisible = viewModelIsEpodVisible.get();
                        }
                        epodVisibility = isEpodVisible ? View.VISIBLE : View.GONE;
                        if ((dirtyFlags & 0xa00000040L) != 0) {
                            dirtyFlags |= isEpodVisible ? 35184372088832L : 17592186044416L;
                        }
                }
                // The status text depends on no observable here, so it is recomputed only when bit
                // 33 or 35 is set, that is, on a new view model or a full invalidation. The root
                // view's Context is passed in for the lookup.
                if ((dirtyFlags & 0xa00000000L) != 0 && viewModel != null) {
                        helpBuyText = viewModel.getStatusText(getRoot().getContext());
                }
                if ((dirtyFlags & 0xa00000080L) != 0) {
                        ObservableField viewModelSignature = null;
                        if (viewModel != null) {
                            // read viewModel.signature
                            viewModelSignature = viewModel.getSignature();
                        }
                        updateRegistration(7, viewModelSignature);
                        if (viewModelSignature != null) {
                            signature = (String) viewModelSignature.get();
                        }
                        // Signature presence is a null test only. An empty string still counts as
                        // present and shows the signature frame, unlike company or remark, which
                        // also need a non-zero length.
                        hasSignature = signature != null;
                        boolean signatureMissing = signature == null;
                        if ((dirtyFlags & 0xa00000080L) != 0) {
                            dirtyFlags |= hasSignature ? 2251799813685248L : 1125899906842624L;
                        }
                        if ((dirtyFlags & 0xa00000080L) != 0) {
                            dirtyFlags |= signatureMissing ? 36028797018963968L : 18014398509481984L;
                        }
                        signatureVisibility = signatureMissing ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xa00000100L) != 0) {
                        ObservableField viewModelPickUpTimeLocation = null;
                        if (viewModel != null) {
                            // read viewModel.pickUpTimeLocation
                            viewModelPickUpTimeLocation = viewModel.getPickUpTimeLocation();
                        }
                        updateRegistration(8, viewModelPickUpTimeLocation);
                        if (viewModelPickUpTimeLocation != null) {
                            pickUpTimeLocation = (String) viewModelPickUpTimeLocation.get();
                        }
                        // For example, an empty string gives false, so both the icon and the text
                        // of this line are GONE.
                        boolean hasPickUpTimeLocation = (pickUpTimeLocation != null ? pickUpTimeLocation.length() : 0) > 0;
                        if ((dirtyFlags & 0xa00000100L) != 0) {
                            dirtyFlags |= hasPickUpTimeLocation ? 137438953472L : 68719476736L;
                        }
                        pickUpTimeLocationVisibility = hasPickUpTimeLocation ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00000200L) != 0) {
                        ObservableField viewModelRemark = null;
                        if (viewModel != null) {
                            // read viewModel.remark
                            viewModelRemark = viewModel.getRemark();
                        }
                        updateRegistration(9, viewModelRemark);
                        if (viewModelRemark != null) {
                            remark = (String) viewModelRemark.get();
                        }
                        // Same rule as company: a null or empty remark hides tvRemark.
                        boolean hasRemark = (remark != null ? remark.length() : 0) > 0;
                        if ((dirtyFlags & 0xa00000200L) != 0) {
                            dirtyFlags |= hasRemark ? 2305843009213693952L : 1152921504606846976L;
                        }
                        remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00000400L) != 0) {
                        ObservableBoolean viewModelIsPayByGOGOXVisible = null;
                        if (viewModel != null) {
                            // read viewModel.isPayByGOGOXVisible
                            viewModelIsPayByGOGOXVisible = viewModel.isPayByGOGOXVisible();
                        }
                        updateRegistration(10, viewModelIsPayByGOGOXVisible);
                        // When the observable is null, mboundView22 is hidden.
                        boolean isPayByGOGOXVisible = false;
                        if (viewModelIsPayByGOGOXVisible != null) {
                            isPayByGOGOXVisible = viewModelIsPayByGOGOXVisible.get();
                        }
                        if ((dirtyFlags & 0xa00000400L) != 0) {
                            dirtyFlags |= isPayByGOGOXVisible ? 140737488355328L : 70368744177664L;
                        }
                        payByGOGOXVisibility = isPayByGOGOXVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00001000L) != 0) {
                        ObservableField viewModelPickUpLocation = null;
                        if (viewModel != null) {
                            // read viewModel.pickUpLocation
                            viewModelPickUpLocation = viewModel.getShipperAddress();
                        }
                        updateRegistration(12, viewModelPickUpLocation);
                        if (viewModelPickUpLocation != null) {
                            pickUpLocation = (String) viewModelPickUpLocation.get();
                        }
                }
                if ((dirtyFlags & 0xa00004000L) != 0) {
                        ObservableField viewModelDropOffContact = null;
                        if (viewModel != null) {
                            // read viewModel.dropOffContact
                            viewModelDropOffContact = viewModel.getContactNameAndPhone();
                        }
                        updateRegistration(14, viewModelDropOffContact);
                        if (viewModelDropOffContact != null) {
                            dropOffContact = (String) viewModelDropOffContact.get();
                        }
                }
                if ((dirtyFlags & 0xa00008000L) != 0) {
                        ObservableField viewModelEpodPhoto = null;
                        if (viewModel != null) {
                            // read viewModel.epodPhoto
                            viewModelEpodPhoto = viewModel.getEpodPhoto();
                        }
                        updateRegistration(15, viewModelEpodPhoto);
                        if (viewModelEpodPhoto != null) {
                            epodPhoto = (String) viewModelEpodPhoto.get();
                        }
                        // Like the signature, only null hides the photo frame; an empty string
                        // keeps it visible. epodPhotoUrl is derived from hasEpodPhoto after the
                        // main block.
                        boolean epodPhotoMissing = epodPhoto == null;
                        hasEpodPhoto = epodPhoto != null;
                        if ((dirtyFlags & 0xa00008000L) != 0) {
                            dirtyFlags |= epodPhotoMissing ? Long.MIN_VALUE : 4611686018427387904L;
                        }
                        if ((dirtyFlags & 0xa00008000L) != 0) {
                            dirtyFlags |= hasEpodPhoto ? 9007199254740992L : 4503599627370496L;
                        }
                        epodPhotoVisibility = epodPhotoMissing ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xa00010000L) != 0) {
                        ObservableField viewModelDropOffTimeLocation = null;
                        if (viewModel != null) {
                            // read viewModel.dropOffTimeLocation
                            viewModelDropOffTimeLocation = viewModel.getDropOffTimeLocation();
                        }
                        updateRegistration(16, viewModelDropOffTimeLocation);
                        if (viewModelDropOffTimeLocation != null) {
                            dropOffTimeLocation = (String) viewModelDropOffTimeLocation.get();
                        }
                        // Same non-empty test as the pickup line. It controls the drop-off
                        // time-location icon and text together.
                        boolean hasDropOffTimeLocation = (dropOffTimeLocation != null ? dropOffTimeLocation.length() : 0) > 0;
                        if ((dirtyFlags & 0xa00010000L) != 0) {
                            dirtyFlags |= hasDropOffTimeLocation ? 576460752303423488L : 288230376151711744L;
                        }
                        dropOffTimeLocationVisibility = hasDropOffTimeLocation ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00020000L) != 0) {
                        ObservableField viewModelDropOffIcon = null;
                        if (viewModel != null) {
                            // read viewModel.dropOffIcon
                            viewModelDropOffIcon = viewModel.getDropOffIcon();
                        }
                        updateRegistration(17, viewModelDropOffIcon);
                        // safeUnbox turns a null observable or a null value into 0, and that 0 is
                        // passed on as the icon id.
                        dropOffIcon = ViewDataBinding.safeUnbox(viewModelDropOffIcon != null ? (Integer) viewModelDropOffIcon.get() : null);
                }
                if ((dirtyFlags & 0xa00040000L) != 0) {
                        ObservableBoolean viewModelIsHelpBuyOrder = null;
                        if (viewModel != null) {
                            // read viewModel.isHelpBuyOrder
                            viewModelIsHelpBuyOrder = viewModel.isHelpBuy();
                        }
                        updateRegistration(18, viewModelIsHelpBuyOrder);
                        // When the observable is null, helpBuyView is hidden; its text is set
                        // elsewhere from helpBuyText.
                        boolean isHelpBuyOrder = false;
                        if (viewModelIsHelpBuyOrder != null) {
                            isHelpBuyOrder = viewModelIsHelpBuyOrder.get();
                        }
                        if ((dirtyFlags & 0xa00040000L) != 0) {
                            dirtyFlags |= isHelpBuyOrder ? 2199023255552L : 1099511627776L;
                        }
                        helpBuyVisibility = isHelpBuyOrder ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00080000L) != 0) {
                        ObservableField viewModelPickUpIcon = null;
                        if (viewModel != null) {
                            // read viewModel.pickUpIcon
                            viewModelPickUpIcon = viewModel.getPickUpIcon();
                        }
                        updateRegistration(19, viewModelPickUpIcon);
                        pickUpIcon = ViewDataBinding.safeUnbox(viewModelPickUpIcon != null ? (Integer) viewModelPickUpIcon.get() : null);
                }
                if ((dirtyFlags & 0xa00100000L) != 0) {
                        ObservableField viewModelMerchantOrderNumber = null;
                        if (viewModel != null) {
                            // read viewModel.merchantOrderNumber
                            viewModelMerchantOrderNumber = viewModel.getMerchantOrderNumber();
                        }
                        updateRegistration(20, viewModelMerchantOrderNumber);
                        if (viewModelMerchantOrderNumber != null) {
                            merchantOrderNumber = (String) viewModelMerchantOrderNumber.get();
                        }
                        // The merchant order number is shown only when it is non-null and
                        // non-empty.
                        boolean hasMerchantOrderNumber = (merchantOrderNumber != null ? merchantOrderNumber.length() : 0) > 0;
                        if ((dirtyFlags & 0xa00100000L) != 0) {
                            dirtyFlags |= hasMerchantOrderNumber ? 144115188075855872L : 72057594037927936L;
                        }
                        merchantOrderNumberVisibility = hasMerchantOrderNumber ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa00200000L) != 0) {
                        ResourceProvider viewModelPayByGoGoXText = null;
                        if (viewModel != null) {
                            // read viewModel.payByGoGoXText
                            viewModelPayByGoGoXText = viewModel.getSecondaryResourceProvider();
                        }
                        // Only whether the provider exists matters for the value: non-null yields
                        // a fixed string resource id and null yields 0. The provider is still
                        // registered under id 21, so a change notification from it rebinds the
                        // text.
                        updateRegistration(21, viewModelPayByGoGoXText);
                        // the text is a fixed string resource id
                        payByGoGoXText = ViewDataBinding.safeUnbox(viewModelPayByGoGoXText != null ? Integer.valueOf(2131955491) : null);
                }
                if ((dirtyFlags & 0xa00400000L) != 0) {
                        ObservableField viewModelPickUpRegion = null;
                        if (viewModel != null) {
                            // read viewModel.pickUpRegion
                            viewModelPickUpRegion = viewModel.getPickUpRegion();
                        }
                        updateRegistration(22, viewModelPickUpRegion);
                        if (viewModelPickUpRegion != null) {
                            pickUpRegion = (String) viewModelPickUpRegion.get();
                        }
                }
                if ((dirtyFlags & 0xa00800000L) != 0) {
                        ObservableField viewModelPayByGOGOXFeeText = null;
                        if (viewModel != null) {
                            // read viewModel.payByGOGOXFeeText
                            viewModelPayByGOGOXFeeText = viewModel.getPayByGOGOXFeeText();
                        }
                        updateRegistration(23, viewModelPayByGOGOXFeeText);
                        if (viewModelPayByGOGOXFeeText != null) {
                            payByGOGOXFeeText = (String) viewModelPayByGOGOXFeeText.get();
                        }
                }
                if ((dirtyFlags & 0xa01000000L) != 0) {
                        ObservableBoolean viewModelOrderReturned = null;
                        if (viewModel != null) {
                            // read viewModel.orderReturned
                            viewModelOrderReturned = viewModel.getOrderReturned();
                        }
                        updateRegistration(24, viewModelOrderReturned);
                        // When the observable is null, the second of the two colour resources is
                        // used.
                        boolean orderReturned = false;
                        if (viewModelOrderReturned != null) {
                            orderReturned = viewModelOrderReturned.get();
                        }
                        if ((dirtyFlags & 0xa01000000L) != 0) {
                            dirtyFlags |= orderReturned ? 549755813888L : 274877906944L;
                        }
                        // The colour is taken from one of two colour resources, resolved with
                        // tvDropOffTime's context.
                        dropOffTimeColor = orderReturned
                                ? ViewDataBinding.getColorFromResource(this.tvDropOffTime, 2131100642)
                                : ViewDataBinding.getColorFromResource(this.tvDropOffTime, 2131100616);
                }
                if ((dirtyFlags & 0xa02000000L) != 0) {
                        ObservableInt viewModelPaymentMethodType = null;
                        if (viewModel != null) {
                            // read viewModel.paymentMethodType
                            viewModelPaymentMethodType = viewModel.getPaymentMethodType();
                        }
                        updateRegistration(25, viewModelPaymentMethodType);
                        if (viewModelPaymentMethodType != null) {
                            paymentMethodType = viewModelPaymentMethodType.get();
                        }
                }
                // tvDropOffAddress is bound to the view model's contact address.
                if ((dirtyFlags & 0xa04000000L) != 0) {
                        ObservableField viewModelDropOffLocation = null;
                        if (viewModel != null) {
                            // read viewModel.dropOffLocation
                            viewModelDropOffLocation = viewModel.getContactAddress();
                        }
                        updateRegistration(26, viewModelDropOffLocation);
                        if (viewModelDropOffLocation != null) {
                            dropOffLocation = (String) viewModelDropOffLocation.get();
                        }
                }
                if ((dirtyFlags & 0xa08000000L) != 0) {
                        ObservableField viewModelImage = null;
                        if (viewModel != null) {
                            // read viewModel.image
                            viewModelImage = viewModel.getImage();
                        }
                        updateRegistration(27, viewModelImage);
                        if (viewModelImage != null) {
                            image = (String) viewModelImage.get();
                        }
                        // Only null hides the image view; an empty string leaves it visible.
                        imageVisibility = image == null ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xa20000000L) != 0) {
                        FieldsFilledCondition viewModelIsPackageInfoVisible = null;
                        if (viewModel != null) {
                            // read viewModel.isPackageInfoVisible
                            viewModelIsPackageInfoVisible = viewModel.getFieldsFilled();
                        }
                        updateRegistration(29, viewModelIsPackageInfoVisible);
                        // The condition object's Boolean value decides, with null treated as
                        // false. False or null hides mboundView26.
                        packageInfoVisibility = !ViewDataBinding.safeUnbox(viewModelIsPackageInfoVisible != null
                                ? (Boolean) viewModelIsPackageInfoVisible.get() : null) ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xa40000000L) != 0) {
                        ResourceProvider viewModelPayByGoGoXIcon = null;
                        if (viewModel != null) {
                            // read viewModel.payByGoGoXIcon
                            viewModelPayByGoGoXIcon = viewModel.getPrimaryResourceProvider();
                        }
                        // As with the text at id 21, only the provider's presence decides between
                        // a fixed drawable resource id and 0.
                        updateRegistration(30, viewModelPayByGoGoXIcon);
                        // the icon is a fixed drawable resource id
                        payByGoGoXIcon = ViewDataBinding.safeUnbox(viewModelPayByGoGoXIcon != null ? Integer.valueOf(2131231639) : null);
                }
                if ((dirtyFlags & 0xa80000000L) != 0) {
                        ObservableField viewModelPaymentMethodTypeIcon = null;
                        if (viewModel != null) {
                            // read viewModel.paymentMethodTypeIcon
                            viewModelPaymentMethodTypeIcon = viewModel.getPaymentMethodTypeIcon();
                        }
                        updateRegistration(31, viewModelPaymentMethodTypeIcon);
                        paymentMethodTypeIcon = ViewDataBinding.safeUnbox(viewModelPaymentMethodTypeIcon != null
                                ? (Integer) viewModelPaymentMethodTypeIcon.get() : null);
                }
                // Pickup contact sits on bit 32, so this mask is 0xb00000000: bit 32 plus bits 33
                // and 35.
                if ((dirtyFlags & 0xb00000000L) != 0) {
                        ObservableField viewModelPickUpContact = null;
                        if (viewModel != null) {
                            // read viewModel.pickUpContact
                            viewModelPickUpContact = viewModel.getShipperContact();
                        }
                        updateRegistration(32, viewModelPickUpContact);
                        if (viewModelPickUpContact != null) {
                            pickUpContact = (String) viewModelPickUpContact.get();
                        }
                }
        }
        // Handles the second view model. Mask 0xc00000020 is field 5 plus bit 34 (this view model
        // replaced) and bit 35. When the view model or its showContactInfo field is null, the four
        // contact views are hidden.
        if ((dirtyFlags & 0xc00000020L) != 0) {
                ObservableBoolean activeOrderStatusViewModelShowContactInfo = null;
                if (activeOrderStatusViewModel != null) {
                    // read activeOrderStatusViewModel.showContactInfo
                    activeOrderStatusViewModelShowContactInfo = activeOrderStatusViewModel.showContactInfo;
                }
                updateRegistration(5, activeOrderStatusViewModelShowContactInfo);
                boolean showContactInfo = false;
                if (activeOrderStatusViewModelShowContactInfo != null) {
                    showContactInfo = activeOrderStatusViewModelShowContactInfo.get();
                }
                if ((dirtyFlags & 0xc00000020L) != 0) {
                    dirtyFlags |= showContactInfo ? 562949953421312L : 281474976710656L;
                }
                contactVisibility = showContactInfo ? View.VISIBLE : View.GONE;
        }
        // Passes the signature through only when present. Since hasSignature is signature != null,
        // the result equals the signature itself, null included.
        if ((dirtyFlags & 0xa00000080L) != 0) {
                signatureUrl = hasSignature ? signature : null;
        }
        // Same derivation for the photo: the result equals epodPhoto, null included.
        if ((dirtyFlags & 0xa00008000L) != 0) {
                epodPhotoUrl = hasEpodPhoto ? epodPhoto : null;
        }

        // Click listeners are installed only on full invalidation, which the constructor triggers.
        // Swapping view models later needs no reinstall, because each handler reads mViewModel at
        // tap time.
        if ((dirtyFlags & 0x800000000L) != 0) {
                ViewBindingAdapter.setOnClick(this.clDropOff, mCallback118);
                ViewBindingAdapter.setOnClick(this.clPickup, mCallback115);
                ViewBindingAdapter.setOnClick(this.ivDropOffPhone, mCallback120);
                ViewBindingAdapter.setOnClick(this.ivPickupPhone, mCallback117);
                ViewBindingAdapter.setOnClick(this.mboundView32, mCallback121);
                ViewBindingAdapter.setOnClick(this.mboundView34, mCallback122);
                ViewBindingAdapter.setOnClick(this.mboundView36, mCallback123);
                ViewBindingAdapter.setOnClick(this.tvDropOffContact, mCallback119);
                ViewBindingAdapter.setOnClick(this.tvPickupContact, mCallback116);
        }
        // Each view write below uses the mask of the block that computed its value. A view is
        // therefore touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0xa00000040L) != 0) {
                this.epodContainerView.setVisibility(epodVisibility);
        }
        // Runs only on a new view model or a full invalidation, matching where helpBuyText was
        // computed. Its visibility is written separately from field 18.
        if ((dirtyFlags & 0xa00000000L) != 0) {
                TextViewBindingAdapter.setText(this.helpBuyView, helpBuyText);
        }
        if ((dirtyFlags & 0xa00040000L) != 0) {
                this.helpBuyView.setVisibility(helpBuyVisibility);
        }
        // A 0 icon id here comes from a null observable or a null value.
        if ((dirtyFlags & 0xa00020000L) != 0) {
                DataBindingUtilsKt.setVectorDrawable(this.ivDropOffIcon, dropOffIcon);
        }
        // One visibility value drives both phone icons and both contact text views.
        if ((dirtyFlags & 0xc00000020L) != 0) {
                this.ivDropOffPhone.setVisibility(contactVisibility);
                this.ivPickupPhone.setVisibility(contactVisibility);
                this.tvDropOffContact.setVisibility(contactVisibility);
                this.tvPickupContact.setVisibility(contactVisibility);
        }
        // Icon, text and visibility for this line change in one step, from field 16.
        if ((dirtyFlags & 0xa00010000L) != 0) {
                this.ivDropOffTimeLocationIcon.setVisibility(dropOffTimeLocationVisibility);
                TextViewBindingAdapter.setText(this.tvDropOffTimeLocation, dropOffTimeLocation);
                this.tvDropOffTimeLocation.setVisibility(dropOffTimeLocationVisibility);
        }
        if ((dirtyFlags & 0xa80000000L) != 0) {
                DataBindingUtilsKt.setVectorDrawable(this.ivPaymentMethod, paymentMethodTypeIcon);
        }
        if ((dirtyFlags & 0xa00080000L) != 0) {
                DataBindingUtilsKt.setVectorDrawable(this.ivPickupIcon, pickUpIcon);
        }
        // Icon, text and visibility for the pickup line change in one step, from field 8.
        if ((dirtyFlags & 0xa00000100L) != 0) {
                this.ivPickupTimeLocationIcon.setVisibility(pickUpTimeLocationVisibility);
                TextViewBindingAdapter.setText(this.tvPickupTimeLocation, pickUpTimeLocation);
                this.tvPickupTimeLocation.setVisibility(pickUpTimeLocationVisibility);
        }
        if ((dirtyFlags & 0xa02000000L) != 0) {
                // paymentMethodType is a string resource id (0 until the price is shown: no text).
                DataBindingUtilsKt.setTextById(this.mboundView20, paymentMethodType);
        }
        if ((dirtyFlags & 0xa00000001L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView21, totalFeeText);
        }
        if ((dirtyFlags & 0xa00000400L) != 0) {
                // The row and the three views bound after it are written independently, each from
                // its own bit.
                this.mboundView22.setVisibility(payByGOGOXVisibility);
        }
        if ((dirtyFlags & 0xa40000000L) != 0) {
                DataBindingUtilsKt.setVectorDrawable(this.mboundView23, payByGoGoXIcon);
        }
        // Sets the text by resource id, so a 0 from a missing provider reaches setTextById
        // unchanged.
        if ((dirtyFlags & 0xa00200000L) != 0) {
                DataBindingUtilsKt.setTextById(this.mboundView24, payByGoGoXText);
        }
        if ((dirtyFlags & 0xa00800000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView25, payByGOGOXFeeText);
        }
        if ((dirtyFlags & 0xa20000000L) != 0) {
                this.mboundView26.setVisibility(packageInfoVisibility);
        }
        // Visibility is set before the image is loaded. A null image both hides the view and is
        // passed as null to setBitmapDrawable.
        if ((dirtyFlags & 0xa08000000L) != 0) {
                this.mboundView32.setVisibility(imageVisibility);
                DataBindingUtilsKt.setBitmapDrawable(this.mboundView32, image, null);
        }
        // The frame's visibility and the epod view's content change together, both from the photo
        // string of field 15.
        if ((dirtyFlags & 0xa00008000L) != 0) {
                this.mboundView34.setVisibility(epodPhotoVisibility);
                DataBindingUtilsKt.setEpod(this.photoEpodView, epodPhotoUrl);
        }
        // The signature frame and its epod view are updated together from field 7.
        if ((dirtyFlags & 0xa00000080L) != 0) {
                this.mboundView36.setVisibility(signatureVisibility);
                DataBindingUtilsKt.setEpod(this.signatureEpodView, signatureUrl);
        }
        // Text and visibility share one block, so an empty number is cleared and hidden at once.
        if ((dirtyFlags & 0xa00100000L) != 0) {
                TextViewBindingAdapter.setText(this.merchantOrderNumberView, merchantOrderNumber);
                this.merchantOrderNumberView.setVisibility(merchantOrderNumberVisibility);
        }
        // The company text and its visibility come from the same read of field 4.
        if ((dirtyFlags & 0xa00000010L) != 0) {
                TextViewBindingAdapter.setText(this.tvCompany, company);
                this.tvCompany.setVisibility(companyVisibility);
        }
        if ((dirtyFlags & 0xa04000000L) != 0) {
                TextViewBindingAdapter.setText(this.tvDropOffAddress, dropOffLocation);
        }
        if ((dirtyFlags & 0xa00004000L) != 0) {
                TextViewBindingAdapter.setText(this.tvDropOffContact, dropOffContact);
        }
        if ((dirtyFlags & 0xa00000004L) != 0) {
                TextViewBindingAdapter.setText(this.tvDropOffLocation, dropOffRegion);
        }
        // The colour is written here and the text in the next block. Both target tvDropOffTime but
        // are guarded by different bits.
        if ((dirtyFlags & 0xa01000000L) != 0) {
                this.tvDropOffTime.setTextColor(dropOffTimeColor);
        }
        // Example: a change only to the drop-off time sets 0x10000000, which matches this mask
        // (0xa10002808) but not the pickup mask (0xa00002808), so only tvDropOffTime is rewritten.
        if ((dirtyFlags & 0xa10002808L) != 0) {
                DataBindingUtilsKt.setDeliveryDropOffFullTimeText(this.tvDropOffTime, pickUpTime, dropOffTime, true, isInstantDeliveryOrder, isPicked, true);
        }
        if ((dirtyFlags & 0xa00000002L) != 0) {
                TextViewBindingAdapter.setText(this.tvPackage, packageString);
        }
        if ((dirtyFlags & 0xa00001000L) != 0) {
                TextViewBindingAdapter.setText(this.tvPickUpAddress, pickUpLocation);
        }
        if ((dirtyFlags & 0xa00400000L) != 0) {
                TextViewBindingAdapter.setText(this.tvPickUpLocation, pickUpRegion);
        }
        // Pickup time text ignores the drop-off time: its mask lacks bit 28, so a drop-off time
        // change alone leaves tvPickUpTime untouched.
        if ((dirtyFlags & 0xa00002808L) != 0) {
                DataBindingUtilsKt.setDeliveryTimeText(this.tvPickUpTime, pickUpTime, true, isInstantDeliveryOrder, null, false, isPicked);
        }
        // The pickup contact text is rewritten only for bits 32, 33 or 35.
        if ((dirtyFlags & 0xb00000000L) != 0) {
                TextViewBindingAdapter.setText(this.tvPickupContact, pickUpContact);
        }
        // Remark text and visibility share one block, so an empty remark is both cleared and
        // hidden.
        if ((dirtyFlags & 0xa00000200L) != 0) {
                TextViewBindingAdapter.setText(this.tvRemark, remark);
                this.tvRemark.setVisibility(remarkVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the second argument given to each ClickCallback in the constructor: 1 is the
        // pickup row, 2 and 3 the pickup contact text and phone, and 4 the drop-off row. Then 5
        // and 6 are the drop-off contact text and phone, 7 the image, 8 the photo frame and 9 the
        // signature frame. Every case reads mViewModel afresh and does nothing when it is null,
        // such as a tap before setViewModel.
        switch(sourceId) {
            // Tapping clDropOff launches a DropOffArrowClick coroutine in the view model's
            // viewModelScope, so it is cancelled along with the view model. The arrow tap is then
            // recorded for the drop-off waypoint.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The tap is sent to the view model's AnalyticsTracker. The
                    // event is sent right after the launch call returns.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DropOffArrowClick(viewModel, null));
                    // getDataAnalytics() is used without a null check, so the view model must
                    // supply a tracker whenever this row can be tapped.
                    AnalyticsTracker viewModelAnalyticsTracker = viewModel.getDataAnalytics();
                    viewModelAnalyticsTracker.trackOrderAcceptedDetails(IconType.ARROW, WaypointType.DROPOFF);
                }
                break;
            }
            // Tapping the photo frame passes the current photo string, possibly null, to
            // updateSignatureState. The call is skipped only when the observable itself is null.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.epodPhoto
                    ObservableField viewModelEpodPhoto = viewModel.getEpodPhoto();
                    if (viewModelEpodPhoto != null) {
                        // viewModel.updateSignatureState(viewModelEpodPhoto)
                        viewModel.updateSignatureState((String) viewModelEpodPhoto.get());
                    }
                }
                break;
            }
            // Tapping the signature frame passes the current signature string, possibly null, to
            // updateSignatureState. The call is skipped only when the observable is null.
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.signature
                    ObservableField viewModelSignature = viewModel.getSignature();
                    if (viewModelSignature != null) {
                        // viewModel.updateSignatureState(viewModelSignature)
                        viewModel.updateSignatureState((String) viewModelSignature.get());
                    }
                }
                break;
            }
            // Both the drop-off contact text (source 5) and its phone icon (source 6) lead to
            // callDropOffContact.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callDropOffContact();
                }
                break;
            }
            // Both the pickup contact text (source 2) and its phone icon (source 3) lead to
            // callPickupContact.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callPickupContact();
                }
                break;
            }
            // The phone icon's path to the same action as case 5.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callDropOffContact();
                }
                break;
            }
            // The phone icon's path to the same action as case 2.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callPickupContact();
                }
                break;
            }
            // Tapping the image view also goes to updateSignatureState, this time with the image
            // string. Again, the call is skipped only when the observable is null.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.image
                    ObservableField viewModelImage = viewModel.getImage();
                    if (viewModelImage != null) {
                        // viewModel.updateSignatureState(viewModelImage)
                        viewModel.updateSignatureState((String) viewModelImage.get());
                    }
                }
                break;
            }
            // Pickup counterpart of case 4: PickupArrowClick is launched in viewModelScope and the
            // arrow tap is tracked for the pickup waypoint.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.delivery.DeliveryOrderViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same as the drop-off row: the tap goes to the view model's
                    // AnalyticsTracker.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickupArrowClick(viewModel, null));
                    // As in case 4, the tracker is used without a null check.
                    AnalyticsTracker viewModelAnalyticsTracker = viewModel.getDataAnalytics();
                    viewModelAnalyticsTracker.trackOrderAcceptedDetails(IconType.ARROW, WaypointType.PICKUP);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Pending-change masks for the whole class; bit meanings are in the mapping below. Both start
     * at -1, but the constructor's invalidateAll replaces that with bit 35 alone before any pass
     * runs. The handlers and setters set only bits 0 to 35 of mDirtyFlags.
     */
    private long mDirtyFlags_1 = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalFeeText
        flag 1 (0x2L): viewModel.packageString
        flag 2 (0x4L): viewModel.dropOffRegion
        flag 3 (0x8L): viewModel.isPicked
        flag 4 (0x10L): viewModel.company
        flag 5 (0x20L): activeOrderStatusViewModel.showContactInfo
        flag 6 (0x40L): viewModel.isEpodVisible
        flag 7 (0x80L): viewModel.signature
        flag 8 (0x100L): viewModel.pickUpTimeLocation
        flag 9 (0x200L): viewModel.remark
        flag 10 (0x400L): viewModel.isPayByGOGOXVisible
        flag 11 (0x800L): viewModel.pickUpTime
        flag 12 (0x1000L): viewModel.pickUpLocation
        flag 13 (0x2000L): viewModel.isInstantDeliveryOrder
        flag 14 (0x4000L): viewModel.dropOffContact
        flag 15 (0x8000L): viewModel.epodPhoto
        flag 16 (0x10000L): viewModel.dropOffTimeLocation
        flag 17 (0x20000L): viewModel.dropOffIcon
        flag 18 (0x40000L): viewModel.isHelpBuyOrder
        flag 19 (0x80000L): viewModel.pickUpIcon
        flag 20 (0x100000L): viewModel.merchantOrderNumber
        flag 21 (0x200000L): viewModel.payByGoGoXText
        flag 22 (0x400000L): viewModel.pickUpRegion
        flag 23 (0x800000L): viewModel.payByGOGOXFeeText
        flag 24 (0x1000000L): viewModel.orderReturned
        flag 25 (0x2000000L): viewModel.paymentMethodType
        flag 26 (0x4000000L): viewModel.dropOffLocation
        flag 27 (0x8000000L): viewModel.image
        flag 28 (0x10000000L): viewModel.dropOffTime
        flag 29 (0x20000000L): viewModel.isPackageInfoVisible
        flag 30 (0x40000000L): viewModel.payByGoGoXIcon
        flag 31 (0x80000000L): viewModel.paymentMethodTypeIcon
        flag 32 (0x100000000L): viewModel.pickUpContact
        flag 33 (0x200000000L): viewModel
        flag 34 (0x400000000L): activeOrderStatusViewModel
        flag 35 (0x800000000L): null
      flag mapping end*/
}
