/*
 * Binds a confirm-delivery layout to a ConfirmDeliveryViewModel. Two observable booleans,
 * photoTaken and signatureTaken, set which views are visible and whether the submit button
 * mboundView5 is clickable and how it is tinted. Taps on three views start coroutine jobs on the
 * view model. setViewModel and onFieldChange only OR a bit into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and updates just the views the set bits touch.
 * Click handling reads mViewModel at tap time, so swapping the view model needs no listener
 * changes.
 */
package hk.zenrotec.gogodriver.databinding;

import confirmdelivery.CaptureSignatureJob;
import app.confirmdelivery.ConfirmDeliveryViewModel;
import app.confirmdelivery.SubmitEpodJob;
import confirmdelivery.TakePhotoJob;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.R;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentDeliveryOrderConfirmDeliveryBindingImpl extends FragmentDeliveryOrderConfirmDeliveryBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id are placed at binding indices 6 to 8, which must match the bindings[6],
        // [7] and [8] casts handed to the superclass constructor; indices 0 to 5 are found by
        // mapBindings through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeaderTitle, 6);
        sViewsWithIds.put(R.id.ivPhoto, 7);
        sViewsWithIds.put(R.id.ivSignature, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView5 takes its click listener, clickable state and background tint from photoTaken in
     * executeBindings.
     */
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView5;
    // listeners
    private final View.OnClickListener mCallback265;
    /**
     * The three listeners are built once in the constructor and reused across every binding pass
     * and every view model.
     */
    private final View.OnClickListener mCallback263;
    private final View.OnClickListener mCallback264;

    public FragmentDeliveryOrderConfirmDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is scanned into nine slots, and the constructor's casts read indices 0 to 8
        // of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOrderConfirmDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for photoTaken and slot 1 for
        // signatureTaken, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (hk.zenrotec.ui.button.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback265 = new ClickCallback(this, 3, 1);
        // Each ClickCallback holds this handler and a source id. Ids 1, 2 and 3 pick the cases in
        // _internalCallbackOnClick, so mCallback263 serves mboundView1, mCallback264 serves
        // mboundView3 and mCallback265 serves the button mboundView5.
        mCallback263 = new ClickCallback(this, 1, 1);
        mCallback264 = new ClickCallback(this, 2, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and requests the first full
        // binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 left by invalidateAll before the first pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside both masks 0xd and 0xe and alone
                // drives the click-listener setup, so overwriting the flags with it loses nothing
                // that bits 0x1 to 0x4 would have triggered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted here; any other id leaves state untouched and returns
        // false, so the caller can tell this layout has no such variable.
        if (32 == variableId) {
            setViewModel((ConfirmDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfirmDeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model rereads both booleans and moves
            // both observable registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings; an unknown
                // slot marks nothing and returns false.
                return onChangeViewModelPhotoTaken((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSignatureTaken((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoTaken(ObservableBoolean ViewModelPhotoTaken, int fieldId) {
        // fieldId 0 signals a change of the whole ObservableBoolean value; any other id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0xd, so only the photo-driven views are rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignatureTaken(ObservableBoolean ViewModelSignatureTaken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so only the visibility of mboundView4 is
                    // rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSignatureTakenGet = false;
        int viewModelSignatureTakenViewGONEViewVISIBLE = 0;
        boolean viewModelPhotoTakenGet = false;
        int viewModelPhotoTakenViewGONEViewVISIBLE = 0;
        int viewModelPhotoTakenMboundView5BgColorTint = 0;
        androidx.databinding.ObservableBoolean viewModelPhotoTaken = null;
        androidx.databinding.ObservableBoolean viewModelSignatureTaken = null;
        ConfirmDeliveryViewModel viewModel = mViewModel;

        // Example: after a photoTaken change dirtyFlags is 0x1. 0x1 & 0xd is nonzero, so the photo
        // block runs; 0x1 & 0xe is zero, so the signature block is skipped; and 0x1 & 0x8 is zero,
        // so the click listeners stay as they were.
        if ((dirtyFlags & 0xfL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model both observables stay null and both booleans stay false,
                    // so the views fall back to their not-taken look.
                    if (viewModel != null) {
                        // read viewModel.photoTaken
                        viewModelPhotoTaken = viewModel.photoTaken;
                    }
                    // Registering even a null value keeps slot 0 tied to the current view model's
                    // photoTaken, so replacing the view model stops updates from the old one.
                    updateRegistration(0, viewModelPhotoTaken);

                    if (viewModelPhotoTaken != null) {
                        // read viewModel.photoTaken.get()
                        viewModelPhotoTakenGet = viewModelPhotoTaken.get();
                    }


                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPhotoTakenGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.photoTaken.get() ? View.GONE : View.VISIBLE
                    viewModelPhotoTakenViewGONEViewVISIBLE = ((viewModelPhotoTakenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.photoTaken.get() ? @color/green_700 : @color/orange_700
                    viewModelPhotoTakenMboundView5BgColorTint = ((viewModelPhotoTakenGet) ? (getColorFromResource(mboundView5, R.color.green_700)) : (getColorFromResource(mboundView5, R.color.orange_700)));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signatureTaken
                        viewModelSignatureTaken = viewModel.signatureTaken;
                    }
                    // Slot 1 does the same for signatureTaken, and its changes come back through
                    // onChangeViewModelSignatureTaken.
                    updateRegistration(1, viewModelSignatureTaken);

                    if (viewModelSignatureTaken != null) {
                        // read viewModel.signatureTaken.get()
                        viewModelSignatureTakenGet = viewModelSignatureTaken.get();
                    }


                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSignatureTakenGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.signatureTaken.get() ? View.GONE : View.VISIBLE
                    viewModelSignatureTakenViewGONEViewVISIBLE = ((viewModelSignatureTakenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // The listeners on the two frames depend on no observable, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback263);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback264);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: photoTaken true gives mboundView2 GONE, a clickable button and a green_700
            // tint; false gives VISIBLE, an unclickable button and orange_700.
            this.mboundView2.setVisibility(viewModelPhotoTakenViewGONEViewVISIBLE);
            // setOnClickListener makes a view clickable, so setClickable must come after it for a
            // false photoTaken to leave the button unclickable.
            this.mboundView5.setOnClickListener(mCallback265);
            this.mboundView5.setClickable(viewModelPhotoTakenGet);
            // backgroundTint is only available from API 21
            if(getBuildSdkInt() >= 21) {
                // ColorStateList.valueOf builds one color for every state, so the tint does not
                // change when the button is pressed or disabled.
                this.mboundView5.setBackgroundTintList(ColorStateList.valueOf(viewModelPhotoTakenMboundView5BgColorTint));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView4 hides once signatureTaken is true, the same way mboundView2 follows
            // photoTaken.
            this.mboundView4.setVisibility(viewModelSignatureTakenViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local first, so a concurrent setViewModel cannot swap
        // it between the null check and the launch; with a null view model a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.photoPath
                java.lang.String viewModelPhotoPath = null;
                // viewModel
                ConfirmDeliveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.photoPath is null or empty
                boolean viewModelPhotoPathEmpty = false;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.photoPath
                    viewModelPhotoPath = viewModel.photoPath;

                    viewModelPhotoPathEmpty = (viewModelPhotoPath) == (null) || viewModelPhotoPath.length() == 0;
                    // The photo job starts only while photoPath is null or empty, so a tap after a
                    // path has been stored does nothing.
                    if (viewModelPhotoPathEmpty) {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);


                        if (viewModelJavaLangObjectNull1) {

                            // The job runs in the view model's scope with that scope's own context
                            // and default start, so it is scheduled at once and is cancelled when
                            // the scope is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TakePhotoJob(viewModel, null));
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ConfirmDeliveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.signature == null
                boolean viewModelSignatureJavaLangObjectNull = false;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.signature
                    java.lang.Object viewModelSignature = viewModel.signature;

                    viewModelSignatureJavaLangObjectNull = (viewModelSignature) == (null);
                    // The signature job starts only while signature is still null; later taps are
                    // ignored.
                    if (viewModelSignatureJavaLangObjectNull) {

                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaptureSignatureJob(viewModel, null));
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfirmDeliveryViewModel viewModel = mViewModel;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Apart from the non-null check, nothing here gates submission; the clickable
                    // state set from photoTaken in executeBindings is what holds the button back
                    // before a photo exists.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitEpodJob(viewModel, null));
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
