/*
 * Binds the TellaTec layout's views to fields and watches four ObservableFields of
 * TellaTecViewModel, copying their values into three text views and one row's visibility. Each
 * change only sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits under the object lock and updates only the views whose bits are set. The bits
 * mean: 1 driverInfoStatus, 2 operatingTimes, 4 isShowOaRecord, 8 warningInfo, 16 a new view
 * model, and 32 a full refresh. Clicks on the record text and its chevron reach
 * _internalCallbackOnClick, which launches one coroutine on the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.tellatec.TellaTecActionContinuation;
import app.tellatec.TellaTecViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.label.Label;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentTellaTecBindingImpl extends FragmentTellaTecBinding implements ClickCallbackHandler {
    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with this handler and source id 1, which matches case 1 in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback170;
    /**
     * Built with source id 2, matching case 2 in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback171;
    /**
     * Read and written under synchronized(this) everywhere outside the constructor. Bits 64 and
     * 128 are only ever set on executeBindings' local copy.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView3;

    static {
        // Maps view ids to slots 7 to 27 of the bindings array. Slots 0 to 6 are the views whose
        // tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363222, 7);
        sparseIntArray.put(2131362890, 8);
        sparseIntArray.put(2131362880, 9);
        sparseIntArray.put(2131362268, 10);
        sparseIntArray.put(2131362700, 11);
        sparseIntArray.put(2131362911, 12);
        sparseIntArray.put(2131362704, 13);
        sparseIntArray.put(2131362705, 14);
        sparseIntArray.put(2131362701, 15);
        sparseIntArray.put(2131362881, 16);
        sparseIntArray.put(2131362699, 17);
        sparseIntArray.put(2131362879, 18);
        sparseIntArray.put(2131362702, 19);
        sparseIntArray.put(2131362882, 20);
        sparseIntArray.put(2131362703, 21);
        sparseIntArray.put(2131362884, 22);
        sparseIntArray.put(2131362883, 23);
        sparseIntArray.put(2131362761, 24);
        sparseIntArray.put(2131361969, 25);
        sparseIntArray.put(2131361967, 26);
        sparseIntArray.put(2131361952, 27);
    }

    public FragmentTellaTecBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 28 slots, one per indexed view, then delegates to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentTellaTecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable slots registered in
        // executeBindings. Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4, (Button) bindings[27], (Button) bindings[26], (Button) bindings[25], (Label) bindings[10], (LinearLayout) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (LinearLayout) bindings[19], (LinearLayout) bindings[21], (ConstraintLayout) bindings[13], (Flow) bindings[14], (LinearLayout) bindings[24], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[8], (ImageView) bindings[12], (RelativeLayout) bindings[0], (ImageView) bindings[7]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-refresh bit.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        this.mboundView3 = linearLayout;
        // Clears the tags that mapBindings used to find the views in slots 0 to 6.
        linearLayout.setTag(null);
        this.oaInfoTitle.setTag(null);
        this.oaInfoWarning.setTag(null);
        this.oaInfoWorkTime.setTag(null);
        this.oaRecord.setTag(null);
        this.oaRecordChevronRight.setTag(null);
        this.tellaTecLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        this.mCallback170 = new ClickCallback(this, 1, 1);
        this.mCallback171 = new ClickCallback(this, 2, 1);
        // Sets only bit 32 and schedules the first executeBindings, which attaches the click
        // listeners and hides the warning.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them. Bit 32 alone makes every mask in
            // executeBindings match, because 49, 50, 52 and 56 all include it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, 0 to 3.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDriverInfoStatus((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelOperatingTimes((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIsShowOaRecord((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelWarningInfo((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDriverInfoStatus(ObservableField observableField, int fieldId) {
        // Field id 0 is what ObservableField reports for a whole-value change; any other id leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOperatingTimes(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowOaRecord(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWarningInfo(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 32 is handled. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (32 != variableId) {
            return false;
        }
        setViewModel((TellaTecViewModel) value);
        return true;
    }

    @Override // hk.zenrotec.gogodriver.databinding.FragmentTellaTecBinding
    public void setViewModel(TellaTecViewModel ViewModel) {
        // The field is assigned before taking the lock. Bit 16 then makes the next executeBindings
        // reread all four observables from the new model and move their registrations.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Notifies property id 32, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String titleValue;
        String operatingTimesValue;
        String warningInfoValue;
        int oaRecordVisibility;
        synchronized (this) {
            // Because the flags are copied and cleared together under the lock, changes arriving
            // during this pass set fresh bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TellaTecViewModel tellaTecViewModel = this.mViewModel;
        // 63 covers bits 1 to 32. If none is set, every value keeps its default and no view below
        // is touched.
        if ((63 & dirtyFlags) != 0) {
            // 49 = 32 + 16 + 1: a full refresh, a new model or a driverInfoStatus change. After
            // setViewModel the flags are 16, so this block and the three below all run, but the
            // bit-32 block near the end does not.
            if ((49 & dirtyFlags) != 0) {
                ObservableField driverInfoStatus;
                if (tellaTecViewModel != null) {
                    driverInfoStatus = tellaTecViewModel.driverInfoStatus;
                } else {
                    driverInfoStatus = null;
                }
                // Registering slot 0 with the current field moves the listener to it. With no
                // model, null is passed and the slot stops listening.
                updateRegistration(0, driverInfoStatus);
                if (driverInfoStatus != null) {
                    titleValue = (String) driverInfoStatus.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // 50 = 32 + 16 + 2, the operatingTimes case.
            if ((50 & dirtyFlags) != 0) {
                ObservableField operatingTimes;
                if (tellaTecViewModel != null) {
                    operatingTimes = tellaTecViewModel.operatingTimes;
                } else {
                    operatingTimes = null;
                }
                updateRegistration(1, operatingTimes);
                if (operatingTimes != null) {
                    operatingTimesValue = (String) operatingTimes.get();
                } else {
                    operatingTimesValue = null;
                }
            } else {
                operatingTimesValue = null;
            }
            // 52 = 32 + 16 + 4, the isShowOaRecord case.
            long showOaRecordFlags = dirtyFlags & 52;
            if (showOaRecordFlags != 0) {
                ObservableField isShowOaRecord;
                if (tellaTecViewModel != null) {
                    isShowOaRecord = tellaTecViewModel.isShowOaRecord;
                } else {
                    isShowOaRecord = null;
                }
                updateRegistration(2, isShowOaRecord);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides the row.
                boolean showOaRecord = ViewDataBinding.safeUnbox(isShowOaRecord != null ? (Boolean) isShowOaRecord.get() : null);
                if (showOaRecordFlags != 0) {
                    if (showOaRecord) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                oaRecordVisibility = showOaRecord ? 0 : 8;
            } else {
                oaRecordVisibility = 0;
            }
            // 56 = 32 + 16 + 8, the warningInfo case.
            if ((dirtyFlags & 56) != 0) {
                ObservableField warningInfo;
                if (tellaTecViewModel != null) {
                    warningInfo = tellaTecViewModel.warningInfo;
                } else {
                    warningInfo = null;
                }
                updateRegistration(3, warningInfo);
                if (warningInfo != null) {
                    warningInfoValue = (String) warningInfo.get();
                } else {
                    warningInfoValue = null;
                }
            } else {
                warningInfoValue = null;
            }
        } else {
            titleValue = null;
            operatingTimesValue = null;
            oaRecordVisibility = 0;
            warningInfoValue = null;
        }
        if ((dirtyFlags & 52) != 0) {
            this.mboundView3.setVisibility(oaRecordVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.oaInfoTitle, titleValue);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.oaInfoWarning, warningInfoValue);
        }
        if ((dirtyFlags & 32) != 0) {
            // Hides the warning only on a full refresh; new warning text arriving later does not
            // make it visible again.
            this.oaInfoWarning.setVisibility(8);
            // The listeners are attached only on a full refresh, because both callbacks are final
            // and do not depend on the model.
            ViewBindingAdapter.setOnClick(this.oaRecord, this.mCallback170);
            ViewBindingAdapter.setOnClick(this.oaRecordChevronRight, this.mCallback171);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.oaInfoWorkTime, operatingTimesValue);
        }
    }

    @Override // callback.ClickCallbackHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TellaTecViewModel tellaTecViewModel;
        switch (sourceId) {
            case 1:
                tellaTecViewModel = this.mViewModel;
                if (tellaTecViewModel == null) {
                    return;
                }
                break;
            case 2:
                tellaTecViewModel = this.mViewModel;
                if (tellaTecViewModel == null) {
                    return;
                }
                break;
            default:
                return;
        }
        // Launches a TellaTecActionContinuation coroutine on the model's viewModelScope with
        // default start, so that scope's cancellation also cancels it when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(tellaTecViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TellaTecActionContinuation(tellaTecViewModel, null));
    }
}
