/*
 * Binds a layout with five clickable rows and five status texts to a DriverProfileViewModel2: each
 * text shows a document status and hides when that status is null, three rows show or hide by
 * boolean flags, and taps start coroutines on the view model's scope. Changes reach the views in
 * two steps. onFieldChange or setViewModel sets a bit in mDirtyFlags and a rebind is requested.
 * executeBindings later takes the bits, rereads only the affected observables, re-registers their
 * listeners and writes the matching views. Clicks flow from a ClickCallback through
 * _internalCallbackOnClick to one of five coroutine blocks, chosen by the callback's source id.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.driver.ui.DriverProfileViewModel2;
import app.driver.ui.AddressProofRowTap;
import app.driver.ui.VehicleInsuranceRowTap;
import app.driver.ui.DriverLicenseRowTap;
import app.driver.ui.BankAccountRowTap;
import app.driver.ui.VehicleLicenseRowTap;

import java.util.Date;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ClickCallbackHandler so the five ClickCallback listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentUploadDocumentBindingImpl extends FragmentUploadDocumentBinding implements ClickCallbackHandler {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with the slot in the bindings array where mapBindings stores
        // that view; these fill slots 11 to 20, the views handed to the superclass, while slots 0
        // to 10 hold the tagged views bound below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363406, 11);
        sViewsWithIds.put(2131362551, 12);
        sViewsWithIds.put(2131363355, 13);
        sViewsWithIds.put(2131362529, 14);
        sViewsWithIds.put(2131363561, 15);
        sViewsWithIds.put(2131362649, 16);
        sViewsWithIds.put(2131363562, 17);
        sViewsWithIds.put(2131362650, 18);
        sViewsWithIds.put(2131363339, 19);
        sViewsWithIds.put(2131362520, 20);
    }
    /**
     * One bit per pending change: 0x1 to 0x400 for the eleven observables under local ids 0 to 10
     * (bit = 1 << id, so id 8 gives 0x100), 0x800 for a new view model and 0x1000 for
     * invalidateAll. It starts with every bit set, so hasPendingBindings already answers true
     * before the constructor's invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Row whose visibility, like mboundView7's, follows hasVehicleLicenseUpload, and whose clicks
     * go to source id 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Row shown only while hasAddressProofUpload is true; clicks go to source id 5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    /**
     * Status text for addressProofVerified; it is hidden whenever that value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Status text built from licenseVerified and licenseExpiry; its visibility depends on
     * licenseVerified alone.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Row with click source id 2; no visibility is bound to it here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Status text for bankAccountVerified, hidden when that value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Row shown only while hasVehicleInsuranceUpload is true; clicks go to source id 3.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Status text from vehicleInsuranceVerified and vehicleInsuranceExpiry; its visibility depends
     * on vehicleInsuranceVerified alone.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Row with click source id 4, shown under the same flag as mboundView1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Status text from vehicleLicenseVerified and vehicleLicenseExpiry; its visibility depends on
     * vehicleLicenseVerified alone.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback253;
    /**
     * The suffixes 252 to 256 differ from the source ids: the constructor pairs them with ids 1 to
     * 5, and executeBindings attaches them to mboundView1, 3, 5, 7 and 9 in that order.
     */
    private final View.OnClickListener mCallback254;
    private final View.OnClickListener mCallback255;
    private final View.OnClickListener mCallback256;
    private final View.OnClickListener mCallback252;

    /**
     * mapBindings walks the inflated tree under root and returns an array of 21 views: slots 0 to
     * 10 come from the layout's binding tags and slots 11 to 20 from sViewsWithIds.
     */
    public FragmentUploadDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentUploadDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids, 0 to 10, that this binding can register
        // through updateRegistration; the ten views after it are taken from slots 11 to 20.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback253 = new ClickCallback(this, 2, 1);
        mCallback254 = new ClickCallback(this, 3, 1);
        mCallback255 = new ClickCallback(this, 4, 1);
        mCallback256 = new ClickCallback(this, 5, 1);
        mCallback252 = new ClickCallback(this, 1, 1);
        // Must follow the listener setup, because the first executeBindings pass, driven by the
        // 0x1000 bit set here, is the one that attaches those listeners to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them, which loses nothing: every mask tested
                // in executeBindings includes 0x1000, so this one bit alone makes the next pass
                // reread and rewrite everything.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now; several requests before it runs
        // merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the bits and resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false, telling the caller that the variable was not applied.
        if (32 == variableId) {
            setViewModel((DriverProfileViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DriverProfileViewModel2 ViewModel) {
        // Assigning the field moves no listeners yet. The 0x800 bit is part of every read mask, so
        // the next pass rereads all eleven observables from the new view model and re-registers
        // them, which drops the listeners on the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells anything observing this binding's own properties that the viewModel variable
        // changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId changes. The local id picks the
        // handler that marks its bit, and a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVehicleLicenseVerified((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleInsuranceVerified((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBankAccountVerified((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddressProofVerified((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLicenseVerified((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasVehicleLicenseUpload((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLicenseExpiry((ObservableField<Date>) object, fieldId);
            case 7 :
                return onChangeViewModelHasVehicleInsuranceUpload((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelVehicleLicenseExpiry((ObservableField<Date>) object, fieldId);
            case 9 :
                return onChangeViewModelVehicleInsuranceExpiry((ObservableField<Date>) object, fieldId);
            case 10 :
                return onChangeViewModelHasAddressProofUpload((ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 10 are never registered by this binding, so false here means no rebind.
        return false;
    }
    /**
     * Local id 0 maps to bit 0x1; each handler below follows the same pattern with bit 1 << id.
     */
    private boolean onChangeViewModelVehicleLicenseVerified(ObservableField<String> ViewModelVehicleLicenseVerified, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableBoolean reports when its whole value
        // is set; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleInsuranceVerified(ObservableField<String> ViewModelVehicleInsuranceVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankAccountVerified(ObservableField<String> ViewModelBankAccountVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressProofVerified(ObservableField<String> ViewModelAddressProofVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseVerified(ObservableField<String> ViewModelLicenseVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested by the mask 0x1820, so one change of this flag updates both mboundView1
     * and mboundView7.
     */
    private boolean onChangeViewModelHasVehicleLicenseUpload(ObservableBoolean ViewModelHasVehicleLicenseUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseExpiry(ObservableField<Date> ViewModelLicenseExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasVehicleInsuranceUpload(ObservableBoolean ViewModelHasVehicleInsuranceUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears in mask 0x1901 but not in 0x1801, so an expiry-only change rebuilds
     * mboundView8's text and leaves its visibility alone.
     */
    private boolean onChangeViewModelVehicleLicenseExpiry(ObservableField<Date> ViewModelVehicleLicenseExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleInsuranceExpiry(ObservableField<Date> ViewModelVehicleInsuranceExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAddressProofUpload(ObservableBoolean ViewModelHasAddressProofUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being written sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap the view model halfway
        // through this pass; such a swap sets 0x800 and is applied on the next pass.
        DriverProfileViewModel2 viewModel = mViewModel;
        ObservableField<String> viewModelVehicleLicenseVerified = null;
        ObservableField<Date> viewModelVehicleLicenseExpiry = null;
        String viewModelVehicleLicenseVerifiedGet = null;
        Date viewModelVehicleLicenseExpiryGet = null;
        int viewModelVehicleLicenseVerifiedVisibility = 0;
        ObservableField<String> viewModelVehicleInsuranceVerified = null;
        ObservableField<Date> viewModelVehicleInsuranceExpiry = null;
        String viewModelVehicleInsuranceVerifiedGet = null;
        Date viewModelVehicleInsuranceExpiryGet = null;
        int viewModelVehicleInsuranceVerifiedVisibility = 0;
        ObservableField<String> viewModelBankAccountVerified = null;
        String viewModelBankAccountVerifiedGet = null;
        int viewModelBankAccountVerifiedVisibility = 0;
        ObservableField<String> viewModelAddressProofVerified = null;
        String viewModelAddressProofVerifiedGet = null;
        int viewModelAddressProofVerifiedVisibility = 0;
        ObservableField<String> viewModelLicenseVerified = null;
        ObservableField<Date> viewModelLicenseExpiry = null;
        String viewModelLicenseVerifiedGet = null;
        Date viewModelLicenseExpiryGet = null;
        int viewModelLicenseVerifiedVisibility = 0;
        ObservableBoolean viewModelHasVehicleLicenseUpload = null;
        boolean viewModelHasVehicleLicenseUploadGet = false;
        int viewModelHasVehicleLicenseUploadVisibility = 0;
        ObservableBoolean viewModelHasVehicleInsuranceUpload = null;
        boolean viewModelHasVehicleInsuranceUploadGet = false;
        int viewModelHasVehicleInsuranceUploadVisibility = 0;
        ObservableBoolean viewModelHasAddressProofUpload = null;
        boolean viewModelHasAddressProofUploadGet = false;
        int viewModelHasAddressProofUploadVisibility = 0;

        // 0x1fff covers the eleven observable bits, the view-model bit and the invalidate bit;
        // when none is set, nothing is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Entered when vehicleLicenseVerified (0x1) or vehicleLicenseExpiry (0x100) changed,
            // or on a new view model (0x800) or invalidateAll (0x1000). Both fields are read
            // together because mboundView8's text needs both.
            if ((dirtyFlags & 0x1901L) != 0) {

                    // With a null view model both locals stay null, so updateRegistration drops
                    // any earlier listeners for these ids, and the null string below hides
                    // mboundView8.
                    if (viewModel != null) {
                        // read viewModel.vehicleLicenseVerified
                        viewModelVehicleLicenseVerified = viewModel.vehicleLicenseVerified;
                        // read viewModel.vehicleLicenseExpiry
                        viewModelVehicleLicenseExpiry = viewModel.vehicleLicenseExpiry;
                    }
                    // Registering under local ids 0 and 8 routes later changes of these
                    // observables back through onFieldChange to bits 0x1 and 0x100.
                    updateRegistration(0, viewModelVehicleLicenseVerified);
                    updateRegistration(8, viewModelVehicleLicenseExpiry);


                    if (viewModelVehicleLicenseVerified != null) {
                        viewModelVehicleLicenseVerifiedGet = viewModelVehicleLicenseVerified.get();
                    }
                    if (viewModelVehicleLicenseExpiry != null) {
                        viewModelVehicleLicenseExpiryGet = viewModelVehicleLicenseExpiry.get();
                    }
                // Visibility is recomputed only when the verified string may have changed: mask
                // 0x1801 leaves out the expiry bit 0x100.
                if((dirtyFlags & 0x1801L) != 0) {
                    // Any non-null string, even an empty one, makes the status visible; only null
                    // gives GONE.
                    if((viewModelVehicleLicenseVerifiedGet) != (null)) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                    // read viewModel.vehicleLicenseVerified.get() != null ? View.VISIBLE : View.GONE
                    viewModelVehicleLicenseVerifiedVisibility = (((viewModelVehicleLicenseVerifiedGet) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Same pattern for vehicle insurance: local ids 1 and 9 (bits 0x2 and 0x200) feed
            // mboundView6, and its visibility mask 0x1802 again ignores the expiry bit.
            if ((dirtyFlags & 0x1a02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleInsuranceVerified
                        viewModelVehicleInsuranceVerified = viewModel.vehicleInsuranceVerified;
                        // read viewModel.vehicleInsuranceExpiry
                        viewModelVehicleInsuranceExpiry = viewModel.vehicleInsuranceExpiry;
                    }
                    updateRegistration(1, viewModelVehicleInsuranceVerified);
                    updateRegistration(9, viewModelVehicleInsuranceExpiry);


                    if (viewModelVehicleInsuranceVerified != null) {
                        viewModelVehicleInsuranceVerifiedGet = viewModelVehicleInsuranceVerified.get();
                    }
                    if (viewModelVehicleInsuranceExpiry != null) {
                        viewModelVehicleInsuranceExpiryGet = viewModelVehicleInsuranceExpiry.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if((viewModelVehicleInsuranceVerifiedGet) != (null)) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    // read viewModel.vehicleInsuranceVerified.get() != null ? View.VISIBLE : View.GONE
                    viewModelVehicleInsuranceVerifiedVisibility = (((viewModelVehicleInsuranceVerifiedGet) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Bank account has no expiry field, so reading and visibility share the mask 0x1804,
            // and mboundView4 gets its text and visibility together.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankAccountVerified
                        viewModelBankAccountVerified = viewModel.bankAccountVerified;
                    }
                    updateRegistration(2, viewModelBankAccountVerified);


                    if (viewModelBankAccountVerified != null) {
                        viewModelBankAccountVerifiedGet = viewModelBankAccountVerified.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if((viewModelBankAccountVerifiedGet) != (null)) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.bankAccountVerified.get() != null ? View.VISIBLE : View.GONE
                    viewModelBankAccountVerifiedVisibility = (((viewModelBankAccountVerifiedGet) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Address proof works like bank account: local id 3 (bit 0x8) under mask 0x1808 feeds
            // both the text and the visibility of mboundView10.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressProofVerified
                        viewModelAddressProofVerified = viewModel.addressProofVerified;
                    }
                    updateRegistration(3, viewModelAddressProofVerified);


                    if (viewModelAddressProofVerified != null) {
                        viewModelAddressProofVerifiedGet = viewModelAddressProofVerified.get();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if((viewModelAddressProofVerifiedGet) != (null)) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.addressProofVerified.get() != null ? View.VISIBLE : View.GONE
                    viewModelAddressProofVerifiedVisibility = (((viewModelAddressProofVerifiedGet) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The license uses local ids 4 and 6 (bits 0x10 and 0x40). Mask 0x1850 reads both for
            // mboundView2's text, while its visibility below uses 0x1810 and so ignores expiry
            // changes.
            if ((dirtyFlags & 0x1850L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licenseVerified
                        viewModelLicenseVerified = viewModel.licenseVerified;
                        // read viewModel.licenseExpiry
                        viewModelLicenseExpiry = viewModel.licenseExpiry;
                    }
                    updateRegistration(4, viewModelLicenseVerified);
                    updateRegistration(6, viewModelLicenseExpiry);


                    if (viewModelLicenseVerified != null) {
                        viewModelLicenseVerifiedGet = viewModelLicenseVerified.get();
                    }
                    if (viewModelLicenseExpiry != null) {
                        viewModelLicenseExpiryGet = viewModelLicenseExpiry.get();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if((viewModelLicenseVerifiedGet) != (null)) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read viewModel.licenseVerified.get() != null ? View.VISIBLE : View.GONE
                    viewModelLicenseVerifiedVisibility = (((viewModelLicenseVerifiedGet) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Boolean flags map straight to visibility: true gives VISIBLE, while false or a
            // missing view model gives GONE. Local id 5 (bit 0x20) drives two rows at once.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasVehicleLicenseUpload
                        viewModelHasVehicleLicenseUpload = viewModel.hasVehicleLicenseUpload;
                    }
                    updateRegistration(5, viewModelHasVehicleLicenseUpload);


                    if (viewModelHasVehicleLicenseUpload != null) {
                        viewModelHasVehicleLicenseUploadGet = viewModelHasVehicleLicenseUpload.get();
                    }
                    // read viewModel.hasVehicleLicenseUpload.get() ? View.VISIBLE : View.GONE
                    viewModelHasVehicleLicenseUploadVisibility = ((viewModelHasVehicleLicenseUploadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelHasVehicleLicenseUploadGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Local id 7 (bit 0x80) controls only whether mboundView5 is shown.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasVehicleInsuranceUpload
                        viewModelHasVehicleInsuranceUpload = viewModel.hasVehicleInsuranceUpload;
                    }
                    updateRegistration(7, viewModelHasVehicleInsuranceUpload);


                    if (viewModelHasVehicleInsuranceUpload != null) {
                        viewModelHasVehicleInsuranceUploadGet = viewModelHasVehicleInsuranceUpload.get();
                    }
                    // read viewModel.hasVehicleInsuranceUpload.get() ? View.VISIBLE : View.GONE
                    viewModelHasVehicleInsuranceUploadVisibility = ((viewModelHasVehicleInsuranceUploadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelHasVehicleInsuranceUploadGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Local id 10 (bit 0x400) controls only whether mboundView9 is shown; 0x1c00 is that
            // bit plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAddressProofUpload
                        viewModelHasAddressProofUpload = viewModel.hasAddressProofUpload;
                    }
                    updateRegistration(10, viewModelHasAddressProofUpload);


                    if (viewModelHasAddressProofUpload != null) {
                        viewModelHasAddressProofUploadGet = viewModelHasAddressProofUpload.get();
                    }
                    // read viewModel.hasAddressProofUpload.get() ? View.VISIBLE : View.GONE
                    viewModelHasAddressProofUploadVisibility = ((viewModelHasAddressProofUploadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelHasAddressProofUploadGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // The view writes below use the same masks as the reads above, so each view is written
        // only when one of its inputs, the view model or invalidateAll changed.
        if ((dirtyFlags & 0x1820L) != 0) {
            this.mboundView1.setVisibility(viewModelHasVehicleLicenseUploadVisibility);
            this.mboundView7.setVisibility(viewModelHasVehicleLicenseUploadVisibility);
        }
        // Only invalidateAll sets 0x1000, so the listeners are attached on the first pass and not
        // again. A new view model needs no reattachment because each handler reads mViewModel at
        // click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback252);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback253);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback254);
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback255);
            ViewBindingAdapter.setOnClick(this.mboundView9, mCallback256);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The status string goes to setDocumentStatus as read, null included, and the same
            // value then sets the visibility.
            DataBindingUtilsKt.setDocumentStatus(this.mboundView10, viewModelAddressProofVerifiedGet);
            this.mboundView10.setVisibility(viewModelAddressProofVerifiedVisibility);
        }
        // For example, a licenseExpiry change sets only 0x40: it passes 0x1850 below, so the text
        // is rebuilt, but fails 0x1810 here, so the visibility is kept.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.mboundView2.setVisibility(viewModelLicenseVerifiedVisibility);
        }
        if ((dirtyFlags & 0x1850L) != 0) {
            DataBindingUtilsKt.setDocumentStatusWithExpiryDate(this.mboundView2, viewModelLicenseVerifiedGet, viewModelLicenseExpiryGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            DataBindingUtilsKt.setDocumentStatus(this.mboundView4, viewModelBankAccountVerifiedGet);
            this.mboundView4.setVisibility(viewModelBankAccountVerifiedVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.mboundView5.setVisibility(viewModelHasVehicleInsuranceUploadVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.mboundView6.setVisibility(viewModelVehicleInsuranceVerifiedVisibility);
        }
        // The text mask 0x1a02 also includes the insurance expiry bit 0x200, which the visibility
        // mask above leaves out.
        if ((dirtyFlags & 0x1a02L) != 0) {
            DataBindingUtilsKt.setDocumentStatusWithExpiryDate(this.mboundView6, viewModelVehicleInsuranceVerifiedGet, viewModelVehicleInsuranceExpiryGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView8.setVisibility(viewModelVehicleLicenseVerifiedVisibility);
        }
        // Text for the vehicle license status, rebuilt when either the verified string (0x1) or
        // the expiry date (0x100) changes.
        if ((dirtyFlags & 0x1901L) != 0) {
            DataBindingUtilsKt.setDocumentStatusWithExpiryDate(this.mboundView8, viewModelVehicleLicenseVerifiedGet, viewModelVehicleLicenseExpiryGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The vehicle insurance row at 569 and this row are each tied to one flag, while
            // mboundView3 keeps whatever visibility the layout gives it.
            this.mboundView9.setVisibility(viewModelHasAddressProofUploadVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor. 1 leads to
        // DriverLicenseRowTap, 2 to BankAccountRowTap, 3 to VehicleInsuranceRowTap, 4 to
        // VehicleLicenseRowTap and 5 to AddressProofRowTap.
        switch(sourceId) {
            // mViewModel is copied to a local so the null check and the launch see the same
            // instance; a tap while no view model is set does nothing. A sourceId outside 1 to 5
            // matches no case and is ignored.
            case 2: {
                // localize variables for thread safety
                // viewModel
                DriverProfileViewModel2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Launches on the view model's viewModelScope with an empty context and
                    // default start, so the work follows that scope's lifetime rather than this
                    // view's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BankAccountRowTap(viewModel, null));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                DriverProfileViewModel2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same launch as case 2, on the same scope, for the row bound to mboundView9.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddressProofRowTap(viewModel, null));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                DriverProfileViewModel2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same launch as case 2, for the row bound to mboundView5.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VehicleInsuranceRowTap(viewModel, null));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                DriverProfileViewModel2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same launch as case 2, for the row bound to mboundView7.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VehicleLicenseRowTap(viewModel, null));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DriverProfileViewModel2 viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same launch as case 2, for the row bound to mboundView1; the declarations
                    // above come in a different order but behave the same.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DriverLicenseRowTap(viewModel, null));
                }
                break;
            }
        }
    }
}
