/*
 * Binds the withdraw screen's views to a WithdrawCashCoinsViewModel. Fourteen observable fields of
 * the view model drive the views' text, visibility and enabled state, and the amount text field
 * writes typed text back into the view model's amount field. Each change is recorded as a bit in
 * mDirtyFlags: one bit per observable field, plus one for a new view model and one for a full
 * rebind. executeBindings takes and clears these bits, re-reads only the fields whose masks match,
 * and pushes the results to the views. Two click callbacks route into _internalCallbackOnClick.
 * Until setViewmodel supplies a view model, clicks do nothing and every field binds as null or
 * false.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.withdraw.EmitSignalCoroutine;
import app.wallet.withdraw.PartnerWalletWithdrawStarter;
import app.wallet.withdraw.ErrorMessage;
import app.wallet.withdraw.WithdrawCashCoinsViewModel;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;


import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

import app.binding2.TextFieldBindingAdapters;

import java.math.BigDecimal;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Implements ClickCallbackHandler so the two ClickCallback listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids of views that have no expressions of their own to their slots in the bindings
     * array; the six entries fill slots 11 to 16, which the constructor passes to the superclass
     * as plain views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363602, 11);
        sViewsWithIds.put(2131362254, 12);
        sViewsWithIds.put(2131362436, 13);
        sViewsWithIds.put(2131362434, 14);
        sViewsWithIds.put(2131362433, 15);
        sViewsWithIds.put(2131362255, 16);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener inputWithdrawAmountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when inputWithdrawAmount's text changes. It is attached to the view only during a
        // full rebind, and it skips the write when no view model or no amount field is set.
        @Override
        public void onChange() {
            // writes the typed amount back to Viewmodel.withdrawalAmount
            String text = FragmentWithdrawBindingImpl.this.inputWithdrawAmount.getText();
            WithdrawCashCoinsViewModel viewmodel = FragmentWithdrawBindingImpl.this.mViewmodel;
            if (viewmodel != null) {
                ObservableField withdrawalAmount = viewmodel.getAmountField();
                if (withdrawalAmount != null) {
                    withdrawalAmount.set(text);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 to 0x2000 match local fields 0 to 13, 0x4000 marks a new view model
     * and 0x8000 a full rebind. The field starts as all ones, and the constructor's invalidateAll
     * narrows it to 0x8000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Click listeners for submitWithdraw (source id 1) and btnUpdateBankAccount (source id 2);
     * both are attached to their buttons only during a full rebind.
     */
    private final View.OnClickListener mCallback219;
    private final View.OnClickListener mCallback220;

    public FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 17 views into an array indexed as the private constructor expects,
        // with the root NestedScrollView in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable fields this binding watches, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 14
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , (View) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (TextField) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        // Tags are cleared once the views have been collected, so the views keep no leftover
        // binding markers.
        this.adminChargeTV.setTag(null);
        this.bankInfo.setTag(null);
        this.btnUpdateBankAccount.setTag(null);
        this.cutOffDate.setTag(null);
        this.cutOffDateDescription.setTag(null);
        this.inputWithdrawAmount.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.minAmountWalletTV.setTag(null);
        this.noteTV.setTag(null);
        this.submitWithdraw.setTag(null);
        this.tvAllInclusive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback219 = new ClickCallback(this, 1, 1);
        mCallback220 = new ClickCallback(this, 2, 1);
        // Schedules the first full rebind, so every view is filled once bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8000 alone is enough, because every mask that guards a view
        // update in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the rebind; executeBindings applies the flags later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 33 is accepted. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        if (33 == variableId) {
            setViewmodel((WithdrawCashCoinsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(WithdrawCashCoinsViewModel Viewmodel) {
        // The view model is stored before the flag is set, so a rebind triggered by the flag reads
        // the new one.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4000 makes every field block in executeBindings re-read its field from the new
            // view model and re-register it.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Each case
        // sets bit 1 << localFieldId; for example, slot 7 (the amount field) sets 0x80. The method
        // returns true only when the change should cause a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMinBalance((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelBankName((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelAvailableWithdrawal((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelMinWithdrawalPerTime((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelCutoffDate((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelValidAmount((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelStatusLoading((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelWithdrawalAmount((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelIsWithdrawNoteAdminChargeShown((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelBankNumber((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelErrorMessageObject((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewmodelIsWithdrawNoteMinAmountInWalletShown((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewmodelMaxWithdrawalPerWeek((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewmodelHasDocumentUpload((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMinBalance(ObservableField ViewmodelMinBalance, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Every handler below ignores other
        // ids and returns false for them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankName(ObservableField ViewmodelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAvailableWithdrawal(ObservableField ViewmodelAvailableWithdrawal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMinWithdrawalPerTime(ObservableField ViewmodelMinWithdrawalPerTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCutoffDate(ObservableField ViewmodelCutoffDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelValidAmount(ObservableBoolean ViewmodelValidAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatusLoading(ObservableBoolean ViewmodelStatusLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWithdrawalAmount(ObservableField ViewmodelWithdrawalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsWithdrawNoteAdminChargeShown(ObservableBoolean ViewmodelIsWithdrawNoteAdminChargeShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankNumber(ObservableField ViewmodelBankNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorMessageObject(ObservableField ViewmodelErrorMessageObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsWithdrawNoteMinAmountInWalletShown(ObservableBoolean ViewmodelIsWithdrawNoteMinAmountInWalletShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMaxWithdrawalPerWeek(ObservableField ViewmodelMaxWithdrawalPerWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasDocumentUpload(ObservableBoolean ViewmodelHasDocumentUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses a single view model even if setViewmodel runs in the
        // meantime.
        WithdrawCashCoinsViewModel viewmodel = mViewmodel;
        // 0x8000 marks a full rebind
        long fullRebind = dirtyFlags & 0x8000L;
        if (fullRebind != 0L) {
            // On a full rebind, a blank check of the string resource picks one of two branch bits;
            // the description's visibility update further down repeats the same check.
            dirtyFlags |= TextUtils.isEmpty(this.cutOffDateDescription.getResources().getString(2131954155).trim())
                    ? 131072L : 65536L;
        }
        String cutOffDateText;
        boolean viewmodelValidAmountGet;
        String viewmodelWithdrawalAmountGet;
        int adminChargeVisibility;
        ErrorMessage viewmodelErrorMessageObjectGet;
        String noteText;
        String allInclusiveText;
        String minAmountWalletText;
        int minAmountWalletVisibility;
        String bankInfoText;
        int updateBankAccountVisibility;
        // Fields are recomputed only when at least one of the low 16 bits is set; otherwise every
        // value takes the defaults in the else branch.
        if ((0xffffL & dirtyFlags) != 0L) {
            // 0xc001 means a full rebind, a new view model, or a change to minBalance (slot 0).
            if ((dirtyFlags & 0xc001L) != 0L) {
                ObservableField viewmodelMinBalance;
                if (viewmodel != null) {
                    // read Viewmodel.minBalance
                    viewmodelMinBalance = viewmodel.getMinBalanceText();
                } else {
                    viewmodelMinBalance = null;
                }
                // Re-registers slot 0 on the current field object, so a field belonging to a new
                // view model is watched instead of the old one.
                updateRegistration(0, viewmodelMinBalance);
                String viewmodelMinBalanceGet = viewmodelMinBalance != null ? (String) viewmodelMinBalance.get() : null;
                minAmountWalletText = minAmountWalletTV.getResources().getString(2131955288, viewmodelMinBalanceGet);
            } else {
                minAmountWalletText = null;
            }
            // Bank name and bank number feed a single text, so a change to either bit (0x2 or
            // 0x200) rebuilds it.
            if ((dirtyFlags & 0xc202L) != 0L) {
                ObservableField viewmodelBankName;
                ObservableField viewmodelBankNumber;
                if (viewmodel != null) {
                    // read Viewmodel.bankName
                    viewmodelBankName = viewmodel.getBankNameText();
                    // read Viewmodel.bankNumber
                    viewmodelBankNumber = viewmodel.getBankAccountNumberText();
                } else {
                    viewmodelBankName = null;
                    viewmodelBankNumber = null;
                }
                updateRegistration(1, viewmodelBankName);
                updateRegistration(9, viewmodelBankNumber);
                String viewmodelBankNameGet = viewmodelBankName != null ? (String) viewmodelBankName.get() : null;
                String viewmodelBankNumberGet = viewmodelBankNumber != null ? (String) viewmodelBankNumber.get() : null;
                bankInfoText = bankInfo.getResources().getString(2131953858, viewmodelBankNameGet, viewmodelBankNumberGet);
            } else {
                bankInfoText = null;
            }
            // 0xc004 adds slot 2, the available withdrawal amount shown in tvAllInclusive.
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableField viewmodelAvailableWithdrawal;
                if (viewmodel != null) {
                    // read Viewmodel.availableWithdrawal
                    viewmodelAvailableWithdrawal = viewmodel.getAvailableWithdrawalText();
                } else {
                    viewmodelAvailableWithdrawal = null;
                }
                updateRegistration(2, viewmodelAvailableWithdrawal);
                String viewmodelAvailableWithdrawalGet = viewmodelAvailableWithdrawal != null ? (String) viewmodelAvailableWithdrawal.get() : null;
                allInclusiveText = tvAllInclusive.getResources().getString(2131953854, viewmodelAvailableWithdrawalGet);
            } else {
                allInclusiveText = null;
            }
            // 0xd008 joins slots 3 and 12: the per-time minimum and the per-week maximum are
            // formatted together into noteTV's text.
            if ((dirtyFlags & 0xd008L) != 0L) {
                ObservableField viewmodelMinWithdrawalPerTime;
                ObservableField viewmodelMaxWithdrawalPerWeek;
                if (viewmodel != null) {
                    // read Viewmodel.minWithdrawalPerTime
                    viewmodelMinWithdrawalPerTime = viewmodel.getMinWithdrawalText();
                    // read Viewmodel.maxWithdrawalPerWeek
                    viewmodelMaxWithdrawalPerWeek = viewmodel.getMaxWithdrawalText();
                } else {
                    viewmodelMinWithdrawalPerTime = null;
                    viewmodelMaxWithdrawalPerWeek = null;
                }
                updateRegistration(3, viewmodelMinWithdrawalPerTime);
                updateRegistration(12, viewmodelMaxWithdrawalPerWeek);
                String viewmodelMinWithdrawalPerTimeGet = viewmodelMinWithdrawalPerTime != null ? (String) viewmodelMinWithdrawalPerTime.get() : null;
                String viewmodelMaxWithdrawalPerWeekGet = viewmodelMaxWithdrawalPerWeek != null ? (String) viewmodelMaxWithdrawalPerWeek.get() : null;
                noteText = noteTV.getResources().getString(2131955287, viewmodelMinWithdrawalPerTimeGet, viewmodelMaxWithdrawalPerWeekGet);
            } else {
                noteText = null;
            }
            // 0xc010 adds slot 4, the cutoff date formatted into cutOffDate's text.
            if ((dirtyFlags & 0xc010L) != 0L) {
                ObservableField viewmodelCutoffDate;
                if (viewmodel != null) {
                    // read Viewmodel.cutoffDate
                    viewmodelCutoffDate = viewmodel.getCutoffDateText();
                } else {
                    viewmodelCutoffDate = null;
                }
                updateRegistration(4, viewmodelCutoffDate);
                String viewmodelCutoffDateGet = viewmodelCutoffDate != null ? (String) viewmodelCutoffDate.get() : null;
                cutOffDateText = cutOffDate.getResources().getString(2131954153, viewmodelCutoffDateGet);
            } else {
                cutOffDateText = null;
            }
            // 0xc060 includes the loading bit 0x40, so a change in loading also re-reads
            // validAmount, which the submit state below needs.
            long validAmountFlags = dirtyFlags & 0xc060L;
            if (validAmountFlags != 0L) {
                ObservableBoolean viewmodelValidAmount;
                if (viewmodel != null) {
                    // read Viewmodel.validAmount
                    viewmodelValidAmount = viewmodel.validAmount;
                } else {
                    viewmodelValidAmount = null;
                }
                updateRegistration(5, viewmodelValidAmount);
                if (viewmodelValidAmount != null) {
                    viewmodelValidAmountGet = viewmodelValidAmount.get();
                } else {
                    viewmodelValidAmountGet = false;
                }
                if (validAmountFlags != 0L) {
                    // A valid amount sets 0x80000, and that bit makes the submit block below read
                    // the loading flag.
                    if (viewmodelValidAmountGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewmodelValidAmountGet = false;
            }
            // 0xc080 is slot 7, the amount text, which is pushed back into inputWithdrawAmount.
            if ((dirtyFlags & 0xc080L) != 0L) {
                ObservableField viewmodelWithdrawalAmount;
                if (viewmodel != null) {
                    // read Viewmodel.withdrawalAmount
                    viewmodelWithdrawalAmount = viewmodel.getAmountField();
                } else {
                    viewmodelWithdrawalAmount = null;
                }
                updateRegistration(7, viewmodelWithdrawalAmount);
                if (viewmodelWithdrawalAmount != null) {
                    viewmodelWithdrawalAmountGet = (String) viewmodelWithdrawalAmount.get();
                } else {
                    viewmodelWithdrawalAmountGet = null;
                }
            } else {
                viewmodelWithdrawalAmountGet = null;
            }
            long adminChargeFlags = dirtyFlags & 0xc100L;
            if (adminChargeFlags != 0L) {
                ObservableBoolean viewmodelIsWithdrawNoteAdminChargeShown;
                if (viewmodel != null) {
                    // read Viewmodel.isWithdrawNoteAdminChargeShown
                    viewmodelIsWithdrawNoteAdminChargeShown = viewmodel.isWithdrawNoteAdminChargeShown;
                } else {
                    viewmodelIsWithdrawNoteAdminChargeShown = null;
                }
                updateRegistration(8, viewmodelIsWithdrawNoteAdminChargeShown);
                boolean viewmodelIsWithdrawNoteAdminChargeShownGet;
                if (viewmodelIsWithdrawNoteAdminChargeShown != null) {
                    viewmodelIsWithdrawNoteAdminChargeShownGet = viewmodelIsWithdrawNoteAdminChargeShown.get();
                } else {
                    viewmodelIsWithdrawNoteAdminChargeShownGet = false;
                }
                if (adminChargeFlags != 0L) {
                    dirtyFlags |= viewmodelIsWithdrawNoteAdminChargeShownGet ? 33554432L : 16777216L;
                }
                // A missing flag counts as false, so adminChargeTV is gone whenever the view model
                // or its field is null.
                if (!viewmodelIsWithdrawNoteAdminChargeShownGet) {
                    adminChargeVisibility = View.GONE;
                } else {
                    adminChargeVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the visibility call below runs under the same
                // 0xc100 mask.
                adminChargeVisibility = 0;
            }
            // 0xc400 is slot 10. The ErrorMessage object is passed as is to the amount field, and
            // null means no view model or no field.
            if ((dirtyFlags & 0xc400L) != 0L) {
                ObservableField viewmodelErrorMessageObject;
                if (viewmodel != null) {
                    // read Viewmodel.errorMessageObject
                    viewmodelErrorMessageObject = viewmodel.getErrorMessage();
                } else {
                    viewmodelErrorMessageObject = null;
                }
                updateRegistration(10, viewmodelErrorMessageObject);
                if (viewmodelErrorMessageObject != null) {
                    viewmodelErrorMessageObjectGet = (ErrorMessage) viewmodelErrorMessageObject.get();
                } else {
                    viewmodelErrorMessageObjectGet = null;
                }
            } else {
                viewmodelErrorMessageObjectGet = null;
            }
            long minAmountWalletFlags = dirtyFlags & 0xc800L;
            if (minAmountWalletFlags != 0L) {
                ObservableBoolean viewmodelIsWithdrawNoteMinAmountInWalletShown;
                if (viewmodel != null) {
                    // read Viewmodel.isWithdrawNoteMinAmountInWalletShown
                    viewmodelIsWithdrawNoteMinAmountInWalletShown = viewmodel.getHasBalance();
                } else {
                    viewmodelIsWithdrawNoteMinAmountInWalletShown = null;
                }
                updateRegistration(11, viewmodelIsWithdrawNoteMinAmountInWalletShown);
                boolean viewmodelIsWithdrawNoteMinAmountInWalletShownGet;
                if (viewmodelIsWithdrawNoteMinAmountInWalletShown != null) {
                    viewmodelIsWithdrawNoteMinAmountInWalletShownGet = viewmodelIsWithdrawNoteMinAmountInWalletShown.get();
                } else {
                    viewmodelIsWithdrawNoteMinAmountInWalletShownGet = false;
                }
                if (minAmountWalletFlags != 0L) {
                    dirtyFlags |= viewmodelIsWithdrawNoteMinAmountInWalletShownGet ? 8388608L : 4194304L;
                }
                if (!viewmodelIsWithdrawNoteMinAmountInWalletShownGet) {
                    minAmountWalletVisibility = View.GONE;
                } else {
                    minAmountWalletVisibility = View.VISIBLE;
                }
            } else {
                minAmountWalletVisibility = 0;
            }
            // 0xe000 is slot 13 plus the view-model and full-rebind bits. When the flag is true
            // the update-bank-account button is visible; otherwise it is gone.
            long documentUploadFlags = dirtyFlags & 0xe000L;
            if (documentUploadFlags != 0L) {
                ObservableBoolean viewmodelHasDocumentUpload;
                if (viewmodel != null) {
                    // read Viewmodel.hasDocumentUpload
                    viewmodelHasDocumentUpload = viewmodel.hasDocumentUpload;
                } else {
                    viewmodelHasDocumentUpload = null;
                }
                updateRegistration(13, viewmodelHasDocumentUpload);
                boolean viewmodelHasDocumentUploadGet;
                if (viewmodelHasDocumentUpload != null) {
                    viewmodelHasDocumentUploadGet = viewmodelHasDocumentUpload.get();
                } else {
                    viewmodelHasDocumentUploadGet = false;
                }
                updateBankAccountVisibility = viewmodelHasDocumentUploadGet ? View.VISIBLE : View.GONE;
                dirtyFlags = documentUploadFlags != 0L ? dirtyFlags | (viewmodelHasDocumentUploadGet ? 2097152L : 1048576L) : dirtyFlags;
            } else {
                updateBankAccountVisibility = 0;
            }
        } else {
            // With no low bits set nothing above was re-read. These defaults are never applied,
            // because every view update below is guarded by a mask inside the low 16 bits, and all
            // of those masks would be zero.
            updateBankAccountVisibility = 0;
            bankInfoText = null;
            minAmountWalletVisibility = 0;
            minAmountWalletText = null;
            allInclusiveText = null;
            noteText = null;
            cutOffDateText = null;
            viewmodelWithdrawalAmountGet = null;
            viewmodelValidAmountGet = false;
            adminChargeVisibility = 0;
            viewmodelErrorMessageObjectGet = null;
        }
        // submit is enabled only for a valid amount while not loading
        boolean viewmodelValidAmountBooleanTrueViewmodelStatusLoadingBooleanFalse;
        // Loading is read and registered only when the amount is valid. For example, valid with
        // loading false gives enabled true, and valid with loading true gives false.
        if ((dirtyFlags & 0x80000L) != 0L) {
            ObservableBoolean viewmodelStatusLoading;
            if (viewmodel != null) {
                // read Viewmodel.statusLoading
                viewmodelStatusLoading = viewmodel.getLoading();
            } else {
                viewmodelStatusLoading = null;
            }
            updateRegistration(6, viewmodelStatusLoading);
            viewmodelValidAmountBooleanTrueViewmodelStatusLoadingBooleanFalse =
                    !(viewmodelStatusLoading != null ? viewmodelStatusLoading.get() : false);
        } else {
            viewmodelValidAmountBooleanTrueViewmodelStatusLoadingBooleanFalse = false;
        }
        long submitFlags = dirtyFlags & 0xc060L;
        // Forces false when the submit mask is clear or the amount is invalid; an invalid amount
        // skipped the block above and already left false.
        if (submitFlags == 0L || !viewmodelValidAmountGet) {
            viewmodelValidAmountBooleanTrueViewmodelStatusLoadingBooleanFalse = false;
        }

        if ((dirtyFlags & 0xc100L) != 0L) {
            this.adminChargeTV.setVisibility(adminChargeVisibility);
        }
        if ((dirtyFlags & 0xc202L) != 0L) {
            TextViewBindingAdapter.setText(this.bankInfo, bankInfoText);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.btnUpdateBankAccount.setVisibility(updateBankAccountVisibility);
        }
        // Runs only on a full rebind: the click listeners, the inverse text listener and the
        // blank-resource visibility depend on no view model field.
        if ((dirtyFlags & 0x8000L) != 0L) {
            ViewBindingAdapter.setOnClick(this.btnUpdateBankAccount, mCallback220);
            View cutOffDateDescription = this.cutOffDateDescription;
            // For example, a resource of only spaces trims to empty and hides the description.
            cutOffDateDescription.setVisibility(TextUtils.isEmpty(cutOffDateDescription.getResources()
                    .getString(2131954155).trim()) ? View.GONE : View.VISIBLE);
            // Attaches the inverse listener so typed text flows back into the view model's amount
            // field.
            TextFieldBindingAdapters.setTextAttrChanged(this.inputWithdrawAmount, inputWithdrawAmountandroidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.submitWithdraw, mCallback219);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(this.cutOffDate, cutOffDateText);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            DataBindingUtilsKt.setErrorByObject(this.inputWithdrawAmount, viewmodelErrorMessageObjectGet);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            // Pushes the amount text into the field; together with the inverse listener, this
            // keeps the view and the view model's field in step.
            TextFieldBindingAdapters.setText(this.inputWithdrawAmount, viewmodelWithdrawalAmountGet);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(this.minAmountWalletTV, minAmountWalletText);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            this.minAmountWalletTV.setVisibility(minAmountWalletVisibility);
        }
        if ((dirtyFlags & 0xd008L) != 0L) {
            TextViewBindingAdapter.setText(this.noteTV, noteText);
        }
        if (submitFlags != 0L) {
            // Enables submitWithdraw only when the amount is valid and not loading, as worked out
            // above.
            DataBindingUtilsKt.enabled(this.submitWithdraw, viewmodelValidAmountBooleanTrueViewmodelStatusLoadingBooleanFalse);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAllInclusive, allInclusiveText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 is submitWithdraw and source 2 is btnUpdateBankAccount. Any other id, or a null
        // view model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                WithdrawCashCoinsViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // Launches EmitSignalCoroutine in the view model's viewModelScope, so the
                    // coroutine is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitSignalCoroutine(viewmodel, null));
                    return;
                }
            }
        } else {
            WithdrawCashCoinsViewModel viewmodel = mViewmodel;
            // Submitting requires a non-null withdraw status; without one, the click is ignored.
            if (viewmodel != null && viewmodel.getWithdrawStatus() != null) {
                BigDecimal amount;
                try {
                    // For example, "100.50" parses to 100.50, while "" or "12a" throw and set the
                    // error below.
                    String amountText;
                    // a missing amount fails parsing and shows the error message
                    amount = new BigDecimal((amountText = (String) viewmodel.getAmountField().get()) == null ? "NA" : amountText);
                } catch (NumberFormatException e) {
                    // Setting slot 10 marks the error field dirty, and the next rebind shows this
                    // ErrorMessage on the amount field.
                    viewmodel.getErrorMessage().set(new ErrorMessage(2131955187, null, null));
                    return;
                }
                // An amount that isAmountValid rejects ends the click here, with no loading state
                // and no error set in this method.
                if (viewmodel.isAmountValid(amount)) {
                    // Loading is set before the launch, so the rebind that follows disables submit
                    // for a valid amount while the withdrawal coroutine runs.
                    viewmodel.getLoading().set(true);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartnerWalletWithdrawStarter(viewmodel, amount, null));
                    return;
                }
            }
        }
    }
}
