/*
 * Shows content page text in one of two views. The content string goes to both the MarkdownView
 * and the WebView, while the markdown flag decides which of the two is visible. setViewModel and
 * the two observables only set dirty bits: 0x1 for content, 0x2 for the markdown flag, 0x4 for the
 * model and 0x8 for a full rebind. executeBindings re-reads what those bits cover, re-registers
 * the observables, and applies visibility and content as separate steps.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import contentpage.ContentPageViewModel;

import us.feras.mdv.MarkdownView;

public class FragmentContentPageContentBindingImpl extends FragmentContentPageContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 3 slots: 0 is the root, 1 the WebView and 2 the MarkdownView; sViewsWithIds is null, so all
     * three are found by tag.
     */
    public FragmentContentPageContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContentPageContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the content string from getTitle and 1 for the flag from
        // getMarkdown.
        super(bindingComponent, root, 2
            , (MarkdownView) bindings[2]
            , (WebView) bindings[1]
            );
        this.markdownView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in both masks, 0xd and 0xe, so a full rebind refreshes both the content and the
     * visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (32 == variableId) {
            setViewModel((ContentPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is also in both masks, so a new or null model reloads content and visibility. With
     * null, the content becomes null and the markdown flag reads as false.
     */
    @Override
    public void setViewModel(@Nullable ContentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot 0 maps to content changes and slot 1 to the markdown flag; these must match the
     * updateRegistration slots in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMarkdownMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, marks the bit; other ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarkdownMode(ObservableBoolean ViewModelMarkdownMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during this pass start a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ContentPageViewModel ViewModel = mViewModel;
            ObservableBoolean ViewModelMarkdownMode = null;
            String viewModelContentGet = null;
            int markdownViewVisibility = 0;
            int webViewVisibility;

        // 0xf covers any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means content, model or full rebind; a change to the markdown flag alone skips
            // this read and the content update.
            if ((dirtyFlags & 0xdL) != 0) {

                    ObservableField<String> ViewModelContent = null;
                    if (ViewModel != null) {
                        // read viewModel.content
                        ViewModelContent = ViewModel.getTitle();
                    }
                    // Points slot 0 at getTitle's observable, or clears the slot when that is
                    // null.
                    updateRegistration(0, ViewModelContent);


                    if (ViewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = ViewModelContent.get();
                    } else {
                        viewModelContentGet = null;
                    }
            } else {
                viewModelContentGet = null;
            }
            // 0xe means markdown flag, model or full rebind; a change to the content alone leaves
            // the visibilities untouched.
            long markdownModeDirtyFlags = dirtyFlags & 0xeL;
            if (markdownModeDirtyFlags != 0) {

                    if (ViewModel != null) {
                        // read viewModel.markdownMode
                        ViewModelMarkdownMode = ViewModel.getMarkdown();
                    }
                    // Slot 1 follows getMarkdown's observable, so toggling it triggers
                    // onChangeViewModelMarkdownMode and a rebind.
                    updateRegistration(1, ViewModelMarkdownMode);


                    boolean viewModelMarkdownModeGet;
                    if (ViewModelMarkdownMode != null) {
                        // read viewModel.markdownMode.get()
                        viewModelMarkdownModeGet = ViewModelMarkdownMode.get();
                    } else {
                        viewModelMarkdownModeGet = false;
                    }

                if(markdownModeDirtyFlags != 0) {
                    if (viewModelMarkdownModeGet) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // markdown content is shown in the MarkdownView, anything else in the WebView
                webViewVisibility = viewModelMarkdownModeGet ? 8 : 0;
                // Worked cases: with the flag true, webView is 8 (GONE) and markdownView keeps 0
                // (VISIBLE); with the flag false, webView is 0 and markdownView is 8.
                if (!viewModelMarkdownModeGet) {
                    markdownViewVisibility = 8;
                }
            } else {
                // These defaults are never applied, because the visibility writes below test the
                // same 0xe mask.
                webViewVisibility = 0;
            }
        } else {
            webViewVisibility = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.markdownView.setVisibility(markdownViewVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views get the same string on every content update, null included; only their
            // visibility differs.
            DataBindingUtilsKt.setContentPageContent(this.markdownView, viewModelContentGet);
            DataBindingUtilsKt.setContentPageContent(this.webView, viewModelContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.markdownMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
