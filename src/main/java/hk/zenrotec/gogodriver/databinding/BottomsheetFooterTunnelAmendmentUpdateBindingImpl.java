/*
 * Keeps a footer button in step with two view models: its label is a string resource formatted
 * with the number-list model's cost text, its enabled state follows the tunnel model's
 * isTunnelSelected() observable, and its click either launches a ChangeNotifier coroutine or
 * submits counts. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates just
 * the attributes whose bits are set. Bits 0x1 and 0x2 mark the two observables, 0x4 and 0x8 the
 * two view model setters, and 0x10 a full invalidation.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentViewModel;
import app.order.amendment.ChangeNotifier;
import app.order.amendment.NumberListAmendmentViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;



import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;


public class BottomsheetFooterTunnelAmendmentUpdateBindingImpl extends BottomsheetFooterTunnelAmendmentUpdateBinding implements ClickCallbackHandler {

    /**
     * Both are null, so mapBindings has no include or extra id entries and fills just the two
     * bound slots: index 0 the root LinearLayout and index 1 the button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 straight away.
     */
    private long mDirtyFlags = -1;

    public BottomsheetFooterTunnelAmendmentUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomsheetFooterTunnelAmendmentUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable count, matching the registration slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hk.zenrotec.ui.button.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built once here; executeBindings attaches it to the button only when bit 0x10 is set.
        mCallback46 = new ClickCallback(this, 1, 1);
        // Makes the first executeBindings apply every attribute, including the click listener that
        // only bit 0x10 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it is enough because 0x10 is inside every mask
                // executeBindings tests: 0x16, 0x19 and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observable change or invalidation, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 20 goes to the number-list setter and 30 to the tunnel setter; a non-null object of
        // another type makes the cast throw ClassCastException.
        if (20 == variableId) {
            setNumberListViewModel((AmendmentViewModel) variable);
        }
        else if (30 == variableId) {
            setTunnelBottomSheetViewModel((NumberListAmendmentViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched, and the false result tells the caller the
            // variable is not for this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumberListViewModel(AmendmentViewModel NumberListViewModel) {
        this.mNumberListViewModel = NumberListViewModel;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x16, so replacing this model refreshes only the button
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTunnelBottomSheetViewModel(NumberListAmendmentViewModel TunnelBottomSheetViewModel) {
        this.mTunnelBottomSheetViewModel = TunnelBottomSheetViewModel;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x19, so replacing this model refreshes only the enabled
            // state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the enabled observable and slot 1 the cost text, as registered in
        // executeBindings; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTunnelBottomSheetViewModelButtonEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNumberListViewModelCostText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTunnelBottomSheetViewModelButtonEnabled(ObservableBoolean TunnelBottomSheetViewModelButtonEnabled, int fieldId) {
        // Only fieldId 0 marks the flag; other ids return false and leave the bindings as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberListViewModelCostText(ObservableField<String> NumberListViewModelCostText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while bindings run sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tunnelBottomSheetViewModelButtonEnabled = false;
        java.lang.String numberListViewModelCostText = null;
        ObservableBoolean tunnelBottomSheetViewModelButtonEnabledApp = null;
        ObservableField<String> numberListViewModelCostTextApp = null;
        AmendmentViewModel numberListViewModel = mNumberListViewModel;
        NumberListAmendmentViewModel tunnelBottomSheetViewModel = mTunnelBottomSheetViewModel;

        // Mask 0x16 covers invalidation 0x10, the number-list setter 0x4 and a cost text change
        // 0x2. For example, a costText update sets 0x2, 0x2 & 0x16 is non-zero, and only the text
        // is rebuilt.
        if ((dirtyFlags & 0x16L) != 0) {
                if (numberListViewModel != null) {
                    // read numberListViewModel.costText
                    numberListViewModelCostTextApp = numberListViewModel.costText;
                }
                // Points slot 1 at the current costText observable, replacing any earlier one, so
                // its later changes reach onFieldChange; null drops the subscription.
                updateRegistration(1, numberListViewModelCostTextApp);


                java.lang.String costText = null;
                if (numberListViewModelCostTextApp != null) {
                    // read numberListViewModel.costText.get()
                    costText = numberListViewModelCostTextApp.get();
                }


                // With no model or no value, costText stays null and is still passed as the format
                // argument.
                numberListViewModelCostText = mboundView1.getResources().getString(2131951823, costText);
        }
        // Mask 0x19 covers invalidation 0x10, the tunnel setter 0x8 and an enabled change 0x1.
        if ((dirtyFlags & 0x19L) != 0) {

                if (tunnelBottomSheetViewModel != null) {
                    // read tunnelBottomSheetViewModel.buttonEnabled
                    tunnelBottomSheetViewModelButtonEnabledApp = tunnelBottomSheetViewModel.isTunnelSelected();
                }
                updateRegistration(0, tunnelBottomSheetViewModelButtonEnabledApp);


                // A null model or observable leaves the flag false, so the button is disabled.
                if (tunnelBottomSheetViewModelButtonEnabledApp != null) {
                    // read tunnelBottomSheetViewModel.buttonEnabled.get()
                    tunnelBottomSheetViewModelButtonEnabled = tunnelBottomSheetViewModelButtonEnabledApp.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            DataBindingUtilsKt.enabled(this.mboundView1, tunnelBottomSheetViewModelButtonEnabled);
        }
        // The listener never changes after construction, so only a full invalidation attaches it.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback46);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, numberListViewModelCostText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NumberListAmendmentViewModel tunnelBottomSheetViewModel = mTunnelBottomSheetViewModel;
        // A click with no tunnel model set does nothing.
        if (tunnelBottomSheetViewModel != null) {
            // isLocked() has to return a non-null observable here; when it holds true, the click
            // launches ChangeNotifier in the model's viewModelScope and skips submitting.
            if (tunnelBottomSheetViewModel.isLocked().get()) {
                coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(tunnelBottomSheetViewModel), null, null, new ChangeNotifier(tunnelBottomSheetViewModel, null), 3);
                return;
            }
            // Unlocked case: the click is passed on to the nested number-list model.
            tunnelBottomSheetViewModel.getNumberListViewModel().submitCounts();
        }
    }
}
