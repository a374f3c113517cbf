/*
 * Binds a StickerViewModel to a sticker screen. Four observable fields on the view model feed the
 * header and footer text, the two side images, the visibility of each image's companion view, and
 * whether one button is enabled. Observable changes and setViewModel only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * affected fields, re-registers listeners on them and writes the views. Seven click listeners send
 * taps through ClickCallback into _internalCallbackOnClick, which either clears a photo field
 * directly or launches a coroutine task in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import elnero.sticker.FallbackUploadTask;
import elnero.sticker.FetchStickerTask;
import elnero.sticker.StickerUnitEmitter;
import elnero.sticker.StickerViewModel;
import elnero.sticker.ToggleLoadingTask;
import elnero.sticker.UploadPhotosTask;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.ui.button.Button;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * Implements ClickCallbackHandler so that one switch on a source id serves every clickable view of
 * this layout.
 */
public class FragmentStickerBindingImpl extends FragmentStickerBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives four view ids fixed slots 10 to 13 in the bindings array that mapBindings fills; the
     * private constructor reads exactly those slots for the base-class views.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final Button mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * One listener per clickable view; which view gets which listener is decided in
     * executeBindings, only on a full rebind.
     */
    private final View.OnClickListener mCallback314;
    private final View.OnClickListener mCallback316;
    private final View.OnClickListener mCallback318;
    private final View.OnClickListener mCallback313;
    private final View.OnClickListener mCallback315;
    private final View.OnClickListener mCallback317;
    private final View.OnClickListener mCallback319;
    /**
     * Written under synchronized(this) by the change handlers, setViewModel and invalidateAll, and
     * swapped to zero by executeBindings; a nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362766, 10);
        sViewsWithIds.put(2131363451, 11);
        sViewsWithIds.put(2131363519, 12);
        sViewsWithIds.put(2131362760, 13);
    }

    public FragmentStickerBindingImpl(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 14 is the size of the bindings array, which covers slots 0 to 13 read by the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, FragmentStickerBindingImpl.sIncludes, FragmentStickerBindingImpl.sViewsWithIds));
    }

    private FragmentStickerBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldIds 0 to 3 in onFieldChange;
        // slots 9, 2, 4, 13, 10, 11 and 12 go to the base-class view fields.
        super(dataBindingComponent, view, 4, (Button)bindings[9], (ImageView)bindings[2], (ImageView)bindings[4], (LinearLayout)bindings[13], (LinearLayout)bindings[10], (TextView)bindings[11], (TextView)bindings[12]);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // Each mapped view's tag is reset to null once mapBindings has placed it in the array.
        this.btnBreak.setTag((Object)null);
        this.ivLeftSideImage.setTag((Object)null);
        this.ivRightSideImage.setTag((Object)null);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mboundView1 = (TextView)bindings[1]).setTag((Object)null);
        (this.mboundView3 = (ImageView)bindings[3]).setTag((Object)null);
        (this.mboundView5 = (ImageView)bindings[5]).setTag((Object)null);
        (this.mboundView6 = (TextView)bindings[6]).setTag((Object)null);
        (this.mboundView7 = (Button)bindings[7]).setTag((Object)null);
        (this.mboundView8 = (TextView)bindings[8]).setTag((Object)null);
        // Attaches this binding to the root view's tag.
        this.setRootTag(view);
        // Each callback reports its source id (1-7) to _internalCallbackOnClick
        this.mCallback314 = new ClickCallback(this, 2, 1);
        this.mCallback316 = new ClickCallback(this, 4, 1);
        this.mCallback318 = new ClickCallback(this, 6, 1);
        this.mCallback313 = new ClickCallback(this, 1, 1);
        this.mCallback315 = new ClickCallback(this, 3, 1);
        this.mCallback317 = new ClickCallback(this, 5, 1);
        this.mCallback319 = new ClickCallback(this, 7, 1);
        // Schedules the first full bind; until executeBindings runs, no listener or value has been
        // written to any view.
        this.invalidateAll();
    }

    /**
     * Marks bit 3 (0x8) only when fieldId is 0 and returns true so a rebind follows; any other
     * field id leaves the flags unchanged and returns false. The three handlers below follow the
     * same rule for their own bit.
     */
    private boolean onChangeViewModelIsLoading(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Left photo uses bit 1 (0x2).
     */
    private boolean onChangeViewModelLeftSidePhoto(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Previous submission uses bit 0 (0x1).
     */
    private boolean onChangeViewModelPreviousSubmission(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Right photo uses bit 2 (0x4).
     */
    private boolean onChangeViewModelRightSidePhoto(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every case reads mViewModel once and does nothing when it is null, so clicks that arrive
     * before setViewModel are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Ids map to views through executeBindings: 1 left image, 2 mboundView3, 3 right image, 4
        // mboundView5, 5 mboundView6, 6 the button mboundView7, 7 btnBreak.
        switch (sourceId) {
            case 1: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    // Marks the left side as selected and launches ToggleLoadingTask with true;
                    // case 3 does the same for the right side with false.
                    mViewModel.isLeftSideSelected = true;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleLoadingTask(mViewModel, true, null));
                }
                break;
            }
            case 2: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    // Clearing the field makes onChangeViewModelLeftSidePhoto mark bit 1, so the
                    // next bind finds a null bitmap and hides mboundView3 (visibility 8). This is
                    // the same view that was just tapped, since it is only visible while a left
                    // photo is set.
                    mViewModel.leftSidePhoto.set(null);
                    return;
                }
                break;
            }
            case 3: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.isLeftSideSelected = false;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleLoadingTask(mViewModel, false, null));
                    return;
                }
                break;
            }
            case 4: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.rightSidePhoto.set(null);
                    return;
                }
                break;
            }
            case 5: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStickerTask(mViewModel, null));
                    return;
                }
                break;
            }
            case 6: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    // Both paths are read before anything is launched, and loading is switched on
                    // first; via bit 3 the next bind then disables mboundView7, the button that
                    // triggered this case.
                    final String leftPath = mViewModel.leftSidePhotoPath;
                    final String rightPath = mViewModel.rightSidePhotoPath;
                    final ObservableBoolean isLoading = mViewModel.isLoading();
                    isLoading.set(true);
                    if (leftPath != null && rightPath != null) {
                        // On this path the method leaves loading set to true.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadPhotosTask(mViewModel, leftPath, rightPath, null));
                        return;
                    }
                    // launch does not wait for the task to finish, so loading is switched back off
                    // while FallbackUploadTask may still be running.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FallbackUploadTask(mViewModel, null));
                    isLoading.set(false);
                    return;
                }
                break;
            }
            case 7: {
                final StickerViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    // Triggered by btnBreak.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickerUnitEmitter(mViewModel, null));
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copying and zeroing the flags under the lock before reading anything means a change that
     * lands during this pass sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StickerViewModel mViewModel = this.mViewModel;
        String headerText = null;
        String footerText = null;
        Bitmap leftBitmap = null;
        Bitmap rightBitmap = null;
        int leftVisibility = 0;
        int rightVisibility = 0;
        int buttonEnabled = 0;
        // Bits 0-3 track the observable fields, bit 4 the view model and bit 5 a full rebind
        if ((0x3FL & mDirtyFlags) != 0x0L) {
            // Mask 0x31 is bit 0 plus the view-model and full-rebind bits. For example,
            // setViewModel sets 0x10, and 0x10 & 0x31 is nonzero, so a new view model recomputes
            // this block; the other three masks include 0x10 as well.
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                ObservableField previousSubmission;
                if (mViewModel != null) {
                    previousSubmission = mViewModel.previousSubmission;
                }
                else {
                    previousSubmission = null;
                }
                // Moves slot 0's listener to the current field, dropping the one on a previous
                // view model's field; a null field only unregisters.
                this.updateRegistration(0, previousSubmission);
                String submission = null;
                if (previousSubmission != null) {
                    submission = (String)previousSubmission.get();
                }
                // Header and footer come from the same resource with the same argument and are
                // written together, so they always show the same text.
                footerText = this.mboundView8.getResources().getString(2131955209, new Object[] { submission });
                headerText = this.mboundView1.getResources().getString(2131955209, new Object[] { submission });
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                ObservableField leftSidePhoto;
                if (mViewModel != null) {
                    leftSidePhoto = mViewModel.leftSidePhoto;
                }
                else {
                    leftSidePhoto = null;
                }
                this.updateRegistration(1, leftSidePhoto);
                if (leftSidePhoto != null) {
                    leftBitmap = (Bitmap)leftSidePhoto.get();
                }
                int leftMissing;
                // A null bitmap, including when there is no view model, gives visibility 8
                // (View.GONE) to mboundView3; a bitmap gives 0 (View.VISIBLE).
                if (leftBitmap == null) {
                    leftMissing = 1;
                }
                else {
                    leftMissing = 0;
                }
                if ((mDirtyFlags & 0x32L) != 0x0L) {
                    long leftFlag;
                    if (leftMissing != 0) {
                        leftFlag = 512L;
                    }
                    else {
                        leftFlag = 256L;
                    }
                    mDirtyFlags |= leftFlag;
                }
                int visibility;
                if (leftMissing != 0) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
                leftVisibility = visibility;
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                ObservableField rightSidePhoto;
                if (mViewModel != null) {
                    rightSidePhoto = mViewModel.rightSidePhoto;
                }
                else {
                    rightSidePhoto = null;
                }
                // Mirrors the left block with slot 2, controlling mboundView5.
                this.updateRegistration(2, rightSidePhoto);
                if (rightSidePhoto != null) {
                    rightBitmap = (Bitmap)rightSidePhoto.get();
                }
                int rightMissing;
                if (rightBitmap == null) {
                    rightMissing = 1;
                }
                else {
                    rightMissing = 0;
                }
                if ((mDirtyFlags & 0x34L) != 0x0L) {
                    long rightFlag;
                    if (rightMissing != 0) {
                        rightFlag = 2048L;
                    }
                    else {
                        rightFlag = 1024L;
                    }
                    mDirtyFlags |= rightFlag;
                }
                int visibility2;
                if (rightMissing != 0) {
                    visibility2 = 8;
                }
                else {
                    visibility2 = 0;
                }
                rightVisibility = visibility2;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                ObservableBoolean loading;
                if (mViewModel != null) {
                    loading = mViewModel.isLoading();
                }
                else {
                    loading = null;
                }
                // With no view model, isLoading defaults to false, so the button starts enabled.
                this.updateRegistration(3, loading);
                boolean isLoading;
                if (loading != null) {
                    isLoading = loading.get();
                }
                else {
                    isLoading = false;
                }
                if ((mDirtyFlags & 0x38L) != 0x0L) {
                    long loadingFlag;
                    if (isLoading) {
                        loadingFlag = 128L;
                    }
                    else {
                        loadingFlag = 64L;
                    }
                    mDirtyFlags |= loadingFlag;
                }
                // 1 exactly when not loading: after case 6 sets loading to true, bit 3 is marked
                // and the next pass yields 0, disabling mboundView7.
                buttonEnabled = ((isLoading ^ true) ? 1 : 0);
            }
        }
        // Listeners are attached only when bit 5 is set; a new view model does not need them
        // again, because each callback reads mViewModel at click time.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.btnBreak, this.mCallback319);
            ViewBindingAdapter.setOnClick(this.ivLeftSideImage, this.mCallback313);
            ViewBindingAdapter.setOnClick(this.ivRightSideImage, this.mCallback315);
            ViewBindingAdapter.setOnClick(this.mboundView3, this.mCallback314);
            ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback316);
            ViewBindingAdapter.setOnClick(this.mboundView6, this.mCallback317);
            ViewBindingAdapter.setOnClick(this.mboundView7, this.mCallback318);
        }
        // Each view write uses the same mask as the block that computed its value, so a field not
        // recomputed this pass is not overwritten with its null or 0 default.
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            DataBindingUtilsKt.setImageBitmap(this.ivLeftSideImage, leftBitmap);
            this.mboundView3.setVisibility(leftVisibility);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            DataBindingUtilsKt.setImageBitmap(this.ivRightSideImage, rightBitmap);
            this.mboundView5.setVisibility(rightVisibility);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, headerText);
            TextViewBindingAdapter.setText(this.mboundView8, footerText);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            DataBindingUtilsKt.enabled(this.mboundView7, buttonEnabled != 0);
        }
    }

    /**
     * Any set bit, including the full-rebind bit, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with bit 5 alone; because every mask above includes 0x20, this still
     * recomputes all four fields and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration: 0 submission, 1 left photo, 2 right
     * photo, 3 loading. The return value decides whether the base class requests a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelIsLoading((ObservableBoolean)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelRightSidePhoto((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelLeftSidePhoto((ObservableField)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelPreviousSubmission((ObservableField)object, fieldId);
            }
        }
    }

    /**
     * Only id 32, the one setViewModel announces, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (32 == variableId) {
            this.setViewModel((StickerViewModel)variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (0x10) is part of all four field masks, so the next pass re-reads and re-registers
     * every field of the new view model, but without the full-rebind bit it does not reattach
     * listeners.
     */
    @Override
    public void setViewModel(final StickerViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
}
