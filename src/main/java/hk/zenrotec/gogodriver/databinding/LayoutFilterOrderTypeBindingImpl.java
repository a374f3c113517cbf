/*
 * Keeps an order-type filter panel of four checkboxes in step with a CalendarViewModel in both
 * directions. Changes to the model's observable fields, and a swap of the model itself, set bits
 * in mDirtyFlags. executeBindings later copies and clears those bits, rereads only the fields
 * whose bits are set, and writes checked states and visibility to the views. User clicks flow back
 * through four inverse listeners, which copy each checkbox's state into the matching
 * ObservableBoolean. The integer filterType picks the rows shown: 1 shows booking, 2 shows
 * four-hour and same-day, and either value shows the ASAP row and the title.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CalendarViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Bit layout of mDirtyFlags: 0x1 asapSelected, 0x2 filterType, 0x4 fourHoursSelected, 0x8
 * sameDaySelected, 0x10 bookingSelected, 0x20 a new view model, 0x40 a full rebind. Each field
 * block in executeBindings tests its own bit together with 0x20 and 0x40, so replacing the model
 * or invalidating everything refreshes every field.
 */
public class LayoutFilterOrderTypeBindingImpl extends LayoutFilterOrderTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id lookup table, mapBindings finds all ten views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener cb4hrsAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when cb4hrs changes its checked state and copies the new state into
        // viewModel.fourHoursSelected. If the view model or that field is null, the click is
        // dropped and the model keeps no record of it.
        @Override
        public void onChange() {
            // Inverse of viewModel.fourHoursSelected.get()
            //         is viewModel.fourHoursSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cb4hrs.isChecked();
            // localize variables for thread safety
            // viewModel
            CalendarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fourHoursSelected
            androidx.databinding.ObservableBoolean viewModelCb4hrsSelected = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCb4hrsSelected = viewModel.fourHoursSelected;

                if (viewModelCb4hrsSelected != null) {
                    // A changed value notifies slot 2 and marks bit 0x4. The next pass then finds
                    // the checkbox already matching, and setChecked skips equal values, so this
                    // does not loop.
                    viewModelCb4hrsSelected.set((callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbAsapAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for cbAsap: the value lands in asapSelected, whose changes come back
        // through slot 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.asapSelected.get()
            //         is viewModel.asapSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAsap.isChecked();
            // localize variables for thread safety
            // viewModel.asapSelected
            androidx.databinding.ObservableBoolean viewModelAsapSelected = null;
            // viewModel
            CalendarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAsapSelected = viewModel.asapSelected;

                if (viewModelAsapSelected != null) {
                    viewModelAsapSelected.set((callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbBookingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for cbBooking: the value lands in bookingSelected, which reports through
        // slot 4 and bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.bookingSelected.get()
            //         is viewModel.bookingSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbBooking.isChecked();
            // localize variables for thread safety
            // viewModel
            CalendarViewModel viewModel = mViewModel;
            // viewModel.bookingSelected
            androidx.databinding.ObservableBoolean viewModelBookingSelected = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;





            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBookingSelected = viewModel.bookingSelected;

                if (viewModelBookingSelected != null) {
                    viewModelBookingSelected.set((callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbSameDayAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for cbSameDay: the value lands in sameDaySelected, which reports through
        // slot 3 and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.sameDaySelected.get()
            //         is viewModel.sameDaySelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbSameDay.isChecked();
            // localize variables for thread safety
            // viewModel.sameDaySelected
            androidx.databinding.ObservableBoolean viewModelSameDaySelected = null;
            // viewModel
            CalendarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSameDaySelected = viewModel.sameDaySelected;

                if (viewModelSameDaySelected != null) {
                    viewModelSameDaySelected.set((callbackArg_0));
                }
            }
        }
    };
    // Potential invalidations
    private long mDirtyFlags = -1;

    public LayoutFilterOrderTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a ten-element array. Index 0 is the root
        // ConstraintLayout and indices 1 to 9 are the title, checkbox and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutFilterOrderTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 asap, 1 filterType, 2 fourHours, 3 sameDay, 4
        // booking) that updateRegistration and onFieldChange index. The array positions must match
        // the indices mapBindings assigned: title 1, tvAsap 2, cbAsap 3, tvBooking 4, cbBooking 5,
        // tv4hrs 6, cb4hrs 7, tvSameDay 8, cbSameDay 9.
        super(bindingComponent, root, 5
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[7]
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[3]
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[5]
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tags are cleared now that each view is held in a field.
        this.cb4hrs.setTag(null);
        this.cbAsap.setTag(null);
        this.cbBooking.setTag(null);
        this.cbSameDay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv4hrs.setTag(null);
        this.tvAsap.setTag(null);
        this.tvBooking.setTag(null);
        this.tvOrderTypeTitle.setTag(null);
        this.tvSameDay.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Replaces the initial -1 with 0x40 and schedules the first executeBindings pass, which
        // installs the inverse listeners and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards earlier bits. That loses nothing, because
                // 0x40 belongs to every mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the variable id for viewModel, and any other id returns false to report it as not
        // handled. For id 32, a value that is not a CalendarViewModel fails the cast with
        // ClassCastException.
        if (32 == variableId) {
            setViewModel((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so all five observables are reread and
            // re-registered against the new model. A null model leaves the four checkboxes
            // unchecked and every row gone, since the reads fall back to false and 0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        // Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAsapSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFilterType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFourHoursSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSameDaySelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBookingSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAsapSelected(androidx.databinding.ObservableBoolean ViewModelAsapSelected, int fieldId) {
        // ObservableBoolean and ObservableInt report value changes with field id 0, and any other
        // id is ignored. Bit 0x1 refreshes only cbAsap's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterType(androidx.databinding.ObservableInt ViewModelFilterType, int fieldId) {
        // Bit 0x2 reaches only the visibility block, so the checked states stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourHoursSelected(androidx.databinding.ObservableBoolean ViewModelFourHoursSelected, int fieldId) {
        // Bit 0x4 refreshes only cb4hrs's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSameDaySelected(androidx.databinding.ObservableBoolean ViewModelSameDaySelected, int fieldId) {
        // Bit 0x8 refreshes only cbSameDay's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingSelected(androidx.databinding.ObservableBoolean ViewModelBookingSelected, int fieldId) {
        // Bit 0x10 refreshes only cbBooking's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFilterTypeGet = 0;
        int viewModelFilterTypeGetViewVISIBLEViewGONE = 0;
        int viewModelFilterTypeGetViewVISIBLEViewGONE1 = 0;
        int viewModelFilterTypeGetAnyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelFilterType = null;
        boolean viewModelSameDaySelectedGet = false;
        boolean viewModelBookingSelectedGet = false;
        boolean viewModelAsapSelectedGet = false;
        boolean viewModelFourHoursSelectedGet = false;
        CalendarViewModel viewModel = mViewModel;
        boolean viewModelFilterTypeGetInt2 = false;
        boolean viewModelFilterTypeGetInt1 = false;
        androidx.databinding.ObservableBoolean viewModelSameDaySelected = null;
        androidx.databinding.ObservableBoolean viewModelBookingSelected = null;
        androidx.databinding.ObservableBoolean viewModelAsapSelected = null;
        androidx.databinding.ObservableBoolean viewModelFourHoursSelected = null;


        // 0x7f covers the five field bits plus 0x20 and 0x40. When none of them is set, no
        // observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {



            // 0x61 is asap (0x1), a new model (0x20) and a full rebind (0x40). The blocks below
            // follow the same pattern with their own field bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.asapSelected
                        viewModelAsapSelected = viewModel.asapSelected;
                    }
                    // Registering slot 0 here, even with null, moves the listener from any earlier
                    // ObservableBoolean to the current one. After this, only the model now bound
                    // can mark bit 0x1.
                    updateRegistration(0, viewModelAsapSelected);


                    if (viewModelAsapSelected != null) {
                        // read viewModel.asapSelected.get()
                        viewModelAsapSelectedGet = viewModelAsapSelected.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterType
                        viewModelFilterType = viewModel.filterType;
                    }
                    updateRegistration(1, viewModelFilterType);


                    // If the model or its filterType is null, the value stays 0, which matches
                    // neither 1 nor 2 and hides every row.
                    if (viewModelFilterType != null) {
                        // read viewModel.filterType.get()
                        viewModelFilterTypeGet = viewModelFilterType.get();
                    }


                    // read viewModel.filterType.get() == 2
                    viewModelFilterTypeGetInt2 = (viewModelFilterTypeGet) == (2);
                    // read viewModel.filterType.get() == 1
                    viewModelFilterTypeGetInt1 = (viewModelFilterTypeGet) == (1);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelFilterTypeGetInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelFilterTypeGetInt1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.filterType.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelFilterTypeGetViewVISIBLEViewGONE = ((viewModelFilterTypeGetInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.filterType.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelFilterTypeGetViewVISIBLEViewGONE1 = ((viewModelFilterTypeGetInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fourHoursSelected
                        viewModelFourHoursSelected = viewModel.fourHoursSelected;
                    }
                    updateRegistration(2, viewModelFourHoursSelected);


                    if (viewModelFourHoursSelected != null) {
                        // read viewModel.fourHoursSelected.get()
                        viewModelFourHoursSelectedGet = viewModelFourHoursSelected.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sameDaySelected
                        viewModelSameDaySelected = viewModel.sameDaySelected;
                    }
                    updateRegistration(3, viewModelSameDaySelected);


                    if (viewModelSameDaySelected != null) {
                        // read viewModel.sameDaySelected.get()
                        viewModelSameDaySelectedGet = viewModelSameDaySelected.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingSelected
                        viewModelBookingSelected = viewModel.bookingSelected;
                    }
                    updateRegistration(4, viewModelBookingSelected);


                    if (viewModelBookingSelected != null) {
                        // read viewModel.bookingSelected.get()
                        viewModelBookingSelectedGet = viewModelBookingSelected.get();
                    }
            }
        }
        // The shared visibility value is computed only when filterType or the model changed. The
        // writes that use it test the same 0x62 mask.
        if ((dirtyFlags & 0x62L) != 0) {
            // the ASAP row and the title show for either filter type
            boolean viewModelFilterTypeGetAny = viewModelFilterTypeGetInt2 || viewModelFilterTypeGetInt1;
            if (viewModelFilterTypeGetAny) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                // read viewModel.filterType.get() == 2 || viewModel.filterType.get() == 1 ? View.VISIBLE : View.GONE
                viewModelFilterTypeGetAnyViewVISIBLEViewGONE = ((viewModelFilterTypeGetAny) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // setChecked compares with the view's current state, so rewriting an unchanged value fires
        // no listener.
        if ((dirtyFlags & 0x64L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cb4hrs, viewModelFourHoursSelectedGet);
        }
        // Example: with filterType 2, the four-hour and same-day pairs are VISIBLE, booking is
        // GONE, and the shared ASAP and title value is VISIBLE. With 1, the booking pair alone of
        // the two groups is visible. With 0 or 3, all nine views are GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.cb4hrs.setVisibility(viewModelFilterTypeGetViewVISIBLEViewGONE);
            this.cbAsap.setVisibility(viewModelFilterTypeGetAnyViewVISIBLEViewGONE);
            this.cbBooking.setVisibility(viewModelFilterTypeGetViewVISIBLEViewGONE1);
            this.cbSameDay.setVisibility(viewModelFilterTypeGetViewVISIBLEViewGONE);
            this.tv4hrs.setVisibility(viewModelFilterTypeGetViewVISIBLEViewGONE);
            this.tvAsap.setVisibility(viewModelFilterTypeGetAnyViewVISIBLEViewGONE);
            this.tvBooking.setVisibility(viewModelFilterTypeGetViewVISIBLEViewGONE1);
            this.tvOrderTypeTitle.setVisibility(viewModelFilterTypeGetAnyViewVISIBLEViewGONE);
            this.tvSameDay.setVisibility(viewModelFilterTypeGetViewVISIBLEViewGONE);
        }
        // The listeners are attached only on a full rebind, which the constructor guarantees. A
        // model swap does not reattach them, because they read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cb4hrs, null, cb4hrsAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cbAsap, null, cbAsapAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cbBooking, null, cbBookingAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cbSameDay, null, cbSameDayAttrChanged);
        }
        // asapSelected, bookingSelected and sameDaySelected each reach their checkbox only when
        // their own bit, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAsap, viewModelAsapSelectedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbBooking, viewModelBookingSelectedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbSameDay, viewModelSameDaySelectedGet);
        }
    }
}
