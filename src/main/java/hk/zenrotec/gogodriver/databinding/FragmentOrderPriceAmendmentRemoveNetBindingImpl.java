/*
 * Connects a three-option net-removal picker to a MoverFeeViewModel. Clicks on rows 1, 3 and 5
 * select levels 0, 1 and 2, and icons 2, 4 and 6 show only for the matching level. Button 7
 * re-selects the level of the view model's current RemoveNet. Button 8 shows the formatted cost
 * and launches a confirm coroutine. Changes from the level observable, the cost observable, the
 * view model and a full invalidation each set one bit in mDirtyFlags. executeBindings snapshots
 * and clears those bits under the lock, then redraws only the views whose inputs changed.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;




import hk.zenrotec.gogodriver.data.order.RemoveNet;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Acts as its own ClickCallbackHandler, so all five listeners call back into
 * _internalCallbackOnClick and are told apart by their source id.
 */
public class FragmentOrderPriceAmendmentRemoveNetBindingImpl extends FragmentOrderPriceAmendmentRemoveNetBinding implements ClickCallbackHandler {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings places all nine views by binding index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView7;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;

    public FragmentOrderPriceAmendmentRemoveNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of tagged views, matching bindings[0] through bindings[8] read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentRemoveNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields watched through updateRegistration, ids 0
        // (level) and 1 (cost), which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view has been captured, so the tag values used by mapBindings
        // do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (hk.zenrotec.ui.button.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (hk.zenrotec.ui.button.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new ClickCallback(this, 5, 1);
        mCallback85 = new ClickCallback(this, 3, 1);
        mCallback86 = new ClickCallback(this, 4, 1);
        mCallback83 = new ClickCallback(this, 1, 1);
        mCallback84 = new ClickCallback(this, 2, 1);
        // Sets flag 0x8, which is part of both the 0xd and 0xe masks, so the first executeBindings
        // attaches the listeners and computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x8 alone already forces every branch of
                // executeBindings.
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
        // 32 is the same id that setViewModel passes to notifyPropertyChanged. For any other id
        // this returns false and stores nothing.
        if (32 == variableId) {
            setViewModel((app.order.amendment.MoverFeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.order.amendment.MoverFeeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both the 0xd and 0xe masks, so a new view model recomputes both the
            // icon visibilities and the cost text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the level observable, 1 for
        // the cost observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItem((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(androidx.databinding.ObservableInt ViewModelSelectedItem, int fieldId) {
        // A fieldId of 0 means the observable's own value changed, which marks the level views
        // dirty (0x1). Other ids are ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCost(androidx.databinding.ObservableField<java.lang.String> ViewModelCost, int fieldId) {
        // Same rule as for the level, but it sets 0x2, so only the cost text of button 8 is
        // redone.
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
            // The flags are copied and reset under the lock, so changes arriving during the bind
            // set fresh bits and trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCostJavaLangString = null;
        int viewModelSelectedItemInt0View = 0;
        int viewModelSelectedItemInt2View = 0;
        int viewModelSelectedItemInt1View = 0;
        boolean viewModelSelectedItemInt1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemInt = 0;
        app.order.amendment.MoverFeeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelSelectedItem = null;
        java.lang.String viewModelCostGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCost = null;
        boolean viewModelSelectedItemInt2 = false;
        boolean viewModelSelectedItemInt0 = false;

        // 0xf covers the level, cost, view-model and full-invalidation bits.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is level (0x1), view model (0x4) or invalidation (0x8). A cost-only change
                // skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedItem
                        viewModelSelectedItem = viewModel.getRemoveNetLevel();
                    }
                    // Moves the listener from the old observable to the current one, or drops it
                    // when null, so later level changes reach onFieldChange with id 0.
                    updateRegistration(0, viewModelSelectedItem);


                    // With no view model or no observable the level stays 0, so the first icon
                    // (mboundView2) is the one shown.
                    if (viewModelSelectedItem != null) {
                        // read viewModel.selectedItem.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemInt = viewModelSelectedItem.get();
                    }


                    // read ViewModel.selectedItem.get() == 1
                    viewModelSelectedItemInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemInt) == (1);
                    // read ViewModel.selectedItem.get() == 2
                    viewModelSelectedItemInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemInt) == (2);
                    // read ViewModel.selectedItem.get() == 0
                    viewModelSelectedItemInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedItemInt) == (0);
                // Records which branch of each level comparison was taken in the local flag copy.
                // Only the 0x8, 0xd and 0xe masks are read afterwards.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedItemInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedItemInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedItemInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewModel.selectedItem.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelSelectedItemInt1View = ((viewModelSelectedItemInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.selectedItem.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelSelectedItemInt2View = ((viewModelSelectedItemInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.selectedItem.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelSelectedItemInt0View = ((viewModelSelectedItemInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xe is cost (0x2), view model (0x4) or invalidation (0x8). A level-only change skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cost
                        viewModelCost = viewModel.getRemoveNetChargeText();
                    }
                    updateRegistration(1, viewModelCost);


                    if (viewModelCost != null) {
                        // read viewModel.cost.get()
                        viewModelCostGetValue = viewModelCost.get();
                    }

                    // The cost string is passed as the format argument of a string resource, so a
                    // null cost is still formatted rather than skipped.
                    viewModelCostJavaLangString = mboundView8.getResources().getString(2131951823, viewModelCostGetValue);
            }
        }
        // batch finished
        if ((0x8L & dirtyFlags) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback83);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback84);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback85);
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback86);
            ViewBindingAdapter.setOnClick(this.mboundView8, mCallback87);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Exactly one icon is VISIBLE. For example, level 1 shows mboundView4 and hides 2 and
            // 6, while a level outside 0 to 2 hides all three.
            this.mboundView2.setVisibility(viewModelSelectedItemInt0View);
            this.mboundView4.setVisibility(viewModelSelectedItemInt1View);
            this.mboundView6.setVisibility(viewModelSelectedItemInt2View);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelCostJavaLangString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once and does nothing while no view model is
        // set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.order.amendment.MoverFeeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectRemoveNet(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.order.amendment.MoverFeeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectRemoveNet(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.order.amendment.MoverFeeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectRemoveNet(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                app.order.amendment.MoverFeeViewModel viewModel = mViewModel;
                // viewModel.removeNet
                RemoveNet viewModelRemoveNet = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.removeNet
                    viewModelRemoveNet = viewModel.getRemoveNet();

                    // selection matching the current net choice; 0 when none is set
                    int selection = 0;
                    // A null RemoveNet, or a value the switch map does not list, leaves selection
                    // at 0.
                    if (viewModelRemoveNet != null) {
                        switch(app.order.amendment.RemoveNetOrdinals.$SwitchMap$hk$zenrotec$gogodriver$data$order$RemoveNet[viewModelRemoveNet.ordinal()]) {
                            case(1) : {
                                selection = 0;
                                break;
                            }
                            case(2) : {
                                selection = 1;
                                break;
                            }
                            case(3) : {
                                selection = 2;
                                break;
                            }
                            default: {
                            }
                        }
                    }



                    viewModel.selectRemoveNet(selection);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.order.amendment.MoverFeeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Launched in the view model's viewModelScope, so the confirm coroutine is
                    // cancelled when that view model is cleared. It starts immediately with the
                    // DEFAULT start mode.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new amendment.ConfirmRemoveNetCoroutine(viewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedItem
        flag 1 (0x2L): viewModel.cost
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectedItem.get() == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.selectedItem.get() == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.selectedItem.get() == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.selectedItem.get() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.selectedItem.get() == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.selectedItem.get() == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
