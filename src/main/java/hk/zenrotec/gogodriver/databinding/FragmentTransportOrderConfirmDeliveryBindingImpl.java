/*
 * Binds a delivery-confirmation layout to two view models: an EpodSubmitViewModel, whose photo and
 * signature flags drive visibility, tint and button state, and an OrderViewModel2, whose
 * arrived-waypoint status chooses the title and description strings. Setters and observable-change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits in one step and updates only the views whose inputs changed. Clicks on the two frames
 * and the button go through ClickCallback objects into _internalCallbackOnClick, which launches a
 * coroutine in the EpodSubmitViewModel's viewModelScope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.EpodSubmitViewModel;
import app.order.ui.FlowEmitCoroutine;
import app.order.ui.ReleaseEventEmitter;
import app.order.ui.SubmitSignatureCoroutine;
import app.order.ui.OrderViewModel2;
import app.order.ui.WaypointType;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentTransportOrderConfirmDeliveryBindingImpl extends FragmentTransportOrderConfirmDeliveryBinding implements ClickCallbackHandler {
    /**
     * No included layouts, so mapBindings only collects the tagged views plus the three id-mapped
     * views listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 1 signatureRequired, 2 arrivedWaypointStatus, 4 signatureTaken, 8 photoTaken, 16
     * view model set, 32 order view model set, 64 full rebind. Higher bits are only added inside
     * executeBindings. Every access is synchronized on this.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback270;
    private final View.OnClickListener mCallback271;
    private final View.OnClickListener mCallback272;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final FrameLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final FrameLayout mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final hk.zenrotec.ui.button.Button mboundView8;

    public FragmentTransportOrderConfirmDeliveryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve view slots are mapped. Slots 0 to 8 become the private mboundView fields and
        // slots 9 to 11 go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentTransportOrderConfirmDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4, (TextView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11]);
        // Overwritten almost at once by invalidateAll at the end of the constructor, which leaves
        // only the full-rebind bit 64.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (hk.zenrotec.ui.button.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The second constructor argument of each callback lines up with a sourceId case in
        // _internalCallbackOnClick: 270 to 1, 271 to 2, 272 to 3.
        this.mCallback271 = new ClickCallback(this, 2, 1);
        this.mCallback272 = new ClickCallback(this, 3, 1);
        this.mCallback270 = new ClickCallback(this, 1, 1);
        // Forces the first pass to bind every view and attach the click listeners, which are only
        // set when bit 64 is dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask that executeBindings tests (93, 81, 84, 88, 98, 64), so
            // every branch runs on the next pass.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 32 is the EpodSubmitViewModel and id 1 is the OrderViewModel2. Any
        // other id is rejected with false.
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((EpodSubmitViewModel) variable);
        } else if (1 != variableId) {
            variableSet = false;
        } else {
            setActiveOrderStatusViewModel((OrderViewModel2) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EpodSubmitViewModel ViewModel) {
        // The field is assigned outside the lock and only the dirty bit is set inside it, so
        // executeBindings reads whichever model was stored last.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Id 32 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setActiveOrderStatusViewModel(OrderViewModel2 ActiveOrderStatusViewModel) {
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 1 belongs
        // to the order view model and slots 0, 2 and 3 to the EpodSubmitViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSignatureRequired((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeActiveOrderStatusViewModelArrivedWaypointStatus((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelSignatureTaken((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPhotoTaken((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSignatureRequired(ObservableBoolean ViewModelSignatureRequired, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the binding dirty. Any
        // other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActiveOrderStatusViewModelArrivedWaypointStatus(ObservableField<WaypointType> ActiveOrderStatusViewModelArrivedWaypointStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSignatureTaken(ObservableBoolean ViewModelSignatureTaken, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPhotoTaken(ObservableBoolean ViewModelPhotoTaken, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together means a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EpodSubmitViewModel ViewModel = this.mViewModel;
        OrderViewModel2 ActiveOrderStatusViewModel = this.mActiveOrderStatusViewModel;
        boolean viewModelSignatureRequiredGet = false;
        int viewModelSignatureTakenViewGONEViewVISIBLE = 0;
        boolean viewModelPhotoTakenGet = false;
        int viewModelPhotoTakenViewGONEViewVISIBLE = 0;
        int viewModelPhotoTakenButtonColor = 0;
        // 93 is 64|16|8|4|1: a full rebind, a new view model, or a change to photoTaken,
        // signatureTaken or signatureRequired.
        if ((dirtyFlags & 93) != 0) {
            if ((dirtyFlags & 81) != 0) {
                ObservableBoolean viewModelSignatureRequired = null;
                if (ViewModel != null) {
                    viewModelSignatureRequired = ViewModel.signatureRequired;
                }
                // The slot is re-registered on each pass, so a newly assigned view model's
                // observable replaces the old one's. A null view model registers null and its
                // value falls back to false.
                updateRegistration(0, viewModelSignatureRequired);
                if (viewModelSignatureRequired != null) {
                    viewModelSignatureRequiredGet = viewModelSignatureRequired.get();
                }
            }
            if ((dirtyFlags & 84) != 0) {
                ObservableBoolean viewModelSignatureTaken = null;
                if (ViewModel != null) {
                    viewModelSignatureTaken = ViewModel.signatureTaken;
                }
                updateRegistration(2, viewModelSignatureTaken);
                boolean viewModelSignatureTakenGet = false;
                if (viewModelSignatureTaken != null) {
                    viewModelSignatureTakenGet = viewModelSignatureTaken.get();
                }
                // The bits added here are not read later in this method.
                dirtyFlags |= viewModelSignatureTakenGet ? 4096 : 2048;
                // 8 is View.GONE and 0 is View.VISIBLE, so the signature view hides once a
                // signature has been taken.
                viewModelSignatureTakenViewGONEViewVISIBLE = viewModelSignatureTakenGet ? 8 : 0;
            }
            if ((dirtyFlags & 88) != 0) {
                ObservableBoolean viewModelPhotoTaken = null;
                if (ViewModel != null) {
                    viewModelPhotoTaken = ViewModel.photoTaken;
                }
                updateRegistration(3, viewModelPhotoTaken);
                if (viewModelPhotoTaken != null) {
                    viewModelPhotoTakenGet = viewModelPhotoTaken.get();
                }
                dirtyFlags |= viewModelPhotoTakenGet ? 262400 : 131200;
                viewModelPhotoTakenViewGONEViewVISIBLE = viewModelPhotoTakenGet ? 8 : 0;
                // The button tint uses one of two color resources chosen by photoTaken. The same
                // flag later sets the button's clickability.
                viewModelPhotoTakenButtonColor = ViewDataBinding.getColorFromResource(this.mboundView8, viewModelPhotoTakenGet ? 2131099894 : 2131099895);
            }
        }
        WaypointType arrivedWaypointStatusGet = null;
        boolean isPickedUpPoint = false;
        // 98 is 64|32|2: a full rebind, a new order view model, or a change to
        // arrivedWaypointStatus.
        if ((dirtyFlags & 98) != 0) {
            ObservableField arrivedWaypointStatus = null;
            if (ActiveOrderStatusViewModel != null) {
                arrivedWaypointStatus = ActiveOrderStatusViewModel.arrivedWaypointStatus;
            }
            updateRegistration(1, arrivedWaypointStatus);
            if (arrivedWaypointStatus != null) {
                arrivedWaypointStatusGet = (WaypointType) arrivedWaypointStatus.get();
            }
            isPickedUpPoint = arrivedWaypointStatusGet == WaypointType.PICKED_UP_POINT;
            // When the status is not PICKED_UP_POINT, bits 512 and 32768 are set, and the block
            // below resolves the waypoint-specific strings. When it is PICKED_UP_POINT, the block
            // below is skipped.
            dirtyFlags |= isPickedUpPoint ? 66560 : 33280;
        }
        String waypointTitleText = null;
        String waypointDescriptionText = null;
        if ((dirtyFlags & 33280) != 0) {
            // A null status, or any type other than WAYPOINT or PICKED_UP_POINT, takes the second
            // string of each pair.
            boolean isWaypoint = arrivedWaypointStatusGet == WaypointType.WAYPOINT;
            if ((dirtyFlags & 512) != 0) {
                dirtyFlags |= isWaypoint ? 16384 : 8192;
            }
            if ((dirtyFlags & 32768) != 0) {
                dirtyFlags |= isWaypoint ? 1048576 : 524288;
            }
            waypointTitleText = (dirtyFlags & 512) == 0 ? null : this.mboundView1.getResources().getString(isWaypoint ? 2131955076 : 2131955225);
            waypointDescriptionText = (dirtyFlags & 32768) == 0 ? null : this.mboundView4.getResources().getString(isWaypoint ? 2131955007 : 2131955207);
        }
        String titleText = null;
        String descriptionText = null;
        if ((dirtyFlags & 98) != 0) {
            // Worked case: status null gives isPickedUpPoint false, so bits 512 and 32768 are set
            // and isWaypoint is false. The title and description are then the second resource ids
            // in the ternaries above. PICKED_UP_POINT uses its own fixed pair instead.
            titleText = isPickedUpPoint ? this.mboundView1.getResources().getString(2131955077) : waypointTitleText;
            descriptionText = isPickedUpPoint ? this.mboundView4.getResources().getString(2131955006) : waypointDescriptionText;
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            TextViewBindingAdapter.setText(this.mboundView4, descriptionText);
        }
        if ((64 & dirtyFlags) != 0) {
            // Listeners on the two frames are attached only on a full rebind, since the callback
            // objects never change.
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback270);
            ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback271);
        }
        if ((88 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(viewModelPhotoTakenViewGONEViewVISIBLE);
            // The listener is always attached. setClickable(false) blocks presses until a photo is
            // taken, and the handler itself does not check photoTaken.
            this.mboundView8.setOnClickListener(this.mCallback272);
            this.mboundView8.setClickable(viewModelPhotoTakenGet);
            // setBackgroundTintList needs API 21, so older builds keep the default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView8.setBackgroundTintList(ColorStateList.valueOf(viewModelPhotoTakenButtonColor));
            }
        }
        if ((84 & dirtyFlags) != 0) {
            this.mboundView6.setVisibility(viewModelSignatureTakenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 81) != 0) {
            // Only the boolean is handed over. Text selection happens inside
            // setSignatureRequiredText.
            DataBindingUtilsKt.setSignatureRequiredText(this.mboundView7, viewModelSignatureRequiredGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                EpodSubmitViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    // An empty path counts the same as null.
                    String viewModelPhotoPath = ViewModel.getImagePath();
                    // Only start a new photo capture when none has been stored yet
                    if (viewModelPhotoPath == null || viewModelPhotoPath.length() == 0) {
                        // The coroutine is launched in viewModelScope, so it is cancelled when the
                        // view model is cleared, not when the view is destroyed.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowEmitCoroutine(ViewModel, null));
                    }
                }
                return;
            case 2:
                EpodSubmitViewModel ViewModel4 = this.mViewModel;
                // Does nothing while pendingSubmissionId holds a value, which keeps repeat taps
                // from launching a second ReleaseEventEmitter.
                if (ViewModel4 != null && ViewModel4.pendingSubmissionId == null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReleaseEventEmitter(ViewModel4, null));
                }
                return;
            case 3:
                EpodSubmitViewModel ViewModel5 = this.mViewModel;
                if (ViewModel5 != null) {
                    // Unlike cases 1 and 2, there is no guard here beyond the null check. The
                    // button's clickability set in executeBindings is what gates it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitSignatureCoroutine(ViewModel5, null));
                }
                return;
            default:
                return;
        }
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // These three ids fill slots 9 to 11, which the constructor passes to the superclass as
        // the guideline TextView and the two ImageViews.
        sparseArray.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.ivAttachment, 10);
        sViewsWithIds.put(R.id.ivPhoto, 11);
    }
}
