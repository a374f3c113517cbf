/*
 * Binds a record filter screen's views to a CalendarViewModel. Observable fields in the view model
 * set bits in mDirtyFlags through onFieldChange, and executeBindings later turns the set bits into
 * text, checked state and visibility on the views. Four radio buttons write their checked state
 * back into the view model through inverse listeners. Three buttons route clicks through
 * ClickCallback into _internalCallbackOnClick, which launches coroutines in the view model's
 * scope. Two included layouts share the view model and are invalidated, given the lifecycle owner
 * and executed together with this binding, and every state change must set its bit before a rebind
 * pass, because a pass updates only what the bits select.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CalendarViewModel;
import app.order.history.DateRangeCollector;
import app.order.history.DateRangeResetCollector;
import app.order.history.FilterStateEmitter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.radiobutton.RadioButton;


import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentRecordFilterBindingImpl extends FragmentRecordFilterBinding implements ClickCallbackHandler {

    /**
     * Tells mapBindings which slots of the 21-entry bindings array hold included layouts rather
     * than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by a binding tag; they fill slots 17 to 20, which the
     * constructor passes on as the three TextViews and the LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The two layouts included under the view in slot 1, the main ConstraintLayout, land in
        // slots 15 and 16, which the private constructor casts to LayoutFilterOrderTypeBinding and
        // LayoutFilterRecordTypeBinding respectively.
        sIncludes.setIncludes(1,
            new String[] {"layout_filter_order_type", "layout_filter_record_type"},
            new int[] {15, 16},
            new int[] {2131558759, 2131558760});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363394, 17);
        sViewsWithIds.put(2131363392, 18);
        sViewsWithIds.put(2131363393, 19);
        sViewsWithIds.put(2131362725, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback128;
    /**
     * Built once in the constructor and attached only on a pass that carries flag 0x800, so the
     * same listener objects stay on the buttons across rebinds.
     */
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback130;
    // Inverse Binding Event Handlers
    private InverseBindingListener rbDateRangeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes rbDateRange's checked state back into viewModel.dateRangeSelected
            boolean checked = rbDateRange.isChecked();
            // The view model is read once into a local, so the null check and the write use the
            // same instance; with no view model, or a null dateRangeSelected, the tap is recorded
            // nowhere.
            CalendarViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelDateRangeSelected = viewModel.dateRangeSelected;
                if (viewModelDateRangeSelected != null) {
                    // Setting the field fires onChangeViewModelDateRangeSelected (bit 0x20), so
                    // the next pass re-applies the checked state and shows or hides the date
                    // buttons; setChecked leaves the button alone when its state already matches,
                    // which keeps the two directions from looping.
                    viewModelDateRangeSelected.set(checked);
                }
            }
        }
    };
    private InverseBindingListener rbThisMonthandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes rbThisMonth's checked state back into viewModel.thisMonthSelected
            boolean checked = rbThisMonth.isChecked();
            CalendarViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelThisMonthSelected = viewModel.thisMonthSelected;
                if (viewModelThisMonthSelected != null) {
                    // A change here comes back as bit 0x2, so the next pass re-applies
                    // rbThisMonth's checked state from the same field.
                    viewModelThisMonthSelected.set(checked);
                }
            }
        }
    };
    private InverseBindingListener rbThisWeekandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes rbThisWeek's checked state back into viewModel.thisWeekSelected
            boolean checked = rbThisWeek.isChecked();
            CalendarViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelThisWeekSelected = viewModel.thisWeekSelected;
                if (viewModelThisWeekSelected != null) {
                    // A change here comes back as bit 0x8, so the next pass re-applies
                    // rbThisWeek's checked state.
                    viewModelThisWeekSelected.set(checked);
                }
            }
        }
    };
    private InverseBindingListener rbTodayandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes rbToday's checked state back into viewModel.todaySelected
            boolean checked = rbToday.isChecked();
            CalendarViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelTodaySelected = viewModel.todaySelected;
                if (viewModelTodaySelected != null) {
                    // A change here comes back as bit 0x200, which is inside the 0xe00 mask that
                    // re-applies rbToday's checked state.
                    viewModelTodaySelected.set(checked);
                }
            }
        }
    };

    public FragmentRecordFilterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree, using the view tags plus sIncludes and
        // sViewsWithIds, and returns the 21-slot array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRecordFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, matching the ids 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (Button) bindings[14]
            , (Button) bindings[11]
            , (Button) bindings[9]
            , (com.google.android.material.divider.MaterialDivider) bindings[13]
            , (com.google.android.material.divider.MaterialDivider) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (LayoutFilterRecordTypeBinding) bindings[16]
            , (LayoutFilterOrderTypeBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags were needed only by mapBindings to place each view in its slot; once
        // they are cleared, setRootTag below marks the root as owned by this binding.
        this.btnApply.setTag(null);
        this.btnDateEnd.setTag(null);
        this.btnDateStart.setTag(null);
        this.dividerIncludedTypes.setTag(null);
        this.dividerOrderType.setTag(null);
        this.ivDateRange.setTag(null);
        // Registers the included bindings as children of this one, so they are tied to this
        // binding's lifecycle and rebinds.
        setContainedBinding(this.layoutFilterIncludedTypes);
        setContainedBinding(this.layoutOrderType);
        this.main.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbDateRange.setTag(null);
        this.rbThisMonth.setTag(null);
        this.rbThisWeek.setTag(null);
        this.rbToday.setTag(null);
        this.tvThisMonth.setTag(null);
        this.tvThisWeek.setTag(null);
        this.tvToday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new ClickCallback(this, 1, 1);
        // Source ids 1, 2 and 3 are the case labels in _internalCallbackOnClick; executeBindings
        // attaches the first to btnDateStart, the second to btnDateEnd and the third to btnApply.
        mCallback129 = new ClickCallback(this, 2, 1);
        mCallback130 = new ClickCallback(this, 3, 1);
        // Called last, after the listener fields exist, because the full pass it requests (flag
        // 0x800) attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: flag 11 (0x800) is part of every mask executeBindings tests, so
        // it alone recomputes every binding and attaches the listeners, and any older bits add
        // nothing; the lock matches every other access to mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The children are invalidated as well, so hasPendingBindings and the executeBindingsOn
        // calls at the end of a pass see them as dirty.
        layoutOrderType.invalidateAll();
        layoutFilterIncludedTypes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or either included layout reports its
            // own; for example, a change only inside layoutOrderType still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderType.hasPendingBindings()) {
            return true;
        }
        if (layoutFilterIncludedTypes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the same variable id that setViewModel passes to notifyPropertyChanged; any other
        // id returns false so the caller knows this layout has no such variable, while a value of
        // the wrong type throws ClassCastException at the cast.
        if (32 == variableId) {
            setViewModel((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CalendarViewModel ViewModel) {
        // The field is written before the lock; bit 0x400 together with 0x800 forms the 0xc00 part
        // of every mask, so the next pass re-reads each observable from the new model and moves
        // each registration to it. With a null model the radios are unchecked and the date range,
        // order type and included types sections are GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that the viewModel variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included layouts get the same owner, so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderType.setLifecycleOwner(lifecycleOwner);
        layoutFilterIncludedTypes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n corresponds to bit 1 << n in the flag mapping below, for example 7 →
        // 0x80; each handler sets that bit and returns true only for fieldId 0, a whole-object
        // change, so any other property id does not cause a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilterIncludedTypes((LayoutFilterRecordTypeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelThisMonthSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEndDateText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelThisWeekSelected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelStartDateText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDateRangeSelected((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsFlagSgEnableCpf((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFilterType((ObservableInt) object, fieldId);
            case 8 :
                return onChangeLayoutOrderType((LayoutFilterOrderTypeBinding) object, fieldId);
            case 9 :
                return onChangeViewModelTodaySelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0 and 8, set by the included layouts, lie outside every mask in executeBindings; they
     * only keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeLayoutFilterIncludedTypes(LayoutFilterRecordTypeBinding LayoutFilterIncludedTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThisMonthSelected(ObservableBoolean ViewModelThisMonthSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateText(ObservableField<String> ViewModelEndDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThisWeekSelected(ObservableBoolean ViewModelThisWeekSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateText(ObservableField<String> ViewModelStartDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateRangeSelected(ObservableBoolean ViewModelDateRangeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 has no mask of its own; it is folded into the 0xcc0 masks because included-types
     * visibility depends on both filterType and this value.
     */
    private boolean onChangeViewModelIsFlagSgEnableCpf(ObservableBoolean ViewModelIsFlagSgEnableCpf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 feeds both 0xcc0 and 0xc80, since filterType decides both order-type and
     * included-types visibility.
     */
    private boolean onChangeViewModelFilterType(ObservableInt ViewModelFilterType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrderType(LayoutFilterOrderTypeBinding LayoutOrderType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodaySelected(ObservableBoolean ViewModelTodaySelected, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock before any work, so a change that lands
        // during this pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what a null view model or null field yields; each one reaches a
        // view only when the branch that computes it also ran on this pass.
        CalendarViewModel viewModel = mViewModel;
        String thisWeekText = null;
        String thisMonthText = null;
        String todayText = null;
        boolean thisMonthSelected = false;
        String endDateText = null;
        boolean thisWeekSelected = false;
        String startDateText = null;
        int dateRangeVisibility = 0;
        int filterType = 0;
        boolean filterTypeIsOne = false;
        boolean filterTypeIsThree = false;
        boolean dateRangeSelected = false;
        boolean todaySelected = false;

        // 0xefe covers flags 1 to 7 and 9 to 11; when none of them is set, every read below is
        // skipped.
        if ((dirtyFlags & 0xefeL) != 0) {

            // Only a new view model or a full rebind refreshes the three period labels, since
            // getWeekRange, getMonthRange and getTodayDate are plain getters with nothing
            // observing them.
            if ((dirtyFlags & 0xc00L) != 0) {
                String viewModelThisWeekText = null;
                String viewModelThisMonthText = null;
                String viewModelTodayText = null;
                if (viewModel != null) {
                    viewModelThisWeekText = viewModel.getWeekRange();
                    viewModelThisMonthText = viewModel.getMonthRange();
                    viewModelTodayText = viewModel.getTodayDate();
                }
                // Each label is a format string resource with the view model's range or date as
                // its argument; with no view model the argument is null.
                thisWeekText = tvThisWeek.getResources().getString(2131955123, viewModelThisWeekText);
                thisMonthText = tvThisMonth.getResources().getString(2131955122, viewModelThisMonthText);
                todayText = tvToday.getResources().getString(2131955124, viewModelTodayText);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableBoolean viewModelThisMonthSelected = null;
                if (viewModel != null) {
                    // read viewModel.thisMonthSelected
                    viewModelThisMonthSelected = viewModel.thisMonthSelected;
                }
                // Pointing slot 1 at the current field moves the listener off any previous model's
                // field, and a null field just empties the slot.
                updateRegistration(1, viewModelThisMonthSelected);
                if (viewModelThisMonthSelected != null) {
                    thisMonthSelected = viewModelThisMonthSelected.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelEndDateText = null;
                if (viewModel != null) {
                    // read viewModel.endDateText
                    viewModelEndDateText = viewModel.endDateText;
                }
                updateRegistration(2, viewModelEndDateText);
                if (viewModelEndDateText != null) {
                    endDateText = viewModelEndDateText.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableBoolean viewModelThisWeekSelected = null;
                if (viewModel != null) {
                    // read viewModel.thisWeekSelected
                    viewModelThisWeekSelected = viewModel.thisWeekSelected;
                }
                updateRegistration(3, viewModelThisWeekSelected);
                if (viewModelThisWeekSelected != null) {
                    thisWeekSelected = viewModelThisWeekSelected.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelStartDateText = null;
                if (viewModel != null) {
                    // read viewModel.startDateText
                    viewModelStartDateText = viewModel.startDateText;
                }
                updateRegistration(4, viewModelStartDateText);
                if (viewModelStartDateText != null) {
                    startDateText = viewModelStartDateText.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableBoolean viewModelDateRangeSelected = null;
                if (viewModel != null) {
                    // read viewModel.dateRangeSelected
                    viewModelDateRangeSelected = viewModel.dateRangeSelected;
                }
                updateRegistration(5, viewModelDateRangeSelected);
                if (viewModelDateRangeSelected != null) {
                    dateRangeSelected = viewModelDateRangeSelected.get();
                }
                // Bits 0x200000 and 0x100000 record the outcome of dateRangeSelected in the local
                // copy of the flags only; mDirtyFlags is not touched here.
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (dateRangeSelected) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.dateRangeSelected.get() ? View.VISIBLE : View.GONE
                dateRangeVisibility = dateRangeSelected ? View.VISIBLE : View.GONE;
            }
            // 0xcc0 includes flag 6, so a change to isFlagSgEnableCpf also re-reads filterType,
            // which the included-types rule needs.
            if ((dirtyFlags & 0xcc0L) != 0) {
                ObservableInt viewModelFilterType = null;
                if (viewModel != null) {
                    // read viewModel.filterType
                    viewModelFilterType = viewModel.filterType;
                }
                updateRegistration(7, viewModelFilterType);
                if (viewModelFilterType != null) {
                    filterType = viewModelFilterType.get();
                }
                // filterTypeIsOne is computed only when filterType, the view model or a full
                // rebind changed; a pass triggered by flag 6 alone leaves it false but also skips
                // applying order-type visibility.
                if ((dirtyFlags & 0xc80L) != 0) {
                    // read viewModel.filterType == 1
                    filterTypeIsOne = filterType == 1;
                    if ((dirtyFlags & 0xc80L) != 0) {
                        if (filterTypeIsOne) {
                                // Bit 0x10000 (filterType is not 1) is what lets showOrderType
                                // test for 2 further down.
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // read viewModel.filterType == 3
                filterTypeIsThree = filterType == 3;
                // Bit 0x2000 (filterType is 3) gates reading isFlagSgEnableCpf below.
                if ((dirtyFlags & 0xcc0L) != 0) {
                    if (filterTypeIsThree) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0xe00 ties todaySelected to flag 9 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableBoolean viewModelTodaySelected = null;
                if (viewModel != null) {
                    // read viewModel.todaySelected
                    viewModelTodaySelected = viewModel.todaySelected;
                }
                updateRegistration(9, viewModelTodaySelected);
                if (viewModelTodaySelected != null) {
                    todaySelected = viewModelTodaySelected.get();
                }
            }
        }
        // read viewModel.filterType == 2, only needed when filterType != 1
        boolean showOrderType = (dirtyFlags & 0x10000L) != 0 && filterType == 2;
        // Trace of showOrderType: for filterType 2, bit 0x10000 was set above, so it is already
        // true; for 1 it is false here and forced true below; for 0 or 3 it stays false.
        boolean isFlagSgEnableCpf = false;
        // The CPF flag is read, and slot 6 registered, only on a pass where filterType is 3;
        // otherwise isFlagSgEnableCpf stays false.
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableBoolean viewModelIsFlagSgEnableCpf = null;
            if (viewModel != null) {
                // read viewModel.isFlagSgEnableCpf
                viewModelIsFlagSgEnableCpf = viewModel.isFlagSgEnableCpf;
            }
            updateRegistration(6, viewModelIsFlagSgEnableCpf);
            if (viewModelIsFlagSgEnableCpf != null) {
                isFlagSgEnableCpf = viewModelIsFlagSgEnableCpf.get();
            }
        }
        int includedTypesVisibility = 0;
        // Included types show only when filterType is 3 and the flag is true: 3 with true gives
        // VISIBLE, 3 with false gives GONE, and 2 gives GONE whatever the flag.
        if ((dirtyFlags & 0xcc0L) != 0) {
            // read viewModel.filterType == 3 && viewModel.isFlagSgEnableCpf.get()
            if (!filterTypeIsThree) {
                isFlagSgEnableCpf = false;
            }
            if ((dirtyFlags & 0xcc0L) != 0) {
                if (isFlagSgEnableCpf) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            includedTypesVisibility = isFlagSgEnableCpf ? View.VISIBLE : View.GONE;
        }
        int orderTypeVisibility = 0;
        // Order type shows for filterType 1 or 2: filterTypeIsOne forces 1 to VISIBLE, 2 is
        // already true, and any other value gives GONE.
        if ((dirtyFlags & 0xc80L) != 0) {
            // read viewModel.filterType == 1 || viewModel.filterType == 2
            if (filterTypeIsOne) {
                showOrderType = true;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (showOrderType) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            orderTypeVisibility = showOrderType ? View.VISIBLE : View.GONE;
        }

        // Flag 0x800 comes from invalidateAll or the initial all-ones value, so listeners are
        // attached on full passes only; the null OnCheckedChangeListener leaves the inverse
        // listener as the only one reporting taps.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnApply, mCallback130);
            ViewBindingAdapter.setOnClick(this.btnDateEnd, mCallback129);
            ViewBindingAdapter.setOnClick(this.btnDateStart, mCallback128);
            CompoundButtonBindingAdapter.setListeners(this.rbDateRange, null, rbDateRangeandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbThisMonth, null, rbThisMonthandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbThisWeek, null, rbThisWeekandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbToday, null, rbTodayandroidCheckedAttrChanged);
        }
        // Both date buttons and the icon share dateRangeVisibility, so the start and end pickers
        // appear and disappear together with the date-range radio.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.btnDateEnd.setVisibility(dateRangeVisibility);
            this.btnDateStart.setVisibility(dateRangeVisibility);
            this.ivDateRange.setVisibility(dateRangeVisibility);
            CompoundButtonBindingAdapter.setChecked(this.rbDateRange, dateRangeSelected);
        }
        // Each date text is pushed only when its own field, the view model or a full rebind
        // changed.
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.btnDateEnd, endDateText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.btnDateStart, startDateText);
        }
        // The divider and the included layout's root take the same value, so the divider never
        // stays visible while its section is GONE.
        if ((dirtyFlags & 0xcc0L) != 0) {
            this.dividerIncludedTypes.setVisibility(includedTypesVisibility);
            this.layoutFilterIncludedTypes.getRoot().setVisibility(includedTypesVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.dividerOrderType.setVisibility(orderTypeVisibility);
            this.layoutOrderType.getRoot().setVisibility(orderTypeVisibility);
        }
        // The children receive the view model before executeBindingsOn runs them below, so they
        // bind against the same model within this pass.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.layoutFilterIncludedTypes.setViewModel(viewModel);
            this.layoutOrderType.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.tvThisMonth, thisMonthText);
            TextViewBindingAdapter.setText(this.tvThisWeek, thisWeekText);
            TextViewBindingAdapter.setText(this.tvToday, todayText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbThisMonth, thisMonthSelected);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbThisWeek, thisWeekSelected);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbToday, todaySelected);
        }
        // Included bindings run after this binding's own updates, in the order order type, then
        // included types.
        executeBindingsOn(layoutOrderType);
        executeBindingsOn(layoutFilterIncludedTypes);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CalendarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each ClickCallback: 1 from btnDateStart, 2 from btnDateEnd,
        // 3 from btnApply. With no view model the click does nothing, and an unknown id falls
        // through to the empty default.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // launch returns at once and the block runs in viewModelScope, which is
                    // cancelled when the view model is cleared; this method never waits for the
                    // block to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterStateEmitter(viewModel, null));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same pattern as the apply button, launching DateRangeCollector for the
                    // end-date button.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DateRangeCollector(viewModel, null));
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same pattern again, launching DateRangeResetCollector for the start-date
                    // button.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DateRangeResetCollector(viewModel, null));
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFilterIncludedTypes
        flag 1 (0x2L): viewModel.thisMonthSelected
        flag 2 (0x4L): viewModel.endDateText
        flag 3 (0x8L): viewModel.thisWeekSelected
        flag 4 (0x10L): viewModel.startDateText
        flag 5 (0x20L): viewModel.dateRangeSelected
        flag 6 (0x40L): viewModel.isFlagSgEnableCpf
        flag 7 (0x80L): viewModel.filterType
        flag 8 (0x100L): layoutOrderType
        flag 9 (0x200L): viewModel.todaySelected
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.filterType == 3 is false
        flag 13 (0x2000L): viewModel.filterType == 3 is true
        flag 14 (0x4000L): order type hidden
        flag 15 (0x8000L): order type shown
        flag 16 (0x10000L): viewModel.filterType == 1 is false
        flag 17 (0x20000L): viewModel.filterType == 1 is true
        flag 18 (0x40000L): included types hidden
        flag 19 (0x80000L): included types shown
        flag 20 (0x100000L): viewModel.dateRangeSelected.get() is false
        flag 21 (0x200000L): viewModel.dateRangeSelected.get() is true
    flag mapping end*/
    //end
}
