/*
 * Fills the traffic info layout from an OrderRequestViewModel2: the info text shows the observable
 * returned by getStatusText, and the tab layout gets the object from getItemHelper through
 * setOnTabSelectedListener. Bits in mDirtyFlags record what changed: 0x1 the status text
 * observable, 0x2 the view model, 0x4 a full rebind. executeBindings clears them and redoes only
 * the work they cover. Only the text is observed; the item helper is re-read only when the view
 * model is set or everything is invalidated.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.TrafficInfoMapper;
import app.order.ui.OrderRequestViewModel2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTrafficInfoBindingImpl extends FragmentTrafficInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three tab items are found by id and land in slots 3 to 5; slots 0 to 2 (root, tab
        // layout, info) are the other mapped views, whose tags the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tab_special_news, 3);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tab_speed_map, 4);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tab_journey_time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTrafficInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTrafficInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: bindings[5] is the journey-time tab, bindings[3]
        // special news and bindings[4] speed map, matching sViewsWithIds; the 1 is the single
        // observable slot, registered as updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.info.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabTraffic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within both masks, 0x7 and 0x6, so the next pass rebinds the text and
                // the tab listener.
                mDirtyFlags = 0x4L;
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
        // 32 is this binding's view-model variable id, the same id setViewModel passes to
        // notifyPropertyChanged; other ids return false.
        if (32 == variableId) {
            setViewModel((app.order.ui.OrderRequestViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.order.ui.OrderRequestViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 sits in both masks, so a new view model re-reads the status text and the
            // item helper.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowingText(androidx.databinding.ObservableField<java.lang.String> ViewModelShowingText, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true lets ViewDataBinding
        // schedule the rebind.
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
        // Flags are copied and cleared under the lock so changes during the pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowingTextGet = null;
        app.order.ui.TrafficInfoMapper viewModelItemHelper = null;
        app.order.ui.OrderRequestViewModel2 viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelShowingText = null;

        // For example, if only the status text changed, dirtyFlags is 0x1: this block and the
        // setText below run, but the 0x6 blocks are skipped and the tab listener is not reset.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showingText
                    viewModelShowingText = viewModel.getStatusText();
                }
                // With a null view model a null observable is registered, which drops the listener
                // on slot 0 and leaves the text null.
                updateRegistration(0, viewModelShowingText);


                if (viewModelShowingText != null) {
                    // read viewModel.showingText.get()
                    viewModelShowingTextGet = viewModelShowingText.get();
                }
        }
        // 0x6 leaves out 0x1, because getItemHelper is a plain getter with no change notification,
        // so a text change alone never re-reads it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.itemHelper
                viewModelItemHelper = ((viewModel) != null) ? viewModel.getItemHelper() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.info, viewModelShowingTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model passes a null helper here.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setOnTabSelectedListener(this.tabTraffic, viewModelItemHelper);
        }
    }
}
