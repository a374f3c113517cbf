/*
 * Connects a driver form view model to a bank-account upload screen. The screen has text fields
 * for bank name, bank code, branch name, account owner and account number, plus an image, a
 * content section and a submit button. Ten view model observables get local field ids 0 to 9 and
 * dirty bits 0x1 to 0x200; setting the view model adds 0x400 and a full invalidation sets 0x800.
 * Change notices only set bits and request a rebind; executeBindings later takes the bits, rereads
 * just the observables whose masks match and pushes their values into the views. Clicks on the
 * bank name field and the content section return through _internalCallbackOnClick as source ids 2
 * and 1.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import app.driver.ui.BankNameFieldTap;
import app.driver.ui.DriverFormViewModel;

import app.binding2.TextFieldBindingAdapters;


import camera.capture.BaseViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Implements ClickCallbackHandler so the two ClickCallback listeners built in the constructor can
 * hand clicks back to _internalCallbackOnClick along with their source id.
 */
public class FragmentUploadBankAccountBindingImpl extends FragmentUploadBankAccountBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the title image and the text view slots 9 and 10 of the 11-slot bindings array, so
     * mapBindings finds them by their view ids; no value is ever written to them in
     * executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.imageTitle, 9);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1 of the bindings array; its visibility follows useImageUploadForBankAccount and its
     * clicks arrive as source id 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final View.OnClickListener mCallback223;
    /**
     * Listener for source id 2, attached to the bank name field only during a pass where the 0x800
     * bit is set.
     */
    private final View.OnClickListener mCallback224;

    /**
     * mapBindings walks the root view and fills an array of 11 views, which the private
     * constructor unpacks into the typed fields.
     */
    public FragmentUploadBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUploadBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the base class is the number of observable local fields, matching the
        // registration ids 0 to 9 used in executeBindings.
        super(bindingComponent, root, 10
            , (hk.zenrotec.ui.textfield.TextField) bindings[6]
            , (hk.zenrotec.ui.textfield.TextField) bindings[7]
            , (hk.zenrotec.ui.textfield.TextField) bindings[4]
            , (hk.zenrotec.ui.textfield.TextField) bindings[5]
            , (hk.zenrotec.ui.textfield.TextField) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (hk.zenrotec.ui.button.Button) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.bankAccountNumberTextField.setTag(null);
        this.bankAccountOwnerTextField.setTag(null);
        this.bankBranchNameTextField.setTag(null);
        this.bankCodeTextField.setTag(null);
        this.bankNameTextField.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback223 = new ClickCallback(this, 1, 1);
        // Both listeners are created once and reused across every rebind; the second constructor
        // argument is the source id that _internalCallbackOnClick switches on.
        mCallback224 = new ClickCallback(this, 2, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // executeBindings, which reads every observable and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: pending bits are dropped, but 0x800 is in every
                // mask in executeBindings, so every view is refreshed and both listeners are
                // attached again.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to take it.
     */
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
            // Only variable id 32, the view model, is accepted; any other id returns false so the
            // caller learns this layout has no such variable. A non-null object of another type
            // makes the cast throw ClassCastException.
            if (32 == variableId) {
                setViewModel((DriverFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DriverFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every read mask, so the next pass rereads all ten observables from
            // the new view model; with null it resets every value to its default and drops the old
            // registrations. The click listeners are not reattached, since that needs 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Announces property 32 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Receives a change from the observable registered under localFieldId, sets that observable's
     * dirty bit and returns true, which makes the base class request a rebind. Example: a bank
     * branch name change arrives as id 9 and sets 0x200, which only mask 0xe00 in executeBindings
     * matches.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowBankCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUseBankBranchName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBankCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBankAccountOwner((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoto((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 7 :
                return onChangeViewModelBankAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelUseImageUploadForBankAccount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelBankBranchName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown local ids return false and cause no rebind.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Field id 0 is the whole-value change these observables send when set; any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0xc02, so a bank name change rereads that field and resets the
     * bank name text alone.
     */
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches mask 0xc04, which recomputes only the bank code field's visibility.
     */
    private boolean onChangeViewModelShowBankCode(androidx.databinding.ObservableBoolean ViewModelShowBankCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches mask 0xc08, which recomputes only the branch name field's visibility.
     */
    private boolean onChangeViewModelUseBankBranchName(androidx.databinding.ObservableBoolean ViewModelUseBankBranchName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches mask 0xc10, which resets only the bank code text.
     */
    private boolean onChangeViewModelBankCode(androidx.databinding.ObservableField<java.lang.String> ViewModelBankCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches mask 0xc20, which resets only the account owner text.
     */
    private boolean onChangeViewModelBankAccountOwner(androidx.databinding.ObservableField<java.lang.String> ViewModelBankAccountOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches mask 0xc40, which resets only the image's bitmap.
     */
    private boolean onChangeViewModelPhoto(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 matches mask 0xc80, which resets only the account number text.
     */
    private boolean onChangeViewModelBankAccountNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelBankAccountNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 matches mask 0xd00, which recomputes only the content section's visibility.
     */
    private boolean onChangeViewModelUseImageUploadForBankAccount(androidx.databinding.ObservableBoolean ViewModelUseImageUploadForBankAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 matches mask 0xe00, which resets only the branch name text.
     */
    private boolean onChangeViewModelBankBranchName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankBranchName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The view model is read when the click happens, not when the listener was attached, so a
        // click with no view model set does nothing for either source.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Source 2 starts a BankNameFieldTap coroutine in the view model's viewModelScope,
                // so it is cancelled when that view model is cleared.
                DriverFormViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // launched in the view model's scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BankNameFieldTap(viewModel, null));
                    return;
                }
            }
        } else {
            // Source 1 uses the view model through its BaseViewModel type and only calls
            // notifyStateChanged.
            BaseViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.notifyStateChanged();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the same lock the change handlers use means a change
        // arriving while views are updated sets a fresh bit for another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankBranchNameGet = null;
        java.lang.String viewModelBankCodeGet = null;
        android.graphics.Bitmap viewModelPhotoGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        // With no view model or no loading observable, loading counts as false, so
        // viewModelNotLoading is true and the submit button ends up enabled.
        boolean viewModelNotLoading = false;
        DriverFormViewModel viewModel = mViewModel;
        java.lang.String viewModelBankNameGet = null;
        int viewModelUseBankBranchNameViewVISIBLEViewGONE = 0;
        boolean viewModelUseBankBranchNameGet = false;
        java.lang.String viewModelBankAccountOwnerGet = null;
        java.lang.String viewModelBankAccountNumberGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelPhoto = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankAccountNumber = null;
        int viewModelShowBankCodeViewVISIBLEViewGONE = 0;
        boolean viewModelShowBankCodeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankCode = null;
        androidx.databinding.ObservableBoolean viewModelShowBankCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankAccountOwner = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankBranchName = null;
        int viewModelUseImageUploadForBankAccountViewVISIBLEViewGONE = 0;
        boolean viewModelUseImageUploadForBankAccountGet = false;
        androidx.databinding.ObservableBoolean viewModelUseImageUploadForBankAccount = null;
        androidx.databinding.ObservableBoolean viewModelUseBankBranchName = null;

        // 0xfff covers all twelve bits; when none is set nothing is read, and no view update below
        // matches either.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask joins one observable's bit with 0x400 and 0x800, so its block runs when
            // that observable changed, when the view model was replaced, or on a full
            // invalidation. Example: after setViewModel only 0x400 is set, 0x400 & 0xc01 is
            // nonzero, and likewise for every other mask, so all ten blocks run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering under local id 0 sends this observable's later changes to
                    // onFieldChange and replaces any earlier registration under that id; passing
                    // null just drops the old one.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = viewModelLoading.get();
                    }

                    // read !viewModel.loading.get()
                    viewModelNotLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoading;
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.getBankName();
                    }
                    updateRegistration(1, viewModelBankName);


                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            // The bank code field is VISIBLE when isCodeRequired holds true and GONE when it is
            // false or missing, so a hidden field takes no layout space.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBankCode
                        viewModelShowBankCode = viewModel.isCodeRequired();
                    }
                    updateRegistration(2, viewModelShowBankCode);


                    if (viewModelShowBankCode != null) {
                        // read viewModel.showBankCode.get()
                        viewModelShowBankCodeGet = viewModelShowBankCode.get();
                    }

                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelShowBankCodeGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.showBankCode.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShowBankCodeViewVISIBLEViewGONE = ((viewModelShowBankCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same visibility rule for the branch name field, driven by isBranchRequired.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useBankBranchName
                        viewModelUseBankBranchName = viewModel.isBranchRequired();
                    }
                    updateRegistration(3, viewModelUseBankBranchName);


                    if (viewModelUseBankBranchName != null) {
                        // read viewModel.useBankBranchName.get()
                        viewModelUseBankBranchNameGet = viewModelUseBankBranchName.get();
                    }

                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelUseBankBranchNameGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.useBankBranchName.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelUseBankBranchNameViewVISIBLEViewGONE = ((viewModelUseBankBranchNameGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankCode
                        viewModelBankCode = viewModel.bankCode;
                    }
                    updateRegistration(4, viewModelBankCode);


                    if (viewModelBankCode != null) {
                        // read viewModel.bankCode.get()
                        viewModelBankCodeGet = viewModelBankCode.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankAccountOwner
                        viewModelBankAccountOwner = viewModel.bankAccountOwner;
                    }
                    updateRegistration(5, viewModelBankAccountOwner);


                    if (viewModelBankAccountOwner != null) {
                        // read viewModel.bankAccountOwner.get()
                        viewModelBankAccountOwnerGet = viewModelBankAccountOwner.get();
                    }
            }
            // The photo observable comes from getBitmap; a missing observable or an empty value
            // passes null on to the image.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.getBitmap();
                    }
                    updateRegistration(6, viewModelPhoto);


                    if (viewModelPhoto != null) {
                        // read viewModel.photo.get()
                        viewModelPhotoGet = viewModelPhoto.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankAccountNumber
                        viewModelBankAccountNumber = viewModel.getBankAccountNumber();
                    }
                    updateRegistration(7, viewModelBankAccountNumber);


                    if (viewModelBankAccountNumber != null) {
                        // read viewModel.bankAccountNumber.get()
                        viewModelBankAccountNumberGet = viewModelBankAccountNumber.get();
                    }
            }
            // Shows or removes the whole content section, and with it the click target for source
            // id 1, based on useImageUploadForBankAccount.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useImageUploadForBankAccount
                        viewModelUseImageUploadForBankAccount = viewModel.useImageUploadForBankAccount;
                    }
                    updateRegistration(8, viewModelUseImageUploadForBankAccount);


                    if (viewModelUseImageUploadForBankAccount != null) {
                        // read viewModel.useImageUploadForBankAccount.get()
                        viewModelUseImageUploadForBankAccountGet = viewModelUseImageUploadForBankAccount.get();
                    }

                    if((dirtyFlags & 0xd00L) != 0) {
                        if(viewModelUseImageUploadForBankAccountGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.useImageUploadForBankAccount.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelUseImageUploadForBankAccountViewVISIBLEViewGONE = ((viewModelUseImageUploadForBankAccountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe00 pairs the branch name text with bit 0x200, separately from the branch
            // field's visibility under 0xc08.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankBranchName
                        viewModelBankBranchName = viewModel.bankBranchName;
                    }
                    updateRegistration(9, viewModelBankBranchName);


                    if (viewModelBankBranchName != null) {
                        // read viewModel.bankBranchName.get()
                        viewModelBankBranchNameGet = viewModelBankBranchName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // View updates run after all reads and test the same masks, so a view is only written
            // when its value was reread in this pass; views whose bits are clear keep their
            // current content.
            TextFieldBindingAdapters.setText(this.bankAccountNumberTextField, viewModelBankAccountNumberGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextFieldBindingAdapters.setText(this.bankAccountOwnerTextField, viewModelBankAccountOwnerGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.bankBranchNameTextField.setVisibility(viewModelUseBankBranchNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextFieldBindingAdapters.setText(this.bankBranchNameTextField, viewModelBankBranchNameGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextFieldBindingAdapters.setText(this.bankCodeTextField, viewModelBankCodeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.bankCodeTextField.setVisibility(viewModelShowBankCodeViewVISIBLEViewGONE);
        }
        // The listeners depend on no observable, so they are set only in a pass where 0x800 is
        // set; replacing the view model needs no reattachment because the callbacks read
        // mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            ViewBindingAdapter.setOnClick(this.bankNameTextField, mCallback224);
            ViewBindingAdapter.setOnClick(this.contentLayout, mCallback223);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextFieldBindingAdapters.setText(this.bankNameTextField, viewModelBankNameGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            DataBindingUtilsKt.setImageBitmap(this.image, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Uses the same mask as the read block at 434, so visibility is only pushed when that
            // flag was reread.
            this.contentLayout.setVisibility(viewModelUseImageUploadForBankAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The submit button is disabled exactly while loading is true.
            DataBindingUtilsKt.enabled(this.submitButton, viewModelNotLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
