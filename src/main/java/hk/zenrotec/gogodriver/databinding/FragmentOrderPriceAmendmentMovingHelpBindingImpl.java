/*
 * Binds a MovingHelpViewModel to a layout of five selectable rows, each with a check image, plus
 * two buttons. The view model's selectedIndex decides which single check image is visible. Its
 * chargeText is formatted into the text of the last button. Clicks on the rows and buttons are
 * routed back as calls on the view model. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.MovingHelpEmitter;
import app.order.amendment.MovingHelpViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.ui.button.Button;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * The seven ClickCallback listeners created in the constructor take this object as their handler,
 * and their ids 1 to 7 are the cases that _internalCallbackOnClick switches on.
 */
public class FragmentOrderPriceAmendmentMovingHelpBindingImpl extends FragmentOrderPriceAmendmentMovingHelpBinding implements ClickCallbackHandler {

    /**
     * With no included layouts and no id-to-slot map, every bound view is located by its binding
     * tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Rows mboundView1, 3, 5, 7 and 9 are the tappable options for indexes 0 to 4. The ImageView
     * that follows each row (2, 4, 6, 8, 10) is its check mark, shown only while that index is
     * selected.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView10;
    /**
     * mboundView11 re-applies the index derived from the view model's current movingHelp.
     * mboundView12 shows the formatted charge text and launches MovingHelpEmitter.
     */
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback279;
    /**
     * Field suffixes and ids differ: mCallback273 to mCallback279 carry ids 1 to 7 in that order,
     * as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback277;
    @Nullable
    private final android.view.View.OnClickListener mCallback275;
    @Nullable
    private final android.view.View.OnClickListener mCallback273;
    @Nullable
    private final android.view.View.OnClickListener mCallback278;
    @Nullable
    private final android.view.View.OnClickListener mCallback276;
    @Nullable
    private final android.view.View.OnClickListener mCallback274;

    public FragmentOrderPriceAmendmentMovingHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are mapped, matching bindings[0] to bindings[12] cast in the private
        // constructor. A view of another type in a slot fails there with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentMovingHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the observable local fields used by updateRegistration: 0 for
        // selectedIndex and 1 for chargeText, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view has its binding tag cleared once mapBindings has located it by that tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback279 = new ClickCallback(this, 7, 1);
        mCallback277 = new ClickCallback(this, 5, 1);
        mCallback275 = new ClickCallback(this, 3, 1);
        mCallback273 = new ClickCallback(this, 1, 1);
        mCallback278 = new ClickCallback(this, 6, 1);
        mCallback276 = new ClickCallback(this, 4, 1);
        mCallback274 = new ClickCallback(this, 2, 1);
        // Runs after the listeners exist, because the first pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it lies inside both masks 0xd and 0xe and alone
                // triggers the click-listener setup. One full pass therefore refreshes every view,
                // which is why earlier bits can be overwritten rather than ORed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observable change until the next executeBindings, which
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (32 == variableId) {
            setViewModel((MovingHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovingHelpViewModel ViewModel) {
        // Stores the view model and marks bit 0x4, which is inside both 0xd and 0xe, so the next
        // pass re-reads selectedIndex and chargeText from it and moves both observable
        // registrations over. Null is accepted: the views then bind as if index 0 were selected,
        // with a null charge text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        // Listeners on this binding object hear that variable 32 changed. The views themselves are
        // only updated by the rebind requested next.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for selectedIndex and 1 for
        // chargeText. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItem((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCost((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(ObservableInt ViewModelSelectedIndex, int fieldId) {
        // fieldId 0 is the whole-object change an observable reports from set(). Only then is bit
        // 0x1 set and true returned so that a rebind follows; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCost(ObservableField<String> ViewModelChargeText, int fieldId) {
        // Same rule for chargeText, marking bit 0x2 so only the button text is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are only written to views under the same masks that recompute them, so a
        // default is never applied on its own.
        int viewModelSelectedIndexI0ViewVISIBLEViewGONE = 0;
        int viewModelSelectedIndexI1ViewVISIBLEViewGONE = 0;
        int viewModelSelectedIndexI2ViewVISIBLEViewGONE = 0;
        int viewModelSelectedIndexI3ViewVISIBLEViewGONE = 0;
        int viewModelSelectedIndexI4ViewVISIBLEViewGONE = 0;
        int viewModelSelectedIndexGet = 0;
        java.lang.String viewModelChargeTextJavaLangObjectNullViewModelChargeGet = null;
        java.lang.String mboundView12AndroidStringViewModelChargeTextGet = null;
        androidx.databinding.ObservableInt viewModelSelectedIndex = null;
        MovingHelpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelChargeText = null;

        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving during this pass sets
            // fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers the four input bits: 0x1 selectedIndex, 0x2 chargeText, 0x4 view model
        // replaced, 0x8 full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1, 0x4 and 0x8 together, so the selection is recomputed when
                // selectedIndex changed, the view model was replaced, or everything was
                // invalidated, but not when only chargeText changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex = viewModel.getSelectedIndex();
                        }
                        // Registering under slot 0 routes later set() calls on this ObservableInt
                        // to onFieldChange. Registering null, when there is no view model, drops
                        // the listener on the previous one.
                        updateRegistration(0, viewModelSelectedIndex);


                        // With no view model or no selectedIndex the value stays 0, so option 0's
                        // check mark (mboundView2) is shown.
                        if (viewModelSelectedIndex != null) {
                            // read viewModel.selectedIndex.get()
                            viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                        }

                        // At most one of these five is true. For example, selectedIndex 3 makes
                        // only viewModelSelectedIndexI3 true, so mboundView8 becomes VISIBLE and
                        // mboundView2, 4, 6 and 10 become GONE. A value outside 0 to 4, such as 5,
                        // hides all five.
                        boolean viewModelSelectedIndexI4 = viewModelSelectedIndexGet == 4;
                        boolean viewModelSelectedIndexI2 = viewModelSelectedIndexGet == 2;
                        boolean viewModelSelectedIndexI0 = viewModelSelectedIndexGet == 0;
                        boolean viewModelSelectedIndexI1 = viewModelSelectedIndexGet == 1;
                        boolean viewModelSelectedIndexI3 = viewModelSelectedIndexGet == 3;

                        if ((dirtyFlags & 0xdL) != 0) {
                            if((viewModelSelectedIndexI4)) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if((viewModelSelectedIndexI2)) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if((viewModelSelectedIndexI0)) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if((viewModelSelectedIndexI1)) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if((viewModelSelectedIndexI3)) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read viewModel.selectedIndex.get() == 4 ? View.VISIBLE : View.GONE
                        viewModelSelectedIndexI4ViewVISIBLEViewGONE = ((viewModelSelectedIndexI4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.selectedIndex.get() == 2 ? View.VISIBLE : View.GONE
                        viewModelSelectedIndexI2ViewVISIBLEViewGONE = ((viewModelSelectedIndexI2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.selectedIndex.get() == 0 ? View.VISIBLE : View.GONE
                        viewModelSelectedIndexI0ViewVISIBLEViewGONE = ((viewModelSelectedIndexI0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.selectedIndex.get() == 1 ? View.VISIBLE : View.GONE
                        viewModelSelectedIndexI1ViewVISIBLEViewGONE = ((viewModelSelectedIndexI1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.selectedIndex.get() == 3 ? View.VISIBLE : View.GONE
                        viewModelSelectedIndexI3ViewVISIBLEViewGONE = ((viewModelSelectedIndexI3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2, 0x4 and 0x8 together, so the charge text is rebuilt when chargeText
                // changed, the view model was replaced, or everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.chargeText
                            viewModelChargeText = viewModel.getChargeText();
                        }
                        // Slot 1 mirrors slot 0 for chargeText, so a set() on it marks bit 0x2
                        // through onChangeViewModelCost.
                        updateRegistration(1, viewModelChargeText);


                        // With no view model or no chargeText the format argument stays null, and
                        // that null is what the string resource is formatted with.
                        if (viewModelChargeText != null) {
                            // read viewModel.chargeText.get()
                            viewModelChargeTextJavaLangObjectNullViewModelChargeGet = viewModelChargeText.get();
                        }


                        // read mboundView12.getResources().getString(2131951823, viewModel.chargeText.get())
                        mboundView12AndroidStringViewModelChargeTextGet = mboundView12.getResources().getString(2131951823, viewModelChargeTextJavaLangObjectNullViewModelChargeGet);
                }
        }
        // Unselected marks use GONE rather than INVISIBLE, so they take no space in their rows.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView10.setVisibility(viewModelSelectedIndexI4ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelSelectedIndexI0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelSelectedIndexI1ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelSelectedIndexI2ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelSelectedIndexI3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Written only under 0xe, the same mask under which the string was computed.
            TextViewBindingAdapter.setText(this.mboundView12, mboundView12AndroidStringViewModelChargeTextGet);
        }
        // Bit 0x8 comes only from invalidateAll, so listeners are attached on the first pass and
        // after later full invalidations, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Rows mboundView1, 3, 5, 7 and 9 get ids 1 to 5 and select index 0 to 4. mboundView11
            // gets id 6 and mboundView12 gets id 7.
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback273);
            ViewBindingAdapter.setOnClick(this.mboundView11, mCallback278);
            ViewBindingAdapter.setOnClick(this.mboundView12, mCallback279);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback274);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback275);
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback276);
            ViewBindingAdapter.setOnClick(this.mboundView9, mCallback277);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing.
        switch(sourceId) {
            case 1: {




                    // viewModel.updateMovingHelp(0)
                    MovingHelpViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                        viewModel.updateMovingHelp(0);
                    }
                break;
            }
            // Cases 2 to 5 follow case 1, each passing its sourceId minus one as the index. For
            // example, id 4 selects index 3.
            case 2: {




                    // viewModel.updateMovingHelp(1)
                    MovingHelpViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                            viewModel.updateMovingHelp(1);
                    }



                break;
            }
            case 3: {




                    // viewModel.updateMovingHelp(2)
                    MovingHelpViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                            viewModel.updateMovingHelp(2);
                    }



                break;
            }
            case 4: {




                    // viewModel.updateMovingHelp(3)
                    MovingHelpViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                            viewModel.updateMovingHelp(3);
                    }



                break;
            }
            case 5: {




                    // viewModel.updateMovingHelp(4)
                    MovingHelpViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                            viewModel.updateMovingHelp(4);
                    }



                break;
            }
            case 6: {




                    // viewModel.updateMovingHelp(helpToIndex(viewModel.movingHelp))
                    MovingHelpViewModel viewModel = mViewModel;

                    if (viewModel != null) {
                        // read helpToIndex(viewModel.movingHelp)
                        int viewModelHelpToIndexViewModelMovingHelp = MovingHelpViewModel.helpToIndex(viewModel.getMovingHelp());

                        viewModel.updateMovingHelp(viewModelHelpToIndexViewModelMovingHelp);
                    }
                break;
            }
            case 7: {




                    // viewModel
                    MovingHelpViewModel viewModel = mViewModel;

                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared. launch returns at once, and the click handler does not wait for
                    // the emitter to finish.
                    if (viewModel != null) {
                        // launch the view model's coroutine in its own scope
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MovingHelpEmitter(viewModel, null));
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedIndex
        flag 1 (0x2L): viewModel.chargeText
        flag 2 (0x3L): viewModel
        flag 3 (0x4L): null
        flag 4 (0x5L): viewModel.selectedIndex.get() == 3 ? View.VISIBLE : View.GONE
        flag 5 (0x6L): viewModel.selectedIndex.get() == 3 ? View.VISIBLE : View.GONE
        flag 6 (0x7L): viewModel.selectedIndex.get() == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x8L): viewModel.selectedIndex.get() == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x9L): viewModel.selectedIndex.get() == 4 ? View.VISIBLE : View.GONE
        flag 9 (0xaL): viewModel.selectedIndex.get() == 4 ? View.VISIBLE : View.GONE
        flag 10 (0xbL): viewModel.selectedIndex.get() == 0 ? View.VISIBLE : View.GONE
        flag 11 (0xcL): viewModel.selectedIndex.get() == 0 ? View.VISIBLE : View.GONE
        flag 12 (0xdL): viewModel.selectedIndex.get() == 2 ? View.VISIBLE : View.GONE
        flag 13 (0xeL): viewModel.selectedIndex.get() == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
