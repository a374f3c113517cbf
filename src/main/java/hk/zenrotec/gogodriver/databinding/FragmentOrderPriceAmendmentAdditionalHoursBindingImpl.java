/*
 * Drives a six-view hours editor from a NumberListViewModel. It shows the view model's amount text
 * in two text views and wires three click targets to actions on the model. Changes are recorded as
 * bits in mDirtyFlags under this object's lock, and executeBindings later reads and clears those
 * bits in one step and applies only the updates they call for. Clicks arrive through ClickCallback
 * objects that call _internalCallbackOnClick with source id 1, 2 or 3: ids 1 and 3 launch
 * SelectHoursJob and ConfirmHoursJob in the view model's scope, and id 2 resets the amount from
 * the selected order.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.ConfirmHoursJob;
import app.order.amendment.NumberListViewModel;
import app.order.amendment.SelectHoursJob;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.data.order.BaseOrder;
import hk.zenrotec.gogodriver.data.order.DetailedOrder;
import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.ui.button.Button;


import java.math.BigDecimal;

import androidx.databinding.adapters.TextViewBindingAdapter;


import app.binding2.ViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;

@SuppressWarnings("unchecked")
public class FragmentOrderPriceAmendmentAdditionalHoursBindingImpl extends
        FragmentOrderPriceAmendmentAdditionalHoursBinding implements ClickCallbackHandler {

    /**
     * Both null, so nothing is mapped beyond the six tagged views.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final Button mboundView4;

    @NonNull
    private final Button mboundView5;

    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback88 uses
     * 1, mCallback89 uses 2 and mCallback90 uses 3.
     */
    private final View.OnClickListener mCallback89;

    private final View.OnClickListener mCallback88;

    private final View.OnClickListener mCallback90;

    /**
     * Starts with all bits set; the constructor then calls invalidateAll, which replaces the value
     * with 4.
     */
    private long mDirtyFlags = -1;

    public FragmentOrderPriceAmendmentAdditionalHoursBindingImpl(DataBindingComponent bindingComponent,
                                                                 @NonNull View root) {
        // Six views are collected from root, and their positions in the array match the mboundView
        // indexes assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentOrderPriceAmendmentAdditionalHoursBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the only observable tracked is the view model's amount text, at
        // local field 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to root, so the library can find it again from that view.
        setRootTag(root);
        mCallback89 = new ClickCallback(this, 2, 1);
        mCallback88 = new ClickCallback(this, 1, 1);
        mCallback90 = new ClickCallback(this, 3, 1);
        // Schedules the first full pass, which sets both texts and all three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but executeBindings tests with both 7 and 4, so this one bit
            // makes the text update and the listener wiring both run.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is handled; for any other id nothing is stored and false is
        // returned.
        if (32 == variableId) {
            setViewModel((NumberListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NumberListViewModel ViewModel) {
        // Bit 2 marks the view model as changed. Since (2 & 7) != 0 and (2 & 4) == 0, the next
        // pass refreshes both texts but leaves the click listeners as they are; those listeners
        // read mViewModel only at click time.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Announces the change under the same id 32 that setVariable accepts, then asks for a
        // rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the amount text registered in executeBindings; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelHoursStr((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelHoursStr(ObservableField<String> ViewModelHoursStr,
                                              int fieldId) {
        // Only fieldId 0 sets bit 1. A true result tells the base class that bound data changed,
        // so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared inside the lock, so a change that arrives while the
            // views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHoursStrJavaLangString = null;
        String mboundView1AndroidStringTotalIsx = null;
        NumberListViewModel viewModel = mViewModel;
        ObservableField<String> viewModelHoursStr = null;

        if ((dirtyFlags & 7) != 0) {

            // With no view model the field stays null, and updateRegistration then drops any
            // listener on the previous amount text.
            if (viewModel != null) {
                // read viewModel.hoursStr
                viewModelHoursStr = viewModel.getAmountText();
            }
            // Once registered, a later set() on the amount text calls onFieldChange with local
            // field 0, which sets bit 1 for the next pass.
            updateRegistration(0, viewModelHoursStr);

            if (viewModelHoursStr != null) {
                // read viewModel.hoursStr.get()
                viewModelHoursStrJavaLangString = viewModelHoursStr.get();
            }

            // The string resource is formatted with the amount text as its argument; when that
            // text is null, the argument is null as well.
            mboundView1AndroidStringTotalIsx = mboundView1.getResources().getString(2131955219,
                    viewModelHoursStrJavaLangString);
        }
        // batch finished
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringTotalIsx);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelHoursStrJavaLangString);
        }

        // Listeners are set only on a pass that has bit 4, which invalidateAll sets; later
        // view-model or text changes do not set them again.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView2,
                    this.mCallback88);
            ViewBindingAdapter.setOnClick(this.mboundView4,
                    this.mCallback89);
            ViewBindingAdapter.setOnClick(this.mboundView5,
                    this.mCallback90);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 3 comes from mboundView5 and source 1 from mboundView2; each does nothing
            // while no view model is set.
            case 3: {
                NumberListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ConfirmHoursJob(viewModel, null), 3);
                }
                break;
            }
            case 1: {
                NumberListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new SelectHoursJob(viewModel, null), 3);
                }
                break;
            }
            case 2: {
                NumberListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // reset the hours to the rent hours of the selected order
                    OrderRequest request = null;
                    // Only a DetailedOrder supplies rent hours. Any other order type, a null
                    // order, or null rent hours gives 0.0.
                    BaseOrder selectedOrder = viewModel.orderRequestRepository2.getSelectedOrder();
                    if (selectedOrder instanceof DetailedOrder) {
                        request = (DetailedOrder) selectedOrder;
                    }
                    Double rentHours;
                    double hoursValue;
                    if (request != null && (rentHours = request.getRentHours()) != null) {
                        hoursValue = rentHours;
                    } else {
                        hoursValue = 0.0;
                    }
                    // For 2.5 rent hours the amount becomes 2.5 and the text "2.5"; for the 0.0
                    // fallback, new BigDecimal(0.0) prints "0".
                    BigDecimal hours = new BigDecimal(hoursValue);
                    viewModel.setAmount(hours);
                    // If this is the field registered in executeBindings, setting it sets bit 1,
                    // so both text views show the new value on the next pass.
                    viewModel.getAmountText().set(hours.toString());
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.hoursStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
