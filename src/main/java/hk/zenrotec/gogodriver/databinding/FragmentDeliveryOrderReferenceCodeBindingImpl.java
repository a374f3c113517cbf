/*
 * Binds the delivery-order reference-code screen to a DeliveryOrderDetailsViewModel and switches
 * between a QR scanning tab and a code-entry tab. Three ObservableBoolean fields of the view model
 * drive the views. refreshing shows the camera view and checks one tab. loading shows the entry
 * panel and checks the other tab. clickable picks the texts. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those
 * bits and updates only the views they affect. Clicks reach _internalCallbackOnClick through
 * ClickCallback objects, which launch coroutines in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderDetailsViewModel;
import app.delivery.ForbiddenOrderEmitCollectorCoroutine;
import delivery.ReferenceCodeButtonClickCoroutine;
import delivery.ScanQRCodeTabClickCoroutine;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.widget.qrcode.QRCodeCameraView;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class FragmentDeliveryOrderReferenceCodeBindingImpl extends FragmentDeliveryOrderReferenceCodeBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views have ids but no binding expressions. mapBindings puts them in slots 9, 10 and 11
     * of the 12-slot bindings array, and the constructor passes those slots to the superclass view
     * fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362984, 9);
        sViewsWithIds.put(2131362289, 10);
        sViewsWithIds.put(2131363031, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Visible only while viewModel.loading is true; executeBindings switches it between VISIBLE
     * and GONE.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Its text is one of two string resources, chosen by viewModel.clickable.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * A click runs callback source 1, which launches ReferenceCodeButtonClickCoroutine.
     */
    @NonNull
    private final Button mboundView3;
    // included layout IncludeGreyDividerBinding
    private final IncludeGreyDividerBinding mboundView5;
    /**
     * Its checked state follows viewModel.loading, its text follows viewModel.clickable, and a
     * click runs callback source 2.
     */
    @NonNull
    private final CheckedTextView mboundView6;
    /**
     * Its checked state follows viewModel.refreshing, and a click runs callback source 3.
     */
    @NonNull
    private final CheckedTextView mboundView7;
    // runtime listeners
    private final View.OnClickListener mCallback192;
    /**
     * These listeners are created once in the constructor and are attached only when bit 0x10 is
     * set, which happens in invalidateAll.
     */
    private final View.OnClickListener mCallback191;
    private final View.OnClickListener mCallback190;
    // Runtime field states
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated tree into a 12-slot array, using the binding tags and the sViewsWithIds
     * table, then hands the array to the private constructor.
     */
    public FragmentDeliveryOrderReferenceCodeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderReferenceCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks. It matches the local field
        // ids 0 to 2 used by updateRegistration and onFieldChange. Slots 5, 10, 4, 9 and 11 fill
        // the superclass view fields.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[10]
            , (QRCodeCameraView) bindings[4]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so each view's tag
        // is free again.
        this.bottomTabView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        Object childBinding_5 = bindings[8];
        // The root of the included divider sits in slot 8; if that slot is empty, the child
        // binding stays null.
        this.mboundView5 = (childBinding_5 != null) ? IncludeGreyDividerBinding.bind((View)childBinding_5) : null;
        this.mboundView6 = (CheckedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CheckedTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.qrCodeCameraView.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback192 = new ClickCallback(this, 3, 1);
        // Each ClickCallback carries this handler and a source id (3, 2, 1), and that id selects
        // the matching case in _internalCallbackOnClick.
        mCallback191 = new ClickCallback(this, 2, 1);
        mCallback190 = new ClickCallback(this, 1, 1);
        // The first executeBindings pass sets every view and listener.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every group mask (0x19, 0x1a, 0x1c, 0x10). One pass after this therefore
     * refreshes all observables, texts and click listeners, and it replaces the initial all-ones
     * value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until an executeBindings pass clears the flags, and again
     * after any setter or observable change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false, telling the caller that this
     * layout has no such variable. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeliveryOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which is in the masks of all three observable groups but not in the listener
     * mask. The next pass re-reads refreshing, clickable and loading from the new view model and
     * moves the registrations. The listeners need no change because they read mViewModel at click
     * time.
     */
    @Override
    public void setViewModel(@Nullable DeliveryOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 for refreshing, 1 for clickable and
     * 2 for loading. Returning true tells the base class to request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanQRCodeTabSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsDropOffMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEnterCodeTabSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableBoolean.set reports) marks bit 0x1. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeViewModelScanQRCodeTabSelected(ObservableBoolean ViewModelScanQRCodeTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x1a group, which recomputes both texts.
     */
    private boolean onChangeViewModelIsDropOffMode(ObservableBoolean ViewModelIsDropOffMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x1c group, which recomputes the entry panel's visibility and the checked
     * state of mboundView6.
     */
    private boolean onChangeViewModelEnterCodeTabSelected(ObservableBoolean ViewModelEnterCodeTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes new values only for the dirty groups, then writes them to the views in a second
     * stage. This way each view is touched only when its inputs changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // mDirtyFlags is copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryOrderDetailsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelScanQRCodeTabSelected = null;
        boolean viewModelScanQRCodeTabSelectedGet = false;
        int viewModelScanQRCodeTabSelectedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsDropOffMode = null;
        boolean viewModelIsDropOffModeGet = false;
        String viewModelIsDropOffModeGetMboundView2Text = null;
        String viewModelIsDropOffModeGetMboundView6Text = null;
        ObservableBoolean viewModelEnterCodeTabSelected = null;
        boolean viewModelEnterCodeTabSelectedGet = false;
        int viewModelEnterCodeTabSelectedViewVISIBLEViewGONE = 0;

        // Bits 0x1, 0x2 and 0x4 are the three observables, 0x8 is a new view model and 0x10 is
        // invalidateAll. Each group mask is one observable bit plus 0x8 and 0x10. Example: only
        // refreshing changed, so dirtyFlags is 0x1 and only the 0x19 group runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With no view model the observable stays null. updateRegistration then drops
                    // any old listener, and the value stays false, which hides qrCodeCameraView
                    // and unchecks mboundView7.
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelScanQRCodeTabSelected = viewModel.refreshing;
                    }
                    // Registers this binding on the current observable in slot 0 and drops the
                    // previous one, so later set calls reach onFieldChange.
                    updateRegistration(0, viewModelScanQRCodeTabSelected);

                if (viewModelScanQRCodeTabSelected != null) {
                    // read viewModel.refreshing.get()
                    viewModelScanQRCodeTabSelectedGet = viewModelScanQRCodeTabSelected.get();
                }
                // The bits 0x80 to 0x1000 set here apply only to this local copy and are never
                // stored back into mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelScanQRCodeTabSelectedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.refreshing.get() ? View.VISIBLE : View.GONE
                    viewModelScanQRCodeTabSelectedViewVISIBLEViewGONE = ((viewModelScanQRCodeTabSelectedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Group for clickable (bit 0x2). true picks one pair of string resources for
            // mboundView2 and mboundView6; false or a null view model picks the other pair.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickable
                        viewModelIsDropOffMode = viewModel.clickable;
                    }
                    updateRegistration(1, viewModelIsDropOffMode);

                if (viewModelIsDropOffMode != null) {
                    // read viewModel.clickable.get()
                    viewModelIsDropOffModeGet = viewModelIsDropOffMode.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsDropOffModeGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // texts of the header and the enter-code tab depend on the drop-off mode
                    viewModelIsDropOffModeGetMboundView2Text = (viewModelIsDropOffModeGet) ? (mboundView2.getResources().getString(2131954397)) : (mboundView2.getResources().getString(2131952729));
                    viewModelIsDropOffModeGetMboundView6Text = (viewModelIsDropOffModeGet) ? (mboundView6.getResources().getString(2131952732)) : (mboundView6.getResources().getString(2131954765));
            }
            // Group for loading (bit 0x4). true gives VISIBLE for mboundView1; false or a missing
            // observable gives GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelEnterCodeTabSelected = viewModel.loading;
                    }
                    updateRegistration(2, viewModelEnterCodeTabSelected);

                if (viewModelEnterCodeTabSelected != null) {
                    // read viewModel.loading.get()
                    viewModelEnterCodeTabSelectedGet = viewModelEnterCodeTabSelected.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEnterCodeTabSelectedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelEnterCodeTabSelectedViewVISIBLEViewGONE = ((viewModelEnterCodeTabSelectedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Each write uses the same mask as its compute block, so a value is written only when it
        // was computed. Example: loading turns true and dirtyFlags is 0x4, so mboundView1 becomes
        // VISIBLE and mboundView6 is checked, while the other views are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelEnterCodeTabSelectedViewVISIBLEViewGONE);
            this.mboundView6.setChecked(viewModelEnterCodeTabSelectedGet);
        }
        // mboundView6 is written by two groups: its text here and its checked state above.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelIsDropOffModeGetMboundView2Text);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelIsDropOffModeGetMboundView6Text);
        }
        // Listeners are attached only on a full invalidation. Each click reads mViewModel at that
        // moment, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback190);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback191);
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback192);
        }
        // The camera view and mboundView7 share the refreshing value, so the scan tab is checked
        // exactly when the camera is VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setChecked(viewModelScanQRCodeTabSelectedGet);
            this.qrCodeCameraView.setVisibility(viewModelScanQRCodeTabSelectedViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches on the source id given to each ClickCallback; an id with no case does
        // nothing.
        switch(sourceId) {
            case 3: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel is read once into a local, so the null check and the launch use the
                // same object.
                DeliveryOrderDetailsViewModel viewModel = mViewModel;

                // Besides needing a view model, the click is dropped while refreshing is already
                // true. Repeated taps on the checked scan tab therefore start no new coroutine.
                mViewModelJavaLangObjectNull = ((viewModel) != (null));
                // only when the scan tab is not selected yet
                if (mViewModelJavaLangObjectNull && !viewModel.refreshing.get()) {
                    // The coroutine runs in the view model's scope, so it is cancelled when that
                    // ViewModel is cleared, not when the view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanQRCodeTabClickCoroutine(viewModel, null));
                }
                break;
            }
            case 2: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                DeliveryOrderDetailsViewModel viewModel = mViewModel;

                mViewModelJavaLangObjectNull = ((viewModel) != (null));
                if (mViewModelJavaLangObjectNull) {
                    ObservableBoolean enterCodeTabSelected = viewModel.loading;
                    // switch from the scan tab to the enter-code tab
                    if (!enterCodeTabSelected.get()) {
                        // Setting loading true and then refreshing false fires two onFieldChange
                        // calls (bits 0x4 and 0x1). The next pass then shows mboundView1, checks
                        // mboundView6, hides the camera and unchecks mboundView7. If loading was
                        // already true, nothing changes and nothing is launched.
                        enterCodeTabSelected.set(true);
                        viewModel.refreshing.set(false);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForbiddenOrderEmitCollectorCoroutine(viewModel, null));
                    }
                }
                break;
            }
            case 1: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                DeliveryOrderDetailsViewModel viewModel = mViewModel;

                mViewModelJavaLangObjectNull = ((viewModel) != (null));
                if (mViewModelJavaLangObjectNull) {
                    // There is no state check here: every click while a view model is bound
                    // launches another ReferenceCodeButtonClickCoroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferenceCodeButtonClickCoroutine(viewModel, null));
                }
                break;
            }
        }
    }
}
