/*
 * Holds the suspended state of OrderDetailsScreenCollector.showTunnelAmendmentSheet as a Kotlin
 * coroutine continuation. The footer, header and binding fields keep values alive across a
 * suspension, and result holds the value the coroutine resumes with.
 */
package app.order.ui;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import hk.zenrotec.gogodriver.databinding.BottomsheetFooterTunnelAmendmentUpdateBinding;
import hk.zenrotec.gogodriver.databinding.FragmentAmendmentItemsBottomSheetBinding;

public final class AmendmentSheetContinuation extends ContinuationImpl {
    public View footerView;
    public BottomsheetFooterTunnelAmendmentUpdateBinding footerBinding;
    public View headerView;
    public int label;
    public final OrderDetailsScreenCollector repository;
    public Object result;
    public FragmentAmendmentItemsBottomSheetBinding sheetBinding;

    public AmendmentSheetContinuation(OrderDetailsScreenCollector orderDetailsScreenCollector, Continuation continuation) {
        super(continuation);
        this.repository = orderDetailsScreenCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the method with this continuation, so the
        // method can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.showTunnelAmendmentSheet(false, this);
    }
}
