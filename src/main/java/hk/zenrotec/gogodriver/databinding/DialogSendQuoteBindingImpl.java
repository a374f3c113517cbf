/*
 * Binds a dialog layout, rooted in a ConstraintLayout, to a PriceViewModel so that two tappable
 * views launch coroutines in that view model's scope. The constructor collects six views through
 * mapBindings, creates two ClickCallback listeners that route back into _internalCallbackOnClick
 * with a source id, and calls invalidateAll so the first executeBindings attaches them.
 * mDirtyFlags is shared by the setters and executeBindings under the instance lock: bit 0x1 marks
 * a new view model and bit 0x2 a full refresh. Only bit 0x2 sets listeners, because the click
 * handler reads mViewModel at tap time rather than at bind time.
 */
package hk.zenrotec.gogodriver.databinding;

import order.CloseSendQuoteCoroutine;
import app.order.ui.PriceViewModel;
import app.order.ui.PinnedRoutesEmitJob;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class DialogSendQuoteBindingImpl extends DialogSendQuoteBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These entries send views found by resource id to slots 3, 4 and 5 of the array
        // mapBindings fills; slots 0 to 2 hold the root and the two tagged views.
        sViewsWithIds.put(2131362631, 3);
        sViewsWithIds.put(2131363540, 4);
        sViewsWithIds.put(2131363397, 5);
    }
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSendQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root, btnLearnMore, ivClose and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSendQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hk.zenrotec.ui.button.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnLearnMore.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2, 1);
        // The second argument is the source id handed to _internalCallbackOnClick: 2 belongs to
        // btnLearnMore and 1 to ivClose, as paired in executeBindings. Both listeners must exist
        // before invalidateAll, since executeBindings reads them.
        mCallback1 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing because
                // executeBindings acts only on 0x2.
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
        // Only id 32 is accepted; any other id leaves the binding unchanged and returns false to
        // report that the variable was not applied.
        if (32 == variableId) {
            setViewModel((PriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PriceViewModel ViewModel) {
        // A null view model is allowed; taps are then ignored until a non-null one is set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the change under the same id that setVariable accepts, for observers of this
        // binding.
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
        synchronized(this) {
            // Reading and clearing together under the lock means a change made while bindings run
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so listeners are attached; after setViewModel
        // alone they are 0x1 and nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapter.setOnClick(this.btnLearnMore, mCallback2);
            ViewBindingAdapter.setOnClick(this.ivClose, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PriceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 comes from ivClose and 2 from btnLearnMore; any other id falls through with no
        // effect.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The coroutine runs in viewModelScope with the default start mode, so it is
                    // cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseSendQuoteCoroutine(viewModel, null));
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same launch shape as case 1, with PinnedRoutesEmitJob as the body.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinnedRoutesEmitJob(viewModel, null));
                }
                break;
            }
        }
    }
	/**
	 * Assigned once in the constructor and read by executeBindings on each full refresh.
	 */
	private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
}
