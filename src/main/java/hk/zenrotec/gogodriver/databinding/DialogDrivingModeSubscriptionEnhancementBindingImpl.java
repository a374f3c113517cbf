/*
 * Binds the driving-mode subscription dialog to a DrivingModeViewModel. Taps on its close icon and
 * learn-more button become coroutines launched in that view model's scope. Construction maps the
 * views, creates two click callbacks and calls invalidateAll, whose flag makes the first
 * executeBindings attach both callbacks. The view model is read only when a click arrives, so
 * replacing it needs no listener rebinding, and a click while it is null does nothing.
 * mDirtyFlags, guarded by synchronized(this), is the state shared between the setters and
 * executeBindings.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding2.ViewBindingAdapter;
import app.driver.coroutines.CloseClickTask;
import app.driver.coroutines.DrivingModeViewModel;
import app.driver.coroutines.LearnMoreClickTask;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class DialogDrivingModeSubscriptionEnhancementBindingImpl extends DialogDrivingModeSubscriptionEnhancementBinding implements ClickCallbackHandler {

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Attached to btnLearnMore; source id 2 is the case in _internalCallbackOnClick that launches
     * LearnMoreClickTask.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback269;

    /**
     * Attached to ivClose; source id 1 selects the CloseClickTask case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback268;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 of the six-entry bindings array are found by view id; slots 0 to 2 are the
        // root layout, ivClose and btnLearnMore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_option, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
    }

    public DialogDrivingModeSubscriptionEnhancementBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogDrivingModeSubscriptionEnhancementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (hk.zenrotec.ui.button.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are reset to null once mapBindings has located the views through them.
        this.btnLearnMore.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback269 = new ClickCallback(this, 2, 1);
        mCallback268 = new ClickCallback(this, 1, 1);
        // Schedules the first pass; with only flag 0x2 set, that pass attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings reads
                // only 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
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
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
            setViewModel((app.driver.coroutines.DrivingModeViewModel) variable);
        }
        else {
            // Any other id returns false so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.driver.coroutines.DrivingModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test 0x1; a new view model takes effect at the next click
            // because the click handler reads mViewModel at that moment.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property see the change.
        notifyPropertyChanged(32);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the listeners; the callbacks are fixed objects, so
        // nothing needs redoing when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnLearnMore, mCallback269);
            ViewBindingAdapter.setOnClick(this.ivClose, mCallback268);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DrivingModeViewModel viewModel = mViewModel;

                // A tap before setViewModel, or after it is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The task runs in viewModelScope with the default start, so its lifetime
                    // follows the view model's scope rather than the view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickTask(viewModel, null));
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DrivingModeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LearnMoreClickTask(viewModel, null));
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null (invalidateAll)
    flag mapping end*/
}
