/*
 * Binds a TopUpPackageItemViewModel to a package row in both directions. The model's title,
 * description and isNew flow into textView15, mboundView3 and mboundView2's visibility, while text
 * edits in those two text views are written back into the title and description fields. Changes to
 * those three observables, or to the model itself, set bits in mDirtyFlags and request a rebind;
 * executeBindings then clears the bits and updates only the affected views. A tap on the root
 * layout launches TopUpPackageEmitter in the model's own scope.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.TopUpPackageEmitter;
import landing.wallet.topup.TopUpPackageItemViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;



import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class ItemTopUpPackageBindingImpl extends ItemTopUpPackageBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this row is mapped by id alone; all four mapped views carry
     * bindings.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textView15androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemmodel.title
            //         is itemmodel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(textView15);
            // localize variables for thread safety
            // itemmodel
            TopUpPackageItemViewModel itemmodel = mItemmodel;
            // itemmodel != null
            boolean itemmodelJavaLangObjectNull = false;
            // itemmodel.title
            androidx.databinding.ObservableField<String> itemmodelTitle = null;
            // itemmodel.title != null
            boolean itemmodelTitleJavaLangObjectNull = false;



            itemmodelJavaLangObjectNull = (itemmodel) != (null);
            if (itemmodelJavaLangObjectNull) {


                // read itemmodel.title
                itemmodelTitle = itemmodel.title;

                itemmodelTitleJavaLangObjectNull = (itemmodelTitle) != (null);
                if (itemmodelTitleJavaLangObjectNull) {




                    itemmodelTitle.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Mirror of the title listener for mboundView3 and the description field, whose write sets bit
     * 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemmodel.description
            //         is itemmodel.description.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // itemmodel
            TopUpPackageItemViewModel itemmodel = mItemmodel;
            // itemmodel != null
            boolean itemmodelJavaLangObjectNull = false;
            // itemmodel.description
            androidx.databinding.ObservableField<String> itemmodelDescription = null;
            // itemmodel.description != null
            boolean itemmodelDescriptionJavaLangObjectNull = false;



            itemmodelJavaLangObjectNull = (itemmodel) != (null);
            if (itemmodelJavaLangObjectNull) {


                // read itemmodel.description
                itemmodelDescription = itemmodel.description;

                itemmodelDescriptionJavaLangObjectNull = (itemmodelDescription) != (null);
                if (itemmodelDescriptionJavaLangObjectNull) {




                    itemmodelDescription.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    // OnClick listener handlers
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // localize variables for thread safety
        // itemmodel != null
        boolean itemmodelJavaLangObjectNull = false;
        // itemmodel
        TopUpPackageItemViewModel itemmodel = mItemmodel;


        itemmodelJavaLangObjectNull = (itemmodel) != (null);
        // Runs only when a model is set. The coroutine starts on the model's scope field with
        // TopUpPackageEmitter as its body, and the click returns without waiting.
        if (itemmodelJavaLangObjectNull) {



            final TopUpPackageItemViewModel itemmodelGetScope = itemmodel;
            BuildersKt.launch(itemmodelGetScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopUpPackageEmitter(itemmodelGetScope, null));
        }
    }

    public ItemTopUpPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four array slots: index 0 is the root, 1 is textView15, 2 is mboundView2 and 3 is
        // mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopUpPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 for title, 1 for description, 2 for isNew and 3 for the model
        // itself, as handled in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every block in executeBindings, because each tested mask
                // (0x1f, 0x19, 0x1a, 0x1c, 0x10) includes it; it also replaces the all-ones
                // initial value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16, the one notified for itemmodel, is accepted; other ids return false.
        if (16 == variableId) {
            setItemmodel((TopUpPackageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(TopUpPackageItemViewModel Itemmodel) {
        // Registering the model itself at slot 3 lets a whole-object notification from it re-read
        // all bound values; passing null drops the old registration.
        updateRegistration(3, Itemmodel);
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so replacing the model refreshes all three
            // bound values but does not re-install the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0, 1 and 2 in executeBindings, and 3 in
        // setItemmodel.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemmodelDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemmodelIsNew((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemmodel((TopUpPackageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemmodelTitle(ObservableField<String> Itemmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelDescription(ObservableField<String> Itemmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsNew(ObservableBoolean Itemmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodel(TopUpPackageItemViewModel Itemmodel, int fieldId) {
        // Only fieldId 0 counts; a notification for a single property of the model returns false
        // and triggers no rebind here.
        if (fieldId == 0) {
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
            // Bits are taken and cleared under the lock, so a change that arrives mid-pass, such
            // as a text edit written back, schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemmodel != null
        boolean itemmodelJavaLangObjectNull = false;
        java.lang.String itemmodelTitleJavaLangStringItemmodel = null;
        java.lang.String itemmodelDescriptionJavaLangStringItemmodel = null;
        // itemmodel.title
        androidx.databinding.ObservableField<String> itemmodelTitle = null;
        // itemmodel
        TopUpPackageItemViewModel itemmodel = mItemmodel;
        // itemmodel.description
        androidx.databinding.ObservableField<String> itemmodelDescription = null;
        // itemmodel.title != null
        boolean itemmodelTitleJavaLangObjectNull = false;
        int itemmodelIsNewViewVisibilityVISIBLEViewVisibilityGONE = 0;
        boolean itemmodelIsNew = false;
        // itemmodel.description != null
        boolean itemmodelDescriptionJavaLangObjectNull = false;
        // itemmodel.isNew
        androidx.databinding.ObservableBoolean itemmodelIsNew1 = null;

        // Example: an edit to the description sets 0x2. Since 0x2 & 0x19 and 0x2 & 0x1c are both
        // 0, only the 0x1a block runs, and only mboundView3's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            itemmodelJavaLangObjectNull = (itemmodel) != (null);

            if ((dirtyFlags & 0x19L) != 0) {

                if (itemmodelJavaLangObjectNull) {
                    // read itemmodel.title
                    itemmodelTitle = itemmodel.title;
                }
                // Registered even when null, which unregisters the previous model's title field
                // after the model is cleared or replaced.
                updateRegistration(0, itemmodelTitle);

                itemmodelTitleJavaLangObjectNull = (itemmodelTitle) != (null);
                // A null field leaves the text null, and that null is what setText receives.
                if (itemmodelTitleJavaLangObjectNull) {




                    // read itemmodel.title.get()
                    itemmodelTitleJavaLangStringItemmodel = itemmodelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (itemmodelJavaLangObjectNull) {
                    // read itemmodel.description
                    itemmodelDescription = itemmodel.description;
                }
                updateRegistration(1, itemmodelDescription);

                itemmodelDescriptionJavaLangObjectNull = (itemmodelDescription) != (null);
                if (itemmodelDescriptionJavaLangObjectNull) {




                    // read itemmodel.description.get()
                    itemmodelDescriptionJavaLangStringItemmodel = itemmodelDescription.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (itemmodelJavaLangObjectNull) {
                    // read itemmodel.isNew
                    itemmodelIsNew1 = itemmodel.isNew;
                }
                updateRegistration(2, itemmodelIsNew1);

                // A null model or isNew field leaves the flag false, which hides mboundView2 with
                // GONE.
                if (itemmodelIsNew1 != null) {
                    // read itemmodel.isNew.get()
                    itemmodelIsNew = itemmodelIsNew1.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(itemmodelIsNew) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read itemmodel.isNew.get() ? View.VISIBLE : View.GONE
                    itemmodelIsNewViewVisibilityVISIBLEViewVisibilityGONE = ((itemmodelIsNew) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidate (0x10), so the click listener and the two text
            // watchers feeding the inverse listeners are installed once and survive model changes.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback22);
            // Only the after-change callback is supplied; the before-change and on-change slots
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView15, null, null, null, textView15androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Fires for a title change (0x1), a new model (0x8) or a full invalidate (0x10).
            TextViewBindingAdapter.setText(this.textView15, itemmodelTitleJavaLangStringItemmodel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemmodelDescriptionJavaLangStringItemmodel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(itemmodelIsNewViewVisibilityVISIBLEViewVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemmodel.title
        flag 1 (0x2L): itemmodel.description
        flag 2 (0x4L): itemmodel.isNew
        flag 3 (0x8L): itemmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): itemmodel.isNew.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): itemmodel.isNew.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
