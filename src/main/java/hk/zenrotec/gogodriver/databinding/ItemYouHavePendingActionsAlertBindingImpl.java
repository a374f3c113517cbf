/*
 * Binds the pending actions alert card to an OrderListViewModel. executeBindings reads the view
 * model's alertsTitle and paddingActionsCount observable fields, registers listeners on them and
 * sets the two texts. A change to either field sets a dirty bit through onFieldChange and leads to
 * a rebind. The card's click listener is attached on a full rebind, and a click starts a coroutine
 * in the view model's scope. The icon views carry no bound values and are located only through the
 * id table.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.OrderListViewModel;
import app.driver.coroutines.RegionCalloutCollector;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.card.Card;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * Implements ClickCallbackHandler so the card's click comes back through _internalCallbackOnClick.
 */
public class ItemYouHavePendingActionsAlertBindingImpl extends ItemYouHavePendingActionsAlertBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icons are found by id and placed in slots 3 and 4 of the five-slot bindings array,
        // while slots 0 to 2 hold the card and the two texts.
        sViewsWithIds.put(R.id.iv_alert, 3);
        sViewsWithIds.put(R.id.iv_go, 4);
    }
    // views
    @NonNull
    private final Card mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemYouHavePendingActionsAlertBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemYouHavePendingActionsAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: alertsTitle in slot 0 and paddingActionsCount in slot 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (Card) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActions.setTag(null);
        this.tvYouHavePendingActions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1, 1);
        // mCallback is built just above, before invalidateAll schedules the first pass, so that
        // pass has a listener to attach to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so the first pass sets both texts and the click listener.
                mDirtyFlags = 0x8L;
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
        // Only variable id 32 is accepted, and the cast throws ClassCastException for a value of
        // another type. Any other id returns false.
        if (32 == variableId) {
            setViewModel((OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both text masks, so a new view model makes the next pass re-read both
            // fields and move the listeners to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration, so each cast must match the
        // field registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlertsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPaddingActionsCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlertsTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelAlertsTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; returning true tells the base class
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaddingActionsCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPaddingActionsCount, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlertsTitleGet = null;
        java.lang.String tvYouHavePendingActionsResourcesGetStringViewModelPaddingActionsCountGet = null;
        java.lang.Integer viewModelPaddingActionsCountGet = null;
        OrderListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlertsTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPaddingActionsCount = null;

        // 0xf covers every input bit plus the full rebind bit; when none is set, no value below is
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.alertsTitle
                    viewModelAlertsTitle = viewModel.alertsTitle;
                }
                // When the view model is null, a null is registered, which drops any listener left
                // in slot 0 from an earlier view model.
                updateRegistration(0, viewModelAlertsTitle);

                    if (viewModelAlertsTitle != null) {
                        // read viewModel.alertsTitle.get()
                        viewModelAlertsTitleGet = viewModelAlertsTitle.get();
                    }
            }
            // 0xe covers the count, the view model and the full rebind. The count is passed as the
            // format argument of a string resource looked up on the text view's resources, and it
            // is null when the view model or the field is missing.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.paddingActionsCount
                    viewModelPaddingActionsCount = viewModel.paddingActionsCount;
                }
                updateRegistration(1, viewModelPaddingActionsCount);

                    if (viewModelPaddingActionsCount != null) {
                        // read viewModel.paddingActionsCount.get()
                        viewModelPaddingActionsCountGet = viewModelPaddingActionsCount.get();
                    }


                // read tvYouHavePendingActions.getResources().getString(..., viewModel.paddingActionsCount.get())
                tvYouHavePendingActionsResourcesGetStringViewModelPaddingActionsCountGet = tvYouHavePendingActions.getResources().getString(2131955153, viewModelPaddingActionsCountGet);
            }
        }
        // Attached only on a full rebind, since the callback reads mViewModel at click time and
        // swapping the view model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback);
        }
        // 0xd covers alertsTitle, the view model and the full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvActions, viewModelAlertsTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvYouHavePendingActions, tvYouHavePendingActionsResourcesGetStringViewModelPaddingActionsCountGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OrderListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored, since this class creates only one callback. With no view model the
        // click does nothing; otherwise the coroutine runs in viewModelScope, which is cancelled
        // when that view model is cleared.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // runs the click action in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegionCalloutCollector(viewModel, null));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.alertsTitle
        0x2L: viewModel.paddingActionsCount
        0x4L: viewModel
        0x8L: full rebind
    flag mapping end*/
}
