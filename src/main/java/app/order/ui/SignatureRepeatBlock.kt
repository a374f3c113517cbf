package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// repeatOnLifecycle(State.RESUMED) block — signatureRepeatBlock
internal suspend fun CoroutineScope.signatureRepeatBlock(activity: OrderDetailsActivity) {
    // Each launch is a child of the repeatOnLifecycle scope, so all are cancelled together when
    // the activity leaves RESUMED.
    launch { OrderDetailsSecondaryUpdateTask(activity) }
    launch { OrderDetailsLaunchJob(activity) }
    launch { OrderDetailsWatchLaunch(activity) }
    launch { OrderDetailsActivityCollector(activity) }
    launch { OrderDetailsActivityEmitter(activity) }
    launch { OrderDetailsUpdateTask(activity) }
    launch { OrderDetailsActivityEventCollector(activity) }
    launch { ObserveOrderFlow(activity) }
    launch { OrderDetailsActivityLaunchJob(activity) }
    launch { OrderDetailsActivityStateCollector(activity) }
    launch { OrderDetailsCollectCoroutine2(activity) }
    launch { OrderDetailsActivityJob(activity) }
    launch { OrderDetailsActivityCollector5(activity) }
    activity.orderDetailsViewModel.orderStatus.addOnPropertyChangedCallback(
        OrderStatusChangedCallback(activity, 0)
    )
    launch { OrderDetailsActivityCollector2(activity) }
    launch { OrderDetailsCollector2(activity) }
    launch { OrderDetailsCollector3(activity) }
    launch { OrderDetailsAltCollector(activity) }
    launch { OrderDetailsCollector4(activity) }
    launch { OrderDetailsActivityCollector3(activity) }
    launch { OrderActivityCollectorContinuation(activity) }
    launch { ActivityStateCollector(activity) }
    launch { OrderDetailsActivityTabCollector(activity) }
    // State shared between the collectors launched below.
    val firstState = kotlin.jvm.internal.J_2(0)
    val secondState = kotlin.jvm.internal.J_2(0)
    // secondState is shared by this collector and DatePickerListener, while firstState is shared
    // by TotalsCoroutine and DatePickerListener.
    launch { OrderDetailsActivityFlowCollector(activity, secondState) }
    launch { TotalsCoroutine(activity, firstState) }
    launch { DatePickerListener(activity, firstState, secondState) }
    launch { ActivityFlowCollector(activity) }
    // This collect suspends for the life of the block, so it must stay last, because nothing after
    // it would run until cancellation.
    activity.orderAmendmentViewModel.value.eventFlow.collect(OrderEventCollector(activity, 4))
}
