/*
 * When an OrderSignatureFragment is hosted in an OrderDetailsActivity, sets that activity's
 * toolbar title to the order signature string and switches the screen to landscape. It follows the
 * same create, invoke and invokeSuspend path as the other launch bodies in this package and does
 * all its work in one step, without suspending.
 */
package app.order.ui;

import hk.zenrotec.gogodriver.R;
import androidx.fragment.app.FragmentActivity;

import hk.zenrotec.gogodriver.order.OrderDetailsActivity;
import hk.zenrotec.gogodriver.order.OrderSignatureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderSignatureTitleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderSignatureFragment fragment;

    public OrderSignatureTitleCoroutine(OrderSignatureFragment orderSignatureFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = orderSignatureFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OrderSignatureTitleCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OrderSignatureTitleCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        OrderSignatureFragment orderSignatureFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // body has to run while the fragment is attached.
        FragmentActivity requireActivity = orderSignatureFragment.requireActivity();
        // In any other host activity, the title and the orientation are left as they are.
        OrderDetailsActivity orderDetailsActivity = requireActivity instanceof OrderDetailsActivity ? (OrderDetailsActivity) requireActivity : null;
        if (orderDetailsActivity != null) {
            orderDetailsActivity.getBinding().toolbar.setTitle(orderSignatureFragment.requireContext().getString(R.string.order_signature_title));
            // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; Android may recreate the activity
            // when the orientation changes.
            orderDetailsActivity.setRequestedOrientation(0);
        }
        return Unit.INSTANCE;
    }
}
