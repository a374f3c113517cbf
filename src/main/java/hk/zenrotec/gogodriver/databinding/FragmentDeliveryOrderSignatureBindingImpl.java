/*
 * Wires the two signature-screen buttons to click callbacks that launch coroutines in the
 * DeliveryEventsViewModel's scope, one starting SignatureEmitter and the other RefreshEmitter. No
 * observable fields are tracked. The only dirty bits are 0x1 for a new view model and 0x2 for
 * invalidateAll, and executeBindings acts only on 0x2. Each click reads mViewModel when it
 * happens, so the view model can be set or replaced at any time without reattaching listeners.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.RefreshEmitter;
import app.delivery.DeliveryEventsViewModel;
import app.delivery.SignatureEmitter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.PaintView;
import hk.zenrotec.ui.button.Button;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class FragmentDeliveryOrderSignatureBindingImpl extends FragmentDeliveryOrderSignatureBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // paintView has an id but no binding expression; mapBindings puts it in slot 3.
        sViewsWithIds.put(2131362927, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // runtime listeners
    private final View.OnClickListener mCallback193;
    /**
     * mCallback193 (source 1) goes on mboundView1, and mCallback194 (source 2) goes on
     * submitButton.
     */
    private final View.OnClickListener mCallback194;
    // Runtime field states
    private long mDirtyFlags = -1;

    public FragmentDeliveryOrderSignatureBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root layout, 1 and 2 are the buttons and 3 is
        // paintView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (PaintView) bindings[3]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback193 = new ClickCallback(this, 1, 1);
        mCallback194 = new ClickCallback(this, 2, 1);
        // Schedules the first pass, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks.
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
        if (BR.viewModel == variableId) {
            setViewModel((DeliveryEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliveryEventsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 schedules a rebind that changes no view, because the listeners already read
            // mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change report is declined.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass schedules a new pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback193);
            ViewBindingAdapter.setOnClick(this.submitButton, mCallback194);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 (mboundView1) launches SignatureEmitter in the view model's scope when a
            // view model is bound; otherwise the click is ignored.
            case 1: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                DeliveryEventsViewModel viewModel = mViewModel;

                mViewModelJavaLangObjectNull = ((viewModel) != (null));
                if (mViewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignatureEmitter(viewModel, null));
                }
                break;
            }
            case 2: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                DeliveryEventsViewModel viewModel = mViewModel;

                mViewModelJavaLangObjectNull = ((viewModel) != (null));
                if (mViewModelJavaLangObjectNull) {
                    // Source 2 (submitButton) launches RefreshEmitter the same way; each tap
                    // starts its own coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshEmitter(viewModel, null));
                }
                break;
            }
        }
    }
}
