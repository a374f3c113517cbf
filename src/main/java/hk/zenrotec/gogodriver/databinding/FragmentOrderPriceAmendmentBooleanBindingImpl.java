/*
 * Binds a two-choice amendment layout to an OrderPriceAmendmentViewModel. Two LinearLayout rows
 * switch the view model's enabled flag off or on, and two ImageViews show that flag in opposite
 * senses. Two Buttons either restore the initial choice or launch a coroutine that submits it.
 * setViewModel, invalidateAll and field-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the enabled flag and the price text, re-registers listeners
 * on them and pushes visibility, text and click listeners to the views. Clicks come back through
 * ClickCallback into _internalCallbackOnClick, which switches on the callback id.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentEmitter;
import app.order.amendment.OrderPriceAmendmentViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;



import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.ui.button.Button;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class FragmentOrderPriceAmendmentBooleanBindingImpl extends FragmentOrderPriceAmendmentBooleanBinding implements ClickCallbackHandler {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views that are
     * bound only by id, so mapBindings fills the bindings array from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Each mboundViewN holds the view at index N of the array that mapBindings returns; the casts
     * in the constructor must match the layout's view types.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;

    public FragmentOrderPriceAmendmentBooleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one for each bound view kept in the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentBooleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 is the enabled flag and id 1 is the price text,
        // matching the cases in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // Tags on the bound views are cleared above and the root is tagged with this binding, so
        // the view can be bound again later and resolve to the same object.
        setRootTag(root);
        // listeners
        mCallback14 = new ClickCallback(this, 3, 1);
        mCallback15 = new ClickCallback(this, 4, 1);
        // The second ClickCallback argument matches the case numbers in _internalCallbackOnClick:
        // 1 and 2 go to mboundView1 and mboundView3, and 3 and 4 go to mboundView5 and
        // mboundView6, as executeBindings wires them.
        mCallback12 = new ClickCallback(this, 1, 1);
        mCallback13 = new ClickCallback(this, 2, 1);
        // This must run after the callbacks are created, because the full-refresh bit it sets is
        // what makes executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 enabled flag changed, 0x2 price text changed, 0x4 view model
                // replaced, 0x8 full refresh. Assigning the value rather than OR-ing it drops the
                // other bits, because 0x8 alone already selects every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work still to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderPriceAmendmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderPriceAmendmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 takes part in both the 0xd and 0xe masks, so a new view model, or null,
            // re-reads both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItem((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCost((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(ObservableBoolean ViewModelSelectedItem, int fieldId) {
        // Only whole-object change notifications mark the field dirty. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCost(ObservableField<String> ViewModelCost, int fieldId) {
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
            // The bits are taken and cleared under the lock. A change that arrives while the views
            // are being bound sets fresh bits, and those are picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPriceAmendmentViewModel viewModel = mViewModel;
        java.lang.String viewModelCostGetValue = null;
        boolean viewModelSelectedItemGet = false;
        java.lang.String javaLangStringGetResourcesGetStringMboundView6PjavaLangStringViewModelCostGetValue = null;
        ObservableBoolean viewModelSelectedItem = null;
        int viewModelSelectedItemGetViewGONEViewVISIBLE = 0;
        ObservableField viewModelCost = null;
        int viewModelSelectedItemGetViewVISIBLEViewGONE = 0;

        // Mask 0xf is the union of all four bits. 0xd (0x1, 0x4, 0x8) covers the enabled flag and
        // 0xe (0x2, 0x4, 0x8) covers the price text. For example, a change to the price alone sets
        // 0x2, so only the second branch runs and the visibilities are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.getAmendmentEnabled();
                }
                // Moves the field-0 listener to the current observable. With a null view model the
                // observable stays null, and the old listener is dropped.
                updateRegistration(0, viewModelSelectedItem);

                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.get()
                    viewModelSelectedItemGet = viewModelSelectedItem.get();
                }
                // The second check repeats the enclosing mask, so it always holds here; the bits
                // it adds are tested by no mask in this method.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedItemGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.selectedItem.get() ? View.GONE : View.VISIBLE
                    viewModelSelectedItemGetViewGONEViewVISIBLE = ((viewModelSelectedItemGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewModel.selectedItem.get() ? View.VISIBLE : View.GONE
                    viewModelSelectedItemGetViewVISIBLEViewGONE = ((viewModelSelectedItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cost
                    viewModelCost = viewModel.getAmendmentPriceText();
                }
                updateRegistration(1, viewModelCost);

                if (viewModelCost != null) {
                    // read viewModel.cost.get()
                    viewModelCostGetValue = (java.lang.String) viewModelCost.get();
                }


                // format viewModel.cost into the button text
                javaLangStringGetResourcesGetStringMboundView6PjavaLangStringViewModelCostGetValue = mboundView6.getResources().getString(2131951823, viewModelCostGetValue);
            }
        }

        // Click listeners are attached only on a full refresh, because the callbacks are final and
        // do not change when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback12);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback13);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback14);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback15);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Opposite visibilities: if the flag is true, mboundView2 is GONE and mboundView4 is
            // VISIBLE; if false, the reverse.
            this.mboundView2.setVisibility(viewModelSelectedItemGetViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelSelectedItemGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringGetResourcesGetStringMboundView6PjavaLangStringViewModelCostGetValue);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case reads mViewModel into its own local once, so the null check and the call use
        // the same reference even if setViewModel runs in between.
        OrderPriceAmendmentViewModel viewModel = null;
        OrderPriceAmendmentViewModel viewModel1 = null;
        OrderPriceAmendmentViewModel viewModel2 = null;
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Restores the flag to the view model's initialEnabled value rather than a
                    // fixed one.
                    viewModel2.setEnabled(viewModel2.initialEnabled);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Submission runs as a coroutine in the view model's scope with default
                    // context and start. The click returns at once, and the work ends with that
                    // scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AmendmentEmitter(viewModel1, null));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Row mboundView1 turns the flag off; its counterpart in case 2 turns it on.
                    viewModel2.setEnabled(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setEnabled(true);
                }
                break;
            }
        }
    }
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
