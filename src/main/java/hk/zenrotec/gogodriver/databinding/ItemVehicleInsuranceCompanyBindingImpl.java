/*
 * Binds one insurance company row to its VehicleInsuranceCompanyItemViewModel in both directions.
 * executeBindings reads the view model's isCustomInput, isSelected and name observables, registers
 * listeners on them, and sets the title text, the radio button's checked state, the name field's
 * text and the field's visibility. Each observable change sets its own bit in mDirtyFlags through
 * onFieldChange, and each view update runs only when a bit in its mask is set. Two inverse
 * listeners, attached on the full rebind, push edits of the name field and radio button clicks
 * back into the view model.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.VehicleInsuranceCompanyItemViewModel;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.ui.radiobutton.RadioButton;
import hk.zenrotec.ui.textfield.TextField;

import app.binding2.TextFieldBindingAdapters;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemVehicleInsuranceCompanyBindingImpl extends ItemVehicleInsuranceCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemVehicleInsuranceCompanyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: 0 is the root LinearLayout, 1 the title, 2 the radio button and 3
        // the name field, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVehicleInsuranceCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are tracked: isCustomInput twice (slot 0 for the title, slot 3 for the
        // visibility), isSelected in slot 1 and name in slot 2.
        super(bindingComponent, root, 4
            , (TextField) bindings[3]
            , (RadioButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.inputName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbItem.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Resets the flags to 0x20. Every mask in executeBindings includes 0x20, so the first pass
        // recomputes every view and attaches both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only variable id 32 is accepted, and the cast throws ClassCastException for a value of
        // another type. Any other id returns false.
        if (32 == variableId) {
            setViewModel((VehicleInsuranceCompanyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VehicleInsuranceCompanyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every per-view mask, so a new or null view model makes the next pass
            // re-read all observables and move the listeners to the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each cast
        // must match the observable type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCustomInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCustomInput1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCustomInput(androidx.databinding.ObservableBoolean ViewModelIsCustomInput, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, and other field ids are ignored.
        // Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Bit 0x2 feeds both the checked state and the name field's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Bit 0x4 feeds the name field text and also the title when isCustomInput is false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCustomInput1(androidx.databinding.ObservableBoolean ViewModelIsCustomInput1, int fieldId) {
        // Bit 0x8 feeds only the field visibility, kept apart from 0x1, which feeds the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inputNameViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsCustomInput = null;
        java.lang.String viewModelNameGet = null;
        VehicleInsuranceCompanyItemViewModel viewModel = mViewModel;
        boolean viewModelIsCustomInputGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsCustomInputViewModelIsSelected = false;
        java.lang.String viewModelIsCustomInputTvTitleResourcesGetStringViewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsCustomInput1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        boolean viewModelIsSelectedGet = false;
        boolean viewModelIsCustomInput1Get = false;

        // 0x3f is every input bit plus the full rebind bit; when none is set, no value below is
        // recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x35 (title isCustomInput, name, view model, full rebind) covers everything the
            // title depends on.
            if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCustomInput
                    viewModelIsCustomInput = viewModel.isCustomInput();
                }
                // When the view model or its observable is missing, a null is registered, which
                // drops any listener left in slot 0 from an earlier object.
                updateRegistration(0, viewModelIsCustomInput);

                    if (viewModelIsCustomInput != null) {
                        // read viewModel.isCustomInput.get()
                        viewModelIsCustomInputGet = viewModelIsCustomInput.get();
                    }
                // Records which title branch applies: 0x80 when the fixed string is used, and 0x40
                // when the name must be read.
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewModelIsCustomInputGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x3a (isSelected, visibility isCustomInput, view model, full rebind) covers the
            // radio button and the field visibility.
            if ((dirtyFlags & 0x3aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.isCustomInput
                    viewModelIsCustomInput1 = viewModel.isCustomInput();
                }
                updateRegistration(1, viewModelIsSelected);
                updateRegistration(3, viewModelIsCustomInput1);

                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }
                    if (viewModelIsCustomInput1 != null) {
                        // read viewModel.isCustomInput.get()
                        viewModelIsCustomInput1Get = viewModelIsCustomInput1.get();
                    }


                    // read viewModel.isCustomInput.get() & viewModel.isSelected.get()
                    viewModelIsCustomInputViewModelIsSelected = viewModelIsCustomInput1Get & viewModelIsSelectedGet;
                // The field is shown only when both values are true. For example, isCustomInput
                // true with isSelected false gives false, so inputName gets GONE; a null view
                // model leaves both false and also hides it.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelIsCustomInputViewModelIsSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isCustomInput.get() & viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                inputNameViewVISIBLEViewGONE = ((viewModelIsCustomInputViewModelIsSelected) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x34 (name, view model, full rebind) reads the name for the field text.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(2, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }

        // When the title must show the name (0x40) but only isCustomInput changed, the 0x34 block
        // did not run, so the name is read here. Example: flags 0x1 with isCustomInput now false
        // set 0x40, this block reads name.get(), and the title becomes that name.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }

            // When the view model or its name is missing, viewModelNameGet is still null, so the
            // title text is set to null.
            if ((dirtyFlags & 0x35L) != 0) {
                // read viewModel.isCustomInput.get() ? the fixed title string : viewModel.name.get()
                viewModelIsCustomInputTvTitleResourcesGetStringViewModelNameGet = (viewModelIsCustomInputGet) ? (tvTitle.getResources().getString(2131955000)) : (viewModelNameGet);
            }

        // The field text follows the name only on these bits, so an isSelected change alone leaves
        // the typed text untouched.
        if ((dirtyFlags & 0x34L) != 0) {

            TextFieldBindingAdapters.setText(this.inputName, viewModelNameGet);
        }
        // The listeners are attached only on a full rebind. They read mViewModel each time they
        // fire, so a later setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            TextFieldBindingAdapters.setTextAttrChanged(this.inputName, inputNameandroidTextAttrChanged);
            // The null argument means no plain check listener is set, so a check change runs only
            // the inverse listener below.
            CompoundButtonBindingAdapter.setListeners(this.rbItem, null, rbItemandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.inputName.setVisibility(inputNameViewVISIBLEViewGONE);
        }
        // 0x32 covers isSelected, the view model and the full rebind.
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rbItem, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Uses the same 0x35 mask the title value was computed under, so the title is never
            // set from an uncomputed local.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelIsCustomInputTvTitleResourcesGetStringViewModelNameGet);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = inputName.getText();
            // localize variables for thread safety
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            VehicleInsuranceCompanyItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Writes the field's current text into viewModel.name, and writes nothing when the
            // view model or name is null. The set fires onChangeViewModelName, so a later pass
            // hands the same text back to TextFieldBindingAdapters.setText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelName = viewModel.getName();

                if (viewModelName != null) {
                    viewModelName.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener rbItemandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSelected.get()
            //         is viewModel.isSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = rbItem.isChecked();
            // localize variables for thread safety
            // viewModel.isSelected
            androidx.databinding.ObservableBoolean viewModelIsSelected = null;
            // viewModel
            VehicleInsuranceCompanyItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Copies the radio button's checked state into viewModel.isSelected. The change sets
            // bit 0x2, which re-evaluates the field visibility, so checking a row whose
            // isCustomInput is true reveals inputName.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsSelected = viewModel.isSelected();

                if (viewModelIsSelected != null) {
                    viewModelIsSelected.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isCustomInput
        0x2L: viewModel.isSelected
        0x4L: viewModel.name
        0x8L: viewModel.isCustomInput (visibility)
        0x10L: viewModel
        0x20L: full rebind
        0x40L: viewModel.isCustomInput.get() is false
        0x80L: viewModel.isCustomInput.get() is true
        0x100L: input name hidden
        0x200L: input name visible
    flag mapping end*/
}
