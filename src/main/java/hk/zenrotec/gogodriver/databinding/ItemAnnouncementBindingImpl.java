/*
 * Binds an announcement row by showing the item model's ObservableField text in text1.
 * setItemmodel and the field's change callback mark bits in mDirtyFlags (0x2 for the model, 0x1
 * for the text, 0x4 for a full refresh) and request a rebind. executeBindings then re-reads the
 * text and writes it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import contentpage.ItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hk.zenrotec.gogodriver.BR;

public class ItemAnnouncementBindingImpl extends ItemAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and text1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model's text observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // A full refresh on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit.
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
        // Id 16 is the item model variable. Other ids return false.
        if (16 == variableId) {
            setItemmodel((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(@Nullable ItemViewModel Itemmodel) {
        // A null model is allowed and later leads to null text.
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the text field, is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemmodelText(androidx.databinding.ObservableField<java.lang.String> ItemmodelText, int fieldId) {
        // ObservableField.set notifies with BR._all only when the value actually changes, and that
        // notice sets bit 0x1.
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
        // Copying and clearing happen under the lock, so a change during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemmodelTextGet = null;
        ItemViewModel itemmodel = mItemmodel;
        androidx.databinding.ObservableField<java.lang.String> itemmodelText = null;

        // 0x7 covers every bit, so any change re-reads the text. For example, a text change (0x1)
        // re-reads and re-registers the same observable.
        if (((dirtyFlags & 0x7L) != 0)) {


                if (itemmodel != null) {
                    // read itemmodel.text
                    itemmodelText = itemmodel.getText();
                }
                // Moves the callback to the current model's text field. A null field only
                // unregisters.
                updateRegistration(0, itemmodelText);


                // A null model or field leaves the text null.
                if (itemmodelText != null) {
                    // read itemmodel.text.get()
                    itemmodelTextGet = itemmodelText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter skips the write when the new text has the same content, so an extra pass
            // does not reset the view.
            TextViewBindingAdapter.setText(this.text1, itemmodelTextGet);
        }
    }
}
