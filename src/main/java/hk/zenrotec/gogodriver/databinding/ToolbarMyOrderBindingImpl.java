/*
 * Keeps the my-order toolbar's visibility in step with an OrderHistoryViewModel. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, reads the view model's isDriver and isCourier flags, and shows either the text
 * view or the segmented control. Bit 0x1 marks an isDriver change, 0x2 an isCourier change, 0x4 a
 * new view model and 0x8 a full refresh. The registrations made during binding route later changes
 * back through onFieldChange.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.OrderHistoryViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class ToolbarMyOrderBindingImpl extends ToolbarMyOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x8 before any
     * binding runs. Every read and write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ToolbarMyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three view slots are mapped; the casts below read slot 0 as a ConstraintLayout, 1 as the
        // TextView and 2 as the SegmentedControl.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarMyOrderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observable slots are reserved, matching the registrations at ids 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (SegmentedControl) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rgHeaderButtons.setTag(null);
        setRootTag(root);
        // Forces the first pass to update both views. With no view model set yet, isDriver reads
        // false, so that pass shows the text and hides the segmented control.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the variable id that setViewModel also reports is accepted. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (32 == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding are told first and a rebind is then scheduled; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the slot given to updateRegistration, so 0 is isDriver and
                // 1 is isCourier. Returning true makes the library schedule a rebind.
                return onChangeViewModelIsDriver((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsCourier((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDriver(ObservableBoolean ViewModelIsDriver, int fieldId) {
        // ObservableBoolean.set reports its changes with field id 0, so any other id is ignored
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCourier(ObservableBoolean ViewModelIsCourier, int fieldId) {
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
            // Bits are copied and cleared under the lock, so a change that lands while binding
            // runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryViewModel ViewModel = mViewModel;
        ObservableBoolean ViewModelIsDriverField = null;
        ObservableBoolean ViewModelIsCourierField = null;
        boolean ViewModelIsDriver = false;
        boolean ViewModelIsCourier = false;
        boolean ViewModelIsDriverAndCourier = false;
        int viewModelIsCourierRgHeaderButtonsAndroidVisibleViewGONE = 0;
        int ViewModelIsCourierMboundView1AndroidVisibleViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isDriver
                    ViewModelIsDriverField = ViewModel.isDriver;
                }
                // Moves the isDriver listener to the current observable, or drops it when the view
                // model or the field is null.
                updateRegistration(0, ViewModelIsDriverField);

                if (ViewModelIsDriverField != null) {
                    // read ViewModel.isDriver.get()
                    ViewModelIsDriver = ViewModelIsDriverField.get();
                }

                if ((dirtyFlags & 0xfL) != 0) {
                    if(ViewModelIsDriver) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // isCourier is read and registered only when isDriver is true, because the combined result
        // depends on it only then; for a non-driver it stays false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isCourier
                    ViewModelIsCourierField = ViewModel.isCourier;
                }
                updateRegistration(1, ViewModelIsCourierField);

                if (ViewModelIsCourierField != null) {
                    // read ViewModel.isCourier.get()
                    ViewModelIsCourier = ViewModelIsCourierField.get();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // read ViewModel.isDriver.get() ? ViewModel.isCourier.get() : false
                ViewModelIsDriverAndCourier = ViewModelIsDriver ? ViewModelIsCourier : false;
                if(ViewModelIsDriverAndCourier) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
                // the text is hidden and the segmented control shown only for a driver who is also a courier
                ViewModelIsCourierMboundView1AndroidVisibleViewGONE = ViewModelIsDriverAndCourier ? View.GONE : View.VISIBLE;
                viewModelIsCourierRgHeaderButtonsAndroidVisibleViewGONE = ViewModelIsDriverAndCourier ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView1.setVisibility(ViewModelIsCourierMboundView1AndroidVisibleViewGONE);
            this.rgHeaderButtons.setVisibility(viewModelIsCourierRgHeaderButtonsAndroidVisibleViewGONE);
        }
    }
}
