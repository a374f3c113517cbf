/*
 * Binds a TellaTecViewModel to the toolbar. Its lastLocation string becomes the title text, and
 * its needShowFilter flag sets the route filter icon's visibility. A click on that icon launches a
 * RouteFilterClickTask. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind, and executeBindings then reads just the inputs those bits cover. Bit 0x1 marks a
 * lastLocation change, 0x2 a needShowFilter change, 0x4 a new view model and 0x8 a full refresh.
 */
package hk.zenrotec.gogodriver.databinding;

import coroutines.CoroutineLauncher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tellatec.TellaTecViewModel;
import tellatec.RouteFilterClickTask;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

public class ToolbarTellaTecBindingImpl extends ToolbarTellaTecBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier2, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback32;

    /**
     * Every access is under this object's lock. The -1 start is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTellaTecBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four view slots are mapped; the casts below read slot 0 as a ConstraintLayout, 1 as the
        // title text and 2 as the route filter icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarTellaTecBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.ivRouteFilter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new ClickCallback(this, 1, 1);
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
        // Variable id 32 is the one setViewModel reports; any other id returns false.
        if (32 == variableId) {
            setViewModel((TellaTecViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TellaTecViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the lastLocation observable and slot 1 is needShowFilter, matching the
                // updateRegistration calls. Returning true tells the library to schedule a rebind.
                return onChangeViewModelLastLocation((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNeedShowFilter((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastLocation(ObservableField ViewModelLastLocation, int fieldId) {
        // ObservableField.set notifies with field id 0, so any other id leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedShowFilter(ObservableField ViewModelNeedShowFilter, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelLastLocation = null;
        TellaTecViewModel ViewModel = mViewModel;
        Boolean ViewModelNeedShowFilterBoxed = null;
        boolean ViewModelNeedShowFilter = false;
        ObservableField ViewModelLastLocationField = null;
        ObservableField ViewModelNeedShowFilterField = null;
        int ViewModelNeedShowFilterIvRouteFilterAndroidVisibleViewGONE = 0;

        // 0xd is 0x1|0x4|0x8, so the title is recomputed for a lastLocation change, a new view
        // model or a full refresh, but not for a needShowFilter change alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if (ViewModel != null) {
                // read ViewModel.lastLocation
                ViewModelLastLocationField = ViewModel.lastLocation;
            }
            updateRegistration(0, ViewModelLastLocationField);

            if (ViewModelLastLocationField != null) {
                // read ViewModel.lastLocation.get()
                ViewModelLastLocation = (String) ViewModelLastLocationField.get();
            }
        }
        // 0xe is 0x2|0x4|0x8, so a lastLocation change alone skips this block and leaves the
        // icon's visibility as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            if (ViewModel != null) {
                // read ViewModel.needShowFilter
                ViewModelNeedShowFilterField = ViewModel.needShowFilter;
            }
            updateRegistration(1, ViewModelNeedShowFilterField);

            if (ViewModelNeedShowFilterField != null) {
                // read ViewModel.needShowFilter.get()
                ViewModelNeedShowFilterBoxed = (Boolean) ViewModelNeedShowFilterField.get();
            }
            // a missing value counts as false
            ViewModelNeedShowFilter = ViewDataBinding.safeUnbox(ViewModelNeedShowFilterBoxed);

            if ((dirtyFlags & 0xeL) != 0) {
                if(ViewModelNeedShowFilter) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModel.needShowFilter.get() ? View.VISIBLE : View.GONE
                ViewModelNeedShowFilterIvRouteFilterAndroidVisibleViewGONE = ViewModelNeedShowFilter ? View.VISIBLE : View.GONE;
        }
        // The listener does not depend on the view model, so it is set only on a full refresh
        // (0x8), not each time the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setOnClick(this.ivRouteFilter, mCallback32);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.ivRouteFilter.setVisibility(ViewModelNeedShowFilterIvRouteFilterAndroidVisibleViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after only needShowFilter changes, dirtyFlags holds 0x2 plus branch bit
            // 0x10 or 0x20, none of them inside 0xd, so the title is skipped.
            TextViewBindingAdapter.setText(this.toolbarTitleText, ViewModelLastLocation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TellaTecViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            // runs the route filter task in the view model's coroutine scope
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RouteFilterClickTask(viewModel, null), 3);
        }
    }
}
