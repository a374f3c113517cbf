/*
 * Binds the wallet-history layout: a root LinearLayout, two included loading placeholders, a
 * RecyclerView and an empty-state LinearLayout with title and description. Setters store
 * hasHistory (bit 0x1) or isLoading (bit 0x2) and request a rebind; 0x4 means rebind everything.
 * executeBindings shows the placeholders while loading, the list when not loading and there is
 * history, and the empty state when neither. The included bindings are invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutWalletHistoryBindingImpl extends LayoutWalletHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the bindings-array size: root 0, list 1, empty-state container 2, placeholders 3
        // and 4, texts 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under parent slot 0 and use the same loading layout, filling slots 3
        // and 4.
        sIncludes.setIncludes(0,
            new String[] {"item_transaction_history_loading", "item_transaction_history_loading"},
            new int[] {3, 4},
            new int[] {2131558751, 2131558751});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 becomes the empty-state title and slot 6 the description in the super call.
        sViewsWithIds.put(2131363508, 5);
        sViewsWithIds.put(2131363507, 6);
    }

    /**
     * Despite its name, this is the first included loading binding (slot 3); the root is
     * mboundView01.
     */
    private final ItemTransactionHistoryLoadingBinding mboundView0;

    @NonNull
    private final LinearLayout mboundView01;

    private final ItemTransactionHistoryLoadingBinding mboundView02;

    @NonNull
    private final LinearLayout mboundView2;

    public LayoutWalletHistoryBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutWalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ItemTransactionHistoryLoadingBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ItemTransactionHistoryLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the first pass rebinds them fully.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 10 match those passed to notifyPropertyChanged in the setters.
        if (6 == variableId) {
            setHasHistory((boolean) variable);
        }
        else if (10 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasHistory(boolean HasHistory) {
        this.mHasHistory = HasHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings observe the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasHistory = mHasHistory;
        boolean isLoading = mIsLoading;
        boolean notLoading = false;
        int emptyStateVisibility = 0;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (isLoading) {
                        // These higher bits only record which branch ran; later group tests use
                        // masks 0x7 and 0x6.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            // read !isLoading
            notLoading = !isLoading;
            if ((dirtyFlags & 0x7L) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: isLoading false and hasHistory false show the empty state and hide the list.
        // isLoading true hides both, whatever hasHistory is.
        if ((dirtyFlags & 0x7L) != 0) {

            // read isLoading || hasHistory
            boolean loadingOrHasHistory = (isLoading) || (hasHistory);
            // read !isLoading && hasHistory
            boolean showHistory = (notLoading) && (hasHistory);

            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingOrHasHistory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (showHistory) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read isLoading || hasHistory ? View.GONE : View.VISIBLE
            emptyStateVisibility = ((loadingOrHasHistory) ? (View.GONE) : (View.VISIBLE));
            // read !isLoading && hasHistory ? View.VISIBLE : View.GONE
            recyclerViewVisibility = ((showHistory) ? (View.VISIBLE) : (View.GONE));
        }
        // The placeholders depend only on isLoading or a full rebind, so a change to hasHistory
        // alone leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setIsVisible(isLoading);
            this.mboundView02.setIsVisible(isLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(emptyStateVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Runs after setIsVisible above, so the children apply the new value in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    /**
     * Every access is under synchronized(this). The constructor's invalidateAll replaces this
     * value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
