/*
 * Connects a bottom sheet layout to a NumberListAmendmentViewModel. It keeps a checkbox, its label
 * and an OrderPriceAmendmentNumberListView in step with two ObservableBoolean fields on that
 * model, and sends checkbox changes back to it. A long bit mask of dirty flags records what has
 * changed, and executeBindings reads only the parts of the model the set bits cover. Changes can
 * arrive from setViewModel, from the observed booleans through onFieldChange, or from
 * invalidateAll. Each one sets a flag and asks for a rebind. A checkbox toggle starts an
 * AmendmentCountSync coroutine in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentCountSync;
import app.order.amendment.NumberListAmendmentViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import callback.CheckedChangeListener;

import callback.CheckedChangeCallback;


import hk.zenrotec.gogodriver.BR;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class FragmentAmendmentItemsBottomSheetBindingImpl extends FragmentAmendmentItemsBottomSheetBinding implements CheckedChangeCallback {

    /**
     * There are no included layouts and no views found only by id, so every view reference comes
     * from the bound slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // callbacks
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback104;

    public FragmentAmendmentItemsBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into 4 slots: 0 is the CoordinatorLayout root, 1 the number list
        // view, 2 the label and 3 the checkbox, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAmendmentItemsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local fields matches the two observables this class registers, at ids 0
        // (from isTunnelRequired) and 1 (from isLocked).
        super(bindingComponent, root, 2
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[3]
            , (hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbNotPassingThroughTunnel.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderPriceAmendmentNumberListView.setTag(null);
        this.tvNotPassingThroughTunnel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new CheckedChangeListener(this, 1);
        // Sets flag 0x8 before any model is set, so the first executeBindings also attaches the
        // checkbox listener and applies default visibility and enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones start value with 0x8 alone. 0x8
            // falls inside both the 0xd and 0xe masks, so every binding block runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set. Right after construction this holds until the first
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (32 == variableId) {
            setViewModel((NumberListAmendmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NumberListAmendmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 marks a new model. For example, the mask 0x4 passes both 0xd and 0xe, so
            // both observables are read again and re-registered, but the listener is not
            // reattached because 0x8 stays clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 maps to the observable behind visibility (flag 0x1) and id 1 to the one
        // behind the list's enabled state (flag 0x2). Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRequiresCrossIslandRoute((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsNotPassingThroughTunnelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRequiresCrossIslandRoute(androidx.databinding.ObservableBoolean ViewModelIsRequiresCrossIslandRoute, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag and reports the change as handled. A
        // change to any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotPassingThroughTunnelChecked(androidx.databinding.ObservableBoolean ViewModelIsNotPassingThroughTunnelChecked, int fieldId) {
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
            // Takes the mask and clears it under the same lock the setters use, so a flag set
            // during this pass is kept for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableBoolean viewModelIsNotPassingThroughTunnelChecked = null;
        androidx.databinding.ObservableBoolean viewModelIsRequiresCrossIslandRoute = null;
        NumberListAmendmentViewModel viewModel = mViewModel;
        boolean viewModelIsRequiresCrossIslandRouteGet = false;
        boolean viewModelIsNotPassingThroughTunnelCheckedGet = false;
        boolean viewModelIsNotPassingThroughTunnelCheckedGetNot = false;
        int viewModelIsRequiresCrossIslandRouteViewGONEViewVISIBLE = 0;

        // 0xd is 0x1, 0x4 and 0x8: the visibility observable, the model, or a full rebind. 0xe
        // swaps 0x1 for 0x2, the locked observable.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRequiresCrossIslandRoute
                        viewModelIsRequiresCrossIslandRoute = viewModel.isTunnelRequired();
                    }
                    // Re-registers slot 0 on the current observable, so later changes to it reach
                    // onFieldChange. When the model is null, the null passed here clears any
                    // earlier registration.
                    updateRegistration(0, viewModelIsRequiresCrossIslandRoute);

                    if (viewModelIsRequiresCrossIslandRoute != null) {
                        // read viewModel.isRequiresCrossIslandRoute.get()
                        viewModelIsRequiresCrossIslandRouteGet = viewModelIsRequiresCrossIslandRoute.get();
                    }


                    if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsRequiresCrossIslandRouteGet){
                                dirtyFlags |= 0x20L;
                        }
                        else{
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.isRequiresCrossIslandRoute.get() ? View.GONE : View.VISIBLE
                    viewModelIsRequiresCrossIslandRouteViewGONEViewVISIBLE = ((viewModelIsRequiresCrossIslandRouteGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNotPassingThroughTunnelChecked
                        viewModelIsNotPassingThroughTunnelChecked = viewModel.isLocked();
                    }
                    updateRegistration(1, viewModelIsNotPassingThroughTunnelChecked);

                    if (viewModelIsNotPassingThroughTunnelChecked != null) {
                        // read viewModel.isNotPassingThroughTunnelChecked.get()
                        viewModelIsNotPassingThroughTunnelCheckedGet = viewModelIsNotPassingThroughTunnelChecked.get();
                    }


                    // read !viewModel.isNotPassingThroughTunnelChecked.get()
                    viewModelIsNotPassingThroughTunnelCheckedGetNot = !viewModelIsNotPassingThroughTunnelCheckedGet;
            }
        }
        // batch finished

        if ((dirtyFlags & 0xdL) != 0) {

            // Both views share one value. If isTunnelRequired holds true, the checkbox and label
            // become GONE. If it is false, or the model or observable is null, they stay VISIBLE.
            this.cbNotPassingThroughTunnel.setVisibility(viewModelIsRequiresCrossIslandRouteViewGONEViewVISIBLE);
            this.tvNotPassingThroughTunnel.setVisibility(viewModelIsRequiresCrossIslandRouteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only when flag 0x8 is set, that is, on the first pass and
            // after invalidateAll, not on each model or field change.
            this.cbNotPassingThroughTunnel.setOnCheckedChangeListener(mCallback104);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list is enabled with the inverse of isLocked. For example, a value of true
            // disables it, and a null model or observable leaves it enabled.
            DataBindingUtilsKt.setOrderPriceAmendmentNumberListViewEnable(this.orderPriceAmendmentNumberListView, viewModelIsNotPassingThroughTunnelCheckedGetNot);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        NumberListAmendmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the toggle is dropped. Otherwise the new checked state is handed to
        // AmendmentCountSync in viewModelScope, which is cancelled once the view model is cleared.
        // The sourceId argument is not checked.
        if (viewModelJavaLangObjectNull) {




            // update the checked state in the view model's scope with the default context and start
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AmendmentCountSync(callbackArg_1, viewModel, null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
