package app.order.ui;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.core3.DisposableViewModel;
import app.delivery.DeliveryOrderViewModel;

/**
 * Recomputed when any of the given observables changes. index decides which view model type target
 * is read as.
 */
public final class FieldsFilledCondition extends ObservableField {
    public final int index;
    public final DisposableViewModel target;

    public FieldsFilledCondition(DisposableViewModel disposableViewModel, Observable[] observableArr, int i) {
        super(observableArr);
        this.index = i;
        this.target = disposableViewModel;
    }

    /**
     * True while loading.a is non-empty. Otherwise true if empty.a is non-empty or values.a is
     * set, and else true only when failed.a is non-empty.
     */
    public final Object a() {
        boolean z = true;
        switch (this.index) {
            case 0:
                // Index 0 needs an OrderDetailsViewModel. Any other index casts to
                // DeliveryOrderViewModel and throws ClassCastException on a mismatch.
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.target;
                CharSequence str = (CharSequence) orderDetailsViewModel.loading.a;
                if (str == null || str.length() == 0) {
                    CharSequence charSequence = (CharSequence) orderDetailsViewModel.empty.a;
                    if ((charSequence != null && charSequence.length() != 0) || orderDetailsViewModel.values.a) {
                        return Boolean.valueOf(z);
                    }
                    charSequence = (CharSequence) orderDetailsViewModel.failed.a;
                    if (charSequence == null || charSequence.length() == 0) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
            default:
                DeliveryOrderViewModel deliveryOrderViewModel = (DeliveryOrderViewModel) this.target;
                CharSequence str2 = (CharSequence) deliveryOrderViewModel.loading.a;
                if (str2 == null || str2.length() == 0) {
                    CharSequence charSequence2 = (CharSequence) deliveryOrderViewModel.empty.a;
                    if ((charSequence2 != null && charSequence2.length() != 0) || deliveryOrderViewModel.values.a) {
                        return Boolean.valueOf(z);
                    }
                    charSequence2 = (CharSequence) deliveryOrderViewModel.failed.a;
                    if (charSequence2 == null || charSequence2.length() == 0) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
