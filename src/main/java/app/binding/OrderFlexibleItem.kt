/*
 * Renders one order card as a FlexibleAdapter list item, choosing its layout, view holder and data
 * binding from the view model's order type and its new-layout flag. getLayoutRes picks the layout
 * resource, createViewHolder inflates that layout into the matching binding class and wraps it in
 * a holder, and bindItem assigns the view model to that binding. All three must follow the same
 * type-and-flag mapping, because each step casts on the assumption that the previous one chose the
 * matching class. Binding failures are reported through the analytics tracker instead of being
 * thrown. equals and hashCode identify a row by its order, so the adapter can match old and new
 * items across updates.
 */
package app.binding

import hk.zenrotec.gogodriver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.order.history.CancelledDeliveryOrderItemViewModel
import app.order.history.CancelledDeliveryOrderViewHolder
import app.order.history.CancelledMyOrderViewHolder
import app.order.history.CancelledOrderViewHolder
import app.order.history.CancelReasonViewModel
import app.order.history.CompletedDeliveryOrderItemViewModel
import app.order.history.CompletedDeliveryOrderViewHolder
import app.order.history.CompletedMyOrderViewHolder
import app.order.history.CompletedOrderViewHolder
import app.order.history.CompleteOrderViewModel
import app.order.history.InProgressDeliveryOrderItemViewModel
import app.order.history.InProgressDeliveryOrderViewHolder
import app.order.history.InProgressMyOrderViewHolder
import app.order.history.InProgressOrderViewHolder
import app.order.history.OrderRequestItemViewModel

import app.order.item.DefaultOrderViewHolder
import app.order.item.OrderRequestItemViewModel as GenericOrderItemViewModel
import app.order.item.OrderItemViewModel2
import app.order.item.OrderType

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker

import app.viewholder.HolderInfoProvider

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import hk.zenrotec.gogodriver.databinding.ItemCancelledDeliveryOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemCancelledMyOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemCancelledOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemCompletedDeliveryOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemCompletedMyOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemCompletedOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemDefaultOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemInProgressDeliveryWaypointBinding
import hk.zenrotec.gogodriver.databinding.ItemInProgressMyOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemInProgressOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemPickBookingOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemPickBookingOrderNewBinding
import hk.zenrotec.gogodriver.databinding.ItemPickDeliveryOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderBinding
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderNewBinding

/**
 * Both properties are open, so a subclass may supply its own view model or tracker; every branch
 * below reads whichever instance the override returns.
 */
open class OrderFlexibleItem(
    open val viewModel: OrderItemViewModel2,
    open val dataAnalyticsConnector: OrderAnalyticsTracker
) : AbstractFlexibleItem<RecyclerView.ViewHolder>() {
    /**
     * The cast to FlexibleViewHolder happens here, outside bindItem's try block. A holder of any
     * other class throws to the adapter instead of being reported, while a null holder passes
     * through as null.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: RecyclerView.ViewHolder?, position: Int, payloads: List<Any?>?) {
        bindItem(adapter, holder as FlexibleViewHolder?, position, payloads)
    }

    /**
     * Each order type casts the holder to the class that createViewHolder builds for that type,
     * then sets the binding's variables. The payloads are not read, so a partial update rebinds
     * the whole card.
     */
    open fun bindItem(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: FlexibleViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Any exception in the bind is caught here, such as a cast failing because the holder or
        // view model class does not match the type, or a null holder. The card is then left as it
        // was and the failure is reported.
        try {
            // A blank booking row has no data binding, so nothing is bound for it.
            if (viewModel.type != OrderType.BOOKING_BLANK) {
                // For the card types that have two layouts, the branch tests the holder's class
                // instead of re-reading the layout flag. This works because createViewHolder built
                // that class from the same flag.
                if (viewModel.type == OrderType.IMMEDIATE) {
                    if (holder is PickImmediateNewViewHolder) {
                        with(holder.binding) {
                            itemmodel = viewModel as OrderItemViewModel
                            // orderBase is nullable, so a layout without that included section
                            // skips this assignment. The view model still reaches the root binding
                            // through the line above.
                            orderBase?.itemmodel = viewModel as OrderItemViewModel
                            // Pushes the new values to the views right away instead of on the next
                            // frame. Without it, a recycled holder could briefly show the previous
                            // order's data.
                            executePendingBindings()
                        }
                    } else {
                        with((holder as PickImmediateOrderViewHolder).binding) {
                            itemmodel = viewModel as OrderItemViewModel
                            orderBase?.itemmodel = viewModel as OrderItemViewModel
                            executePendingBindings()
                        }
                    }
                } else if (viewModel.type == OrderType.BOOKING) {
                    if (holder is PickBookingOrderNewViewHolder) {
                        with(holder.binding) {
                            itemmodel = viewModel as OrderItemViewModel
                            orderBase?.itemmodel = viewModel as OrderItemViewModel
                            executePendingBindings()
                        }
                    } else {
                        with((holder as PickBookingOrderViewHolder).binding) {
                            itemmodel = viewModel as OrderItemViewModel
                            orderBase?.itemmodel = viewModel as OrderItemViewModel
                            executePendingBindings()
                        }
                    }
                } else if (viewModel.type == OrderType.IN_PROGRESS) {
                    // In-progress cards take the OrderRequestItemViewModel from the history
                    // package. The item-package class of the same name is only used below, under
                    // its alias, for the UNKNOWN type.
                    if (holder is InProgressMyOrderViewHolder) {
                        with(holder.binding) {
                            itemmodel = viewModel as OrderRequestItemViewModel
                            orderBase?.itemmodel = viewModel as OrderRequestItemViewModel
                            executePendingBindings()
                        }
                    } else {
                        with((holder as InProgressOrderViewHolder).binding) {
                            itemmodel = viewModel as OrderRequestItemViewModel
                            orderBase?.itemmodel = viewModel as OrderRequestItemViewModel
                            executePendingBindings()
                        }
                    }
                } else if (viewModel.type == OrderType.COMPLETED) {
                    if (holder is CompletedMyOrderViewHolder) {
                        with(holder.binding) {
                            itemmodel = viewModel as CompleteOrderViewModel
                            orderBase?.itemmodel = viewModel as CompleteOrderViewModel
                            executePendingBindings()
                        }
                    } else {
                        with((holder as CompletedOrderViewHolder).binding) {
                            itemmodel = viewModel as CompleteOrderViewModel
                            orderBase?.itemmodel = viewModel as CompleteOrderViewModel
                            executePendingBindings()
                        }
                    }
                } else if (viewModel.type == OrderType.CANCELLED) {
                    if (holder is CancelledMyOrderViewHolder) {
                        with(holder.binding) {
                            itemmodel = viewModel as CancelReasonViewModel
                            orderBase?.itemmodel = viewModel as CancelReasonViewModel
                            executePendingBindings()
                        }
                    } else {
                        with((holder as CancelledOrderViewHolder).binding) {
                            itemmodel = viewModel as CancelReasonViewModel
                            orderBase?.itemmodel = viewModel as CancelReasonViewModel
                            executePendingBindings()
                        }
                    }
                } else if (viewModel.type == OrderType.UNKNOWN) {
                    // The default card sets only the included orderBase section, with no top-level
                    // itemmodel variable.
                    with((holder as DefaultOrderViewHolder).binding) {
                        orderBase?.itemmodel = viewModel as GenericOrderItemViewModel
                        executePendingBindings()
                    }
                } else if (viewModel.type == OrderType.DELIVERY) {
                    // The delivery card types bind a single top-level variable and have no
                    // orderBase section.
                    with((holder as PickDeliveryOrderViewHolder).binding) {
                        itemmodel = viewModel as PickDeliveryOrderItemViewModel
                        executePendingBindings()
                    }
                } else if (viewModel.type == OrderType.DELIVERY_IN_PROGRESS) {
                    with((holder as InProgressDeliveryOrderViewHolder).binding) {
                        itemmodel = viewModel as InProgressDeliveryOrderItemViewModel
                        executePendingBindings()
                    }
                } else if (viewModel.type == OrderType.DELIVERY_COMPLETED) {
                    with((holder as CompletedDeliveryOrderViewHolder).binding) {
                        itemmodel = viewModel as CompletedDeliveryOrderItemViewModel
                        executePendingBindings()
                    }
                } else if (viewModel.type == OrderType.DELIVERY_CANCELLED) {
                    with((holder as CancelledDeliveryOrderViewHolder).binding) {
                        // The qualified receiver makes this the item's view model. Inside
                        // with(binding), a plain viewModel could resolve to a same-named member of
                        // the binding instead.
                        setViewModel(this@OrderFlexibleItem.viewModel as CancelledDeliveryOrderItemViewModel)
                        executePendingBindings()
                    }
                }
            }
        } catch (e: Exception) {
            // The report carries the exception message, the tracker's lastPair, the title, the
            // type, the holder's label (empty unless it is a HolderInfoProvider) and the
            // new-layout flag as text. Casting the tracker or reading these fields can throw too,
            // so reporting has its own guard and bindItem never throws.
            try {
                (dataAnalyticsConnector as AnalyticsTracker).trackCrashError(
                    "exception" to "${e.message}_DET-6115",
                    "lastFailedJson" to (dataAnalyticsConnector as AnalyticsTracker).lastPair,
                    "viewModel" to viewModel.title,
                    "viewModelType" to viewModel.type.toString(),
                    "holder" to ((holder as? HolderInfoProvider)?.label ?: ""),
                    "orderCardLang" to viewModel.layoutConfig.isNewLayout.toString()
                )
            } catch (e2: Exception) {
                // Failures while reporting are ignored
            }
        }
    }

    /**
     * The adapter must be non-null, or the !! throws here, outside any catch. Each branch casts
     * the inflated binding to the class that getLayoutRes's layout generates, so a mismatch throws
     * ClassCastException at creation time. Example: IMMEDIATE with isNewLayout true gives
     * item_pick_immediate_order_new, then ItemPickImmediateOrderNewBinding, then
     * PickImmediateNewViewHolder.
     */
    final override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): RecyclerView.ViewHolder {
        // The passed view serves as the parent for inflation and supplies its context. The
        // inflated layout is not attached to it.
        val inflater = LayoutInflater.from(view.context)
        return when {
            // Blank booking rows wrap the given view directly, with no data binding. The final
            // else branch does the same for any type not listed here.
            viewModel.type == OrderType.BOOKING_BLANK -> return BlankBookingOrderViewHolder(view, adapter!!)
            viewModel.type == OrderType.IMMEDIATE -> {
                // The returns inside these branches exit the function directly, so the when's own
                // value only matters for the BOOKING_BLANK and else branches.
                if (viewModel.layoutConfig.isNewLayout) {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemPickImmediateOrderNewBinding)
                        .let { return PickImmediateNewViewHolder(it, adapter!!) }
                } else {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemPickImmediateOrderBinding)
                        .let { return PickImmediateOrderViewHolder(it, adapter!!) }
                }
            }
            // Same pattern as the immediate branch, with the flag choosing between the new and old
            // booking bindings and holders.
            viewModel.type == OrderType.BOOKING -> {
                return if (viewModel.layoutConfig.isNewLayout) {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemPickBookingOrderNewBinding)
                        .let { PickBookingOrderNewViewHolder(it, adapter!!) }
                } else {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemPickBookingOrderBinding)
                        .let { PickBookingOrderViewHolder(it, adapter!!) }
                }
            }
            // The new layout here uses the "my order" binding and holder. bindItem detects that
            // holder class to choose its cast.
            viewModel.type == OrderType.IN_PROGRESS -> {
                return if (viewModel.layoutConfig.isNewLayout) {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemInProgressMyOrderBinding)
                        .let { InProgressMyOrderViewHolder(it, adapter!!) }
                } else {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemInProgressOrderBinding)
                        .let { InProgressOrderViewHolder(it, adapter!!) }
                }
            }
            // Completed orders follow the same two-way choice; bindItem expects a
            // CompleteOrderViewModel for both holders.
            viewModel.type == OrderType.COMPLETED -> {
                return if (viewModel.layoutConfig.isNewLayout) {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemCompletedMyOrderBinding)
                        .let { CompletedMyOrderViewHolder(it, adapter!!) }
                } else {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemCompletedOrderBinding)
                        .let { CompletedOrderViewHolder(it, adapter!!) }
                }
            }
            // Cancelled orders follow the same two-way choice; bindItem expects a
            // CancelReasonViewModel for both holders.
            viewModel.type == OrderType.CANCELLED -> {
                return if (viewModel.layoutConfig.isNewLayout) {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemCancelledMyOrderBinding)
                        .let { CancelledMyOrderViewHolder(it, adapter!!) }
                } else {
                    (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemCancelledOrderBinding)
                        .let { CancelledOrderViewHolder(it, adapter!!) }
                }
            }
            // This cast only succeeds if getLayoutRes returns, for this type's ordinal, a layout
            // whose generated binding is ItemDefaultOrderBinding.
            viewModel.type == OrderType.UNKNOWN -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemDefaultOrderBinding).let {
                    return DefaultOrderViewHolder(it, adapter!!)
                }
            }
            // The delivery types have one layout each, so the layout flag is not consulted for
            // them.
            viewModel.type == OrderType.DELIVERY -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemPickDeliveryOrderBinding).let {
                    return PickDeliveryOrderViewHolder(it, adapter!!)
                }
            }
            // The in-progress delivery layout is a waypoint layout, and equals and hashCode treat
            // these rows per position.
            viewModel.type == OrderType.DELIVERY_IN_PROGRESS -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemInProgressDeliveryWaypointBinding).let {
                    return InProgressDeliveryOrderViewHolder(it, adapter!!)
                }
            }
            // The completed delivery card pairs this binding with a
            // CompletedDeliveryOrderItemViewModel in bindItem.
            viewModel.type == OrderType.DELIVERY_COMPLETED -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemCompletedDeliveryOrderBinding).let {
                    return CompletedDeliveryOrderViewHolder(it, adapter!!)
                }
            }
            // The cancelled delivery card is bound through setViewModel in bindItem rather than an
            // itemmodel variable.
            viewModel.type == OrderType.DELIVERY_CANCELLED -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, view as ViewGroup, false) as ItemCancelledDeliveryOrderBinding).let {
                    return CancelledDeliveryOrderViewHolder(it, adapter!!)
                }
            }
            else -> BlankBookingOrderViewHolder(view, adapter!!)
        }
    }

    // Layout resources indexed by the order type's ordinal
    final override fun getLayoutRes(): Int {
        // By default FlexibleAdapter also uses this value as the item's view type. Items with the
        // same layout therefore share recycled holders, and createViewHolder runs for whichever
        // item of that type the adapter asks first.
        return when {
            // Only ordinals 1 to 5 differ between the two tables. Ordinals 0 and 6 to 10 give the
            // same layout whatever the flag.
            viewModel.layoutConfig.isNewLayout -> {
                // The mapping depends on the declaration order of OrderType, so reordering or
                // inserting constants changes which layout each type gets. An ordinal above 10
                // throws NoWhenBranchMatchedException.
                return when (viewModel.type.ordinal) {
                    0 -> R.layout.item_blank
                    1 -> R.layout.item_pick_immediate_order_new
                    2 -> R.layout.item_pick_booking_order_new
                    3 -> R.layout.item_in_progress_my_order
                    4 -> R.layout.item_completed_my_order
                    5 -> R.layout.item_cancelled_my_order
                    6 -> R.layout.item_base_order
                    7 -> R.layout.item_pick_delivery_order
                    8 -> R.layout.item_in_progress_delivery_waypoint
                    9 -> R.layout.item_completed_delivery_order
                    10 -> R.layout.item_cancelled_delivery_order
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Legacy table: same positions as above, with the older layouts for the five card
                // types that have two designs.
                return when (viewModel.type.ordinal) {
                    0 -> R.layout.item_blank
                    1 -> R.layout.item_pick_immediate_order
                    2 -> R.layout.item_pick_booking_order
                    3 -> R.layout.item_in_progress_order
                    4 -> R.layout.item_completed_order
                    5 -> R.layout.item_cancelled_order
                    6 -> R.layout.item_base_order
                    7 -> R.layout.item_pick_delivery_order
                    8 -> R.layout.item_in_progress_delivery_waypoint
                    9 -> R.layout.item_completed_delivery_order
                    10 -> R.layout.item_cancelled_delivery_order
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * The identity ignores the view model instance and its other fields, so a freshly built view
     * model for the same order counts as the same row. Example: two IMMEDIATE items whose
     * orderRequest.id is 42 are equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other is OrderFlexibleItem) {
            // In-progress delivery rows are matched by order5.id together with position, so one
            // order can appear as several distinct rows. The special case applies only when both
            // sides have this type.
            if (viewModel.type == OrderType.DELIVERY_IN_PROGRESS && other.viewModel.type == OrderType.DELIVERY_IN_PROGRESS) {
                return (viewModel as InProgressDeliveryOrderItemViewModel).order5.id == (other.viewModel as InProgressDeliveryOrderItemViewModel).order5.id
                        && (viewModel as InProgressDeliveryOrderItemViewModel).position == (other.viewModel as InProgressDeliveryOrderItemViewModel).position
            }
            // When exactly one side is DELIVERY_IN_PROGRESS, the type check fails first and the
            // request ids are never compared.
            return viewModel.type == other.viewModel.type &&
                    other.viewModel.orderRequest.id == viewModel.orderRequest.id
        }
        // Anything that is not an OrderFlexibleItem, including null, is unequal.
        return false
    }

    /**
     * Uses the same fields as equals, so equal items always hash alike. The sum is Int arithmetic,
     * so large ids wrap around without error.
     */
    final override fun hashCode(): Int {
        if (viewModel.type == OrderType.DELIVERY_IN_PROGRESS) {
            // Example: type hash h, order5.id 5 and position 2 give h*1369 + 185 + 2, that is
            // h*1369 + 187.
            return (viewModel.type.hashCode()) * 37 * 37 +
                    ((viewModel as InProgressDeliveryOrderItemViewModel).order5.id) * 37 +
                    (viewModel as InProgressDeliveryOrderItemViewModel).position
        }
        // Example: type hash h and orderRequest.id 42 give h*37 + 42. The enum's hash is fixed
        // only within one process run.
        return (viewModel.type.hashCode()) * 37 + viewModel.orderRequest.id
    }
}
