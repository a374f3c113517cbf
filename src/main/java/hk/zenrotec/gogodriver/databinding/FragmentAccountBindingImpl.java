/*
 * Keeps the account screen's views in step with one DriverSettingsViewModel. setViewmodel stores
 * the model and marks it changed. executeBindings then reads each ObservableField or
 * ObservableBoolean it needs, registers a listener on it under a fixed local id, and writes text,
 * a bitmap, visibility and click listeners into the views. When a registered observable changes,
 * onFieldChange routes its id to a small handler that sets the matching dirty bit, and the next
 * pass redoes only the blocks whose masks contain that bit. Clicks come back through ClickCallback
 * objects into _internalCallbackOnClick, which maps a source id to a view model call or to an
 * event emitted from a coroutine.
 */
package hk.zenrotec.gogodriver.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallback;

import app.binding2.ViewBindingAdapter;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import hk.zenrotec.gogodriver.data.Region;
import hk.zenrotec.gogodriver.data.driver.MemberType;
import hk.zenrotec.gogodriver.data.driver.MembershipTier;
import hk.zenrotec.gogodriver.data.order.RemoveNet;
import hk.zenrotec.gogodriver.data.order.VehicleType;
import hk.zenrotec.ui.button.Button;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.driver.ui.DriverSettingsViewModel;
import app.driver.ui.DocumentEventEmitter;
import app.driver.ui.EmitDriverEvent;
import app.driver.ui.VehicleEventEmitter;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Binds one DriverSettingsViewModel to the account screen and tracks changes in two longs. In
 * mDirtyFlags, bit n for n from 0 to 53 means the observable registered under local field id n
 * changed. Bit 54 means the view model reference was replaced, and bit 55 means a full rebind was
 * requested. Bits 56 to 63 of the working copy, and every bit of the second word, are set only
 * inside executeBindings. They record which side of a boolean was taken during that pass.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding implements ClickCallbackHandler {

    /**
     * Null because no included binding layouts are declared, so mapBindings has no included slots
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot where mapBindings stores that view. Its values 83 to 89 sit above
     * the tagged slots 0 to 82, so a view found by id never shares a slot with a bound view. The
     * private constructor casts some of these upper slots to the views the base class exposes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each put adds one view that is found only by id. The seven entries fill slots 83 through
        // 89 of the 90-slot array.
        sViewsWithIds.put(2131363319, 83);
        sViewsWithIds.put(2131362065, 84);
        sViewsWithIds.put(2131363249, 85);
        sViewsWithIds.put(2131363599, 86);
        sViewsWithIds.put(2131362674, 87);
        sViewsWithIds.put(2131363588, 88);
        sViewsWithIds.put(2131363587, 89);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each field from here down holds a view that only this class reaches. Each is cast from its
     * slot in the bindings array, and executeBindings writes visibility, text, a bitmap or a click
     * listener into it.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Shown or hidden by flagDriverSubscription, and clicked as source id 4.
     */
    @NonNull
    private final ConstraintLayout mboundView11;
    /**
     * Visible only when isSupremePartner and flagMembershipTier are both true. That is the same
     * pair the source id 4 click checks before calling refreshData.
     */
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final ConstraintLayout mboundView18;
    @NonNull
    private final ConstraintLayout mboundView20;
    @NonNull
    private final ConstraintLayout mboundView21;
    @NonNull
    private final View mboundView26;
    /**
     * Hidden together with mboundView26 when hasLivingRegion is false. Its clicks emit on
     * getRegionEvents as source id 8.
     */
    @NonNull
    private final FrameLayout mboundView27;
    @NonNull
    private final View mboundView29;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final View mboundView35;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final View mboundView38;
    @NonNull
    private final TextView mboundView39;
    /**
     * Receives, through setBitmapDrawable, the Bitmap read from the field registered under local
     * id 5.
     */
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final View mboundView42;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final View mboundView46;
    @NonNull
    private final TextView mboundView47;
    @NonNull
    private final View mboundView49;
    @NonNull
    private final TextView mboundView50;
    @NonNull
    private final View mboundView52;
    @NonNull
    private final TextView mboundView53;
    @NonNull
    private final TextView mboundView54;
    @NonNull
    private final View mboundView56;
    @NonNull
    private final TextView mboundView57;
    @NonNull
    private final View mboundView59;
    @NonNull
    private final TextView mboundView60;
    @NonNull
    private final View mboundView62;
    @NonNull
    private final TextView mboundView63;
    @NonNull
    private final TextView mboundView64;
    @NonNull
    private final View mboundView65;
    @NonNull
    private final TextView mboundView66;
    @NonNull
    private final TextView mboundView67;
    @NonNull
    private final View mboundView69;
    @NonNull
    private final TextView mboundView70;
    @NonNull
    private final View mboundView72;
    @NonNull
    private final TextView mboundView73;
    @NonNull
    private final View mboundView75;
    @NonNull
    private final TextView mboundView76;
    @NonNull
    private final View mboundView78;
    /**
     * Visible only when isVanDriver and the observable under local id 13 are both true. Its clicks
     * are source id 9.
     */
    @NonNull
    private final FrameLayout mboundView79;
    /**
     * Shown only when enableDocumentsUpload is true. The Button below it is clicked as source id
     * 10.
     */
    @NonNull
    private final LinearLayout mboundView81;
    @NonNull
    private final Button mboundView82;
    // listeners
    private final View.OnClickListener mCallback302;
    /**
     * Each listener is a ClickCallback whose id is its field number minus 299, so mCallback303
     * carries 4. There is one object per clickable view, which lets executeBindings attach them
     * once and lets _internalCallbackOnClick tell them apart.
     */
    private final View.OnClickListener mCallback303;
    private final View.OnClickListener mCallback300;
    private final View.OnClickListener mCallback301;
    private final View.OnClickListener mCallback306;
    private final View.OnClickListener mCallback307;
    private final View.OnClickListener mCallback304;
    private final View.OnClickListener mCallback305;
    private final View.OnClickListener mCallback308;
    private final View.OnClickListener mCallback309;

    /**
     * Both words start with every bit set. The constructor ends with invalidateAll, which replaces
     * the first word with bit 55 alone and zeroes the second before any pass runs.
     */
    private long mDirtyFlags = -0x1L;
    private long mDirtyFlags_1 = -0x1L;

    /**
     * Walks the inflated root once through mapBindings into a 90-slot array, indices 0 to 89, and
     * hands it to the private constructor. The array is not kept after construction.
     */
    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }

    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 54 tells the base class how many local field ids to track. This matches cases 0 to
        // 53 in onFieldChange and bits 0 to 53 of mDirtyFlags. The remaining arguments are the
        // views the base class exposes by name, each cast from its slot.
        super(bindingComponent, root, 54
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[87]
                , null // ivMembershipTierCta: no slot of the layout mapping holds it
                , (android.widget.ImageView) bindings[1]
                , null // llTrialInfo: no slot of the layout mapping holds it
                , (androidx.core.widget.NestedScrollView) bindings[85]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[89]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[88]
                , null // tvFreeTrialInfo: no slot of the layout mapping holds it
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[68]
                );
        // Clears the tags that mapBindings read to place each bound view, so they no longer hold
        // layout markers once the views are wired.
        this.ivBack.setTag(null);
        this.ivCamera.setTag(null);
        this.ivToolbarBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.FrameLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.view.View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (android.view.View) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView52 = (android.view.View) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView56 = (android.view.View) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView59 = (android.view.View) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView62 = (android.view.View) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.view.View) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView69 = (android.view.View) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView70 = (android.widget.TextView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView72 = (android.view.View) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView75 = (android.view.View) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView78 = (android.view.View) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.FrameLayout) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView81 = (android.widget.LinearLayout) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (hk.zenrotec.ui.button.Button) bindings[82];
        this.mboundView82.setTag(null);
        this.tvAddressProof.setTag(null);
        this.tvBankAccountNumber.setTag(null);
        this.tvBankAccountOwner.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvDepositAmountContent.setTag(null);
        this.tvDriverId.setTag(null);
        this.tvDriverLicense.setTag(null);
        this.tvDriverLicenseExpiry.setTag(null);
        this.tvInsuranceCompany.setTag(null);
        this.tvInsuranceExpiry.setTag(null);
        this.tvInsuranceNumber.setTag(null);
        this.tvLabelMembershipTier.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLivingRegion.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvManufacturerYear.setTag(null);
        this.tvMemberType.setTag(null);
        this.tvMemberTypeContentSubscripted.setTag(null);
        this.tvMembershipTier.setTag(null);
        this.tvMembershipTierDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvNickname.setTag(null);
        this.tvOrderCap.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvRemoveNet.setTag(null);
        this.tvToolbarDriverId.setTag(null);
        this.tvToolbarName.setTag(null);
        this.tvVehicleLicenseExpiry.setTag(null);
        this.tvVehicleType.setTag(null);
        // Ties the root view to this binding so the binding can later be found again from the
        // view, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback302 = new ClickCallback(this, 3, 0);
        // Ids 1 to 10 are the sourceId values _internalCallbackOnClick switches on. The objects
        // are created once here, so executeBindings attaches them only on a full rebind and never
        // rebuilds them.
        mCallback303 = new ClickCallback(this, 4, 0);
        mCallback300 = new ClickCallback(this, 1, 0);
        mCallback301 = new ClickCallback(this, 2, 0);
        mCallback306 = new ClickCallback(this, 7, 0);
        mCallback307 = new ClickCallback(this, 8, 0);
        mCallback304 = new ClickCallback(this, 5, 0);
        mCallback305 = new ClickCallback(this, 6, 0);
        mCallback308 = new ClickCallback(this, 9, 0);
        mCallback309 = new ClickCallback(this, 10, 0);
        // Marks a full rebind. The first executeBindings then runs every block, registers every
        // observable it reaches and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Setting bit 55 alone is enough, because every fetch and apply mask contains bit 55. Zeroing
     * the second word drops the all-ones starting value, since that word only ever carries bits
     * derived inside a pass. requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either word is nonzero. Right after invalidateAll, mDirtyFlags is 2^55,
     * so the result stays true until executeBindings takes its snapshot and zeroes both words. The
     * reads run under the same lock that every writer uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Only variable id 33 is accepted, the same id setViewmodel announces. The cast throws if a
     * non-null object is not a DriverSettingsViewModel. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewmodel((DriverSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is written before bit 54 is set under the lock, so a pass that sees the bit
     * also sees the new model. Bit 54 is in every fetch mask, so all observables are reread and
     * re-registered, even when the same model is passed again. notifyPropertyChanged(33) tells
     * listeners of this binding that the variable changed, and requestRebind schedules the pass.
     * Null is allowed: the next pass then clears every registration that its fetch blocks reach.
     */
    @Override
    public void setViewmodel(@Nullable DriverSettingsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId notifies. The switch hands the
     * object, cast to the type registered under that id, to the handler that sets the matching
     * bit. A true result makes the base class schedule a pass. Unknown ids, and any fieldId other
     * than 0, return false and mark nothing. ObservableField and ObservableBoolean report fieldId
     * 0 when their value is set.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMembershipTier((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelBankAccountNumberPending((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelBankName((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelDriverLicenseExpiry((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelInsuranceNumberPending((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelAvatar((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelHasBankBranch((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelIsSupremePartner((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelBankBranchNamePending((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelHasVehicleInfo((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewmodelBankAccountNumber((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewmodelManufactureYear((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewmodelOrderCapText((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewmodelHasRemoveNetCapability((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewmodelHasBankInfo((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewmodelVehicleLicenseExpiryPending((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewmodelPhoneNumber((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewmodelLivingRegion((ObservableField) object, fieldId);
            case 18 :
                return onChangeViewmodelBankAccountOwnerPending((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewmodelNeedToShowDepositAmount((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewmodelInsuranceExpiryPending((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewmodelInsuranceNumber((ObservableField) object, fieldId);
            case 22 :
                return onChangeViewmodelIdText((ObservableField) object, fieldId);
            case 23 :
                return onChangeViewmodelInsuranceCompanyPending((ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewmodelHasAddressProof((ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewmodelInsuranceCompany((ObservableField) object, fieldId);
            case 26 :
                return onChangeViewmodelIsDriver((ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeViewmodelDriverLicense((ObservableField) object, fieldId);
            case 28 :
                return onChangeViewmodelFlagMembershipTier((ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeViewmodelDriverLicensePending((ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeViewmodelIsVanDriver((ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeViewmodelFlagDriverSubscription((ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeViewmodelVehicleType((ObservableField) object, fieldId);
            case 33 :
                return onChangeViewmodelAddressProof((ObservableField) object, fieldId);
            case 34 :
                return onChangeViewmodelVehicleLicenseExpiry((ObservableField) object, fieldId);
            case 35 :
                return onChangeViewmodelEnableDocumentsUpload((ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeViewmodelHasMembershipTier((ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeViewmodelAddressProofPending((ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeViewmodelBankNamePending((ObservableBoolean) object, fieldId);
            case 39 :
                return onChangeViewmodelHasVehicleManufacturerYear((ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeViewmodelInsuranceExpiry((ObservableField) object, fieldId);
            case 41 :
                return onChangeViewmodelHasVehicleLicenseInfo((ObservableBoolean) object, fieldId);
            case 42 :
                return onChangeViewmodelRemoveNet((ObservableField) object, fieldId);
            case 43 :
                return onChangeViewmodelHasLivingRegion((ObservableBoolean) object, fieldId);
            case 44 :
                return onChangeViewmodelMemberType((ObservableField) object, fieldId);
            case 45 :
                return onChangeViewmodelHasVehicleRegistrationInfo((ObservableBoolean) object, fieldId);
            case 46 :
                return onChangeViewmodelBankBranchName((ObservableField) object, fieldId);
            case 47 :
                return onChangeViewmodelBirthday((ObservableField) object, fieldId);
            case 48 :
                return onChangeViewmodelDepositAmount((ObservableField) object, fieldId);
            case 49 :
                return onChangeViewmodelManufacturer((ObservableField) object, fieldId);
            case 50 :
                return onChangeViewmodelBankAccountOwner((ObservableField) object, fieldId);
            case 51 :
                return onChangeViewmodelName((ObservableField) object, fieldId);
            case 52 :
                return onChangeViewmodelLicensePlate((ObservableField) object, fieldId);
            case 53 :
                return onChangeViewmodelDriverLicenseExpiryPending((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 0 maps to bit 0 (0x1). A change here reruns the member-type block under mask
     * 0xc0100090000001, which also rereads the other three observables of that group.
     */
    private boolean onChangeViewmodelMembershipTier(ObservableField ViewmodelMembershipTier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2). The bank account number block rereads both the pending flag and the number,
     * because one setAccountInfoItemTextWithPendingLabel call takes both.
     */
    private boolean onChangeViewmodelBankAccountNumberPending(ObservableBoolean ViewmodelBankAccountNumberPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankName(ObservableField ViewmodelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDriverLicenseExpiry(ObservableField ViewmodelDriverLicenseExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInsuranceNumberPending(ObservableBoolean ViewmodelInsuranceNumberPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAvatar(ObservableField ViewmodelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 appears only in the bank info masks, so a change reruns the hasBankInfo block.
     * hasBankBranch itself is reread, and first registered, only in a pass where hasBankInfo turns
     * out true.
     */
    private boolean onChangeViewmodelHasBankBranch(ObservableBoolean ViewmodelHasBankBranch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSupremePartner(ObservableBoolean ViewmodelIsSupremePartner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankBranchNamePending(ObservableBoolean ViewmodelBankBranchNamePending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 reruns the isDriver block. hasVehicleInfo is then reread only if isDriver is true,
     * through second-word bit 25.
     */
    private boolean onChangeViewmodelHasVehicleInfo(ObservableBoolean ViewmodelHasVehicleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankAccountNumber(ObservableField ViewmodelBankAccountNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelManufactureYear(ObservableField ViewmodelManufactureYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrderCapText(ObservableField ViewmodelOrderCapText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) reruns the isVanDriver block. The capability itself is reread only when
     * isVanDriver is true, through second-word bit 35.
     */
    private boolean onChangeViewmodelHasRemoveNetCapability(ObservableBoolean ViewmodelHasRemoveNetCapability, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasBankInfo(ObservableBoolean ViewmodelHasBankInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVehicleLicenseExpiryPending(ObservableBoolean ViewmodelVehicleLicenseExpiryPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneNumber(ObservableField ViewmodelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivingRegion(ObservableField ViewmodelLivingRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankAccountOwnerPending(ObservableBoolean ViewmodelBankAccountOwnerPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNeedToShowDepositAmount(ObservableBoolean ViewmodelNeedToShowDepositAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInsuranceExpiryPending(ObservableBoolean ViewmodelInsuranceExpiryPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInsuranceNumber(ObservableField ViewmodelInsuranceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIdText(ObservableField ViewmodelIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInsuranceCompanyPending(ObservableBoolean ViewmodelInsuranceCompanyPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasAddressProof(ObservableBoolean ViewmodelHasAddressProof, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInsuranceCompany(ObservableField ViewmodelInsuranceCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsDriver(ObservableBoolean ViewmodelIsDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDriverLicense(ObservableField ViewmodelDriverLicense, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 sits in two fetch masks, the member-type group and the supreme partner block. One
     * change therefore refreshes both the four member-type adapters and the mboundView15 badge.
     */
    private boolean onChangeViewmodelFlagMembershipTier(ObservableBoolean ViewmodelFlagMembershipTier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDriverLicensePending(ObservableBoolean ViewmodelDriverLicensePending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVanDriver(ObservableBoolean ViewmodelIsVanDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFlagDriverSubscription(ObservableBoolean ViewmodelFlagDriverSubscription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVehicleType(ObservableField ViewmodelVehicleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddressProof(ObservableField ViewmodelAddressProof, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVehicleLicenseExpiry(ObservableField ViewmodelVehicleLicenseExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnableDocumentsUpload(ObservableBoolean ViewmodelEnableDocumentsUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasMembershipTier(ObservableBoolean ViewmodelHasMembershipTier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddressProofPending(ObservableBoolean ViewmodelAddressProofPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankNamePending(ObservableBoolean ViewmodelBankNamePending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39 (0x8000000000) reruns the isDriver block. The manufacturer-year flag is reread only
     * when isDriver is true, through second-word bit 21.
     */
    private boolean onChangeViewmodelHasVehicleManufacturerYear(ObservableBoolean ViewmodelHasVehicleManufacturerYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInsuranceExpiry(ObservableField ViewmodelInsuranceExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41 (0x20000000000) reruns the isDriver block. The license-info flag is reread only when
     * isDriver is true, through main-word bit 63.
     */
    private boolean onChangeViewmodelHasVehicleLicenseInfo(ObservableBoolean ViewmodelHasVehicleLicenseInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRemoveNet(ObservableField ViewmodelRemoveNet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasLivingRegion(ObservableBoolean ViewmodelHasLivingRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMemberType(ObservableField ViewmodelMemberType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasVehicleRegistrationInfo(ObservableBoolean ViewmodelHasVehicleRegistrationInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankBranchName(ObservableField ViewmodelBankBranchName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBirthday(ObservableField ViewmodelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDepositAmount(ObservableField ViewmodelDepositAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelManufacturer(ObservableField ViewmodelManufacturer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankAccountOwner(ObservableField ViewmodelBankAccountOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelName(ObservableField ViewmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 52 (0x10000000000000) is why the license plate masks begin with 0xd: that top hex digit
     * holds bits 55, 54 and 52.
     */
    private boolean onChangeViewmodelLicensePlate(ObservableField ViewmodelLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 53 (0x20000000000000) is why the driver license expiry masks begin with 0xe instead of
     * 0xc: that digit holds bits 55, 54 and 53.
     */
    private boolean onChangeViewmodelDriverLicenseExpiryPending(ObservableBoolean ViewmodelDriverLicenseExpiryPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages. First, each block guarded by a fetch mask reads and
     * re-registers its observables. Second, a round of reads is steered by branch bits that the
     * first stage set. Third, each view is written under a mask no wider than the one that gated
     * its inputs. For example, a lone bank name change leaves dirtyFlags at 0x4, so only the block
     * under 0xc0004000000004 and the matching tvBankName call run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both words are copied and zeroed under the lock. A change that arrives while views are
        // being written then sets a fresh bit and asks for another pass, instead of being erased
        // when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass works on one model even if setViewmodel runs meanwhile.
        // When it is null, every getter is skipped, each fetch block clears its registrations by
        // passing null, and the values keep their defaults.
        DriverSettingsViewModel viewModel = mViewmodel;
        // Defaults are null, false and 0, and 0 is View.VISIBLE. A default left by a skipped block
        // is never written out, because each view is set under a mask no wider than the one gating
        // the block that computes its value.
        MemberType memberType = null;
        MembershipTier membershipTier = null;
        // Declared at method scope, unlike its siblings, so the second-round read below can reuse
        // the object already fetched by the member-type block.
        ObservableBoolean viewmodelFlagMembershipTier = null;
        boolean flagMembershipTier = false;
        boolean flagDriverSubscription = false;
        int flagDriverSubscriptionVisibility = 0;
        boolean bankAccountNumberPending = false;
        String bankAccountNumber = null;
        boolean bankNamePending = false;
        String bankName = null;
        boolean driverLicenseExpiryPending = false;
        String driverLicenseExpiry = null;
        boolean insuranceNumberPending = false;
        String insuranceNumber = null;
        Bitmap avatar = null;
        boolean isSupremePartner = false;
        int membershipTierDescriptionVisibility = 0;
        boolean bankBranchNamePending = false;
        String bankBranchName = null;
        String manufactureYear = null;
        String orderCapText = null;
        boolean hasBankInfo = false;
        int hasBankInfoVisibility = 0;
        boolean vehicleLicenseExpiryPending = false;
        String vehicleLicenseExpiry = null;
        String phoneNumber = null;
        Region livingRegion = null;
        boolean bankAccountOwnerPending = false;
        String bankAccountOwner = null;
        int depositAmountVisibility = 0;
        boolean insuranceExpiryPending = false;
        String insuranceExpiry = null;
        String nameIdText = null;
        String toolbarDriverIdText = null;
        boolean insuranceCompanyPending = false;
        String insuranceCompany = null;
        int addressProofVisibility = 0;
        boolean isDriver = false;
        int isDriverVisibility = 0;
        String driverLicense = null;
        boolean driverLicensePending = false;
        boolean isVanDriver = false;
        VehicleType vehicleType = null;
        String addressProof = null;
        boolean addressProofPending = false;
        int documentsUploadVisibility = 0;
        int membershipTierVisibility = 0;
        RemoveNet removeNet = null;
        int livingRegionVisibility = 0;
        int vehicleRegistrationInfoVisibility = 0;
        String birthday = null;
        String depositAmount = null;
        String manufacturer = null;
        String name = null;
        String licensePlate = null;

        // Bits 0 to 55 cover every observable plus the two whole-binding bits. When none of them
        // is set, the entire fetch stage is skipped.
        if ((dirtyFlags & 0xffffffffffffffL) != 0) {

            // Runs when the membership tier (bit 0), flagMembershipTier (28),
            // flagDriverSubscription (31) or the member type (44) changed, or on bit 54 or 55. All
            // four are read together because each of the four visibility adapters applied later
            // takes all four.
            if ((dirtyFlags & 0xc0100090000001L) != 0) {
                ObservableField viewmodelMembershipTier = null;
                ObservableBoolean viewmodelFlagDriverSubscription = null;
                ObservableField viewmodelMemberType = null;
                if (viewModel != null) {
                    viewmodelMembershipTier = viewModel.getMembershipTier();
                    viewmodelFlagMembershipTier = viewModel.getFlagMembershipTier();
                    viewmodelFlagDriverSubscription = viewModel.getFlagDriverSubscription();
                    viewmodelMemberType = viewModel.getMemberType();
                }
                // updateRegistration moves the listener for each local id onto the object just
                // fetched and drops the one on whatever was registered before. Passing null only
                // drops it. This keeps a replaced view model's old fields from still notifying
                // this binding.
                updateRegistration(0, viewmodelMembershipTier);
                updateRegistration(28, viewmodelFlagMembershipTier);
                updateRegistration(31, viewmodelFlagDriverSubscription);
                updateRegistration(44, viewmodelMemberType);
                if (viewmodelMembershipTier != null) {
                    membershipTier = (MembershipTier) viewmodelMembershipTier.get();
                }
                if (viewmodelFlagMembershipTier != null) {
                    flagMembershipTier = viewmodelFlagMembershipTier.get();
                }
                if (viewmodelFlagDriverSubscription != null) {
                    flagDriverSubscription = viewmodelFlagDriverSubscription.get();
                }
                // Records in bit 59 (true) or bit 58 (false) of the working copy which way
                // flagDriverSubscription went. This happens only when bit 31 or a whole-binding
                // bit is set.
                if ((dirtyFlags & 0xc0000080000000L) != 0) {
                    if (flagDriverSubscription) {
                        dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                if (viewmodelMemberType != null) {
                    memberType = (MemberType) viewmodelMemberType.get();
                }
                // GONE only when this flag's own mask fired and the flag is false. If only bit 0
                // changed, the value computes as VISIBLE, but the apply check on 0xc0000080000000
                // then skips mboundView11, so nothing is overwritten.
                flagDriverSubscriptionVisibility = ((dirtyFlags & 0xc0000080000000L) != 0 && !flagDriverSubscription) ? View.GONE : View.VISIBLE;
            }
            // Bits 1 and 10: the pending flag and the value feed one pending-label call, so a
            // change to either rereads both.
            if ((dirtyFlags & 0xc0000000000402L) != 0) {
                ObservableBoolean viewmodelBankAccountNumberPending = null;
                ObservableField viewmodelBankAccountNumber = null;
                if (viewModel != null) {
                    viewmodelBankAccountNumberPending = viewModel.getBankAccountNumberPending();
                    viewmodelBankAccountNumber = viewModel.getBankAccountNumber();
                }
                updateRegistration(1, viewmodelBankAccountNumberPending);
                updateRegistration(10, viewmodelBankAccountNumber);
                if (viewmodelBankAccountNumberPending != null) {
                    bankAccountNumberPending = viewmodelBankAccountNumberPending.get();
                }
                if (viewmodelBankAccountNumber != null) {
                    bankAccountNumber = (String) viewmodelBankAccountNumber.get();
                }
            }
            // Same pairing for the bank name and its pending flag, bits 2 and 38 (0x4000000000).
            if ((dirtyFlags & 0xc0004000000004L) != 0) {
                ObservableField viewmodelBankName = null;
                ObservableBoolean viewmodelBankNamePending = null;
                if (viewModel != null) {
                    viewmodelBankName = viewModel.getBankName();
                    viewmodelBankNamePending = viewModel.getBankNamePending();
                }
                updateRegistration(2, viewmodelBankName);
                updateRegistration(38, viewmodelBankNamePending);
                if (viewmodelBankName != null) {
                    bankName = (String) viewmodelBankName.get();
                }
                if (viewmodelBankNamePending != null) {
                    bankNamePending = viewmodelBankNamePending.get();
                }
            }
            // Same pairing for the driver license expiry, bits 3 and 53.
            if ((dirtyFlags & 0xe0000000000008L) != 0) {
                ObservableField viewmodelDriverLicenseExpiry = null;
                ObservableBoolean viewmodelDriverLicenseExpiryPending = null;
                if (viewModel != null) {
                    viewmodelDriverLicenseExpiry = viewModel.getDriverLicenseExpiry();
                    viewmodelDriverLicenseExpiryPending = viewModel.getDriverLicenseExpiryPending();
                }
                updateRegistration(3, viewmodelDriverLicenseExpiry);
                updateRegistration(53, viewmodelDriverLicenseExpiryPending);
                if (viewmodelDriverLicenseExpiry != null) {
                    driverLicenseExpiry = (String) viewmodelDriverLicenseExpiry.get();
                }
                if (viewmodelDriverLicenseExpiryPending != null) {
                    driverLicenseExpiryPending = viewmodelDriverLicenseExpiryPending.get();
                }
            }
            // Same pairing for the insurance number, bits 4 and 21 (0x200000).
            if ((dirtyFlags & 0xc0000000200010L) != 0) {
                ObservableBoolean viewmodelInsuranceNumberPending = null;
                ObservableField viewmodelInsuranceNumber = null;
                if (viewModel != null) {
                    viewmodelInsuranceNumberPending = viewModel.getInsuranceNumberPending();
                    viewmodelInsuranceNumber = viewModel.getInsuranceNumber();
                }
                updateRegistration(4, viewmodelInsuranceNumberPending);
                updateRegistration(21, viewmodelInsuranceNumber);
                if (viewmodelInsuranceNumberPending != null) {
                    insuranceNumberPending = viewmodelInsuranceNumberPending.get();
                }
                if (viewmodelInsuranceNumber != null) {
                    insuranceNumber = (String) viewmodelInsuranceNumber.get();
                }
            }
            // The field returned by getRegionList is registered under id 5, and its value is cast
            // to Bitmap for mboundView4. A null field or null value leaves avatar null.
            if ((dirtyFlags & 0xc0000000000020L) != 0) {
                ObservableField viewmodelAvatar = null;
                if (viewModel != null) {
                    viewmodelAvatar = viewModel.getRegionList();
                }
                updateRegistration(5, viewmodelAvatar);
                if (viewmodelAvatar != null) {
                    avatar = (Bitmap) viewmodelAvatar.get();
                }
            }
            // Runs when isSupremePartner (bit 7) or flagMembershipTier (bit 28) changed, because
            // the badge visibility computed later needs both. For example, a lone
            // flagMembershipTier change still rereads isSupremePartner here.
            long supremePartnerMask = dirtyFlags & 0xc0000010000080L;
            if (supremePartnerMask != 0) {
                ObservableBoolean viewmodelIsSupremePartner = null;
                if (viewModel != null) {
                    viewmodelIsSupremePartner = viewModel.isSupremePartner();
                }
                updateRegistration(7, viewmodelIsSupremePartner);
                if (viewmodelIsSupremePartner != null) {
                    isSupremePartner = viewmodelIsSupremePartner.get();
                }
                // Second-word bit 1 (true) or bit 0 (false). Bit 1 later triggers a fresh read of
                // flagMembershipTier. That matters when only bit 7 changed and the member-type
                // block above, which also reads that flag, did not run.
                if (supremePartnerMask != 0) {
                    if (isSupremePartner) {
                        dirtyFlags_1 |= 0x2L;
                    }
                    else {
                        dirtyFlags_1 |= 0x1L;
                    }
                }
                // This mask leaves out bit 28, because the description's visibility depends on
                // isSupremePartner alone. Second-word bits 15 (true) and 14 (false) record the
                // branch.
                long supremePartnerOnlyMask = dirtyFlags & 0xc0000000000080L;
                if (supremePartnerOnlyMask != 0) {
                    dirtyFlags_1 |= isSupremePartner ? 0x8000L : 0x4000L;
                }
                // For example, isSupremePartner false on a full pass gives GONE. A pass set off
                // only by bit 28 leaves VISIBLE here, but the apply check on 0xc0000000000080 then
                // skips tvMembershipTierDescription.
                membershipTierDescriptionVisibility = (supremePartnerOnlyMask != 0 && !isSupremePartner) ? View.GONE : View.VISIBLE;
            }
            // Same pairing for the bank branch name, bits 8 and 46. The result goes to
            // mboundView64, whose visibility is set separately from hasBankInfo and hasBankBranch.
            if ((dirtyFlags & 0xc0400000000100L) != 0) {
                ObservableBoolean viewmodelBankBranchNamePending = null;
                ObservableField viewmodelBankBranchName = null;
                if (viewModel != null) {
                    viewmodelBankBranchNamePending = viewModel.getBankBranchNamePending();
                    viewmodelBankBranchName = viewModel.getBankBranchName();
                }
                updateRegistration(8, viewmodelBankBranchNamePending);
                updateRegistration(46, viewmodelBankBranchName);
                if (viewmodelBankBranchNamePending != null) {
                    bankBranchNamePending = viewmodelBankBranchNamePending.get();
                }
                if (viewmodelBankBranchName != null) {
                    bankBranchName = (String) viewmodelBankBranchName.get();
                }
            }
            // Bit 11. The year string goes straight to tvManufacturerYear, while its visibility
            // comes from the isDriver-driven rule further down.
            if ((dirtyFlags & 0xc0000000000800L) != 0) {
                ObservableField viewmodelManufactureYear = null;
                if (viewModel != null) {
                    viewmodelManufactureYear = viewModel.getManufactureYear();
                }
                updateRegistration(11, viewmodelManufactureYear);
                if (viewmodelManufactureYear != null) {
                    manufactureYear = (String) viewmodelManufactureYear.get();
                }
            }
            // The resource string is looked up through tvOrderCap's own resources and given
            // orderCap as its single format argument. A null field passes null as that argument.
            if ((dirtyFlags & 0xc0000000001000L) != 0) {
                ObservableField viewmodelOrderCapText = null;
                if (viewModel != null) {
                    viewmodelOrderCapText = viewModel.getOrderCapText();
                }
                updateRegistration(12, viewmodelOrderCapText);
                String orderCap = viewmodelOrderCapText != null ? (String) viewmodelOrderCapText.get() : null;
                orderCapText = tvOrderCap.getResources().getString(2131953683, orderCap);
            }
            // Runs when hasBankInfo (bit 14) or hasBankBranch (bit 6) changed. Only hasBankInfo is
            // read here; hasBankBranch waits for the second round.
            long bankInfoMask = dirtyFlags & 0xc0000000004040L;
            if (bankInfoMask != 0) {
                ObservableBoolean viewmodelHasBankInfo = null;
                if (viewModel != null) {
                    viewmodelHasBankInfo = viewModel.getHasBankInfo();
                }
                updateRegistration(14, viewmodelHasBankInfo);
                if (viewmodelHasBankInfo != null) {
                    hasBankInfo = viewmodelHasBankInfo.get();
                }
                long bankInfoOnlyMask = dirtyFlags & 0xc0000000004000L;
                if (bankInfoOnlyMask != 0) {
                    // Bits 29 (true) and 28 (false) follow hasBankInfo only when bit 14 or a
                    // whole-binding bit is set.
                    dirtyFlags_1 |= hasBankInfo ? 0x20000000L : 0x10000000L;
                }
                // Bits 31 (true) and 30 (false) follow hasBankInfo whenever this block runs. Bit
                // 31 decides below whether hasBankBranch is read at all.
                if (bankInfoMask != 0) {
                    dirtyFlags_1 = hasBankInfo ? dirtyFlags_1 | 0x80000000L : dirtyFlags_1 | 0x40000000L;
                }
                // For example, hasBankInfo false on a full pass hides the ten bank views. A pass
                // set off only by bit 6 computes VISIBLE, which the apply check on
                // 0xc0000000004000 never writes.
                hasBankInfoVisibility = (bankInfoOnlyMask != 0 && !hasBankInfo) ? View.GONE : View.VISIBLE;
            }
            // Same pairing for the vehicle license expiry, bits 15 and 34.
            if ((dirtyFlags & 0xc0000400008000L) != 0) {
                ObservableBoolean viewmodelVehicleLicenseExpiryPending = null;
                ObservableField viewmodelVehicleLicenseExpiry = null;
                if (viewModel != null) {
                    viewmodelVehicleLicenseExpiryPending = viewModel.getVehicleLicenseExpiryPending();
                    viewmodelVehicleLicenseExpiry = viewModel.getVehicleLicenseExpiry();
                }
                updateRegistration(15, viewmodelVehicleLicenseExpiryPending);
                updateRegistration(34, viewmodelVehicleLicenseExpiry);
                if (viewmodelVehicleLicenseExpiryPending != null) {
                    vehicleLicenseExpiryPending = viewmodelVehicleLicenseExpiryPending.get();
                }
                if (viewmodelVehicleLicenseExpiry != null) {
                    vehicleLicenseExpiry = (String) viewmodelVehicleLicenseExpiry.get();
                }
            }
            // Bit 16. The phone number is plain text, with no pending label.
            if ((dirtyFlags & 0xc0000000010000L) != 0) {
                ObservableField viewmodelPhoneNumber = null;
                if (viewModel != null) {
                    viewmodelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateRegistration(16, viewmodelPhoneNumber);
                if (viewmodelPhoneNumber != null) {
                    phoneNumber = (String) viewmodelPhoneNumber.get();
                }
            }
            // Id 17 holds the field returned by getPolicyHolder. Its value is cast to Region and
            // later passed to setTextByRegion.
            if ((dirtyFlags & 0xc0000000020000L) != 0) {
                ObservableField viewmodelLivingRegion = null;
                if (viewModel != null) {
                    viewmodelLivingRegion = viewModel.getPolicyHolder();
                }
                updateRegistration(17, viewmodelLivingRegion);
                if (viewmodelLivingRegion != null) {
                    livingRegion = (Region) viewmodelLivingRegion.get();
                }
            }
            // Same pairing for the bank account owner, bits 18 and 50.
            if ((dirtyFlags & 0xc4000000040000L) != 0) {
                ObservableBoolean viewmodelBankAccountOwnerPending = null;
                ObservableField viewmodelBankAccountOwner = null;
                if (viewModel != null) {
                    viewmodelBankAccountOwnerPending = viewModel.getBankAccountOwnerPending();
                    viewmodelBankAccountOwner = viewModel.getBankAccountOwner();
                }
                updateRegistration(18, viewmodelBankAccountOwnerPending);
                updateRegistration(50, viewmodelBankAccountOwner);
                if (viewmodelBankAccountOwnerPending != null) {
                    bankAccountOwnerPending = viewmodelBankAccountOwnerPending.get();
                }
                if (viewmodelBankAccountOwner != null) {
                    bankAccountOwner = (String) viewmodelBankAccountOwner.get();
                }
            }
            // Bit 19. Second-word bits 11 (true) and 10 (false) record the branch.
            long depositAmountMask = dirtyFlags & 0xc0000000080000L;
            if (depositAmountMask != 0) {
                ObservableBoolean viewmodelNeedToShowDepositAmount = null;
                if (viewModel != null) {
                    viewmodelNeedToShowDepositAmount = viewModel.getNeedToShowDepositAmount();
                }
                updateRegistration(19, viewmodelNeedToShowDepositAmount);
                boolean needToShowDepositAmount = false;
                if (viewmodelNeedToShowDepositAmount != null) {
                    needToShowDepositAmount = viewmodelNeedToShowDepositAmount.get();
                }
                if (depositAmountMask != 0) {
                    dirtyFlags_1 |= needToShowDepositAmount ? 0x800L : 0x400L;
                }
                // This visibility ignores the mask and is GONE whenever the flag is false,
                // including when the view model or its field is null.
                depositAmountVisibility = needToShowDepositAmount ? View.VISIBLE : View.GONE;
            }
            // Same pairing for the insurance expiry, bits 20 and 40.
            if ((dirtyFlags & 0xc0010000100000L) != 0) {
                ObservableBoolean viewmodelInsuranceExpiryPending = null;
                ObservableField viewmodelInsuranceExpiry = null;
                if (viewModel != null) {
                    viewmodelInsuranceExpiryPending = viewModel.getInsuranceExpiryPending();
                    viewmodelInsuranceExpiry = viewModel.getInsuranceExpiry();
                }
                updateRegistration(20, viewmodelInsuranceExpiryPending);
                updateRegistration(40, viewmodelInsuranceExpiry);
                if (viewmodelInsuranceExpiryPending != null) {
                    insuranceExpiryPending = viewmodelInsuranceExpiryPending.get();
                }
                if (viewmodelInsuranceExpiry != null) {
                    insuranceExpiry = (String) viewmodelInsuranceExpiry.get();
                }
            }
            // Bit 22. tvToolbarDriverId and tvName both format the same resource string with
            // idText as the argument, each through its own view's resources. A null field passes
            // null to both.
            if ((dirtyFlags & 0xc0000000400000L) != 0) {
                ObservableField viewmodelIdText = null;
                if (viewModel != null) {
                    viewmodelIdText = viewModel.getIdText();
                }
                updateRegistration(22, viewmodelIdText);
                String idText = null;
                if (viewmodelIdText != null) {
                    idText = (String) viewmodelIdText.get();
                }
                toolbarDriverIdText = tvToolbarDriverId.getResources().getString(2131953020, idText);
                nameIdText = tvName.getResources().getString(2131953020, idText);
            }
            // Same pairing for the insurance company, bits 23 and 25.
            if ((dirtyFlags & 0xc0000002800000L) != 0) {
                ObservableBoolean viewmodelInsuranceCompanyPending = null;
                ObservableField viewmodelInsuranceCompany = null;
                if (viewModel != null) {
                    viewmodelInsuranceCompanyPending = viewModel.getInsuranceCompanyPending();
                    viewmodelInsuranceCompany = viewModel.getInsuranceCompany();
                }
                updateRegistration(23, viewmodelInsuranceCompanyPending);
                updateRegistration(25, viewmodelInsuranceCompany);
                if (viewmodelInsuranceCompanyPending != null) {
                    insuranceCompanyPending = viewmodelInsuranceCompanyPending.get();
                }
                if (viewmodelInsuranceCompany != null) {
                    insuranceCompany = (String) viewmodelInsuranceCompany.get();
                }
            }
            // Bit 24. Second-word bits 19 (true) and 18 (false) record the branch.
            long addressProofMask = dirtyFlags & 0xc0000001000000L;
            if (addressProofMask != 0) {
                ObservableBoolean viewmodelHasAddressProof = null;
                if (viewModel != null) {
                    viewmodelHasAddressProof = viewModel.getHasAddressProof();
                }
                updateRegistration(24, viewmodelHasAddressProof);
                boolean hasAddressProof = false;
                if (viewmodelHasAddressProof != null) {
                    hasAddressProof = viewmodelHasAddressProof.get();
                }
                if (addressProofMask != 0) {
                    dirtyFlags_1 |= hasAddressProof ? 0x80000L : 0x40000L;
                }
                // GONE when hasAddressProof is false or cannot be read. The result is applied to
                // mboundView29, mboundView30 and tvAddressProof together.
                addressProofVisibility = hasAddressProof ? View.VISIBLE : View.GONE;
            }
            // Runs when hasVehicleInfo (9), isDriver (26), hasVehicleManufacturerYear (39) or
            // hasVehicleLicenseInfo (41) changed. Those three flags are read only in the second
            // round and only if isDriver is true. For example, with isDriver false, none of them
            // is read, all stay false, and vehicle info, manufacturer year and license info are
            // all hidden.
            if ((dirtyFlags & 0xc0028004000200L) != 0) {
                ObservableBoolean viewmodelIsDriver = null;
                if (viewModel != null) {
                    viewmodelIsDriver = viewModel.isDriver();
                }
                updateRegistration(26, viewmodelIsDriver);
                if (viewmodelIsDriver != null) {
                    isDriver = viewmodelIsDriver.get();
                }
                // Main-word bit 63 (true) or 62 (false), when isDriver or hasVehicleLicenseInfo
                // changed. Bit 63 gates the read of hasVehicleLicenseInfo below.
                if ((dirtyFlags & 0xc0020004000000L) != 0) {
                    if (isDriver) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // Second-word bit 21 (true) or 20 (false), when isDriver or
                // hasVehicleManufacturerYear changed. Bit 21 gates that flag's read below.
                if ((dirtyFlags & 0xc0008004000000L) != 0) {
                    if (isDriver) {
                        dirtyFlags_1 |= 0x200000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x100000L;
                    }
                }
                // Second-word bit 25 (true) or 24 (false), when isDriver or hasVehicleInfo
                // changed. Bit 25 gates that flag's read below.
                if ((dirtyFlags & 0xc0000004000200L) != 0) {
                    if (isDriver) {
                        dirtyFlags_1 |= 0x2000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x1000000L;
                    }
                }
                // Second-word bits 33 and 32 follow isDriver only when bit 26 itself, or a
                // whole-binding bit, is set.
                long isDriverMask = dirtyFlags & 0xc0000004000000L;
                if (isDriverMask != 0) {
                    dirtyFlags_1 |= isDriver ? 0x200000000L : 0x100000000L;
                }
                // GONE only when isDriver's own mask fired and it is false. The value is applied
                // to twelve views, including tvLicensePlate and tvVehicleType.
                isDriverVisibility = (isDriverMask != 0 && !isDriver) ? View.GONE : View.VISIBLE;
            }
            // Same pairing for the driver license, bits 27 and 29.
            if ((dirtyFlags & 0xc0000028000000L) != 0) {
                ObservableField viewmodelDriverLicense = null;
                ObservableBoolean viewmodelDriverLicensePending = null;
                if (viewModel != null) {
                    viewmodelDriverLicense = viewModel.getDriverLicense();
                    viewmodelDriverLicensePending = viewModel.getDriverLicensePending();
                }
                updateRegistration(27, viewmodelDriverLicense);
                updateRegistration(29, viewmodelDriverLicensePending);
                if (viewmodelDriverLicense != null) {
                    driverLicense = (String) viewmodelDriverLicense.get();
                }
                if (viewmodelDriverLicensePending != null) {
                    driverLicensePending = viewmodelDriverLicensePending.get();
                }
            }
            // Runs when hasRemoveNetCapability (bit 13) or isVanDriver (bit 30) changed.
            // Second-word bits 35 (true) and 34 (false) record isVanDriver, and bit 35 gates the
            // capability read.
            long vanDriverMask = dirtyFlags & 0xc0000040002000L;
            if (vanDriverMask != 0) {
                ObservableBoolean viewmodelIsVanDriver = null;
                if (viewModel != null) {
                    viewmodelIsVanDriver = viewModel.isVanDriver();
                }
                updateRegistration(30, viewmodelIsVanDriver);
                if (viewmodelIsVanDriver != null) {
                    isVanDriver = viewmodelIsVanDriver.get();
                }
                if (vanDriverMask != 0) {
                    if (isVanDriver) {
                        dirtyFlags_1 |= 0x800000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x400000000L;
                    }
                }
            }
            // Id 32 holds the field returned by getServiceArea. Its value is cast to VehicleType
            // for setTextByVehicleType.
            if ((dirtyFlags & 0xc0000100000000L) != 0) {
                ObservableField viewmodelVehicleType = null;
                if (viewModel != null) {
                    viewmodelVehicleType = viewModel.getServiceArea();
                }
                updateRegistration(32, viewmodelVehicleType);
                if (viewmodelVehicleType != null) {
                    vehicleType = (VehicleType) viewmodelVehicleType.get();
                }
            }
            // Same pairing for the address proof, bits 33 and 37.
            if ((dirtyFlags & 0xc0002200000000L) != 0) {
                ObservableField viewmodelAddressProof = null;
                ObservableBoolean viewmodelAddressProofPending = null;
                if (viewModel != null) {
                    viewmodelAddressProof = viewModel.getAddressProof();
                    viewmodelAddressProofPending = viewModel.getAddressProofPending();
                }
                updateRegistration(33, viewmodelAddressProof);
                updateRegistration(37, viewmodelAddressProofPending);
                if (viewmodelAddressProof != null) {
                    addressProof = (String) viewmodelAddressProof.get();
                }
                if (viewmodelAddressProofPending != null) {
                    addressProofPending = viewmodelAddressProofPending.get();
                }
            }
            // Bit 35. Second-word bits 23 (true) and 22 (false) record the branch. The visibility
            // goes to mboundView81 and is GONE whenever the flag is false.
            long documentsUploadMask = dirtyFlags & 0xc0000800000000L;
            if (documentsUploadMask != 0) {
                ObservableBoolean viewmodelEnableDocumentsUpload = null;
                if (viewModel != null) {
                    viewmodelEnableDocumentsUpload = viewModel.getEnableDocumentsUpload();
                }
                updateRegistration(35, viewmodelEnableDocumentsUpload);
                boolean enableDocumentsUpload = false;
                if (viewmodelEnableDocumentsUpload != null) {
                    enableDocumentsUpload = viewmodelEnableDocumentsUpload.get();
                }
                if (documentsUploadMask != 0) {
                    dirtyFlags_1 |= enableDocumentsUpload ? 0x800000L : 0x400000L;
                }
                documentsUploadVisibility = enableDocumentsUpload ? View.VISIBLE : View.GONE;
            }
            // Bit 36. Second-word bits 3 (true) and 2 (false) record the branch. The visibility
            // applies to both the tier label and the tier text.
            long membershipTierMask = dirtyFlags & 0xc0001000000000L;
            if (membershipTierMask != 0) {
                ObservableBoolean viewmodelHasMembershipTier = null;
                if (viewModel != null) {
                    viewmodelHasMembershipTier = viewModel.getHasMembershipTier();
                }
                updateRegistration(36, viewmodelHasMembershipTier);
                boolean hasMembershipTier = false;
                if (viewmodelHasMembershipTier != null) {
                    hasMembershipTier = viewmodelHasMembershipTier.get();
                }
                if (membershipTierMask != 0) {
                    dirtyFlags_1 |= hasMembershipTier ? 0x8L : 0x4L;
                }
                membershipTierVisibility = hasMembershipTier ? View.VISIBLE : View.GONE;
            }
            // Id 42 holds the field returned by getSelectedRegion. Its value is cast to RemoveNet
            // for setTextByRemoveNet.
            if ((dirtyFlags & 0xc0040000000000L) != 0) {
                ObservableField viewmodelRemoveNet = null;
                if (viewModel != null) {
                    viewmodelRemoveNet = viewModel.getSelectedRegion();
                }
                updateRegistration(42, viewmodelRemoveNet);
                if (viewmodelRemoveNet != null) {
                    removeNet = (RemoveNet) viewmodelRemoveNet.get();
                }
            }
            // Bit 43. Unlike most flags here, the branch is recorded in main-word bits 61 (true)
            // and 60 (false). Both mboundView26 and mboundView27 take the result.
            long livingRegionMask = dirtyFlags & 0xc0080000000000L;
            if (livingRegionMask != 0) {
                ObservableBoolean viewmodelHasLivingRegion = null;
                if (viewModel != null) {
                    viewmodelHasLivingRegion = viewModel.getHasLivingRegion();
                }
                updateRegistration(43, viewmodelHasLivingRegion);
                boolean hasLivingRegion = false;
                if (viewmodelHasLivingRegion != null) {
                    hasLivingRegion = viewmodelHasLivingRegion.get();
                }
                if (livingRegionMask != 0) {
                    dirtyFlags |= hasLivingRegion ? 0x2000000000000000L : 0x1000000000000000L;
                }
                livingRegionVisibility = hasLivingRegion ? View.VISIBLE : View.GONE;
            }
            // Bit 45. Second-word bits 27 (true) and 26 (false) record the branch. The result
            // hides or shows the ten insurance views together.
            long vehicleRegistrationMask = dirtyFlags & 0xc0200000000000L;
            if (vehicleRegistrationMask != 0) {
                ObservableBoolean viewmodelHasVehicleRegistrationInfo = null;
                if (viewModel != null) {
                    viewmodelHasVehicleRegistrationInfo = viewModel.getHasVehicleRegistrationInfo();
                }
                updateRegistration(45, viewmodelHasVehicleRegistrationInfo);
                boolean hasVehicleRegistrationInfo = false;
                if (viewmodelHasVehicleRegistrationInfo != null) {
                    hasVehicleRegistrationInfo = viewmodelHasVehicleRegistrationInfo.get();
                }
                if (vehicleRegistrationMask != 0) {
                    dirtyFlags_1 |= hasVehicleRegistrationInfo ? 0x8000000L : 0x4000000L;
                }
                vehicleRegistrationInfoVisibility = hasVehicleRegistrationInfo ? View.VISIBLE : View.GONE;
            }
            // Bit 47. The birthday is plain text, with no pending label.
            if ((dirtyFlags & 0xc0800000000000L) != 0) {
                ObservableField viewmodelBirthday = null;
                if (viewModel != null) {
                    viewmodelBirthday = viewModel.getBirthday();
                }
                updateRegistration(47, viewmodelBirthday);
                if (viewmodelBirthday != null) {
                    birthday = (String) viewmodelBirthday.get();
                }
            }
            // Bit 48. The value only reaches tvDepositAmountContent. The container mboundView21 is
            // shown or hidden by the separate flag under id 19.
            if ((dirtyFlags & 0xc1000000000000L) != 0) {
                ObservableField viewmodelDepositAmount = null;
                if (viewModel != null) {
                    viewmodelDepositAmount = viewModel.getDepositAmount();
                }
                updateRegistration(48, viewmodelDepositAmount);
                if (viewmodelDepositAmount != null) {
                    depositAmount = (String) viewmodelDepositAmount.get();
                }
            }
            if ((dirtyFlags & 0xc2000000000000L) != 0) {
                ObservableField viewmodelManufacturer = null;
                if (viewModel != null) {
                    viewmodelManufacturer = viewModel.getManufacturer();
                }
                updateRegistration(49, viewmodelManufacturer);
                if (viewmodelManufacturer != null) {
                    manufacturer = (String) viewmodelManufacturer.get();
                }
            }
            // Bit 51. The same name string is written to tvDriverId, tvNickname and tvToolbarName.
            if ((dirtyFlags & 0xc8000000000000L) != 0) {
                ObservableField viewmodelName = null;
                if (viewModel != null) {
                    viewmodelName = viewModel.getName();
                }
                updateRegistration(51, viewmodelName);
                if (viewmodelName != null) {
                    name = (String) viewmodelName.get();
                }
            }
            // The plate value reaches tvLicensePlate, whose visibility is governed separately by
            // isDriver.
            if ((dirtyFlags & 0xd0000000000000L) != 0) {
                ObservableField viewmodelLicensePlate = null;
                if (viewModel != null) {
                    viewmodelLicensePlate = viewModel.getLicensePlate();
                }
                updateRegistration(52, viewmodelLicensePlate);
                if (viewmodelLicensePlate != null) {
                    licensePlate = (String) viewmodelLicensePlate.get();
                }
            }
        }
        // Second-round reads sit outside the bit 0 to 55 guard and are driven only by branch bits
        // set above. Each one fetches an observable that matters only when its gating flag was
        // true, so hasBankBranch is read only when hasBankInfo was true. A skipped read also skips
        // updateRegistration, so the listener held for that id stays as it was.
        boolean hasBankBranch = false;
        if ((dirtyFlags_1 & 0x80000000L) != 0) {
            ObservableBoolean viewmodelHasBankBranch = null;
            if (viewModel != null) {
                viewmodelHasBankBranch = viewModel.getHasBankBranch();
            }
            updateRegistration(6, viewmodelHasBankBranch);
            if (viewmodelHasBankBranch != null) {
                hasBankBranch = viewmodelHasBankBranch.get();
            }
        }
        // Read only when isDriver was true, through second-word bit 25.
        boolean hasVehicleInfo = false;
        if ((dirtyFlags_1 & 0x2000000L) != 0) {
            ObservableBoolean viewmodelHasVehicleInfo = null;
            if (viewModel != null) {
                viewmodelHasVehicleInfo = viewModel.getHasVehicleInfo();
            }
            updateRegistration(9, viewmodelHasVehicleInfo);
            if (viewmodelHasVehicleInfo != null) {
                hasVehicleInfo = viewmodelHasVehicleInfo.get();
            }
        }
        // Read only when isVanDriver was true, through second-word bit 35.
        boolean hasRemoveNetCapability = false;
        if ((dirtyFlags_1 & 0x800000000L) != 0) {
            ObservableBoolean viewmodelHasRemoveNetCapability = null;
            if (viewModel != null) {
                viewmodelHasRemoveNetCapability = viewModel.getHasRemoveNetCapability();
            }
            updateRegistration(13, viewmodelHasRemoveNetCapability);
            if (viewmodelHasRemoveNetCapability != null) {
                hasRemoveNetCapability = viewmodelHasRemoveNetCapability.get();
            }
        }
        // Rereads flagMembershipTier when isSupremePartner was true. For example, if only bit 7
        // changed, the member-type block did not run and the flag would otherwise stay false. When
        // it did run, this fetches and registers the same object again.
        if ((dirtyFlags_1 & 0x2L) != 0) {
            if (viewModel != null) {
                viewmodelFlagMembershipTier = viewModel.getFlagMembershipTier();
            }
            updateRegistration(28, viewmodelFlagMembershipTier);
            if (viewmodelFlagMembershipTier != null) {
                flagMembershipTier = viewmodelFlagMembershipTier.get();
            }
        }
        // Read only when isDriver was true, through second-word bit 21.
        boolean hasVehicleManufacturerYear = false;
        if ((dirtyFlags_1 & 0x200000L) != 0) {
            ObservableBoolean viewmodelHasVehicleManufacturerYear = null;
            if (viewModel != null) {
                viewmodelHasVehicleManufacturerYear = viewModel.getHasVehicleManufacturerYear();
            }
            updateRegistration(39, viewmodelHasVehicleManufacturerYear);
            if (viewmodelHasVehicleManufacturerYear != null) {
                hasVehicleManufacturerYear = viewmodelHasVehicleManufacturerYear.get();
            }
        }
        // Bit 63 is the sign bit, so the mask is a negative long, but the != 0 test still works.
        // It is set only when isDriver was true.
        boolean hasVehicleLicenseInfo = false;
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
            ObservableBoolean viewmodelHasVehicleLicenseInfo = null;
            if (viewModel != null) {
                viewmodelHasVehicleLicenseInfo = viewModel.getHasVehicleLicenseInfo();
            }
            updateRegistration(41, viewmodelHasVehicleLicenseInfo);
            if (viewmodelHasVehicleLicenseInfo != null) {
                hasVehicleLicenseInfo = viewmodelHasVehicleLicenseInfo.get();
            }
        }
        // For example, isDriver true with hasVehicleLicenseInfo false gives GONE. With isDriver
        // false, the license flag was never read and stays false, so the result is GONE as well.
        int vehicleLicenseInfoVisibility = ((dirtyFlags & 0xc0020004000000L) != 0 && (!isDriver || !hasVehicleLicenseInfo)) ? View.GONE : View.VISIBLE;
        // The badge is VISIBLE only when both flags are true. For example, isSupremePartner true
        // with flagMembershipTier false gives GONE, and isSupremePartner false gives GONE whatever
        // the other flag is.
        int supremeBadgeVisibility = ((dirtyFlags & 0xc0000010000080L) != 0 && (isSupremePartner ? !flagMembershipTier : true)) ? View.GONE : View.VISIBLE;
        // Forcing the flag to false when isDriver is false keeps a stale true from an earlier pass
        // out of the result. Main-word bits 57 (true) and 56 (false) record the final value.
        long manufacturerYearMask = dirtyFlags & 0xc0008004000000L;
        int manufacturerYearVisibility = View.VISIBLE;
        if (manufacturerYearMask != 0) {
            if (!isDriver) {
                hasVehicleManufacturerYear = false;
            }
            if (manufacturerYearMask != 0) {
                dirtyFlags |= hasVehicleManufacturerYear ? 0x200000000000000L : 0x100000000000000L;
            }
            manufacturerYearVisibility = hasVehicleManufacturerYear ? View.VISIBLE : View.GONE;
        }
        // Shown only when isDriver and hasVehicleInfo are both true. hasVehicleInfo is false
        // whenever isDriver was false, because it was not read.
        long vehicleInfoMask = dirtyFlags & 0xc0000004000200L;
        int vehicleInfoVisibility = View.VISIBLE;
        if (vehicleInfoMask != 0) {
            vehicleInfoVisibility = (isDriver && hasVehicleInfo) ? View.VISIBLE : View.GONE;
        }
        // Same mask as the bank info block. For example, hasBankInfo false leaves hasBankBranch
        // unread and false, so the three branch views are hidden.
        long bankBranchMask = dirtyFlags & 0xc0000000004040L;
        int bankBranchVisibility = View.VISIBLE;
        if (bankBranchMask != 0) {
            bankBranchVisibility = (hasBankInfo && hasBankBranch) ? View.VISIBLE : View.GONE;
        }
        // Shown only for a van driver with the capability. Outside this mask the value is VISIBLE,
        // but the apply check below then skips mboundView79.
        long removeNetMask = dirtyFlags & 0xc0000040002000L;
        int removeNetVisibility = removeNetMask != 0 ? ((isVanDriver && hasRemoveNetCapability) ? View.VISIBLE : View.GONE) : View.VISIBLE;
        // Listeners are attached only on a full rebind. The callback objects are final, so a
        // single attachment stays valid. ivToolbarBack gets id 1, ivBack 2, ivCamera 3, and
        // mboundView11 through mboundView82 get 4 to 10 in the order written.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            ViewBindingAdapter.setOnClick(this.ivBack, mCallback301);
            ViewBindingAdapter.setOnClick(this.ivCamera, mCallback302);
            ViewBindingAdapter.setOnClick(this.ivToolbarBack, mCallback300);
            ViewBindingAdapter.setOnClick(this.mboundView11, mCallback303);
            ViewBindingAdapter.setOnClick(this.mboundView18, mCallback304);
            ViewBindingAdapter.setOnClick(this.mboundView20, mCallback305);
            ViewBindingAdapter.setOnClick(this.mboundView21, mCallback306);
            ViewBindingAdapter.setOnClick(this.mboundView27, mCallback307);
            ViewBindingAdapter.setOnClick(this.mboundView79, mCallback308);
            ViewBindingAdapter.setOnClick(this.mboundView82, mCallback309);
        }
        // The four adapters each receive the same four inputs. flagMembershipTier comes from the
        // member-type block, or from the second-round read when that block's mask fired.
        if ((dirtyFlags & 0xc0100090000001L) != 0) {
            DataBindingUtilsKt.setVisibilityByMemberType(this.mboundView10, memberType, membershipTier, flagDriverSubscription, flagMembershipTier);
            DataBindingUtilsKt.setVisibilityWithBetaMemberTypeCompat(this.mboundView16, memberType, membershipTier, flagDriverSubscription, flagMembershipTier);
            DataBindingUtilsKt.setVisibilityWithAccountSubscriptionMemberType(this.mboundView18, memberType, membershipTier, flagDriverSubscription, flagMembershipTier);
            DataBindingUtilsKt.setVisibilityWithNormalMemberType(this.mboundView20, memberType, membershipTier, flagDriverSubscription, flagMembershipTier);
        }
        // Uses the narrower mask of bit 31 plus the whole-binding bits, matching how
        // flagDriverSubscriptionVisibility was computed.
        if ((dirtyFlags & 0xc0000080000000L) != 0) {
            this.mboundView11.setVisibility(flagDriverSubscriptionVisibility);
        }
        // Same mask as the supreme partner block, so a change to either bit 7 or bit 28 refreshes
        // the badge.
        if ((dirtyFlags & 0xc0000010000080L) != 0) {
            this.mboundView15.setVisibility(supremeBadgeVisibility);
        }
        // Applied only when bit 19 or a whole-binding bit fired. The deposit amount text itself is
        // set elsewhere under bit 48.
        if ((dirtyFlags & 0xc0000000080000L) != 0) {
            this.mboundView21.setVisibility(depositAmountVisibility);
        }
        // The same living-region result hides or shows mboundView26 and mboundView27 together.
        if ((dirtyFlags & 0xc0080000000000L) != 0) {
            this.mboundView26.setVisibility(livingRegionVisibility);
            this.mboundView27.setVisibility(livingRegionVisibility);
        }
        if ((dirtyFlags & 0xc0000001000000L) != 0) {
            this.mboundView29.setVisibility(addressProofVisibility);
            this.mboundView30.setVisibility(addressProofVisibility);
            this.tvAddressProof.setVisibility(addressProofVisibility);
        }
        // Applied only when isDriver's own bit or a whole-binding bit fired. Changes to the three
        // dependent flags update only their own views.
        if ((dirtyFlags & 0xc0000004000000L) != 0) {
            this.mboundView32.setVisibility(isDriverVisibility);
            this.mboundView33.setVisibility(isDriverVisibility);
            this.mboundView35.setVisibility(isDriverVisibility);
            this.mboundView36.setVisibility(isDriverVisibility);
            this.mboundView38.setVisibility(isDriverVisibility);
            this.mboundView66.setVisibility(isDriverVisibility);
            this.mboundView67.setVisibility(isDriverVisibility);
            this.mboundView69.setVisibility(isDriverVisibility);
            this.mboundView76.setVisibility(isDriverVisibility);
            this.mboundView78.setVisibility(isDriverVisibility);
            this.tvLicensePlate.setVisibility(isDriverVisibility);
            this.tvVehicleType.setVisibility(isDriverVisibility);
        }
        // Applied when isDriver or hasVehicleLicenseInfo changed, hiding the four license views as
        // one group.
        if ((dirtyFlags & 0xc0020004000000L) != 0) {
            this.mboundView39.setVisibility(vehicleLicenseInfoVisibility);
            this.mboundView40.setVisibility(vehicleLicenseInfoVisibility);
            this.mboundView42.setVisibility(vehicleLicenseInfoVisibility);
            this.tvVehicleLicenseExpiry.setVisibility(vehicleLicenseInfoVisibility);
        }
        if ((dirtyFlags & 0xc0000000000020L) != 0) {
            DataBindingUtilsKt.setBitmapDrawable(this.mboundView4, avatar);
        }
        if ((dirtyFlags & 0xc0200000000000L) != 0) {
            this.mboundView43.setVisibility(vehicleRegistrationInfoVisibility);
            this.mboundView44.setVisibility(vehicleRegistrationInfoVisibility);
            this.mboundView46.setVisibility(vehicleRegistrationInfoVisibility);
            this.mboundView47.setVisibility(vehicleRegistrationInfoVisibility);
            this.mboundView49.setVisibility(vehicleRegistrationInfoVisibility);
            this.mboundView50.setVisibility(vehicleRegistrationInfoVisibility);
            this.mboundView52.setVisibility(vehicleRegistrationInfoVisibility);
            this.tvInsuranceCompany.setVisibility(vehicleRegistrationInfoVisibility);
            this.tvInsuranceExpiry.setVisibility(vehicleRegistrationInfoVisibility);
            this.tvInsuranceNumber.setVisibility(vehicleRegistrationInfoVisibility);
        }
        // Applied only on bit 14 or a whole-binding bit, matching the mask used to compute
        // hasBankInfoVisibility.
        if ((dirtyFlags & 0xc0000000004000L) != 0) {
            this.mboundView53.setVisibility(hasBankInfoVisibility);
            this.mboundView54.setVisibility(hasBankInfoVisibility);
            this.mboundView56.setVisibility(hasBankInfoVisibility);
            this.mboundView57.setVisibility(hasBankInfoVisibility);
            this.mboundView59.setVisibility(hasBankInfoVisibility);
            this.mboundView60.setVisibility(hasBankInfoVisibility);
            this.mboundView65.setVisibility(hasBankInfoVisibility);
            this.tvBankAccountNumber.setVisibility(hasBankInfoVisibility);
            this.tvBankAccountOwner.setVisibility(hasBankInfoVisibility);
            this.tvBankName.setVisibility(hasBankInfoVisibility);
        }
        // The bank branch views follow both bank flags, so a change to either bit 6 or bit 14
        // reaches them.
        if (bankBranchMask != 0) {
            this.mboundView62.setVisibility(bankBranchVisibility);
            this.mboundView63.setVisibility(bankBranchVisibility);
            this.mboundView64.setVisibility(bankBranchVisibility);
        }
        // mboundView64 takes both a visibility from the bank flags and text from the branch name
        // and pending pair, under two different masks.
        if ((dirtyFlags & 0xc0400000000100L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.mboundView64, bankBranchName, bankBranchNamePending);
        }
        if (vehicleInfoMask != 0) {
            this.mboundView70.setVisibility(vehicleInfoVisibility);
            this.mboundView72.setVisibility(vehicleInfoVisibility);
            this.tvManufacturer.setVisibility(vehicleInfoVisibility);
        }
        // Applied when isDriver or hasVehicleManufacturerYear changed.
        if ((dirtyFlags & 0xc0008004000000L) != 0) {
            this.mboundView73.setVisibility(manufacturerYearVisibility);
            this.mboundView75.setVisibility(manufacturerYearVisibility);
            this.tvManufacturerYear.setVisibility(manufacturerYearVisibility);
        }
        if (removeNetMask != 0) {
            this.mboundView79.setVisibility(removeNetVisibility);
        }
        if ((dirtyFlags & 0xc0000800000000L) != 0) {
            this.mboundView81.setVisibility(documentsUploadVisibility);
        }
        // Each setAccountInfoItemTextWithPendingLabel call from here on uses its pair's fetch
        // mask. Either the value or its pending flag changing rewrites the view with both.
        if ((dirtyFlags & 0xc0002200000000L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvAddressProof, addressProof, addressProofPending);
        }
        if ((dirtyFlags & 0xc0000000000402L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvBankAccountNumber, bankAccountNumber, bankAccountNumberPending);
        }
        if ((dirtyFlags & 0xc4000000040000L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvBankAccountOwner, bankAccountOwner, bankAccountOwnerPending);
        }
        if ((dirtyFlags & 0xc0004000000004L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvBankName, bankName, bankNamePending);
        }
        if ((dirtyFlags & 0xc0800000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBirthday, birthday);
        }
        if ((dirtyFlags & 0xc1000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepositAmountContent, depositAmount);
        }
        // Bit 51 alone drives all three name views.
        if ((dirtyFlags & 0xc8000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDriverId, name);
            TextViewBindingAdapter.setText(this.tvNickname, name);
            TextViewBindingAdapter.setText(this.tvToolbarName, name);
        }
        if ((dirtyFlags & 0xc0000028000000L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvDriverLicense, driverLicense, driverLicensePending);
        }
        if ((dirtyFlags & 0xe0000000000008L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvDriverLicenseExpiry, driverLicenseExpiry, driverLicenseExpiryPending);
        }
        if ((dirtyFlags & 0xc0000002800000L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvInsuranceCompany, insuranceCompany, insuranceCompanyPending);
        }
        if ((dirtyFlags & 0xc0010000100000L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvInsuranceExpiry, insuranceExpiry, insuranceExpiryPending);
        }
        if ((dirtyFlags & 0xc0000000200010L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvInsuranceNumber, insuranceNumber, insuranceNumberPending);
        }
        // Both tier views follow hasMembershipTier, while tvMembershipTierDescription follows
        // isSupremePartner.
        if ((dirtyFlags & 0xc0001000000000L) != 0) {
            this.tvLabelMembershipTier.setVisibility(membershipTierVisibility);
            this.tvMembershipTier.setVisibility(membershipTierVisibility);
        }
        if ((dirtyFlags & 0xd0000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvLicensePlate, licensePlate);
        }
        if ((dirtyFlags & 0xc0000000020000L) != 0) {
            DataBindingUtilsKt.setTextByRegion(this.tvLivingRegion, livingRegion);
        }
        if ((dirtyFlags & 0xc2000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvManufacturer, manufacturer);
        }
        if ((dirtyFlags & 0xc0000000000800L) != 0) {
            TextViewBindingAdapter.setText(this.tvManufacturerYear, manufactureYear);
        }
        // This mask leaves out bits 0 and 28, because setMemberTypeText takes only the member type
        // and flagDriverSubscription.
        if ((dirtyFlags & 0xc0100080000000L) != 0) {
            DataBindingUtilsKt.setMemberTypeText(this.tvMemberType, memberType, flagDriverSubscription);
            DataBindingUtilsKt.setMemberTypeText(this.tvMemberTypeContentSubscripted, memberType, flagDriverSubscription);
        }
        if ((dirtyFlags & 0xc0000000000080L) != 0) {
            this.tvMembershipTierDescription.setVisibility(membershipTierDescriptionVisibility);
        }
        // Both texts come from the one idText read, formatted separately per view.
        if ((dirtyFlags & 0xc0000000400000L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nameIdText);
            TextViewBindingAdapter.setText(this.tvToolbarDriverId, toolbarDriverIdText);
        }
        if ((dirtyFlags & 0xc0000000001000L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderCap, orderCapText);
        }
        if ((dirtyFlags & 0xc0000000010000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhoneNumber, phoneNumber);
        }
        // Bit 42 alone drives the remove-net text. Its container's visibility depends on
        // isVanDriver and the capability.
        if ((dirtyFlags & 0xc0040000000000L) != 0) {
            DataBindingUtilsKt.setTextByRemoveNet(this.tvRemoveNet, removeNet);
        }
        if ((dirtyFlags & 0xc0000400008000L) != 0) {
            DataBindingUtilsKt.setAccountInfoItemTextWithPendingLabel(this.tvVehicleLicenseExpiry, vehicleLicenseExpiry, vehicleLicenseExpiryPending);
        }
        if ((dirtyFlags & 0xc0000100000000L) != 0) {
            DataBindingUtilsKt.setTextByVehicleType(this.tvVehicleType, vehicleType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewmodel once and does nothing for any id when it is null. Ids 1 to 10 come from
        // the ClickCallback objects made in the constructor. Any other id falls through every
        // branch without effect.
        DriverSettingsViewModel viewModel = mViewmodel;

        // sourceId 2 (ivBack) and 1 (ivToolbarBack) start the same job (finishEvents: the account screen closes).
        if (sourceId == 2) {
            if (viewModel != null) {
                // emit is a suspending call, so it runs in a coroutine launched on the view
                // model's scope with default start. launch returns without waiting for the emit,
                // and the coroutine is cancelled along with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.getFinishEvents().emit(Unit.INSTANCE, continuation));
            }
        }
        else if (sourceId == 4) {

            // Reads both observables at click time rather than using values cached from the last
            // pass, so a change not yet bound still counts. A null observable is treated as false.
            if (viewModel != null) {
                // only navigates when both supreme partner and membership tier flags are set
                ObservableBoolean isSupremePartner = viewModel.isSupremePartner();
                if (isSupremePartner != null && isSupremePartner.get()) {
                    ObservableBoolean flagMembershipTier = viewModel.getFlagMembershipTier();
                    if (flagMembershipTier != null && flagMembershipTier.get()) {
                        viewModel.refreshData();
                    }
                }
            }
        }
        else if (sourceId == 1) {

            if (viewModel != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.getFinishEvents().emit(Unit.INSTANCE, continuation));
            }
        }
        else if (sourceId == 3) {

            if (viewModel != null) {
                // ivCamera (id 3) runs EmitDriverEvent in the same kind of launched coroutine,
                // passing the continuation straight to its run method.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmitDriverEvent(viewModel).run(continuation));
            }
        }
        else if (sourceId == 6) {

            // mboundView20 (id 6) and mboundView18 (id 5) both call refreshData directly, with no
            // coroutine and no flag check.
            if (viewModel != null) {
                viewModel.refreshData();
            }
        }
        else if (sourceId == 5) {

            if (viewModel != null) {
                viewModel.refreshData();
            }
        }
        else if (sourceId == 7) {

            if (viewModel != null) {
                // mboundView21 (id 7), the container shown only when the deposit amount is needed,
                // emits on getStateEvents.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.getStateEvents().emit(Unit.INSTANCE, continuation));
            }
        }
        else if (sourceId == 9) {

            if (viewModel != null) {
                // mboundView79 (id 9) runs VehicleEventEmitter, passing the continuation to its
                // execute method.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VehicleEventEmitter(viewModel).execute(continuation));
            }
        }
        else if (sourceId == 8) {

            if (viewModel != null) {
                // mboundView27 (id 8), shown only when hasLivingRegion is true, emits on
                // getRegionEvents.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.getRegionEvents().emit(Unit.INSTANCE, continuation));
            }
        }
        else if (sourceId == 10) {

            if (viewModel != null) {
                // mboundView82 (id 10), inside the documents-upload container, runs
                // DocumentEventEmitter through its execute method.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DocumentEventEmitter(viewModel).execute(continuation));
            }
        }
    }

}
