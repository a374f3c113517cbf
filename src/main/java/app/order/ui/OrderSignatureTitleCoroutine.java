package app.order.ui;

import androidx.fragment.app.FragmentActivity;

import hk.zenrotec.gogodriver.order.OrderDetailsActivity;
import hk.zenrotec.gogodriver.order.OrderSignatureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the toolbar title and screen orientation of the activity hosting the signature fragment.
 */
public final class OrderSignatureTitleCoroutine extends Eh.i_2 implements Function2 {
    public final OrderSignatureFragment fragment;

    public OrderSignatureTitleCoroutine(OrderSignatureFragment orderSignatureFragment, Ch.b_2 continuation) {
        super(2, continuation);
        this.fragment = orderSignatureFragment;
    }

    @Override
    public final Ch.b_2 create(Object obj, Ch.b_2 continuation) {
        // obj is ignored; this body needs no scope.
        return new OrderSignatureTitleCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OrderSignatureTitleCoroutine) create((fj.z_2) coroutineScope, (Ch.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k9.a3_2.c(obj);
        OrderSignatureFragment orderSignatureFragment = this.fragment;
        // requireActivity throws if the fragment is detached. Any host other than
        // OrderDetailsActivity is left unchanged.
        FragmentActivity requireActivity = orderSignatureFragment.requireActivity();
        OrderDetailsActivity orderDetailsActivity = requireActivity instanceof OrderDetailsActivity ? (OrderDetailsActivity) requireActivity : null;
        if (orderDetailsActivity != null) {
            orderDetailsActivity.getBinding().toolbar.setTitle(orderSignatureFragment.requireContext().getString(2131953662));
            // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the host is forced into
            // landscape.
            orderDetailsActivity.setRequestedOrientation(0);
        }
        return Unit.INSTANCE;
    }
}
