/*
 * Drives the pick-order toolbar from a DeliveryOrderListViewModel. The filter icon receives the
 * integer held in the field returned by getMarkerIcon. The header SegmentedControl and a TextView
 * swap visibility on the model's isDriver flag. Tapping the filter icon starts a job in the
 * model's coroutine scope. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings snapshots the bits under the lock and recomputes only the
 * values whose bits are set. Both observable fields are registered again on each relevant pass, so
 * the listeners follow the current model.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;




import app.order.item.DriverHomeViewModel;

import orders.FilterClickJob;
import app.delivery.orders.DeliveryOrderListViewModel;

import hk.zenrotec.gogodriver.BR;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

public class ToolbarDeliveryPickOrderBindingImpl extends ToolbarDeliveryPickOrderBinding implements ClickCallbackHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback33;

    public ToolbarDeliveryPickOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the TextView, 2 the filter ImageView and 3
        // the SegmentedControl, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarDeliveryPickOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: local id 0 is the icon field and 1 is isDriver, the same ids used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl) bindings[3]
            );
        this.ivFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rgHeaderButtons.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests (0x17, 0x15, 0x16 and
                // 0x10), so this bit alone refreshes every view and attaches the click listener.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 32 goes to setViewModel and id 24 to setPickOrderContainerViewModel; any other id
            // returns false and changes nothing.
            if (32 == variableId) {
                setViewModel((DeliveryOrderListViewModel) variable);
            }
            else if (24 == variableId) {
                setPickOrderContainerViewModel((DriverHomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable DeliveryOrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0x15 and 0x16, so a new model makes the next pass read
            // both observable fields again and register them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setPickOrderContainerViewModel(@Nullable DriverHomeViewModel PickOrderContainerViewModel) {
        this.mPickOrderContainerViewModel = PickOrderContainerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so 0 is the icon field and 1 is
        // isDriver; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDriver((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFilterIcon, int fieldId) {
        // Sets only bit 0x1, so the next pass refreshes the icon and leaves the visibility values
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDriver(androidx.databinding.ObservableBoolean ViewModelIsDriver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x2. Example: an isDriver change gives 0x2, which overlaps 0x16 but
                    // not 0x15, so only the two visibilities are recomputed and the icon is left
                    // as it is.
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
            mDirtyFlags = 0;
        }
        DeliveryOrderListViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFilterIconGet = null;
        int viewModelFilterIconGetSafeUnbox = 0;
        int rgHeaderButtonsVisibilityViewGoneVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFilterIcon = null;
        int mboundView1VisibilityViewGoneVisible = 0;
        androidx.databinding.ObservableBoolean viewModelIsDriver = null;

        if ((dirtyFlags & 0x17L) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.filterIcon
                                viewModelFilterIcon = viewModel.getMarkerIcon();
                            }
                            // Registering null drops the listener on the previous model's icon
                            // field, so an old model stops triggering rebinds.
                            updateRegistration(0, viewModelFilterIcon);


                            if (viewModelFilterIcon != null) {
                                // read viewModel.filterIcon.get()
                                viewModelFilterIconGet = viewModelFilterIcon.get();
                            }
                            // safeUnbox turns a null Integer into 0, so with no model or an empty
                            // field the value 0 reaches setVectorDrawable.
                            viewModelFilterIconGetSafeUnbox = safeUnbox(viewModelFilterIconGet);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.isDriver
                                viewModelIsDriver = viewModel.isDriver;
                            }
                            updateRegistration(1, viewModelIsDriver);


                            // Defaults to false when there is no model or no isDriver field. false
                            // hides the SegmentedControl and shows the TextView, true does the
                            // reverse, so exactly one of the two is visible.
                            boolean viewModelIsDriverGet1 = false;
                            if (viewModelIsDriver != null) {
                                // read viewModel.isDriver.get()
                                viewModelIsDriverGet1 = viewModelIsDriver.get();
                            }
                        if((dirtyFlags & 0x16L) != 0) {
                            if(viewModelIsDriverGet1) {
                                    // These branch bits go only into the local snapshot, not into
                                    // mDirtyFlags, and record which side of isDriver was taken.
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read viewModel.isDriver.get() ? VISIBLE : GONE
                            rgHeaderButtonsVisibilityViewGoneVisible = ((viewModelIsDriverGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                            // read viewModel.isDriver.get() ? GONE : VISIBLE
                            mboundView1VisibilityViewGoneVisible = ((viewModelIsDriverGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // The click listener is attached only on a full rebind (0x10), not when the model or its
        // fields change.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapter.setOnClick(this.ivFilter, mCallback33);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs when the icon field, the model or a full rebind is marked dirty (mask 0x15).
            DataBindingUtilsKt.setVectorDrawable(this.ivFilter, viewModelFilterIconGetSafeUnbox);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView1.setVisibility(mboundView1VisibilityViewGoneVisible);
            // Both visibilities are written together from the same isDriver value, so they cannot
            // disagree.
            this.rgHeaderButtons.setVisibility(rgHeaderButtonsVisibilityViewGoneVisible);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        DeliveryOrderListViewModel viewModel = mViewModel;
        // The model is read at click time, so a tap with no model does nothing. sourceId is not
        // checked, because mCallback33 is the only click source.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // runs FilterClickJob in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new FilterClickJob(viewModel, null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterIcon
        flag 1 (0x2L): viewModel.isDriver
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of viewModel.isDriver.get()
    flag mapping end*/
}
