/*
 * Binds the cancel dialog to an OrderRequestViewModel. The other-reason edit text takes its text,
 * visibility and error from observable fields, and the radio group takes the model's
 * checked-change listener. Changes set bits in mDirtyFlags under the lock, and executeBindings
 * takes and clears them, updating only the views whose masks match. Text typed into the edit text
 * is written back to cancelOtherReason through reasonEditTextWatcher and then returns as a text
 * update.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderRequestViewModel;
import app.order.ui.ReasonSelectedHandler;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogCancelBindingImpl extends DialogCancelBinding {

    /**
     * Bits: 0x1 is errorText, 0x2 cancelOtherReason, 0x4 showOtherReasonField, 0x8 a replaced view
     * model and 0x10 a full rebind. The starting -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only one view is found by id; it lands in slot 3 and becomes dialogTopBanner in the
        // constructor.
        sViewsWithIds.put(2131362239, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText reasonEditText;
    // variables
    private InverseBindingListener reasonEditTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data binding's expressions: the edited text goes back into the view model.
            String reasonEditTextTextString = TextViewBindingAdapter.getTextString(reasonEditText);


            // localize variables for thread safety
            // viewmodel
            OrderRequestViewModel viewmodel = mViewmodel;



            // With no view model, or with a null cancelOtherReason field, the typed text is
            // dropped.
            if ((viewmodel != null)) {


                // viewmodel.cancelOtherReason
                androidx.databinding.ObservableField<java.lang.String> viewmodelCancelOtherReason = viewmodel.cancelOtherReason;


                if (viewmodelCancelOtherReason != null) {


                    // viewmodel.cancelOtherReason.set(((java.lang.String) (reasonEditTextTextString)))
                    viewmodelCancelOtherReason.set(((java.lang.String) (reasonEditTextTextString)));
                }
            }
        }
    };

    public DialogCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root LinearLayout, 1 the radio group, 2 the edit text and
        // 3 the banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three registration slots, one each for errorText, cancelOtherReason and
        // showOtherReasonField.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonEditText = (android.widget.EditText) bindings[2];
        this.reasonEditText.setTag(null);
        this.rgCancelReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask in executeBindings, so this one bit refreshes all views
                // and attaches the text watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id of the viewmodel binding variable
        if (33 == variableId) {
            setViewmodel((OrderRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable OrderRequestViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 re-reads every model value and re-registers the observers, but the watcher,
            // under 0x10 only, is not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings: 0 is errorText, 1
        // cancelOtherReason and 2 showOtherReasonField.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelCancelOtherReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowOtherReasonField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelErrorText(androidx.databinding.ObservableField<java.lang.Integer> viewmodelErrorText, int fieldId) {
        // Only fieldId 0, a change to the whole field, sets a flag; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCancelOtherReason(androidx.databinding.ObservableField<java.lang.String> viewmodelCancelOtherReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowOtherReasonField(androidx.databinding.ObservableBoolean viewmodelShowOtherReasonField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands during the
            // pass sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelErrorText = null;
        java.lang.String viewmodelCancelOtherReasonJavaLangObjectNull = null;
        androidx.databinding.ObservableBoolean viewmodelShowOtherReasonField = null;
        int viewmodelShowOtherReasonFieldViewVISIBLEGONE = 0;
        ReasonSelectedHandler viewmodelRgReasonCheckedChangeListener = null;
        java.lang.Integer viewmodelErrorTextJavaLangObjectNull = null;
        boolean viewmodelShowOtherReasonField1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCancelOtherReason = null;
        OrderRequestViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener is a plain field that is not observed. It is re-read only when the
            // model changes or on a full rebind (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    // viewmodel.rgReasonCheckedChangeListener
                    viewmodelRgReasonCheckedChangeListener = ((viewmodel != null) ? viewmodel.rgReasonCheckedChangeListener : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.errorText
                    viewmodelErrorText = viewmodel.errorText;
                }
                // Registering null when there is no model drops any earlier observer in slot 0.
                updateRegistration(0, viewmodelErrorText);


                if (viewmodelErrorText != null) {
                    // read viewmodel.errorText.get()
                    viewmodelErrorTextJavaLangObjectNull = viewmodelErrorText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.cancelOtherReason
                    viewmodelCancelOtherReason = viewmodel.cancelOtherReason;
                }
                updateRegistration(1, viewmodelCancelOtherReason);


                if (viewmodelCancelOtherReason != null) {
                    // read viewmodel.cancelOtherReason.get()
                    viewmodelCancelOtherReasonJavaLangObjectNull = viewmodelCancelOtherReason.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // viewmodel.showOtherReasonField
                    viewmodelShowOtherReasonField = ((viewmodel != null) ? viewmodel.showOtherReasonField : null);
                    updateRegistration(2, viewmodelShowOtherReasonField);


                if (viewmodelShowOtherReasonField != null) {
                    // read viewmodel.showOtherReasonField.get()
                    viewmodelShowOtherReasonField1 = viewmodelShowOtherReasonField.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelShowOtherReasonField1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // viewmodel.showOtherReasonField.get() ? View.VISIBLE : View.GONE
                    viewmodelShowOtherReasonFieldViewVISIBLEGONE = ((viewmodelShowOtherReasonField1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This runs on bit 0x1, 0x8 or 0x10, and the Integer it passes may be null when there
            // is no model or no value.
            DataBindingUtilsKt.setErrorTextId(this.reasonEditText, viewmodelErrorTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.reasonEditText.setVisibility(viewmodelShowOtherReasonFieldViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.reasonEditText, viewmodelCancelOtherReasonJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full rebind; it reads mViewmodel when it fires, so
            // a swapped model still receives the text.
            TextViewBindingAdapter.setTextWatcher(this.reasonEditText, null, null, null, reasonEditTextWatcher);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This runs when the model changes or on a full rebind, so a null model hands the
            // radio group a null listener.
            DataBindingUtilsKt.setOnCheckedChangeRadioGroup(this.rgCancelReason, viewmodelRgReasonCheckedChangeListener);
        }
    }
}
