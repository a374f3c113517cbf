/*
 * Derives one observable Boolean from fields of one of two view models, and its androidx listeners
 * are notified when any observable passed at construction changes. index picks the view model: 0
 * reads an OrderDetailsViewModel, and any other value reads a DeliveryOrderViewModel. If target is
 * not of the matching type, get throws ClassCastException. Both branches apply the same rule over
 * four fields, so one filled field is enough for true.
 */
package app.order.ui;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.core3.DisposableViewModel;
import app.delivery.DeliveryOrderViewModel;

public final class FieldsFilledCondition extends ObservableField {
    public final int index;
    public final DisposableViewModel target;

    public FieldsFilledCondition(DisposableViewModel disposableViewModel, Observable[] observableArr, int i) {
        super(observableArr);
        this.index = i;
        this.target = disposableViewModel;
    }

    /**
     * True while loading is non-empty. Otherwise true if empty is non-empty or values is
     * set, and else true only when failed is non-empty.
     */
    @Override
    public final Object get() {
        // z starts true and is cleared only when all four fields are empty or unset.
        boolean z = true;
        switch (this.index) {
            case 0:
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.target;
                CharSequence str = (CharSequence) orderDetailsViewModel.loading.get();
                // A null text and a text of length zero both count as not filled.
                if (str == null || str.length() == 0) {
                    CharSequence charSequence = (CharSequence) orderDetailsViewModel.empty.get();
                    if ((charSequence != null && charSequence.length() != 0) || orderDetailsViewModel.values.get()) {
                        return Boolean.valueOf(z);
                    }
                    // Example: loading null, empty of length zero, values false and failed
                    // non-empty reach this line and give true; if failed is also empty, the result
                    // is false.
                    charSequence = (CharSequence) orderDetailsViewModel.failed.get();
                    if (charSequence == null || charSequence.length() == 0) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Same rule for a delivery order: organizationName first, then remark or
                // isHelpBuy, then merchantOrderNumber.
                DeliveryOrderViewModel deliveryOrderViewModel = (DeliveryOrderViewModel) this.target;
                CharSequence str2 = (CharSequence) deliveryOrderViewModel.getOrganizationName().get();
                if (str2 == null || str2.length() == 0) {
                    CharSequence charSequence2 = (CharSequence) deliveryOrderViewModel.getRemark().get();
                    if ((charSequence2 != null && charSequence2.length() != 0) || deliveryOrderViewModel.isHelpBuy().get()) {
                        return Boolean.valueOf(z);
                    }
                    charSequence2 = (CharSequence) deliveryOrderViewModel.getMerchantOrderNumber().get();
                    if (charSequence2 == null || charSequence2.length() == 0) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
