/*
 * Shows an ImageView only while an ObservableInt read from the view model is above zero, and flips
 * that int between 0 and 1 when an inner LinearLayout is clicked. Setting the view model,
 * invalidateAll and a change of the observed int each set one dirty bit. executeBindings reads and
 * clears those bits under the lock, re-registers the int as observable field 0 and updates the
 * icon's visibility. The click listener is built once in the constructor and attached only on a
 * full invalidation.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;




import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

public class LayoutOrderPrefFrontSeatPassengerBindingImpl extends LayoutOrderPrefFrontSeatPassengerBinding implements ClickCallbackHandler {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvTitle goes to slot 3; the constructor casts slots 0 to 2 as the outer LinearLayout, the
    // inner LinearLayout and the ImageView.
    sViewsWithIds.put(R.id.tvTitle, 3);
  }

  @NonNull
  private final LinearLayout boundLinearLayout;

  @NonNull
  private final ImageView boundImageView;

  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  /**
   * Bits: 0x1 means the counter changed, 0x2 means the view model was set, 0x4 means a full
   * invalidation; starting at -1 keeps hasPendingBindings true before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public LayoutOrderPrefFrontSeatPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, one for each view the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutOrderPrefFrontSeatPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves observable slot 0 for the counter that executeBindings registers.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    this.llAdditionalRequirements.setTag(null);
    this.boundLinearLayout = (LinearLayout) bindings[1];
    this.boundLinearLayout.setTag(null);
    this.boundImageView = (ImageView) bindings[2];
    this.boundImageView.setTag(null);
    setRootTag(root);
    // Built once and reused; executeBindings attaches it only when bit 0x4 is set, so a counter or
    // view model change does not reattach it.
    this.clickCallback = new ClickCallback(this, 1, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4, but the 0x7 checks in executeBindings include it, so a full invalidation
        // refreshes both the listener and the visibility.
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
    // 32 is the id of the viewModel variable
    if (32 == variableId) {
      setViewModel((OrderFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderFilterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings read the counter from the new view model and
      // re-register it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the ObservableInt registered by updateRegistration(0, ...) in
        // executeBindings.
        return onChangePassengerCount((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangePassengerCount(ObservableInt PassengerCount, int fieldId) {
    // 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true marks the binding for a rebind; any other field id is ignored.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so that a concurrent setViewModel cannot swap it between the reads
    // below.
    OrderFilterViewModel viewModel = mViewModel;
    ObservableInt viewModelPassengerCount = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPassengerCount = false;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.filterState
          viewModelPassengerCount = viewModel.getFilterState();
        }
        // Replaces any earlier registration in slot 0; a null view model passes null here and
        // stops observing the old counter.
        updateRegistration(0, viewModelPassengerCount);


        // the icon is shown only while the count is positive
        androidxDatabindingViewDataBindingSafeUnboxViewModelPassengerCount = ((viewModelPassengerCount != null) ? viewModelPassengerCount.get() : 0) > 0;
        if((dirtyFlags & 0x7L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelPassengerCount) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
    }

    if ((dirtyFlags & 0x4L) != 0) {

      // Runs only on 0x4, since clickCallback never changes after construction.
      ViewBindingAdapter.setOnClick(this.boundLinearLayout, clickCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a count of 1 gives VISIBLE; a count of 0, a negative count or a null view model
      // gives GONE, which also frees the icon's space in the layout.
      this.boundImageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPassengerCount ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Local copy as in executeBindings; with a null view model the click does nothing.
    OrderFilterViewModel viewModel = mViewModel;

    if ((viewModel) != (null)) {
      // toggles the count between 0 and 1
      ObservableInt viewModelPassengerCount = viewModel.getFilterState();
      // Any non-zero value, such as 3, becomes 0; the registration from executeBindings turns this
      // set into bit 0x1 and a rebind, which updates the icon.
      viewModelPassengerCount.set(viewModelPassengerCount.get() == 0
          ? 1
          : 0);
    }
  }
}
