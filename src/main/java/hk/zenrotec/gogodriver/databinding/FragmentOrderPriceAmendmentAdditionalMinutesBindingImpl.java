/*
 * Binds a layout of two text views, a clickable LinearLayout and two buttons to an
 * AmendmentViewModel2 that holds the additional-time text and the net-charge text. The view
 * model's two ObservableField strings are watched through local fields 0 and 1. A change to either
 * sets a dirty bit, and executeBindings later reads the fields and writes the formatted text into
 * the views. Three ClickCallback listeners send clicks back into _internalCallbackOnClick by
 * source id: ids 1 and 3 launch coroutines in the view model's scope, and id 2 resets minutes and
 * charge from the repository's selected order. All dirty bits share one long guarded by
 * synchronized(this).
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AdditionalTimeCollector;
import app.order.amendment.AmendmentViewModel2;
import app.order.amendment.UnitEmitter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.data.order.BaseOrder;
import hk.zenrotec.gogodriver.data.order.DetailedOrder;
import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.ui.button.Button;


import java.math.BigDecimal;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * Dirty bits: 0x1 means the net-charge field changed, 0x2 the additional-time field changed, 0x4
 * the view model was replaced, and 0x8 a full rebind, which also attaches the click listeners.
 * Bits are cleared only when executeBindings snapshots the whole set.
 */
public class FragmentOrderPriceAmendmentAdditionalMinutesBindingImpl extends FragmentOrderPriceAmendmentAdditionalMinutesBinding implements ClickCallbackHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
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
    // listeners
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback183;
    private final android.view.View.OnClickListener mCallback181;

    public FragmentOrderPriceAmendmentAdditionalMinutesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six view slots with no included layouts and no id-only
        // views; the private constructor reads those slots by the tags 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentAdditionalMinutesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class there are two observable local fields, ids 0 and 1, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were needed only to find the views; clearing them leaves each view's tag free
        // for other use.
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
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback182 = new ClickCallback(this, 2, 1);
        mCallback183 = new ClickCallback(this, 3, 1);
        mCallback181 = new ClickCallback(this, 1, 1);
        // Starts with a full rebind so the first pass sets text and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every mask tested in
                // executeBindings (0xf, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one just set by a field change, means executeBindings still
        // has work to do.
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
        // 32 is this binding's viewModel variable id, the same id passed to notifyPropertyChanged
        // in setViewModel. A value of another type fails the cast with ClassCastException.
        if (32 == variableId) {
            setViewModel((AmendmentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AmendmentViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model makes both text fields be read
            // and registered again, replacing the observers on the old model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the net-charge text and 1
        // for the additional-time text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMinutesStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmountStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountStr, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutesStr(androidx.databinding.ObservableField<java.lang.String> ViewModelMinutesStr, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmountStrGet = null;
        java.lang.String amountButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountStr = null;
        java.lang.String viewModelMinutesStrGet = null;
        java.lang.String extraMinutesText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMinutesStr = null;
        AmendmentViewModel2 viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1, so the charge text is recomputed on a full rebind, on a new view
            // model or on a change to the net-charge field. With no view model the field stays
            // null, its registration is dropped and the format argument is null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountStr
                    viewModelAmountStr = viewModel.getNetChargeText();
                }
                updateRegistration(0, viewModelAmountStr);

                if (viewModelAmountStr != null) {
                    // read viewModel.amountStr.get()
                    viewModelAmountStrGet = viewModelAmountStr.get();
                }

                // Formats the resource string with the current charge text as its argument. The
                // lookup runs on every pass through this branch.
                amountButtonText = mboundView5.getResources().getString(2131951823, viewModelAmountStrGet);
            }
            // 0xe is 0x8|0x4|0x2: the same steps for the additional-time text, using local field
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.minutesStr
                    viewModelMinutesStr = viewModel.getAdditionalTimeText();
                }
                updateRegistration(1, viewModelMinutesStr);

                if (viewModelMinutesStr != null) {
                    // read viewModel.minutesStr.get()
                    viewModelMinutesStrGet = viewModelMinutesStr.get();
                }

                extraMinutesText = mboundView1.getResources().getString(2131955181, viewModelMinutesStrGet);
            }
        }
        // The raw minutes text goes to mboundView3 and the formatted version to mboundView1, and
        // both are written whenever any bit in 0xe is set.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, extraMinutesText);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMinutesStrGet);
        }
        // Listeners are attached only on a full rebind. A new view model alone does not re-attach
        // them, because they read mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback181);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback182);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback183);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, amountButtonText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once so the null check and the use see the same
        // object. With no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AmendmentViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Runs in the view model's scope, so the coroutine is tied to that scope
                    // rather than to this binding.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdditionalTimeCollector(viewModel, null));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AmendmentViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The selected order is read from the repository twice, once for each value.
                    // If it is not a DetailedOrder, both values fall back to 0.
                    OrderRequestRepository2 viewModelRepository = viewModel.getRepository();

                    // reset the minutes to the selected order's quantity (its additional minutes)
                    BaseOrder selectedOrder = viewModelRepository.getSelectedOrder();
                    OrderRequest timeOrder = null;
                    if (selectedOrder instanceof DetailedOrder) {
                        timeOrder = (DetailedOrder) selectedOrder;
                    }
                    Double additionalTime = null;
                    if (timeOrder != null) {
                        additionalTime = timeOrder.getQuantity();
                    }
                    // Falls back to 0 when the selected order is not a DetailedOrder or has no
                    // quantity.
                    double minutes = additionalTime != null ? additionalTime : 0d;
                    // new BigDecimal(double) keeps the double's exact value, so a whole number
                    // such as 30.0 becomes "30" with scale 0.
                    BigDecimal minutesValue = new BigDecimal(minutes);
                    viewModel.setAdditionalTime(minutesValue);
                    // Setting the observable text fires onChangeViewModelMinutesStr, so the labels
                    // update through the normal dirty-bit path rather than by a direct view write.
                    viewModel.getAdditionalTimeText().set(minutesValue.toString());

                    // reset the amount to the selected order's additional time (its charge)
                    BaseOrder quantitySelectedOrder = viewModelRepository.getSelectedOrder();
                    OrderRequest quantityOrder = null;
                    if (quantitySelectedOrder instanceof DetailedOrder) {
                        quantityOrder = (DetailedOrder) quantitySelectedOrder;
                    }
                    // This value is taken from the order's getAdditionalTime, unlike the minutes
                    // above, which come from getQuantity; it stays 0 when that is null.
                    double quantity = 0d;
                    if (quantityOrder != null) {
                        Double orderQuantity = quantityOrder.getAdditionalTime();
                        if (orderQuantity != null) {
                            quantity = orderQuantity;
                        }
                    }
                    BigDecimal amountValue = new BigDecimal(quantity);
                    viewModel.setNetCharge(amountValue);
                    // Setting the charge text marks bit 0x1, which refreshes the text of
                    // mboundView5 on the next pass.
                    viewModel.getNetChargeText().set(amountValue.toString());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AmendmentViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnitEmitter(viewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
