/*
 * Binds the dashboard layout to a DashboardStateHolder. executeBindings reads the holder's
 * driverUnverified ObservableBoolean, shows mboundView1 only while it is true, and attaches the
 * click callback to btnUnverifiedState. Only setViewModel marks state dirty and asks for a rebind;
 * the earning and rating setters just store their reference. The setters, onFieldChange and
 * executeBindings share the dirty bits in mDirtyFlags under synchronized(this). A click reads
 * mViewModel when it fires and, if a holder is set, launches EmitRefreshSignalLambda in that
 * holder's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;




import app.dashboard.DashboardStateHolder;
import app.dashboard.EmitRefreshSignalLambda;

import app.earning.EarningV1ViewModel;

import earnings.EarningV2ViewModel;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

import app.rating.RatingViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class FragmentDashboardBindingImpl extends FragmentDashboardBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 6 of the bindings array. Slots 0 to 2 hold the root,
        // mboundView1 and btnUnverifiedState, which are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_jobs_header, 3);
        sViewsWithIds.put(R.id.tv_this_month_value, 4);
        sViewsWithIds.put(R.id.tv_this_month_earning_text, 5);
        sViewsWithIds.put(R.id.fl_shift_pass, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback196;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, which matches the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only driverUnverified is observed, and
        // executeBindings registers it as field 0.
        super(bindingComponent, root, 1
            , (hk.zenrotec.ui.button.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnUnverifiedState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback196 = new ClickCallback(this, 1, 1);
        // Starts with a full invalidation so that the first pass binds both the click listener and
        // the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone triggers every binding: 0x20 & 0x31 is 0x20, which passes the
                // visibility check, and the listener check tests 0x20 directly.
                mDirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not use, so the caller can tell the value was
        // not taken. A value of the wrong type fails the cast.
        boolean variableSet = true;
            if (4 == variableId) {
                setEarningV1ViewModel((EarningV1ViewModel) variable);
            }
            else if (5 == variableId) {
                setEarningV2ViewModel((EarningV2ViewModel) variable);
            }
            else if (25 == variableId) {
                setRatingViewModel((RatingViewModel) variable);
            }
            else if (32 == variableId) {
                setViewModel((DashboardStateHolder) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind, because no
     * expression in executeBindings reads it.
     */
    @Override
    public void setEarningV1ViewModel(@Nullable EarningV1ViewModel EarningV1ViewModel) {
        this.mEarningV1ViewModel = EarningV1ViewModel;
    }
    @Override
    public void setEarningV2ViewModel(@Nullable EarningV2ViewModel EarningV2ViewModel) {
        this.mEarningV2ViewModel = EarningV2ViewModel;
    }
    @Override
    public void setRatingViewModel(@Nullable RatingViewModel RatingViewModel) {
        this.mRatingViewModel = RatingViewModel;
    }
    @Override
    public void setViewModel(@Nullable DashboardStateHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next executeBindings read driverUnverified from the new holder
            // and register the observer on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDriverUnverified((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDriverUnverified(androidx.databinding.ObservableBoolean ViewModelDriverUnverified, int fieldId) {
        // Only field 0, the driverUnverified observable, is handled. A change reported for the
        // whole observable sets bit 0x1 and returns true, while other property ids leave the flags
        // alone and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DashboardStateHolder viewModel = mViewModel;

        // mViewModel is copied to a local first, so a setter cannot null it between the check and
        // the launch. With no holder set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // runs the click work in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmitRefreshSignalLambda(viewModel).invoke(continuation));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelDriverUnverifiedBoolean = false;
        DashboardStateHolder viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelDriverUnverified = null;
        int viewModelDriverUnverifiedViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // Flags are read and reset in one locked step, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x31 combines the observable change (0x1), a new holder (0x10) and a full
        // invalidation (0x20).
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.driverUnverified
                    viewModelDriverUnverified = viewModel.getDriverUnverified();
                }
                // Registering null when there is no holder drops the listener on the previous
                // holder's observable, so a replaced holder no longer triggers rebinds.
                updateRegistration(0, viewModelDriverUnverified);

                // With no holder or no observable the boolean stays false, so mboundView1 becomes
                // GONE.
                if (viewModelDriverUnverified != null) {
                    // read viewModel.driverUnverified.get()
                    viewModelDriverUnverifiedBoolean = viewModelDriverUnverified.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelDriverUnverifiedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.driverUnverified.get() ? View.VISIBLE : View.GONE
                viewModelDriverUnverifiedViewVISIBLEViewGONE = ((viewModelDriverUnverifiedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener is set only on a full invalidation. Replacing the holder does not require
        // setting it again, because the click reads mViewModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setOnClick(btnUnverifiedState, mCallback196);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(viewModelDriverUnverifiedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.driverUnverified
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.driverUnverified.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.driverUnverified.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
