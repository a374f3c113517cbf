/*
 * Drives a signature layout from a TrafficViewModel. The submit button's enabled state follows the
 * view model's submittingSignature observable, and clicking either of two buttons launches a
 * suspend emit function in the view model's viewModelScope. setViewModel and changes to
 * submittingSignature set bits in mDirtyFlags. executeBindings clears those bits, re-registers the
 * observable and reapplies the enabled state, and it attaches the click callbacks only on a full
 * rebind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;




import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.PaintView;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

import app.order.ui.EmitSpeedMapUpdateKt;
import app.order.ui.EmitSpecialNewsUpdateKt;
import app.order.ui.TrafficViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

/**
 * An implementation of the binding extension class with a data binding.
 */
public class FragmentOrderSignatureBindingImpl extends FragmentOrderSignatureBinding implements ClickCallbackHandler {

    /**
     * No other layout is included, so there are no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * paintView has an id but no expression, so it is found by id and stored in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paintView, 3);
    }

    /**
     * Root layout in slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Button in slot 1 with no public field; its clicks arrive as source 1.
     */
    @NonNull
    private final Button mboundView1;

    /**
     * Bits: 0x1 submittingSignature changed, 0x2 a new view model, 0x4 a full rebind. It starts
     * with every bit set, and the constructor's invalidateAll replaces it with 0x4. Reads and
     * writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderSignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
         // Four slots, 0 to 3: the root, mboundView1, btnSubmit and paintView.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOrderSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // One observable slot, submittingSignature, which onFieldChange handles as local
                // field 0.
                super(bindingComponent, root, 1
                    , (Button) bindings[2]
                    , (PaintView) bindings[3]
                );

        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        // Source ids: 1 for mboundView1, 2 for btnSubmit.
        mCallback188 = new ClickCallback(this, 2, 1);
        mCallback187 = new ClickCallback(this, 1, 1);
        // Runs after the callbacks exist, since the pass it schedules carries 0x4, the bit that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask that executeBindings tests, so an assignment is enough
                // and other pending bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Id 32 is the same id that setViewModel announces; any other id returns false and changes
        // nothing.
        if (32 == variableId) {
            setViewModel((TrafficViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrafficViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7, so the next pass fetches and re-registers
            // submittingSignature from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmittingSignature((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmittingSignature(ObservableField<Boolean> ViewModelSubmittingSignature, int fieldId) {
        // Only BR._all, which ObservableField sends on set, marks the binding dirty; returning
        // true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficViewModel ViewModel = mViewModel;
        ObservableField<Boolean> ViewModelSubmittingSignature = null;
        boolean submitEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {
                Boolean submittingSignatureFallback = null;
                if (ViewModel != null) {
                        ViewModelSubmittingSignature = ViewModel.submittingSignature;
                }
                // Registers slot 0 on the current observable. It is given null when there is no
                // view model, which drops any listener on the previous one.
                updateRegistration(0, ViewModelSubmittingSignature);

                // The submit button stays enabled unless a signature is being submitted.
                submitEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(ViewModelSubmittingSignature != null ? (Boolean) ViewModelSubmittingSignature.get() : submittingSignatureFallback)));
        }

        // A missing view model, observable or value unboxes to false, so submitEnabled comes out
        // true and only a stored true disables the button. The flag is handed to
        // DataBindingUtilsKt.enabled on every pass that has any bit set.
        if ((dirtyFlags & 0x7L) != 0) {
                DataBindingUtilsKt.enabled(this.btnSubmit, submitEnabled);
        }
        // Clicks read mViewModel when they happen, so the listeners need attaching only on a full
        // rebind, not when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnSubmit, mCallback188);
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback187);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewModel is read at click time; with none set, both clicks do nothing. Case 1
        // (mboundView1) emits on speedMapChannel (the pad is cleared) and case 2 (btnSubmit) on
        // specialNewsChannel (the signature is submitted), both in viewModelScope.
        switch(sourceId) {
            case 1: {
                boolean ViewModelJavaLangObjectNull = false;
                TrafficViewModel ViewModel = mViewModel;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                        // The lambda passes the click-time view model and the coroutine's
                        // continuation to emitSpeedMapUpdate, which runs as the launched
                        // coroutine's body.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel), null, null,
                                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> EmitSpeedMapUpdateKt.emitSpeedMapUpdate(ViewModel, continuation), 3);
                }
                break;
            }
            case 2: {
                boolean ViewModelJavaLangObjectNull_1 = false;
                TrafficViewModel ViewModel_1 = mViewModel;

                ViewModelJavaLangObjectNull_1 = (ViewModel_1) != (null);
                if (ViewModelJavaLangObjectNull_1) {
                        // Same shape as case 1, but the body is emitSpecialNewsUpdate on the view
                        // model read at click time.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel_1), null, null,
                                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> EmitSpecialNewsUpdateKt.emitSpecialNewsUpdate(ViewModel_1, continuation), 3);
                }
                break;
            }
        }
    }

    /**
     * Final listener fields, each assigned once in the constructor before the first pass attaches
     * them.
     */
    private final View.OnClickListener mCallback188;
    private final View.OnClickListener mCallback187;
}
