/*
 * Binds a transaction-history screen to a TransactionHistoryViewModel. It shows or hides the
 * filter bar, list, first-load and page-load spinners, empty-state panel and footer, and fills the
 * filter date text and the empty-state title and description. Six view-model observables are
 * registered under local ids 0–5, and a change to one sets its bit in mDirtyFlags through
 * onFieldChange. Setting the view model sets bit 0x40 and invalidateAll sets bit 0x80.
 * executeBindings takes and clears those bits, reads only the observables whose group mask is hit,
 * adds branch bits for derived values, and updates only the views whose masks are set. A tap on
 * the filter bar launches a RefreshEmitter coroutine in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.RecordFilter;

import app.driver.RefreshEmitter;
import app.driver.TransactionHistoryViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;



import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentTransactionHistoryBindingImpl extends FragmentTransactionHistoryBinding implements ClickCallbackHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0–5 stand for the observables with local ids 0–5, bit 6 (0x40) for the view-model
     * variable and bit 7 (0x80) for a full invalidate. Higher bits are only set on
     * executeBindings' local copy, to record which branch a derived value took. Every read or
     * write of this field is done under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Single click listener for the filter bar, built once in the constructor with this binding as
     * its handler; it is attached only on a full rebind.
     */
    private final View.OnClickListener mCallback218;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Filter bar: visible only while the view model's hasFilter is true, and tapping it triggers a
     * refresh.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Spinner shown while the first tab is loading; it is the inverse of the list's visibility.
     */
    @NonNull
    private final ProgressBar mboundView3;
    /**
     * Empty-state panel, hidden when the isEmpty observable is false.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Spinner shown while loadingOtherTab is true.
     */
    @NonNull
    private final ProgressBar mboundView7;
    /**
     * Footer text, shown only when the list is non-empty and neither loading flag is set.
     */
    @NonNull
    private final TextView mboundView8;

    static {
        // With no included layouts and no id-only views, mapBindings fills the bindings array from
        // tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped; the private constructor reads index 0 as the root LinearLayout and
        // index 9 as the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, FragmentTransactionHistoryBindingImpl.sIncludes, FragmentTransactionHistoryBindingImpl.sViewsWithIds));
    }

    private FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots match the registration ids 0–5 used in executeBindings; the four
        // public views go to the superclass.
        super(bindingComponent, root, 6, (RecyclerView) bindings[9], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5]);
        // This value is replaced by invalidateAll at the end of the constructor, which leaves only
        // bit 0x80 set.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.tvFilterDateRange.setTag(null);
        this.tvTransactionEmptyDescription.setTag(null);
        this.tvTransactionEmptyTitle.setTag(null);
        this.setRootTag(root);
        // The ClickCallback is given this binding as its handler.
        this.mCallback218 = new ClickCallback(this, 1, 1);
        // Schedules the first full pass, which sets every view's state and attaches the click
        // listener.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is not checked because mCallback218 is the only callback created here; with no
        // view model set, a tap does nothing.
        TransactionHistoryViewModel viewmodel = this.mViewmodel;
        if (viewmodel != null) {
            // The coroutine runs in the view model's scope, so it is cancelled when that view
            // model is cleared instead of being tied to the view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshEmitter(viewmodel, null));
        }
    }

    // Each bit of the dirty flags marks an observable or a value derived from one that has to be rebound.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TransactionHistoryViewModel viewmodel = this.mViewmodel;
        int type;
        boolean isTypeTwo;
        int recordFilterVisibility;
        ObservableBoolean isPageLoadingField;
        boolean isPageLoading;
        int pageLoadingVisibility;
        ObservableBoolean isLoadingField;
        boolean isLoading;
        int emptyVisibility;
        boolean isNotEmpty;
        RecordFilter recordFilter;
        int listVisibility;
        int loadingVisibility;
        // If none of the eight primary bits is set, every read is skipped and the defaults in the
        // final else branch are used.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc1 is the tab bit, the view-model bit and the full-rebind bit; any of them means
            // the tab-dependent texts must be recomputed.
            long typeFlags = dirtyFlags & 0xc1L;
            if (typeFlags != 0L) {
                ObservableInt typeField;
                if (viewmodel != null) {
                    typeField = viewmodel.getSelectedTab();
                }
                else {
                    typeField = null;
                }

                // Registering again on each pass keeps the listener on the current view model's
                // field after the view model is swapped.
                this.updateRegistration(0, typeField);
                if (typeField != null) {
                    type = typeField.get();
                }
                else {
                    type = 0;
                }

                isTypeTwo = type == 2;
                if (typeFlags != 0L) {
                    if (isTypeTwo) {
                        // The 0x40100000 branch bits enable the type==1 string lookups further
                        // down. The 0x80200000 bits mark the type-2 case, which uses fixed strings
                        // instead.
                        dirtyFlags |= 0x80200000L;
                    }
                    else {
                        dirtyFlags |= 0x40100000L;
                    }
                }
            }
            else {
                type = 0;
                isTypeTwo = false;
            }

            // The hasFilter observable is read only for its own bit, the view-model bit or the
            // full-rebind bit (0xc2).
            long recordFilterEnabledFlags = dirtyFlags & 0xc2L;
            if (recordFilterEnabledFlags != 0L) {
                ObservableBoolean recordFilterEnabledField;
                if (viewmodel != null) {
                    recordFilterEnabledField = viewmodel.getHasFilter();
                }
                else {
                    recordFilterEnabledField = null;
                }

                this.updateRegistration(1, recordFilterEnabledField);
                boolean recordFilterEnabled;
                if (recordFilterEnabledField != null) {
                    recordFilterEnabled = recordFilterEnabledField.get();
                }
                else {
                    recordFilterEnabled = false;
                }

                if (recordFilterEnabledFlags != 0L) {
                    if (recordFilterEnabled) {
                        dirtyFlags |= 131072L;
                    }
                    else {
                        dirtyFlags |= 65536L;
                    }
                }

                // Visibility values follow View: true gives 0 (VISIBLE) and false gives 8 (GONE).
                recordFilterVisibility = recordFilterEnabled ? 0 : 8;
            }
            else {
                recordFilterVisibility = 0;
            }

            long pageLoadingFlags = dirtyFlags & 0xc4L;
            if (pageLoadingFlags != 0L) {
                if (viewmodel != null) {
                    isPageLoadingField = viewmodel.getLoadingOtherTab();
                }
                else {
                    isPageLoadingField = null;
                }

                // A null field passed on unregisters local id 2, so a missing view model leaves no
                // stale listener.
                this.updateRegistration(2, isPageLoadingField);
                if (isPageLoadingField != null) {
                    isPageLoading = isPageLoadingField.get();
                }
                else {
                    isPageLoading = false;
                }

                if (pageLoadingFlags != 0L) {
                    if (isPageLoading) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                pageLoadingVisibility = isPageLoading ? 0 : 8;
            }
            else {
                isPageLoadingField = null;
                pageLoadingVisibility = 0;
                isPageLoading = false;
            }

            // Mask 0xc8 covers the first-tab loading flag; its visibilities are applied together
            // to the spinner and the list.
            long loadingFlags = dirtyFlags & 0xc8L;
            if (loadingFlags != 0L) {
                if (viewmodel != null) {
                    isLoadingField = viewmodel.getLoadingFirstTab();
                }
                else {
                    isLoadingField = null;
                }

                this.updateRegistration(3, isLoadingField);
                if (isLoadingField != null) {
                    isLoading = isLoadingField.get();
                }
                else {
                    isLoading = false;
                }

                if (loadingFlags != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x20002000L;
                    }
                    else {
                        dirtyFlags |= 0x10001000L;
                    }
                }

                // Example: while loading, the list gets 8 (GONE) and the spinner gets 0 (VISIBLE),
                // and the reverse once loading ends.
                listVisibility = isLoading ? 8 : 0;
                loadingVisibility = isLoading ? 0 : 8;
            }
            else {
                isLoadingField = null;
                isLoading = false;
                listVisibility = 0;
                loadingVisibility = 0;
            }

            // Mask 0xdc is wider than the isEmpty mask (0xd0), because the footer also depends on
            // both loading flags.
            if ((dirtyFlags & 0xdcL) != 0L) {
                ObservableBoolean isEmptyField;
                if (viewmodel != null) {
                    isEmptyField = viewmodel.isEmpty();
                }
                else {
                    isEmptyField = null;
                }

                this.updateRegistration(4, isEmptyField);
                boolean isEmpty;
                if (isEmptyField != null) {
                    isEmpty = isEmptyField.get();
                }
                else {
                    isEmpty = false;
                }

                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (isEmpty) {
                        dirtyFlags |= 134217728L;
                    }
                    else {
                        dirtyFlags |= 67108864L;
                    }
                }

                // Only 0 or 8 can result, and it is applied only when 0xd0 is set. For example,
                // isEmpty false gives 8 (panel hidden) and isEmpty true gives 0.
                emptyVisibility = (dirtyFlags & 0xd0L) != 0L && !isEmpty ? 8 : 0;
                isNotEmpty = !isEmpty;
                // Bit 0x80000 records that the list is non-empty, which lets the loading check
                // below run.
                if ((dirtyFlags & 0xdcL) != 0L) {
                    if (isNotEmpty) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            else {
                emptyVisibility = 0;
                isNotEmpty = false;
            }

            // Mask 0xe0 covers the filter value; a null view model or null field yields a null
            // RecordFilter.
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<RecordFilter> recordFilterField;
                if (viewmodel != null) {
                    recordFilterField = viewmodel.getFilter();
                }
                else {
                    recordFilterField = null;
                }

                this.updateRegistration(5, recordFilterField);
                if (recordFilterField != null) {
                    recordFilter = recordFilterField.get();
                }
                else {
                    recordFilter = null;
                }
            }
            else {
                recordFilter = null;
            }
        }
        else {
            // Defaults for a pass with no primary bit set; nothing reads them, because every view
            // update below is guarded by a mask from the same bits.
            recordFilter = null;
            isPageLoadingField = null;
            isLoadingField = null;
            recordFilterVisibility = 0;
            pageLoadingVisibility = 0;
            type = 0;
            isPageLoading = false;
            isLoading = false;
            listVisibility = 0;
            emptyVisibility = 0;
            isTypeTwo = false;
            isNotEmpty = false;
            loadingVisibility = 0;
        }

        String descriptionText;
        String titleText;
        // These strings are computed only when the tab is not 2, chosen by whether the tab is 1.
        if ((dirtyFlags & 0x40100000L) != 0L) {
            boolean isTypeOne = type == 1;
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (isTypeOne) {
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (isTypeOne) {
                    dirtyFlags |= 33554432L;
                }
                else {
                    dirtyFlags |= 16777216L;
                }
            }

            if ((dirtyFlags & 0x100000L) != 0L) {
                // The description resource depends only on whether the selected tab is 1.
                descriptionText = this.tvTransactionEmptyDescription.getResources().getString((isTypeOne ? 2131952684 : 2131952682));
            }
            else {
                descriptionText = null;
            }

            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (isTypeOne) {
                    titleText = this.tvTransactionEmptyTitle.getResources().getString(2131952685);
                }
                else {
                    titleText = this.tvTransactionEmptyTitle.getResources().getString(2131952683);
                }
            }
            else {
                titleText = null;
            }
        }
        else {
            descriptionText = null;
            titleText = null;
        }

        boolean notEmptyAndNotLoading;
        // Only reached when the list is non-empty. The field is fetched again because the 0xc8
        // branch may have been skipped, for example when only isEmpty changed, which leaves
        // isLoadingField null.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewmodel != null) {
                isLoadingField = viewmodel.getLoadingFirstTab();
            }

            this.updateRegistration(3, isLoadingField);
            if (isLoadingField != null) {
                isLoading = isLoadingField.get();
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x20002000L;
                }
                else {
                    dirtyFlags |= 0x10001000L;
                }
            }

            notEmptyAndNotLoading = !isLoading;
        }
        else {
            notEmptyAndNotLoading = false;
        }

        // Combines the two checks: notEmptyAndNotLoading stays true only if the list is non-empty
        // and the first tab is not loading.
        long loadedStateFlags = dirtyFlags & 0xdcL;
        if (loadedStateFlags != 0L) {
            if (!isNotEmpty) {
                notEmptyAndNotLoading = false;
            }

            if (loadedStateFlags != 0L) {
                if (notEmptyAndNotLoading) {
                    // Bit 0x800 lets the loadingOtherTab check below run only when the first two
                    // footer conditions already hold.
                    dirtyFlags |= 2048L;
                }
                else {
                    dirtyFlags |= 1024L;
                }
            }
        }
        else {
            notEmptyAndNotLoading = false;
        }

        String emptyDescription;
        String emptyTitle;
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Tab 2 overrides both texts with fixed resources; any other tab uses the type==1
            // choice computed above.
            if (isTypeTwo) {
                emptyDescription = this.tvTransactionEmptyDescription.getResources().getString(2131952686);
            }
            else {
                emptyDescription = descriptionText;
            }

            if (isTypeTwo) {
                emptyTitle = this.tvTransactionEmptyTitle.getResources().getString(2131952687);
            }
            else {
                emptyTitle = titleText;
            }
        }
        else {
            emptyDescription = null;
            emptyTitle = null;
        }

        boolean showFooter;
        if ((dirtyFlags & 0x800L) != 0L) {
            // As with the first-tab flag, loadingOtherTab is fetched again here because its own
            // branch may have been skipped.
            if (viewmodel != null) {
                isPageLoadingField = viewmodel.getLoadingOtherTab();
            }

            this.updateRegistration(2, isPageLoadingField);
            if (isPageLoadingField != null) {
                isPageLoading = isPageLoadingField.get();
            }

            if ((dirtyFlags & 0xc4L) != 0L) {
                if (isPageLoading) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            showFooter = !isPageLoading;
        }
        else {
            showFooter = false;
        }

        // Example: non-empty, first tab idle and other tab loading gives notEmptyAndNotLoading
        // true and showFooter false, so the footer gets 8 (GONE).
        long footerFlags = dirtyFlags & 0xdcL;
        int footerVisibility;
        if (footerFlags != 0L) {
            if (!notEmptyAndNotLoading) {
                showFooter = false;
            }

            if (footerFlags != 0L) {
                if (showFooter) {
                    dirtyFlags |= 8388608L;
                }
                else {
                    dirtyFlags |= 4194304L;
                }
            }

            footerVisibility = showFooter ? 0 : 8;
        }
        else {
            footerVisibility = 0;
        }

        if ((dirtyFlags & 0xc2L) != 0L) {
            this.mboundView1.setVisibility(recordFilterVisibility);
        }

        // Only a full rebind (0x80) attaches the listener, because mCallback218 never changes.
        if ((dirtyFlags & 0x80L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback218);
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            this.mboundView3.setVisibility(loadingVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

        if ((dirtyFlags & 0xd0L) != 0L) {
            this.mboundView4.setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 0xc4L) != 0L) {
            this.mboundView7.setVisibility(pageLoadingVisibility);
        }

        if ((dirtyFlags & 0xdcL) != 0L) {
            this.mboundView8.setVisibility(footerVisibility);
        }

        if ((dirtyFlags & 0xe0L) != 0L) {
            // A null RecordFilter is passed on when no view model or filter value is set.
            DataBindingUtilsKt.setFilterDateText(this.tvFilterDateRange, recordFilter);
        }

        if ((dirtyFlags & 0xc1L) != 0L) {
            // Both texts are null when no view model is set and the tab defaults to 0.
            TextViewBindingAdapter.setText(this.tvTransactionEmptyDescription, emptyDescription);
            TextViewBindingAdapter.setText(this.tvTransactionEmptyTitle, emptyTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x40 or 0x80, counts as pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 0x80 lies in every group mask and alone forces every
            // value to be recomputed.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration ids 0–5 to their handlers; an unknown id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewmodelType((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onChangeViewmodelRecordFilterEnabled((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onChangeViewmodelIsPageLoading((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onChangeViewmodelIsLoading((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return this.onChangeViewmodelIsEmpty((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return this.onChangeViewmodelRecordFilter((ObservableField<RecordFilter>) object, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeViewmodelIsEmpty(ObservableBoolean viewmodelIsEmpty, int fieldId) {
        // Only fieldId 0 marks the observable dirty; true asks data binding to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewmodelIsPageLoading(ObservableBoolean viewmodelIsPageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewmodelIsLoading(ObservableBoolean viewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewmodelType(ObservableInt viewmodelType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewmodelRecordFilterEnabled(ObservableBoolean viewmodelRecordFilterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewmodelRecordFilter(ObservableField<RecordFilter> viewmodelRecordFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 33 is the only one this binding accepts; any other id is reported as not
        // handled.
        if (33 == variableId) {
            this.setViewmodel((TransactionHistoryViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public void setViewmodel(TransactionHistoryViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x40 is in every group mask, so a new view model causes all six observables to
            // be read again and re-registered.
            this.mDirtyFlags |= 0x40L;
        }

        // Listeners on this binding are told about the change to variable 33 before the rebind is
        // scheduled.
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
}
