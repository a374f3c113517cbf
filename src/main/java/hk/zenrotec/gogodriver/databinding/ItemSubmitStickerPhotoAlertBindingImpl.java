/*
 * Binds the sticker-photo alert card to an OrderListViewModel. The card's elevation tracks the
 * view model's isShowPendingActionsAlert ObservableBoolean, and tapping the card launches a
 * CalloutStateSetter coroutine in the view model's scope. setViewModel and the observable's change
 * callback record what changed as bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, re-registers slot 0 against the current observable and
 * updates only the affected properties. The single ClickCallback created in the constructor sends
 * clicks to _internalCallbackOnClick.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.CalloutStateSetter;
import app.driver.coroutines.OrderListViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;


import hk.zenrotec.ui.card.Card;

import app.binding2.ViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class ItemSubmitStickerPhotoAlertBindingImpl extends ItemSubmitStickerPhotoAlertBinding implements ClickCallbackHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 and 2, because slot 0 holds the root Card.
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.ivAlert, 1);
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.ivGo, 2);
  }

  // views
  @NonNull
  private final Card mboundView0;

  /**
   * Created once. executeBindings puts it on the card only on a full invalidate (bit 0x4).
   */
  private final View.OnClickListener mCallback186;

  /**
   * 0x1 means the observed flag changed, 0x2 means a new view model, and 0x4 means a full
   * invalidate. The initial value sets every bit until invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ItemSubmitStickerPhotoAlertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root and the two ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSubmitStickerPhotoAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1, for the single observable registered in slot 0 during binding.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2]);
    this.mboundView0 = (Card) bindings[0];
    // Clears the root's tag after mapping, and setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback186 = new ClickCallback(this, 1, 1);
    // Called after mCallback186 is assigned, so the first pass attaches a real listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Inside the 0x7 mask, so both the elevation and the click listener are written on the next
      // pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 32 is the only variable accepted. Other ids report false.
    if (32 == variableId) {
      setViewModel((OrderListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 recomputes the elevation only. The click listener is not reattached.
      mDirtyFlags |= 0x2L;
    }
    // Notifies this binding's property listeners of id 32, then schedules the rebind.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed, so other slots fall through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowPendingActionsAlert((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowPendingActionsAlert(ObservableBoolean ViewModelIsShowPendingActionsAlert,
      int fieldId) {
    // Field id 0 marks bit 0x1 and reports true. Any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // --- begin: callback handlers ---
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Source Id: 1, Listener: view.ClickCallback
        // Method description: onClick(android.view.View)

        OrderListViewModel androidxDatabindingEnabledmViewModel = mViewModel;
        // mViewModel is read at click time. With no model set, the tap is ignored.
        if (androidxDatabindingEnabledmViewModel != null) {
          // Launched in viewModelScope with an empty context and default start, so it ends when
          // the view model is cleared.
          BuildersKt.launch(ViewModelKt.getViewModelScope(androidxDatabindingEnabledmViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalloutStateSetter(androidxDatabindingEnabledmViewModel, null));
        }
  }
  // --- end: callback handlers ---

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen in one locked step. A change arriving mid-pass sets fresh bits
      // and is handled next time.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    OrderListViewModel viewModel = mViewModel;
    // Example: if the observable fires alone, dirtyFlags is 0x1 and this is 0x1. The elevation is
    // refreshed, and the listener is skipped because 0x4 is clear.
    long viewModelDirtyFlags = dirtyFlags & 0x7L;
    float cardElevation;

    if (viewModelDirtyFlags != 0) {
          ObservableBoolean viewModelIsShowPendingActionsAlert = null;
          if (viewModel != null) {
              // Without a view model the observable stays null and the flag reads false, which
              // picks the second dimension.
              viewModelIsShowPendingActionsAlert = viewModel.isShowPendingActionsAlert;
          }
          boolean isShowPendingActionsAlert = false;
          // Registering every pass points slot 0 at the current observable, and null removes any
          // earlier registration.
          updateRegistration(0, viewModelIsShowPendingActionsAlert);

          if (viewModelIsShowPendingActionsAlert != null) {
              isShowPendingActionsAlert = viewModelIsShowPendingActionsAlert.get();
          }
          if (viewModelDirtyFlags != 0) {
              dirtyFlags |= isShowPendingActionsAlert ? 0x10L : 0x8L;
          }
          // the card elevation dimension depends on whether the alert is shown
          cardElevation = mboundView0.getResources().getDimension(isShowPendingActionsAlert ? 2131166230 : 2131166189);
    } else {
          // Never applied, because the 0x7 check below is false whenever this branch runs.
          cardElevation = 0.0F;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Bits 0x1, 0x2 and 0x4 each lead here, matching the condition under which the elevation
        // was computed.
        mboundView0.setCardElevation(cardElevation);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The callback never changes, so it is set only when a full invalidate asks for it.
        ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback186);
    }
  }
}
