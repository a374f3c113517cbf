/*
 * Keeps a collect-payment screen in step with two view models. The order-details model supplies
 * the order-id and total-fee text. The payment model supplies the waypoint wrapper, the maximum
 * waypoint count and which of ivQrCode, mboundView4 and mboundView6 are visible. Setters and
 * observable changes only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the values they cover, re-registers listeners on the
 * observables it reads and writes the results to the views. Taps on two views come back through
 * _internalCallbackOnClick, which calls into the current CollectPaymentViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;

import collectpayment.ResumeEventEmitter;
import collectpayment.CollectPaymentViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.order.item.WaypointViewWrapper;


import androidx.databinding.adapters.TextViewBindingAdapter;




import hk.zenrotec.gogodriver.landing.order.WaypointsView;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ClickCallbackHandler so the ClickCallback listeners built in the constructor can
 * route taps back here by source id.
 */
public class FragmentCollectPaymentBindingImpl extends FragmentCollectPaymentBinding implements ClickCallbackHandler {

    /**
     * Both tables are null, so the layout has no included layouts and no view is looked up by id;
     * every view comes from its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The mboundView fields hold the tagged views at their index in the bindings array: 0 to 7
     * except 5, which becomes the parent's ivQrCode.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final WaypointsView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * mCallback140 reports source id 2 and is attached to mboundView7; mCallback139 reports source
     * id 1 and is attached to mboundView6. Both are attached only on a full rebind (bit 0x100).
     */
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback139;

    /**
     * Collects the 8 tagged views under root into an array indexed by tag and hands it to the
     * private constructor.
     */
    public FragmentCollectPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCollectPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange and
        // the slots passed to updateRegistration; bindings[5] becomes ivQrCode.
        super(bindingComponent, root, 6
            , (ImageView) bindings[5]
            );
        this.ivQrCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (WaypointsView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback140 = new ClickCallback(this, 2, 1);
        mCallback139 = new ClickCallback(this, 1, 1);
        // Must run after the callbacks exist, because the first executeBindings sees bit 0x100 and
        // attaches them along with every other value.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it in. Every mask tested in executeBindings contains 0x100,
     * so this one bit forces every value to be re-read and every view written: for example 0x100 &
     * 0x149 and 0x100 & 0x1b6 are both nonzero. The field's all-ones start value is replaced by
     * this call in the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, including bits set by observable changes since
     * the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 22 goes to the order-details setter and 32 to the view-model setter; any other
     * id returns false so the caller knows the value was not taken. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setOrderDetailsViewModel((PriceViewModel) variable);
        }
        else if (32 == variableId) {
            setViewModel((CollectPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then marks bit 0x40 under the lock. That bit is in masks 0x141 and 0x148,
     * so the next pass re-reads both the fee and the order-id text from the new model. A null
     * model is allowed: both reads then give null and their observers are unregistered.
     */
    @Override
    public void setOrderDetailsViewModel(@Nullable PriceViewModel OrderDetailsViewModel) {
        this.mOrderDetailsViewModel = OrderDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Marks bit 0x80, which is in masks 0x184, 0x192 and 0x1a0. Replacing the model therefore
     * refreshes the waypoints, the count and all visibilities.
     */
    @Override
    public void setViewModel(@Nullable CollectPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot number used in executeBindings, so the slot numbers here and there must stay matched.
     * Returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailsViewModelTotalFee((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelQrLoaded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCollectPaymentWaypointCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeOrderDetailsViewModelOrderIdText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingQr((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelWaypointWrapper((ObservableField<WaypointViewWrapper>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit, and only for fieldId 0, the whole-value change these
     * observable types report from set(). Other ids return false and cause no rebind.
     */
    private boolean onChangeOrderDetailsViewModelTotalFee(ObservableField<String> OrderDetailsViewModelTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrLoaded(ObservableBoolean ViewModelQrLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectPaymentWaypointCount(ObservableInt ViewModelCollectPaymentWaypointCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailsViewModelOrderIdText(ObservableField<String> OrderDetailsViewModelOrderIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingQr(ObservableBoolean ViewModelLoadingQr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaypointWrapper(ObservableField<WaypointViewWrapper> ViewModelWaypointWrapper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes mDirtyFlags inside the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost. Bits of 0x200 and
        // above are added only to this local copy, to record which branch a condition took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceViewModel OrderDetailsViewModel = mOrderDetailsViewModel;
        CollectPaymentViewModel ViewModel = mViewModel;
        ObservableBoolean ViewModelQrLoaded = null;
        int ivQrCodeVisibility = 0;
        String textViewMboundView3TotalFeeText;
        String orderDetailsViewModelOrderIdTextGet;

        // 0x149 combines totalFee (0x1), orderIdText (0x8), the order-details model (0x40) and a
        // full rebind (0x100). If none of these is set, neither text view is touched.
        if ((dirtyFlags & 0x149L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<String> OrderDetailsViewModelTotalFee = null;
                if (OrderDetailsViewModel != null) {
                    // read orderDetailsViewModel.totalFee
                    OrderDetailsViewModelTotalFee = OrderDetailsViewModel.totalFee;
                }
                // Points slot 0 at the current totalFee observable, or clears it when that is
                // null, so a later set() reaches onChangeOrderDetailsViewModelTotalFee.
                updateRegistration(0, OrderDetailsViewModelTotalFee);

                String OrderDetailsViewModelTotalFeeGet = null;
                if (OrderDetailsViewModelTotalFee != null) {
                    // read orderDetailsViewModel.totalFee.get()
                    OrderDetailsViewModelTotalFeeGet = OrderDetailsViewModelTotalFee.get();
                }
                // The fee is passed as a format argument to a string resource, so even with no
                // model the resource text is still produced, with a null argument.
                textViewMboundView3TotalFeeText = mboundView3.getResources().getString(2131952180, OrderDetailsViewModelTotalFeeGet);
            } else {
                textViewMboundView3TotalFeeText = null;
            }
            // 0x148 means orderIdText, the model or a full rebind. A change to totalFee alone
            // skips this step and leaves mboundView1 as it was.
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<String> OrderDetailsViewModelOrderIdText = null;
                if (OrderDetailsViewModel != null) {
                    // read orderDetailsViewModel.orderIdText
                    OrderDetailsViewModelOrderIdText = OrderDetailsViewModel.orderIdText;
                }
                updateRegistration(3, OrderDetailsViewModelOrderIdText);

                if (OrderDetailsViewModelOrderIdText != null) {
                    // read orderDetailsViewModel.orderIdText.get()
                    orderDetailsViewModelOrderIdTextGet = OrderDetailsViewModelOrderIdText.get();
                } else {
                    orderDetailsViewModelOrderIdTextGet = null;
                }
            } else {
                orderDetailsViewModelOrderIdTextGet = null;
            }
        } else {
            orderDetailsViewModelOrderIdTextGet = null;
            textViewMboundView3TotalFeeText = null;
        }

        int viewModelCollectPaymentWaypointCountGet;
        boolean viewModelNotLoadingQr;
        int mboundView4Visibility;
        WaypointViewWrapper ViewModelWaypointWrapperGet;
        // 0x1b6 gathers every bit tied to the payment view model: 0x2, 0x4, 0x10, 0x20, 0x80 and
        // 0x100.
        if ((dirtyFlags & 0x1b6L) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableInt ViewModelCollectPaymentWaypointCount = null;
                if (ViewModel != null) {
                    // read viewModel.collectPaymentWaypointCount
                    ViewModelCollectPaymentWaypointCount = ViewModel.getCounter();
                }
                // Slot 2 follows the ObservableInt returned by getCounter. When there is none, the
                // count falls back to 0, and 0 is what setMaxWaypoint receives.
                updateRegistration(2, ViewModelCollectPaymentWaypointCount);

                if (ViewModelCollectPaymentWaypointCount != null) {
                    // read viewModel.collectPaymentWaypointCount.get()
                    viewModelCollectPaymentWaypointCountGet = ViewModelCollectPaymentWaypointCount.get();
                } else {
                    viewModelCollectPaymentWaypointCountGet = 0;
                }
            } else {
                viewModelCollectPaymentWaypointCountGet = 0;
            }
            // 0x192 includes qrLoaded (0x2) as well as loadingQr (0x10), because the QR
            // visibilities below need the loading state even when only qrLoaded changed.
            if ((dirtyFlags & 0x192L) != 0) {
                ObservableBoolean ViewModelLoadingQr = null;
                if (ViewModel != null) {
                    // read viewModel.loadingQr
                    ViewModelLoadingQr = ViewModel.isSubmitting();
                }
                // Slot 4 tracks the isSubmitting observable. The tap on mboundView6 sets it to
                // true, so that tap itself triggers the rebind that changes these visibilities.
                updateRegistration(4, ViewModelLoadingQr);

                boolean viewModelLoadingQrGet;
                if (ViewModelLoadingQr != null) {
                    // read viewModel.loadingQr.get()
                    viewModelLoadingQrGet = ViewModelLoadingQr.get();
                } else {
                    viewModelLoadingQrGet = false;
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if (viewModelLoadingQrGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read !viewModel.loadingQr.get()
                viewModelNotLoadingQr = !viewModelLoadingQrGet;
                // This is the switch for the qrLoaded block below. 0x11000 marks the not-loading
                // branch, and its 0x10000 part also enables computing the inverted qrLoaded value.
                if((dirtyFlags & 0x192L) != 0) {
                    if (!viewModelLoadingQrGet) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }
                }

                // mboundView4 is GONE (8) when not loading and VISIBLE (0) while loading. The
                // value is applied only when 0x190 is dirty, so a change to qrLoaded alone leaves
                // it as it was.
                mboundView4Visibility = (dirtyFlags & 0x190L) != 0 && !viewModelLoadingQrGet ? 8 : 0;
            } else {
                mboundView4Visibility = 0;
                viewModelNotLoadingQr = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<WaypointViewWrapper> ViewModelWaypointWrapper = null;
                if (ViewModel != null) {
                    // read viewModel.waypointWrapper
                    ViewModelWaypointWrapper = ViewModel.getWaypointItems();
                }
                // Slot 5 keeps the waypoint wrapper observed; a missing model or observable hands
                // null to setWaypointWrapper.
                updateRegistration(5, ViewModelWaypointWrapper);

                if (ViewModelWaypointWrapper != null) {
                    // read viewModel.waypointWrapper.get()
                    ViewModelWaypointWrapperGet = ViewModelWaypointWrapper.get();
                } else {
                    ViewModelWaypointWrapperGet = null;
                }
            } else {
                ViewModelWaypointWrapperGet = null;
            }
        } else {
            ViewModelWaypointWrapperGet = null;
            viewModelCollectPaymentWaypointCountGet = 0;
            mboundView4Visibility = 0;
            viewModelNotLoadingQr = false;
        }

        // viewModel.qrLoaded is only read while the QR code is not loading
        boolean viewModelQrLoadedGet;
        boolean viewModelNotQrLoaded;
        if ((dirtyFlags & 0x11000L) != 0) {
            if (ViewModel != null) {
                // read viewModel.qrLoaded
                ViewModelQrLoaded = ViewModel.isFpsPending();
            }
            updateRegistration(1, ViewModelQrLoaded);

            if (ViewModelQrLoaded != null) {
                // read viewModel.qrLoaded.get()
                viewModelQrLoadedGet = ViewModelQrLoaded.get();
            } else {
                viewModelQrLoadedGet = false;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                viewModelNotQrLoaded = !viewModelQrLoadedGet;
            } else {
                viewModelNotQrLoaded = false;
            }
        } else {
            viewModelQrLoadedGet = false;
            viewModelNotQrLoaded = false;
        }

        // Both QR visibilities are settled here from the two states. While loading, ivQrCode and
        // mboundView6 are both GONE. When not loading and qrLoaded is true, ivQrCode is VISIBLE
        // (0) and mboundView6 is GONE (8). When not loading and qrLoaded is false, ivQrCode is
        // GONE and mboundView6 is VISIBLE.
        long loadingQrDirtyFlags = dirtyFlags & 0x192L;
        int mboundView6Visibility;
        if (loadingQrDirtyFlags != 0) {
            // While loading, qrLoaded was never read, so both derived values are forced to false,
            // which hides both views.
            if (!viewModelNotLoadingQr) {
                viewModelQrLoadedGet = false;
            }
            if (!viewModelNotLoadingQr) {
                viewModelNotQrLoaded = false;
            }
            if (loadingQrDirtyFlags != 0) {
                if (viewModelQrLoadedGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x192L) != 0) {
                if (viewModelNotQrLoaded) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            ivQrCodeVisibility = viewModelQrLoadedGet ? 0 : 8;
            mboundView6Visibility = viewModelNotQrLoaded ? 0 : 8;
        } else {
            // These defaults are never written when 0x192 is clear, because the setVisibility
            // calls below test the same mask.
            mboundView6Visibility = 0;
        }

        if ((dirtyFlags & 0x192L) != 0) {
            this.ivQrCode.setVisibility(ivQrCodeVisibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, orderDetailsViewModelOrderIdTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView2.setWaypointWrapper(ViewModelWaypointWrapperGet);
        }
        // Only a full rebind (0x100) sets the waypoint text color and arrow tint from a color
        // resource and attaches the click listeners, since none of these depends on a model.
        if ((dirtyFlags & 0x100L) != 0) {
            DataBindingUtilsKt.setWaypointViewText(this.mboundView2, getColorFromResource(this.mboundView2, 2131100673));
            DataBindingUtilsKt.setWaypointArrowTint(this.mboundView2, getColorFromResource(this.mboundView2, 2131100673));
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback139);
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback140);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // 0x184 covers the counter, the model and a full rebind; with no model the maximum
            // becomes 0.
            DataBindingUtilsKt.setMaxWaypoint(this.mboundView2, viewModelCollectPaymentWaypointCountGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, textViewMboundView3TotalFeeText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
    }

    /**
     * sourceId is the id given to ClickCallback in the constructor: 1 for mboundView6, 2 for
     * mboundView7. With no model set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CollectPaymentViewModel ViewModel = mViewModel;

                // viewModel != null
                if (ViewModel != null) {
                    // viewModel.loadingQr.set(true)
                    ViewModel.isSubmitting().set(true);
                    // Sets the loading flag before starting the payment, so the next rebind hides
                    // mboundView6 and ivQrCode and shows mboundView4.
                    ViewModel.startHkfpsPayment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CollectPaymentViewModel ViewModel = mViewModel;

                // viewModel != null
                if (ViewModel != null) {
                    // Starts a ResumeEventEmitter coroutine in the model's viewModelScope, which
                    // cancels it when the model is cleared; EmptyCoroutineContext adds nothing to
                    // the scope's context.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeEventEmitter(ViewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailsViewModel.totalFee
        flag 1 (0x2L): viewModel.qrLoaded
        flag 2 (0x4L): viewModel.collectPaymentWaypointCount
        flag 3 (0x8L): orderDetailsViewModel.orderIdText
        flag 4 (0x10L): viewModel.loadingQr
        flag 5 (0x20L): viewModel.waypointWrapper
        flag 6 (0x40L): orderDetailsViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
