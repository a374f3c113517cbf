/*
 * Keeps the header views in sync with the type, the root view model and the driving-mode binder.
 * Each setter or observed-field change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under a lock, recomputes only the values whose
 * bits are set, writes them to views, and runs the two included bindings. Observables are
 * registered in local slots so onFieldChange can map a change back to its bit. Clicks on the title
 * row and the switch reach _internalCallbackOnClick, which launches actions in the view model's
 * scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.DrivingModeRegionBinder;
import orderheader.TitleClickAction;
import orderheader.ToggleDrivingModeAction;

import app.driver.coroutines.DrivingModeViewModel;
import app.driver.coroutines.OrderListViewModel;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.switchmaterial.SwitchMaterial;

import hk.zenrotec.gogodriver.data.Region;




import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class ItemBookingOrderSectionHeaderBindingImpl extends ItemBookingOrderSectionHeaderBinding implements ClickCallbackHandler {

    /**
     * Declares that the root view (index 0) holds two included layouts, filled into binding slots
     * 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no expressions; mapBindings puts them in slots 11–13, which the
     * constructor casts to tvDivider, tvOrderStart and itemDrivingModeCard.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Second included binding (slot 10). It is not exposed as a public field, but it gets the root
     * view model and a visibility like itemAlerts.
     */
    @Nullable
    private final ItemYouHavePendingActionsAlertBinding mboundView0;

    /**
     * Image in slot 7 whose tint follows isDrivingMode.
     */
    @NonNull
    private final ImageView mboundView7;

    /**
     * Source id 2, attached to swDrivingMode; it routes to ToggleDrivingModeAction.
     */
    @Nullable
    private final View.OnClickListener mCallback289;

    /**
     * Source id 1, attached to llTitle; it routes to TitleClickAction.
     */
    @Nullable
    private final View.OnClickListener mCallback288;

    // writes the switch state back to viewModel.rootDrivingModeViewModel.isDrivingModeDisplayed
    private InverseBindingListener swDrivingModeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called when the switch's checked state changes. The listener is attached in
            // executeBindings only on a pass that includes bit 0x2000.
            boolean checked = swDrivingMode.isChecked();
            // Reads the field at call time, so the write-back goes to whichever view model is
            // current.
            DrivingModeRegionBinder viewModel = mViewModel;
            // The checked state is dropped if the view model, its rootDrivingModeViewModel or the
            // field is null.
            if (viewModel != null) {
                DrivingModeViewModel rootDrivingModeViewModel = viewModel.getRootDrivingModeViewModel();
                if (rootDrivingModeViewModel != null) {
                    ObservableBoolean isDrivingModeDisplayed = rootDrivingModeViewModel.isDrivingModeDisplayed;
                    if (isDrivingModeDisplayed != null) {
                        isDrivingModeDisplayed.set(checked);
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2000.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 is the total number of binding slots (0–13) that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"item_alerts", "item_you_have_pending_actions_alert"},
                new int[] {9, 10},
                new int[] {2131558692, 2131558753});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363401, 11);
        sViewsWithIds.put(2131363472, 12);
        sViewsWithIds.put(2131362513, 13);
    }

    public ItemBookingOrderSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array indexed by slot. The private
        // constructor casts each entry to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemBookingOrderSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local field slots: 0–8 for observables read from the view models, 9 for the
        // itemAlerts binding.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (hk.zenrotec.gogodriver.databinding.ItemAlertsBinding) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so the tags do not stay on views
        // that carry expressions.
        this.clBookingSectionHeader.setTag(null);
        // Links the included binding to this one as its container, so its change events reach
        // onFieldChange slot 9.
        setContainedBinding(this.itemAlerts);
        this.ivSort.setTag(null);
        this.llDrivingMode.setTag(null);
        this.llTitle.setTag(null);
        this.mboundView0 = (ItemYouHavePendingActionsAlertBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.swDrivingMode.setTag(null);
        this.tvOrderStartLocationBooking.setTag(null);
        this.tvOrderStartLocationImmediate.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback289 = new ClickCallback(this, 2, 1);
        mCallback288 = new ClickCallback(this, 1, 1);
        // Marks a full pass, so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but every mask guarding a view write in executeBindings
                // includes 0x2000, so a full pass covers any bits it drops.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated too, because executeBindings only runs them and
        // does not mark them dirty.
        itemAlerts.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemAlerts.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false without changing anything.
        if (31 == variableId) {
            setType((Integer) variable);
        }
        else if (26 == variableId) {
            setRootViewModel((app.driver.coroutines.OrderListViewModel) variable);
        }
        else if (32 == variableId) {
            setViewModel((app.binding.DrivingModeRegionBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(int Type) {
        // The field is written before the dirty bit is set, so a pass started by this bit reads
        // the new value.
        this.mType = Type;
        synchronized(this) {
            // Bit 0x400 feeds the type mask 0x2400 and the alert mask 0x2c01.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setRootViewModel(@Nullable app.driver.coroutines.OrderListViewModel RootViewModel) {
        this.mRootViewModel = RootViewModel;
        synchronized(this) {
            // Bit 0x800 feeds masks 0x2c01 (pending alert) and 0x2800 (view model passed to the
            // includes).
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.binding.DrivingModeRegionBinder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every view-model mask (0x31fe and the ones nested in it), so a
            // new binder refetches all its observables.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Also passes the owner to both included bindings, which do not inherit it on their own.
        super.setLifecycleOwner(lifecycleOwner);
        itemAlerts.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRootViewModelIsShowPendingActionsAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAllRegions((androidx.databinding.ObservableField<java.util.List<hk.zenrotec.gogodriver.data.Region>>) object, fieldId);
            case 2 :
                return onChangeViewModelRootDrivingModeViewModelRootIsDrivingMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStartRadius((androidx.databinding.ObservableDouble) object, fieldId);
            case 4 :
                return onChangeViewModelShowDrivingMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelImmediateStartRegion((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.Region>) object, fieldId);
            case 6 :
                return onChangeViewModelRootDrivingModeViewModelRootIsDrivingModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelBookingStartRegions((androidx.databinding.ObservableField<java.util.List<hk.zenrotec.gogodriver.data.Region>>) object, fieldId);
            case 8 :
                return onChangeViewModelRootDrivingModeViewModelRootIsDrivingModeDisplayed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemAlerts((hk.zenrotec.gogodriver.databinding.ItemAlertsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Slot n maps to bit 1 << n: slot 0 gives 0x1, and so on up to slot 9, which gives 0x200. A
     * handler flags only fieldId 0, the id a whole-object change such as ObservableBoolean.set
     * reports.
     */
    private boolean onChangeRootViewModelIsShowPendingActionsAlert(androidx.databinding.ObservableBoolean RootViewModelIsShowPendingActionsAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllRegions(androidx.databinding.ObservableField<java.util.List<hk.zenrotec.gogodriver.data.Region>> ViewModelAllRegions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRootDrivingModeViewModelRootIsDrivingMode(androidx.databinding.ObservableBoolean ViewModelRootDrivingModeViewModelRootIsDrivingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartRadius(androidx.databinding.ObservableDouble ViewModelStartRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDrivingMode(androidx.databinding.ObservableBoolean ViewModelShowDrivingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImmediateStartRegion(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.Region> ViewModelImmediateStartRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRootDrivingModeViewModelRootIsDrivingModeEnabled(androidx.databinding.ObservableBoolean ViewModelRootDrivingModeViewModelRootIsDrivingModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingStartRegions(androidx.databinding.ObservableField<java.util.List<hk.zenrotec.gogodriver.data.Region>> ViewModelBookingStartRegions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRootDrivingModeViewModelRootIsDrivingModeDisplayed(androidx.databinding.ObservableBoolean ViewModelRootDrivingModeViewModelRootIsDrivingModeDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the included itemAlerts binding, registered through setContainedBinding, not
     * through updateRegistration.
     */
    private boolean onChangeItemAlerts(hk.zenrotec.gogodriver.databinding.ItemAlertsBinding ItemAlerts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once, so a setter running mid-pass cannot mix old and new values
        // within one pass.
        int type = mType;
        OrderListViewModel rootViewModel = mRootViewModel;
        DrivingModeRegionBinder viewModel = mViewModel;

        // type == 100 shows the sort icon and the immediate start location instead of the booking one
        long typeDirty = dirtyFlags & 0x2400L;
        int bookingLocationVisibility;
        int immediateLocationVisibility;
        int isImmediateType;
        // 0x2400 means a full pass or a type change. For example, type 100 makes the immediate
        // text visible and the booking text GONE; any other type does the reverse.
        if (typeDirty != 0L) {
            if (type == 100) {
                isImmediateType = 1;
            }
            else {
                isImmediateType = 0;
            }
            if (typeDirty != 0L) {
                if (isImmediateType != 0) {
                    // Bits above 0x2000 exist only in this local copy and record which branch was
                    // taken. Of these, only 0x100000000 (set for non-100 types) is read later, to
                    // pick the title.
                    dirtyFlags |= 0x280008000L;
                }
                else {
                    dirtyFlags |= 0x140004000L;
                }
            }
            bookingLocationVisibility = isImmediateType != 0 ? View.GONE : View.VISIBLE;
            immediateLocationVisibility = isImmediateType != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            // When type is not dirty these are placeholders. Their view writes are guarded by the
            // same mask, so the placeholders are never applied.
            isImmediateType = 0;
            bookingLocationVisibility = 0;
            immediateLocationVisibility = 0;
        }

        // 0x2c01 = full pass, root view model, type and the pending-alert flag. Type is included
        // because the alert visibility below also depends on it.
        long alertDirty = dirtyFlags & 0x2c01L;
        String title = null;
        boolean isShowPendingActionsAlert;
        boolean isHidePendingActionsAlert;
        if (alertDirty != 0L) {
            ObservableBoolean rootViewModelIsShowPendingActionsAlert;
            if (rootViewModel != null) {
                rootViewModelIsShowPendingActionsAlert = rootViewModel.isShowPendingActionsAlert;
            }
            else {
                rootViewModelIsShowPendingActionsAlert = null;
            }
            // Re-points slot 0 to the current observable, or clears it when null. Swapping the
            // root view model therefore stops listening to the old flag.
            updateRegistration(0, rootViewModelIsShowPendingActionsAlert);
            if (rootViewModelIsShowPendingActionsAlert != null) {
                isShowPendingActionsAlert = rootViewModelIsShowPendingActionsAlert.get();
            }
            else {
                isShowPendingActionsAlert = false;
            }
            if (alertDirty != 0L) {
                // These bits mark the show or hide case; 0x80000 and 0x2000000 later force
                // isImmediateType to be recomputed.
                dirtyFlags |= isShowPendingActionsAlert ? 0x80000L : 0x40000L;
            }
            isHidePendingActionsAlert = !isShowPendingActionsAlert;
            if ((dirtyFlags & 0x2c01L) != 0L) {
                dirtyFlags |= !isShowPendingActionsAlert ? 0x2000000L : 0x1000000L;
            }
        }
        else {
            isHidePendingActionsAlert = false;
            isShowPendingActionsAlert = false;
        }

        // Stays 0.0 when the radius is not fetched or its observable is null.
        double startRadius = 0.0;
        Region immediateStartRegion;
        boolean isDrivingModeEnabled;
        List allRegions;
        List bookingStartRegions;
        boolean isDrivingModeDisplayed;
        int drivingModeVisibility;
        int drivingModeIconColor;
        // 0x31fe = full pass, view model, and slots 1–8 (0x2–0x100). The block is skipped when
        // only the type, the root view model or the pending flag changed.
        if ((dirtyFlags & 0x31feL) != 0L) {
            // Both lists are fetched together, because the booking text is built from the two of
            // them.
            if ((dirtyFlags & 0x3082L) != 0L) {
                ObservableField viewModelAllRegions;
                ObservableField viewModelBookingStartRegions;
                if (viewModel != null) {
                    viewModelAllRegions = viewModel.getAllRegions();
                    viewModelBookingStartRegions = viewModel.getBookingStartRegions();
                }
                else {
                    viewModelBookingStartRegions = null;
                    viewModelAllRegions = null;
                }
                updateRegistration(1, viewModelAllRegions);
                updateRegistration(7, viewModelBookingStartRegions);
                if (viewModelAllRegions != null) {
                    allRegions = (List) viewModelAllRegions.get();
                }
                else {
                    allRegions = null;
                }
                if (viewModelBookingStartRegions != null) {
                    bookingStartRegions = (List) viewModelBookingStartRegions.get();
                }
                else {
                    bookingStartRegions = null;
                }
            }
            else {
                allRegions = null;
                bookingStartRegions = null;
            }

            // 0x3028 covers slots 3 and 5; the radius and the immediate region feed one text
            // together.
            if ((dirtyFlags & 0x3028L) != 0L) {
                ObservableDouble viewModelStartRadius;
                ObservableField viewModelImmediateStartRegion;
                if (viewModel != null) {
                    viewModelStartRadius = viewModel.getStartRadius();
                    viewModelImmediateStartRegion = viewModel.getImmediateStartRegion();
                }
                else {
                    viewModelStartRadius = null;
                    viewModelImmediateStartRegion = null;
                }
                updateRegistration(3, viewModelStartRadius);
                updateRegistration(5, viewModelImmediateStartRegion);
                if (viewModelStartRadius != null) {
                    startRadius = viewModelStartRadius.get();
                }
                if (viewModelImmediateStartRegion != null) {
                    immediateStartRegion = (Region) viewModelImmediateStartRegion.get();
                }
                else {
                    immediateStartRegion = null;
                }
            }
            else {
                immediateStartRegion = null;
            }

            // A null binder or a null field counts as false, which hides the driving-mode row
            // (GONE).
            long showDrivingModeDirty = dirtyFlags & 0x3010L;
            if (showDrivingModeDirty != 0L) {
                ObservableBoolean viewModelShowDrivingMode;
                if (viewModel != null) {
                    viewModelShowDrivingMode = viewModel.getShowDrivingMode();
                }
                else {
                    viewModelShowDrivingMode = null;
                }
                updateRegistration(4, viewModelShowDrivingMode);
                boolean showDrivingMode;
                if (viewModelShowDrivingMode != null) {
                    showDrivingMode = viewModelShowDrivingMode.get();
                }
                else {
                    showDrivingMode = false;
                }
                dirtyFlags = showDrivingModeDirty != 0L ? dirtyFlags | (showDrivingMode ? 0x20000L : 0x10000L) : dirtyFlags;
                if (showDrivingMode) {
                    drivingModeVisibility = View.VISIBLE;
                }
                else {
                    drivingModeVisibility = View.GONE;
                }
            }
            else {
                drivingModeVisibility = 0;
            }

            // 0x3144 = 0x2000 + 0x1000 + 0x100 + 0x40 + 0x4. All three flags below come from
            // rootDrivingModeViewModel.
            if ((dirtyFlags & 0x3144L) != 0L) {
                DrivingModeViewModel rootDrivingModeViewModel;
                if (viewModel != null) {
                    rootDrivingModeViewModel = viewModel.getRootDrivingModeViewModel();
                }
                else {
                    rootDrivingModeViewModel = null;
                }

                // Bit 0x4 is slot 2, isDrivingMode; it controls only the icon tint.
                long isDrivingModeDirty = dirtyFlags & 0x3004L;
                if (isDrivingModeDirty != 0L) {
                    ObservableBoolean viewModelIsDrivingMode;
                    if (rootDrivingModeViewModel != null) {
                        viewModelIsDrivingMode = rootDrivingModeViewModel.isDrivingMode;
                    }
                    else {
                        viewModelIsDrivingMode = null;
                    }
                    updateRegistration(2, viewModelIsDrivingMode);
                    boolean isDrivingMode;
                    if (viewModelIsDrivingMode != null) {
                        isDrivingMode = viewModelIsDrivingMode.get();
                    }
                    else {
                        isDrivingMode = false;
                    }
                    if (isDrivingModeDirty != 0L) {
                        dirtyFlags |= isDrivingMode ? 0x20000000L : 0x10000000L;
                    }
                    // The colour resource is picked by isDrivingMode and resolved against
                    // mboundView7's context; the tint is applied later.
                    drivingModeIconColor = ViewDataBinding.getColorFromResource(mboundView7, isDrivingMode ? 2131100616 : 2131099688);
                }
                else {
                    drivingModeIconColor = 0;
                }

                // 0x3040 covers slot 6, isDrivingModeEnabled, which only feeds the switch's
                // enabled state.
                if ((dirtyFlags & 0x3040L) != 0L) {
                    ObservableBoolean viewModelIsDrivingModeEnabled;
                    if (rootDrivingModeViewModel != null) {
                        viewModelIsDrivingModeEnabled = rootDrivingModeViewModel.isDrivingModeEnabled;
                    }
                    else {
                        viewModelIsDrivingModeEnabled = null;
                    }
                    updateRegistration(6, viewModelIsDrivingModeEnabled);
                    if (viewModelIsDrivingModeEnabled != null) {
                        isDrivingModeEnabled = viewModelIsDrivingModeEnabled.get();
                    }
                    else {
                        isDrivingModeEnabled = false;
                    }
                }
                else {
                    isDrivingModeEnabled = false;
                }

                // 0x3100 covers slot 8, isDrivingModeDisplayed, the same field the inverse
                // listener writes.
                if ((dirtyFlags & 0x3100L) != 0L) {
                    ObservableBoolean viewModelIsDrivingModeDisplayed;
                    if (rootDrivingModeViewModel != null) {
                        viewModelIsDrivingModeDisplayed = rootDrivingModeViewModel.isDrivingModeDisplayed;
                    }
                    else {
                        viewModelIsDrivingModeDisplayed = null;
                    }
                    updateRegistration(8, viewModelIsDrivingModeDisplayed);
                    if (viewModelIsDrivingModeDisplayed != null) {
                        isDrivingModeDisplayed = viewModelIsDrivingModeDisplayed.get();
                    }
                    else {
                        isDrivingModeDisplayed = false;
                    }
                }
                else {
                    isDrivingModeDisplayed = false;
                }
            }
            else {
                // Defaults when no rootDrivingModeViewModel bit is set; the matching view writes
                // are skipped under the same masks.
                isDrivingModeDisplayed = false;
                drivingModeIconColor = 0;
                isDrivingModeEnabled = false;
            }
        }
        else {
            immediateStartRegion = null;
            allRegions = null;
            bookingStartRegions = null;
            isDrivingModeEnabled = false;
            drivingModeVisibility = 0;
            isDrivingModeDisplayed = false;
            drivingModeIconColor = 0;
        }

        // Recomputes isImmediateType whenever the alert block ran. Example: type 100 and only bit
        // 0x1 dirty leaves it 0 above, and here it becomes 1, so alert visibility uses the real
        // type.
        if ((dirtyFlags & 0x2080000L) != 0L) {
            if (type == 100) {
                isImmediateType = 1;
            }
            else {
                isImmediateType = 0;
            }
            // Repeats the branch bits only when type is dirty, with the same values as the first
            // block.
            if ((dirtyFlags & 0x2400L) != 0L) {
                if (isImmediateType != 0) {
                    dirtyFlags |= 0x280008000L;
                }
                else {
                    dirtyFlags |= 0x140004000L;
                }
            }
        }

        long alertVisibilityDirty = dirtyFlags & 0x2c01L;
        int pendingActionsAlertVisibility;
        int alertsVisibility;
        // The pending alert shows only when the flag is true and the type is 100; itemAlerts shows
        // only when the flag is false and the type is 100. Any other type hides both.
        if (alertVisibilityDirty != 0L) {
            int showPendingActionsAlert;
            if (isShowPendingActionsAlert) {
                showPendingActionsAlert = isImmediateType;
            }
            else {
                showPendingActionsAlert = 0;
            }
            int showAlerts;
            if (isHidePendingActionsAlert) {
                showAlerts = isImmediateType;
            }
            else {
                showAlerts = 0;
            }
            if (alertVisibilityDirty != 0L) {
                dirtyFlags |= showPendingActionsAlert != 0 ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x2c01L) != 0L) {
                dirtyFlags |= showAlerts != 0 ? 0x200000L : 0x100000L;
            }
            pendingActionsAlertVisibility = showPendingActionsAlert != 0 ? View.VISIBLE : View.GONE;
            alertsVisibility = showAlerts != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            pendingActionsAlertVisibility = 0;
            alertsVisibility = 0;
        }

        // Bit 0x100000000 is set only when type was dirty and not 100, so this picks the title for
        // types 101 and others.
        long typeTitleDirty = dirtyFlags & 0x100000000L;
        String typeTitle;
        if (typeTitleDirty != 0L) {
            int isType101;
            if (type == 101) {
                isType101 = 1;
            }
            else {
                isType101 = 0;
            }
            if (typeTitleDirty != 0L) {
                dirtyFlags |= isType101 != 0 ? 0x8000000L : 0x4000000L;
            }
            // Type 101 gets one string and every other non-100 type gets another.
            typeTitle = tvTitle.getResources().getString(isType101 != 0 ? 2131953769 : 2131953765);
        }
        else {
            typeTitle = null;
        }

        boolean typeChanged = (dirtyFlags & 0x2400L) != 0L;
        if (typeChanged) {
            // Type 100 overrides with a third string, giving a three-way title: 100, 101, other.
            if (isImmediateType != 0) {
                typeTitle = tvTitle.getResources().getString(2131953764);
            }
            title = typeTitle;
        }

        // batch finished
        if ((dirtyFlags & 0x2c01L) != 0L) {
            // Visibility is set on the root of each included binding, not on a view in this
            // layout.
            itemAlerts.getRoot().setVisibility(alertsVisibility);
            mboundView0.getRoot().setVisibility(pendingActionsAlertVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            // 0x2800 = full pass or a new root view model; both includes get the same view model.
            itemAlerts.setViewModel(rootViewModel);
            mboundView0.setViewModel(rootViewModel);
        }
        if (typeChanged) {
            // The sort icon follows the immediate-start visibility, so it shows only for type 100.
            ivSort.setVisibility(immediateLocationVisibility);
            tvOrderStartLocationBooking.setVisibility(bookingLocationVisibility);
            tvOrderStartLocationImmediate.setVisibility(immediateLocationVisibility);
            TextViewBindingAdapter.setText(tvTitle, title);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            llDrivingMode.setVisibility(drivingModeVisibility);
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            // These run only on a full pass. The callbacks are fields, so reattaching them reuses
            // the same objects.
            ViewBindingAdapter.setOnClick(llTitle, mCallback288);
            ViewBindingAdapter.setOnClick(swDrivingMode, mCallback289);
            // null means no OnCheckedChangeListener is set; only the inverse listener hears
            // checked changes.
            CompoundButtonBindingAdapter.setListeners(swDrivingMode, null, swDrivingModeandroidCheckedAttrChanged);
        }
        // setImageTintList needs API 21, so older builds keep the untinted icon.
        if ((dirtyFlags & 0x3004L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            mboundView7.setImageTintList(ColorStateList.valueOf(drivingModeIconColor));
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            // Sets the switch from the view model. A user toggle flows back through the inverse
            // listener.
            CompoundButtonBindingAdapter.setChecked(swDrivingMode, isDrivingModeDisplayed);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            // 0x3040 is the full pass, a new binder, or slot 6.
            DataBindingUtilsKt.enabled(swDrivingMode, isDrivingModeEnabled);
        }
        if ((dirtyFlags & 0x3082L) != 0L) {
            // Passes the booking list, the full region list and TRUE; both lists may be null when
            // the binder or its fields are null.
            DataBindingUtilsKt.setTextByRegionList(tvOrderStartLocationBooking, bookingStartRegions, allRegions, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3028L) != 0L) {
            // Passes the region (possibly null), the radius (0.0 when unavailable) and a string
            // resource.
            DataBindingUtilsKt.setImmediateStartFilterText(tvOrderStartLocationImmediate, immediateStartRegion, startRadius,
                    tvOrderStartLocationImmediate.getResources().getString(2131953748));
        }
        // The includes run after this binding's writes, so they see the view model set at 823 in
        // the same pass.
        ViewDataBinding.executeBindingsOn(itemAlerts);
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the second ClickCallback argument: 1 for the title row, 2 for the switch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.binding.DrivingModeRegionBinder viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The click is ignored while no view model is set; otherwise the action runs
                    // in the view model's scope with the default start.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TitleClickAction(viewModel, null));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.binding.DrivingModeRegionBinder viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // One tap on the switch reaches both this action and the inverse listener
                    // attached in executeBindings.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleDrivingModeAction(viewModel, null));
                }
                break;
            }
        }
    }
}
