/*
 * Binds an EarningV1ViewModel's observable fields to a dashboard earning layout: a tab strip, a
 * title line, today's earning with order counts and completion rate, a breakdown section, and
 * loading placeholders supplied by included item layouts. Observable changes and setViewModel set
 * bits in the shared mDirtyFlags mask, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears the mask, re-reads only the values whose bits are set,
 * re-registers listeners, writes the results to views, then flushes the included bindings. Bits
 * 0x1 to 0x2000 stand for local field ids 0 to 13, 0x4000 for the view model variable and 0x8000
 * for a full refresh.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.earning.EarningV1ViewModel;
import kotlin.jvm.functions.Function1;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;

import java.util.Date;

/**
 * The view model is held in mViewModel, and statLayout and tabEarning are named views; none of
 * them is declared here, so all three come from the parent binding class and are only read or
 * tagged in this class.
 */
public class LayoutDashboardEarningV1BindingImpl extends LayoutDashboardEarningV1Binding  {

    /**
     * Tells mapBindings which slots of the 32-entry bindings array are filled by included layouts
     * rather than by plain views found in the hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the size of the bindings array; the constructor passes the same count to
        // mapBindings, so slots 0 to 31 all exist when the private constructor indexes them.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Inside the layout at slot 2, one subheading placeholder and five item placeholders are
        // inflated into slots 19 to 24, which the constructor stores as mboundView21 through
        // mboundView26.
        sIncludes.setIncludes(2,
            new String[]{"item_earning_subheading_loading", "item_earning_loading", "item_earning_loading", "item_earning_loading", "item_earning_loading", "item_earning_loading"}, new int[]{19, 20, 21, 22, 23, 24},
            new int[]{hk.zenrotec.gogodriver.R.layout.item_earning_subheading_loading,
                hk.zenrotec.gogodriver.R.layout.item_earning_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading,
                hk.zenrotec.gogodriver.R.layout.item_earning_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading,
                hk.zenrotec.gogodriver.R.layout.item_earning_loading});
        // Inside the layout at slot 3, one subheading placeholder and three breakdown placeholders
        // fill slots 25 to 28, which the constructor stores as mboundView31 through mboundView34.
        sIncludes.setIncludes(3,
            new String[]{"item_earning_subheading_loading", "item_earning_breakdown_loading", "item_earning_breakdown_loading", "item_earning_breakdown_loading"}, new int[]{25, 26, 27, 28},
            new int[]{hk.zenrotec.gogodriver.R.layout.item_earning_subheading_loading,
                hk.zenrotec.gogodriver.R.layout.item_earning_breakdown_loading, hk.zenrotec.gogodriver.R.layout.item_earning_breakdown_loading,
                hk.zenrotec.gogodriver.R.layout.item_earning_breakdown_loading});
        // Views that have an id but no binding expression are located by id; their slots 29, 30
        // and 31 are handed to the parent constructor and never written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.btnReload, 29);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvSetting, 30);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvStat, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views 10, 12, 14 and 16 show the completed, released and cancelled order counts and the
     * completion rate, and all four take their text size from itemTextSize.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Frames 7, 9, 11, 13 and 15 are visible only while todayActive is true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * mboundView17 shows the list title selected by the integer in earningListTitle, and it is
     * visible only while showBreakdown is true, together with statLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * mboundView2 contains the placeholders from slots 19 to 24 and is visible only while the view
     * model reports loading; mboundView4 is always given the opposite visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each included binding keeps its own dirty state; this class forwards invalidation, the
     * lifecycle owner, pending checks and execution to all ten of them.
     */
    private final hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBinding mboundView21;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView22;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView23;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView24;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView25;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView26;
    /**
     * mboundView3 contains the breakdown placeholders and is visible only when loading and
     * showBreakdown are both true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBinding mboundView31;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBinding mboundView32;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBinding mboundView33;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBinding mboundView34;
    /**
     * mboundView4 is the scrollable content, visible only when not loading.
     */
    @NonNull
    private final android.widget.ScrollView mboundView4;
    /**
     * mboundView5 receives the dashboard title built from intervalType and earningTitleDate
     * together.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 is visible only when todayActive is false, the opposite of the five frames.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * mboundView8 shows today's earning formatted through the hkd_earning string, with its colour
     * and pixel size taken from the view model in separate blocks.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills the 32 slots using sIncludes and sViewsWithIds
     * before the private constructor reads them by index.
     */
    public LayoutDashboardEarningV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot index used below must match the layout, since each slot is cast straight to its
     * expected view or binding type.
     */
    private LayoutDashboardEarningV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots this binding can register, matching local field ids
        // 0 to 13 handled by onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the view tags to find each slot, so the tags are cleared
        // and left free for the app.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBinding) bindings[19];
        // setContainedBinding registers the included binding as a child of this one, so its rebind
        // requests run through this binding's pass.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[20];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[21];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[22];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[23];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[24];
        setContainedBinding(this.mboundView26);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBinding) bindings[25];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBinding) bindings[26];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBinding) bindings[27];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (hk.zenrotec.gogodriver.databinding.ItemEarningBreakdownLoadingBinding) bindings[28];
        setContainedBinding(this.mboundView34);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // statLayout and tabEarning were assigned by the parent constructor, so only their tags
        // are cleared here.
        this.statLayout.setTag(null);
        this.tabEarning.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that root returns this instance.
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, even before any view model is
        // set; with no model the views get null text, size 0 and the false-branch visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Each included placeholder binding is invalidated as well, so the placeholders are
        // redrawn in the same pass as the parent views.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        // requestRebind schedules executeBindings for later rather than running it during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so callers can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
            setViewModel((EarningV1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EarningV1ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is in every group mask, so a new model makes all fields be read again and
            // each updateRegistration moves its listener from the old model's observable to the
            // new one.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding itself that the variable with id 32 changed, separate
        // from scheduling the view update.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings receive the same owner as this binding, so all of them follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEarningListTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTodayActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTodayCompletedOrder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTodayCompletionRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEarningTextSize((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelEarningLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTodayEarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEarningTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelEarningTitleDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 9 :
                return onChangeViewModelShowBreakdown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIntervalType((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.driver.source.DriverRepository2.EarningIntervalType>) object, fieldId);
            case 11 :
                return onChangeViewModelItemTextSize((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelTodayCancelledOrder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTodayReleasedOrder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEarningListTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEarningListTitle, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-value change that ObservableField,
        // ObservableInt and ObservableBoolean report on set; example: earningListTitle.set(x) sets
        // bit 0x1, and the next pass re-reads only the title and calls setTextById on
        // mboundView17.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayActive(androidx.databinding.ObservableBoolean ViewModelTodayActive, int fieldId) {
        // Bit 0x2 drives six visibility writes, the five frames and mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayCompletedOrder(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayCompletedOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayCompletionRate(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayCompletionRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningTextSize(androidx.databinding.ObservableInt ViewModelEarningTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningLoading(androidx.databinding.ObservableBoolean ViewModelEarningLoading, int fieldId) {
        // Bit 0x20 drives the mboundView2 and mboundView4 visibilities and also the combined
        // mboundView3 condition through mask 0xc220.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayEarning(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayEarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningTextColor(androidx.databinding.ObservableInt ViewModelEarningTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningTitleDate(androidx.databinding.ObservableField<java.util.Date> ViewModelEarningTitleDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBreakdown(androidx.databinding.ObservableBoolean ViewModelShowBreakdown, int fieldId) {
        // Bit 0x200 is checked both by its own block and by the combined mask 0xc220, because
        // mboundView3 depends on showBreakdown as well as loading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntervalType(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.driver.source.DriverRepository2.EarningIntervalType> ViewModelIntervalType, int fieldId) {
        // Bit 0x400 shares mask 0xc500 with the title date bit 0x100, so changing either one
        // rebuilds the title from both current values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemTextSize(androidx.databinding.ObservableInt ViewModelItemTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayCancelledOrder(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayCancelledOrder, int fieldId) {
        // Bit 0x1000 is matched only by mask 0xd000, which refreshes the cancelled order text
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayReleasedOrder(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayReleasedOrder, int fieldId) {
        // Bit 0x2000 is matched only by mask 0xe000, which refreshes the released order text
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Local copy of the mask; bits above 0xffff are added to it only during this pass and are
        // never stored back into mDirtyFlags.
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when the view model, an observable, or an
        // observable's value is null.
        java.lang.Integer viewModelEarningListTitleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEarningListTitleGet = 0;
        boolean viewModelTodayActiveGet = false;
        int viewModelTodayActiveViewGoneViewVisible = 0;
        int viewModelTodayActiveViewVisibleViewGone = 0;
        java.lang.String viewModelTodayCompletedOrderGet = null;
        java.lang.String viewModelTodayCompletionRateGet = null;
        int viewModelEarningTextSizeGet = 0;
        boolean viewModelEarningLoadingGet = false;
        int viewModelEarningLoadingViewGoneViewVisible = 0;
        int viewModelEarningLoadingViewVisibleViewGone = 0;
        java.lang.String mboundView8AndroidStringHkdEarningViewModelTodayEarningGet = null;
        java.lang.String viewModelTodayEarningGet = null;
        int viewModelEarningTextColorGet = 0;
        DriverRepository2.EarningIntervalType viewModelIntervalTypeGet = null;
        boolean viewModelShowBreakdownGet = false;
        Function1 viewModelOnTabSelectedListener = null;
        Date viewModelEarningTitleDateGet = null;
        int viewModelItemTextSizeGet = 0;
        int viewModelShowBreakdownViewVisibleViewGone = 0;
        java.lang.String viewModelTodayCancelledOrderGet = null;
        java.lang.String viewModelTodayReleasedOrderGet = null;
        boolean viewModelEarningLoadingViewModelShowBreakdownGetBooleanFalse = false;
        int mboundView3AndroidVisibilityVisibleViewGone = 0;
        ObservableField<java.lang.Integer> viewModelEarningListTitle = null;
        ObservableBoolean viewModelTodayActive = null;
        ObservableField<java.lang.String> viewModelTodayCompletedOrder = null;
        ObservableField<java.lang.String> viewModelTodayCompletionRate = null;
        ObservableInt viewModelEarningTextSize = null;
        ObservableBoolean viewModelEarningLoading = null;
        ObservableField<java.lang.String> viewModelTodayEarning = null;
        ObservableInt viewModelEarningTextColor = null;
        ObservableField<Date> viewModelEarningTitleDate = null;
        ObservableBoolean viewModelShowBreakdown = null;
        ObservableField<DriverRepository2.EarningIntervalType> viewModelIntervalType = null;
        EarningV1ViewModel viewModel = mViewModel;
        ObservableInt viewModelItemTextSize = null;
        ObservableField<java.lang.String> viewModelTodayCancelledOrder = null;
        ObservableField<java.lang.String> viewModelTodayReleasedOrder = null;

        // Bits 0x1 to 0xffff are the only source bits, so when none is set no value is read and
        // every guarded write below is skipped.
        if ((dirtyFlags & 0xffffL) != 0) {


            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.earningListTitle
                        viewModelEarningListTitle = viewModel.earningListTitle;
                    }
                // updateRegistration moves the slot 0 listener to the current observable, or drops
                // it when that observable is null, so later set calls reach onFieldChange with
                // local field id 0.
                updateRegistration(0, viewModelEarningListTitle);
                if (viewModelEarningListTitle != null) {
                    // read ViewModel.earningListTitle.get()
                    viewModelEarningListTitleGet = viewModelEarningListTitle.get();
                }
                // read ViewDataBinding.safeUnbox(ViewModel.earningListTitle.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEarningListTitleGet = ViewDataBinding.safeUnbox(viewModelEarningListTitleGet);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.todayActive
                        viewModelTodayActive = viewModel.todayActive;
                    }
                updateRegistration(1, viewModelTodayActive);
                if (viewModelTodayActive != null) {
                    // read ViewModel.todayActive.get()
                    viewModelTodayActiveGet = viewModelTodayActive.get();
                }
                if((dirtyFlags & 0xc002L) != 0) {
                    if(viewModelTodayActiveGet) {
                            dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                    // read ViewModel.todayActive.get() ? View.GONE : View.VISIBLE
                    viewModelTodayActiveViewGoneViewVisible = ((viewModelTodayActiveGet) ? (View.GONE) : (View.VISIBLE));
                    // read ViewModel.todayActive.get() ? View.VISIBLE : View.GONE
                    viewModelTodayActiveViewVisibleViewGone = ((viewModelTodayActiveGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.todayCompletedOrder
                        viewModelTodayCompletedOrder = viewModel.todayCompletedOrder;
                    }
                updateRegistration(2, viewModelTodayCompletedOrder);
                if (viewModelTodayCompletedOrder != null) {
                    // read ViewModel.todayCompletedOrder.get()
                    viewModelTodayCompletedOrderGet = viewModelTodayCompletedOrder.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.todayCompletionRate
                        viewModelTodayCompletionRate = viewModel.todayCompletionRate;
                    }
                updateRegistration(3, viewModelTodayCompletionRate);
                if (viewModelTodayCompletionRate != null) {
                    // read ViewModel.todayCompletionRate.get()
                    viewModelTodayCompletionRateGet = viewModelTodayCompletionRate.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.earningTextSize
                        viewModelEarningTextSize = viewModel.earningTextSize;
                    }
                updateRegistration(4, viewModelEarningTextSize);
                if (viewModelEarningTextSize != null) {
                    // read ViewModel.earningTextSize.get()
                    viewModelEarningTextSizeGet = viewModelEarningTextSize.get();
                }
            }
            // Loading is read when either loading (0x20) or showBreakdown (0x200) changed, because
            // the combined mboundView3 condition needs the current loading value in both cases; it
            // is fetched through isLoading() rather than a field.
            if ((dirtyFlags & 0xc220L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.earningLoading
                        viewModelEarningLoading = viewModel.isLoading();
                    }
                updateRegistration(5, viewModelEarningLoading);
                if (viewModelEarningLoading != null) {
                    // read ViewModel.earningLoading.get()
                    viewModelEarningLoadingGet = viewModelEarningLoading.get();
                }
                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelEarningLoadingGet) {
                            dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                // When loading is true, bit 0x800000 makes the block after this group read
                // showBreakdown even if only the loading bit changed and the 0xc200 block was
                // skipped.
                if((dirtyFlags & 0xc220L) != 0) {
                    if(viewModelEarningLoadingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // These two visibilities are computed only when loading itself changed; on a
                // showBreakdown-only pass they stay at 0 and are not written, since the 0xc020
                // write is skipped too.
                if ((dirtyFlags & 0xc020L) != 0) {
                    // read ViewModel.earningLoading.get() ? View.GONE : View.VISIBLE
                    viewModelEarningLoadingViewGoneViewVisible = ((viewModelEarningLoadingGet) ? (View.GONE) : (View.VISIBLE));
                    // read ViewModel.earningLoading.get() ? View.VISIBLE : View.GONE
                    viewModelEarningLoadingViewVisibleViewGone = ((viewModelEarningLoadingGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.todayEarning
                        viewModelTodayEarning = viewModel.todayEarning;
                    }
                updateRegistration(6, viewModelTodayEarning);
                if (viewModelTodayEarning != null) {
                    // read ViewModel.todayEarning.get()
                    viewModelTodayEarningGet = viewModelTodayEarning.get();
                }


                    // read @string/hkd_earning
                    mboundView8AndroidStringHkdEarningViewModelTodayEarningGet = mboundView8.getResources().getString(hk.zenrotec.gogodriver.R.string.hkd_earning, viewModelTodayEarningGet);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.earningTextColor
                        viewModelEarningTextColor = viewModel.earningTextColor;
                    }
                updateRegistration(7, viewModelEarningTextColor);
                if (viewModelEarningTextColor != null) {
                    // read ViewModel.earningTextColor.get()
                    viewModelEarningTextColorGet = viewModelEarningTextColor.get();
                }
            }

            // The tab listener is not observable and has no bit of its own, so it is read again
            // only for a new view model or a full refresh.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onTabSelectedListener
                        viewModelOnTabSelectedListener = viewModel.getCallback();
                    }
            }
            // Title date and interval type are always read together, so getDashboardTitle never
            // receives one fresh value with one stale value.
            if ((dirtyFlags & 0xc500L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.earningTitleDate
                        viewModelEarningTitleDate = viewModel.earningTitleDate;
                    // read ViewModel.intervalType
                        viewModelIntervalType = viewModel.getIntervalType();
                    }
                updateRegistration(8, viewModelEarningTitleDate);
                updateRegistration(10, viewModelIntervalType);
                if (viewModelEarningTitleDate != null) {
                    // read ViewModel.earningTitleDate.get()
                    viewModelEarningTitleDateGet = viewModelEarningTitleDate.get();
                }
                if (viewModelIntervalType != null) {
                    // read ViewModel.intervalType.get()
                    viewModelIntervalTypeGet = viewModelIntervalType.get();
                }
            }
            // showBreakdown alone decides the shared visibility of mboundView17 and statLayout:
            // true gives VISIBLE and false gives GONE.
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showBreakdown
                        viewModelShowBreakdown = viewModel.showBreakdown;
                    }
                updateRegistration(9, viewModelShowBreakdown);
                if (viewModelShowBreakdown != null) {
                    // read ViewModel.showBreakdown.get()
                    viewModelShowBreakdownGet = viewModelShowBreakdown.get();
                }
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelShowBreakdownGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read ViewModel.showBreakdown.get() ? View.VISIBLE : View.GONE
                    viewModelShowBreakdownViewVisibleViewGone = ((viewModelShowBreakdownGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.itemTextSize
                        viewModelItemTextSize = viewModel.itemTextSize;
                    }
                updateRegistration(11, viewModelItemTextSize);
                if (viewModelItemTextSize != null) {
                    // read ViewModel.itemTextSize.get()
                    viewModelItemTextSizeGet = viewModelItemTextSize.get();
                }
            }
            // Each order count has a mask made of its own bit plus 0xc000, so a change in one
            // count leaves the other text views untouched.
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.todayCancelledOrder
                        viewModelTodayCancelledOrder = viewModel.todayCancelledOrder;
                    }
                updateRegistration(12, viewModelTodayCancelledOrder);
                if (viewModelTodayCancelledOrder != null) {
                    // read ViewModel.todayCancelledOrder.get()
                    viewModelTodayCancelledOrderGet = viewModelTodayCancelledOrder.get();
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.todayReleasedOrder
                        viewModelTodayReleasedOrder = viewModel.todayReleasedOrder;
                    }
                updateRegistration(13, viewModelTodayReleasedOrder);
                if (viewModelTodayReleasedOrder != null) {
                    // read ViewModel.todayReleasedOrder.get()
                    viewModelTodayReleasedOrderGet = viewModelTodayReleasedOrder.get();
                }
            }
        }
        // showBreakdown is only read here when earningLoading is true
        if ((dirtyFlags & 0x800000L) != 0) {
                // When the 0xc200 block already ran, this reads the same observable again;
                // updateRegistration with an unchanged observable keeps the existing listener
                // rather than adding a second one.
                if (viewModel != null) {
                    // read ViewModel.showBreakdown
                    viewModelShowBreakdown = viewModel.showBreakdown;
                }
            updateRegistration(9, viewModelShowBreakdown);
                if (viewModelShowBreakdown != null) {
                    // read ViewModel.showBreakdown.get()
                    viewModelShowBreakdownGet = viewModelShowBreakdown.get();
                }
            if((dirtyFlags & 0xc200L) != 0) {
                if(viewModelShowBreakdownGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }


        // Example: loading true and showBreakdown true gives VISIBLE for mboundView3; loading true
        // with showBreakdown false, or loading false with any showBreakdown, gives GONE.
        if ((dirtyFlags & 0xc220L) != 0) {

                // read ViewModel.earningLoading.get() ? ViewModel.showBreakdown.get() : false
                viewModelEarningLoadingViewModelShowBreakdownGetBooleanFalse = ((viewModelEarningLoadingGet) ? (viewModelShowBreakdownGet) : (false));
            if((dirtyFlags & 0xc220L) != 0) {
                if(viewModelEarningLoadingViewModelShowBreakdownGetBooleanFalse) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read (ViewModel.earningLoading.get() ? ViewModel.showBreakdown.get() : false) ? View.VISIBLE : View.GONE
                mboundView3AndroidVisibilityVisibleViewGone = ((viewModelEarningLoadingViewModelShowBreakdownGetBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Sizes are applied in pixels (COMPLEX_UNIT_PX), so itemTextSize must already hold a
            // pixel count; a missing view model or observable gives a size of 0.
            this.mboundView10.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) viewModelItemTextSizeGet);
            this.mboundView12.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) viewModelItemTextSizeGet);
            this.mboundView14.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) viewModelItemTextSizeGet);
            this.mboundView16.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) viewModelItemTextSizeGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // The frames take the VISIBLE-when-active value while mboundView6 takes the opposite
            // value computed from the same read.
            this.mboundView11.setVisibility(viewModelTodayActiveViewVisibleViewGone);
            this.mboundView13.setVisibility(viewModelTodayActiveViewVisibleViewGone);
            this.mboundView15.setVisibility(viewModelTodayActiveViewVisibleViewGone);
            this.mboundView6.setVisibility(viewModelTodayActiveViewGoneViewVisible);
            this.mboundView7.setVisibility(viewModelTodayActiveViewVisibleViewGone);
            this.mboundView9.setVisibility(viewModelTodayActiveViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelTodayReleasedOrderGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelTodayCancelledOrderGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelTodayCompletionRateGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // setTextById receives the unboxed title id, which is 0 when earningListTitle or its
            // value is null.
            DataBindingUtilsKt.setTextById(this.mboundView17, androidxDatabindingViewDataBindingSafeUnboxViewModelEarningListTitleGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.mboundView17.setVisibility(viewModelShowBreakdownViewVisibleViewGone);
            this.statLayout.setVisibility(viewModelShowBreakdownViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // mboundView2 and mboundView4 always get opposite values from one read of loading, so
            // exactly one of them shows after this write.
            this.mboundView2.setVisibility(viewModelEarningLoadingViewVisibleViewGone);
            this.mboundView4.setVisibility(viewModelEarningLoadingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xc220L) != 0) {

            // Written whenever loading, showBreakdown, the view model or a full refresh is
            // flagged, using the combined value computed above.
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityVisibleViewGone);
        }
        if ((dirtyFlags & 0xc500L) != 0) {

            // Both arguments may be null when the view model or either observable is missing, and
            // getDashboardTitle receives them as they are.
            DataBindingUtilsKt.getDashboardTitle(this.mboundView5, viewModelIntervalTypeGet, viewModelEarningTitleDateGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelTodayCompletedOrderGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // Text, colour and size of mboundView8 are written in three independent blocks, so a
            // colour-only change does not re-format the earning text.
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringHkdEarningViewModelTodayEarningGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            DataBindingUtilsKt.setTextColorByRes(this.mboundView8, viewModelEarningTextColorGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.mboundView8.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) viewModelEarningTextSizeGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Receives null when there is no view model; runs only on a new model or a full
            // refresh.
            DataBindingUtilsKt.setOnTabSelectedListener(this.tabEarning, viewModelOnTabSelectedListener);
        }
        // The included placeholder bindings are flushed last, in the same pass and after this
        // binding's own views are written.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
    }
}
