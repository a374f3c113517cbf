/*
 * Binds each contracted order to a row made from the item_contracted_order layout and turns row
 * taps into events. Each bind builds a fresh ContractOrderItemViewModel, styles the row's
 * waypoints view and attaches a ViewClickHandler that carries the view model, this adapter and the
 * order, so picks can reach ordersChannel.
 */
package app.contractorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.databinding.ItemContractedOrderBinding
import hk.zenrotec.gogodriver.landing.order.WaypointsView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Adapter of the contracted orders; orders picked from the list are emitted on [ordersChannel].
 */
class ContractOrderAdapter(
    val viewModel: ContractedOrderViewModel,
    val orders: List<ContractOrder>,
) : RecyclerView.Adapter<ContractOrderViewHolder>() {

    /**
     * With no replay and one extra buffer slot that drops the oldest value, emit never suspends,
     * but an order emitted while nothing is collecting is lost.
     */
    val ordersChannel: MutableSharedFlow<ContractOrder> =
        MutableSharedFlow(
            0,
            1,
            BufferOverflow.DROP_OLDEST,
        )

    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: ContractOrderViewHolder, position: Int) {
        val orderViewHolder = holder
        val order = orders[position]
        // A new row model is made on every bind, so a recycled holder never keeps the previous
        // order's values.
        val itemVm = ContractOrderItemViewModel(order)
        val binding = orderViewHolder.binding
        binding.setItemModel(itemVm)
        val wv = binding.waypointsView
        val context = wv.context
        WaypointsView.applyStyle(
            wv,
            16.0f,
            context.getColor(R.color.VT_Text_Subtitle),
        )
        binding.waypointsView.oneLine = true
        // Applies the new item model at once, so a recycled row does not show the previous order's
        // values until the next frame.
        binding.executePendingBindings()
        // A new listener replaces any earlier one on the recycled itemView, so a tap always
        // reports the order bound last.
        val clickListener = ViewClickHandler(0, viewModel, this, order)
        orderViewHolder.itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractOrderViewHolder {
        val layoutRes = R.layout.item_contracted_order
        val binding: ItemContractedOrderBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutRes,
            parent,
            false,
        )
        // Throws if inflation gives no binding.
        val typedBinding = binding!!
        return ContractOrderViewHolder(typedBinding)
    }
}
