/*
 * Binds a PriceViewModel to the template-message bottom sheet. The copy button is enabled only
 * while the model's selectedTemplateMessage holds non-empty text. Clicks on copy, skip and close
 * start coroutines in the model's viewModelScope. setViewModel, invalidateAll and observable
 * changes set bits in mDirtyFlags under the object's lock, and executeBindings takes and clears
 * those bits, then updates only the views they cover. The three ClickCallback listeners call back
 * into _internalCallbackOnClick with source ids 1 to 3.
 */
package hk.zenrotec.gogodriver.databinding;

import order.CloseTemplateMessageCoroutine;
import order.CopyTemplateMessageCoroutine;
import app.order.ui.PriceViewModel;
import order.SkipTemplateMessageCoroutine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;




import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Implements ClickCallbackHandler so the three ClickCallback objects can route clicks back here
 * by source id.
 */
public class FragmentTemplateMessageBottomSheetBindingImpl extends FragmentTemplateMessageBottomSheetBinding implements ClickCallbackHandler {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 4 and 5, after the
        // expression-bound views 0 to 3. That is why the constructor reads the title from
        // bindings[4] and the card list from bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.cardListMessage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback281;
    /**
     * Each listener is built once in the constructor and attached only on a full refresh, so
     * assigning a new model does not replace it.
     */
    private final android.view.View.OnClickListener mCallback282;
    private final android.view.View.OnClickListener mCallback280;

    public FragmentTemplateMessageBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array: slots 0 to 3 come from tagged
        // views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateMessageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable, selectedTemplateMessage, which
        // is registered as id 0.
        super(bindingComponent, root, 1
            , (hk.zenrotec.ui.button.Button) bindings[2]
            , (hk.zenrotec.ui.button.Button) bindings[3]
            , (hk.zenrotec.ui.card.CardList) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags these views carried from the layout once they have been mapped.
        this.btnCopyTemplateToWhatsApp.setTag(null);
        this.btnSkip.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback281 = new ClickCallback(this, 2, 1);
        mCallback282 = new ClickCallback(this, 3, 1);
        mCallback280 = new ClickCallback(this, 1, 1);
        // Sets the full-refresh bit, so the first executeBindings both attaches the listeners and
        // computes the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, rather than OR-ing it in, replaces the all-ones starting value.
                // Because 0x4 falls inside both the 0x7 mask and the 0x4 listener check, every
                // binding is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is pending. That includes the all-ones value the
            // field holds before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id this binding accepts. Any other id returns false, telling the
        // caller the variable was not set here.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model. It triggers a recompute of the enabled state, but the
            // listeners are re-attached only on 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the bindable view model property changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selectedTemplateMessage registered in executeBindings.
                return onChangeViewModelSelectedTemplateMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTemplateMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedTemplateMessage, int fieldId) {
        // Only BR._all sets bit 0x1. Any other field id returns false and requests no rebind.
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
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedTemplateMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedTemplateMessage = null;
        boolean viewModelSelectedTemplateMessageIsEmpty = false;

        // Mask 0x7 covers a field change (0x1), a new model (0x2) and a full refresh (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedTemplateMessage
                    viewModelSelectedTemplateMessage = viewModel.selectedTemplateMessage;
                }
                // Re-registering at id 0 moves the listener to the current model's field. With a
                // null model the registration is dropped, so an old model's field no longer
                // triggers rebinds.
                updateRegistration(0, viewModelSelectedTemplateMessage);


                if (viewModelSelectedTemplateMessage != null) {
                    // read viewModel.selectedTemplateMessage.get()
                    viewModelSelectedTemplateMessageGet = viewModelSelectedTemplateMessage.get();
                }


                // read TextUtils.isEmpty(viewModel.selectedTemplateMessage.get())
                viewModelSelectedTemplateMessageIsEmpty = android.text.TextUtils.isEmpty(viewModelSelectedTemplateMessageGet);


                // read !TextUtils.isEmpty(viewModel.selectedTemplateMessage.get())
                viewModelSelectedTemplateMessageIsEmpty = !viewModelSelectedTemplateMessageIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // After the negation, the value passed is true only for non-empty text. For "Hi",
            // isEmpty gives false and the negation gives true, so the button is enabled. A null
            // model, a null value or "" leaves it false.
            DataBindingUtilsKt.enabled(this.btnCopyTemplateToWhatsApp, viewModelSelectedTemplateMessageIsEmpty);
        }
        // Listeners depend on nothing that changes, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setOnClick(this.btnCopyTemplateToWhatsApp, mCallback281);
            ViewBindingAdapter.setOnClick(this.btnSkip, mCallback282);
            ViewBindingAdapter.setOnClick(this.ivClose, mCallback280);
        }
    }
    // Listener for onClick
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mViewModel into a local before checking it, so the checked model is
        // the one used. A null model turns the click into a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PriceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The copy coroutine runs in the model's viewModelScope, so it is cancelled
                    // when the model is cleared, not when this view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CopyTemplateMessageCoroutine(viewModel, null));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PriceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The skip button starts its coroutine the same way, in the same scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkipTemplateMessageCoroutine(viewModel, null));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PriceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {



                    // The close icon follows the same null check and scope as the two buttons.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseTemplateMessageCoroutine(viewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
