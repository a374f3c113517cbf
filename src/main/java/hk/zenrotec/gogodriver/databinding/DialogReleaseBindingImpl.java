/*
 * Binds a release-reason dialog to an OrderRequestViewModel: a radio group reports selections to
 * the view model's listener, and an EditText takes its visibility, text and error from three
 * observable fields. Setting the view model, or a change in an observed field, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Text typed into the EditText flows back
 * through an inverse listener into releaseOtherReason, which keeps the field and the view linked
 * both ways.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderRequestViewModel;
import app.order.ui.ReasonSelectedHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hk.zenrotec.gogodriver.R;

public class DialogReleaseBindingImpl extends DialogReleaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The scroll view has no binding of its own but still gets slot 3 in the array that
        // mapBindings fills, so the private constructor can hand it to the base class as
        // bindings[3].
        sViewsWithIds.put(R.id.verticalScrollView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etOtherReasonandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText's current text into viewmodel.releaseOtherReason. If the view model
        // or that field is null, the typed text is simply dropped. Setting the field notifies its
        // observers, and this binding is one of them through slot 1, so flag 0x2 gets set and a
        // rebind follows.
        @Override
        public void onChange() {
            // Inverse of viewmodel.releaseOtherReason.set
            String viewmodelReleaseOtherReasonGet = TextViewBindingAdapter.getTextString(etOtherReason);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            OrderRequestViewModel viewmodel = mViewmodel;
            // viewmodel.releaseOtherReason
            ObservableField<String> viewmodelReleaseOtherReason = null;
            // viewmodel.releaseOtherReason != null
            boolean viewmodelReleaseOtherReasonJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelReleaseOtherReason = viewmodel.releaseOtherReason;

                viewmodelReleaseOtherReasonJavaLangObjectNull = (viewmodelReleaseOtherReason) != (null);
                if (viewmodelReleaseOtherReasonJavaLangObjectNull) {




                    viewmodelReleaseOtherReason.set(((String) (viewmodelReleaseOtherReasonGet)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree into 4 slots: 0 the root LinearLayout, 1 the
     * RadioGroup, 2 the EditText, 3 the scroll view. The private constructor unpacks them.
     */
    public DialogReleaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register. They are local field
        // ids 0 to 2, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (View) bindings[3]
            , (EditText) bindings[2]
            , (RadioGroup) bindings[1]
            );
        // Clearing the tags removes the layout's binding markers from the bound views, and
        // setRootTag then links the root view to this binding.
        this.etOtherReason.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgReleaseReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the value. Every mask tested in executeBindings
                // contains 0x10, so this single bit makes the next pass refresh every view and
                // install the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; sIncludes is null, so there are no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 33 routes to setViewmodel. Any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x8 marks the view model as replaced. Every per-field mask in executeBindings
            // (0x19, 0x18, 0x1a, 0x1c) contains 0x8, so a new view model causes all three fields
            // and the listener to be read again.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear that the viewmodel property changed before requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is errorText, 1 is
        // releaseOtherReason, 2 is showOtherReasonField. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorText((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelReleaseOtherReason((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowOtherReasonField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelErrorText(ObservableField<Integer> ViewmodelErrorText, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Returning true makes the base
        // class request a rebind; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReleaseOtherReason(ObservableField<String> ViewmodelReleaseOtherReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowOtherReasonField(ObservableBoolean ViewmodelShowOtherReasonField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive during the bind then
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        OrderRequestViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelErrorTextGetViewmodelErrorTextErrorResId = null;
        // viewmodel.errorText
        ObservableField<Integer> viewmodelErrorText = null;
        // viewmodel.releaseReasonListener
        ReasonSelectedHandler viewmodelReleaseReasonListener = null;
        // viewmodel.releaseOtherReason
        ObservableField<String> viewmodelReleaseOtherReason = null;
        java.lang.String viewmodelReleaseOtherReasonGet = null;
        // viewmodel.showOtherReasonField
        ObservableBoolean viewmodelShowOtherReasonField = null;
        boolean viewmodelShowOtherReasonFieldGet = false;
        // These defaults hold when the view model or a field is null. The EditText then gets null
        // text, a null error id and View.GONE.
        int viewmodelShowOtherReasonFieldInt0 = 0;

        // 0x1f covers bits 0 to 4. If none of them is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is set when errorText changed (0x1), the view model was replaced (0x8) or
            // everything was invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.errorText
                        viewmodelErrorText = viewmodel.errorText;
                    }
                // Moves slot 0's observer to the current errorText and drops any old one. This
                // runs even when the field is null, so a field that has gone away stops being
                // observed.
                updateRegistration(0, viewmodelErrorText);


                if (viewmodelErrorText != null) {
                    // read viewmodel.errorText.get()
                    viewmodelErrorTextGetViewmodelErrorTextErrorResId = viewmodelErrorText.get();
                }
            }
            // The listener is a plain field, not an observable, so it is read again only when the
            // view model is set or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.releaseReasonListener
                        viewmodelReleaseReasonListener = viewmodel.releaseReasonListener;
                    }
            }
            // 0x1a is the releaseOtherReason bit (0x2) plus the view model and invalidate-all
            // bits.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.releaseOtherReason
                        viewmodelReleaseOtherReason = viewmodel.releaseOtherReason;
                    }
                updateRegistration(1, viewmodelReleaseOtherReason);


                if (viewmodelReleaseOtherReason != null) {
                    // read viewmodel.releaseOtherReason.get()
                    viewmodelReleaseOtherReasonGet = viewmodelReleaseOtherReason.get();
                }
            }
            // 0x1c is the showOtherReasonField bit (0x4) plus the view model and invalidate-all
            // bits.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.showOtherReasonField
                        viewmodelShowOtherReasonField = viewmodel.showOtherReasonField;
                    }
                updateRegistration(2, viewmodelShowOtherReasonField);


                if (viewmodelShowOtherReasonField != null) {
                    // read viewmodel.showOtherReasonField.get()
                    viewmodelShowOtherReasonFieldGet = viewmodelShowOtherReasonField.get();
                }
                dirtyFlags |= viewmodelShowOtherReasonFieldGet ? 0x40L : 0x20L;


                // Example: when get() returns true, bit 0x40 is set and the EditText becomes
                // View.VISIBLE. When it returns false, bit 0x20 is set and it becomes View.GONE,
                // which also frees its layout space.
                viewmodelShowOtherReasonFieldInt0 = ((viewmodelShowOtherReasonFieldGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The Integer passed in is null when the view model or errorText is null.
            DataBindingUtilsKt.setErrorTextId(this.etOtherReason, viewmodelErrorTextGetViewmodelErrorTextErrorResId);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.etOtherReason.setVisibility(viewmodelShowOtherReasonFieldInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged. When the
            // inverse listener writes the user's own text back, the cursor therefore stays where
            // it was.
            TextViewBindingAdapter.setText(this.etOtherReason, viewmodelReleaseOtherReasonGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only under the invalidate-all bit, because the listener
            // object never changes. The three nulls leave no before, on or after callbacks, only
            // the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etOtherReason, null, null, null, etOtherReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener is rebound each time the view model changes, so radio selections reach
            // the current view model's ReasonSelectedHandler, which may be null.
            DataBindingUtilsKt.setOnCheckedChangeRadioGroup(this.rgReleaseReason, viewmodelReleaseReasonListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.errorText
        flag 1 (0x2L): viewmodel.releaseOtherReason
        flag 2 (0x4L): viewmodel.showOtherReasonField
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewmodel.showOtherReasonField is false
        flag 6 (0x40L): viewmodel.showOtherReasonField is true
    flag mapping end*/
}
