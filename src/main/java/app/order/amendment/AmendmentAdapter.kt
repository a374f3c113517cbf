/*
 * Builds one AdditionalHoursItemViewModel per config, stores the list as the parent view model's
 * itemModels and binds one row to each item. For each item it starts a NumberCollector in the
 * parent's scope. It then seeds each item's count from startAmendment and starts a CountEmitter in
 * the item's own scope. Finally it copies the seeded counts into countsByItem. itemModels must be
 * assigned in init before any bind, because binding and the item count both read it.
 */
package app.order.amendment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.databinding.ItemAmendmentNumberBinding
import kotlinx.coroutines.launch

class AmendmentAdapter(
    val viewModel: AmendmentViewModel,
    val configs: List<AmendmentConfig>,
    val startAmendment: NumberListCount,
) : RecyclerView.Adapter<AmendmentNumberViewHolder>() {
    var enabled = true

    init {
        val list =
            configs.map { config ->
                if (viewModel.verbose) {
                    configs.size
                }
                val itemModel = AdditionalHoursItemViewModel(config)
                viewModel.viewModelScope.launch {
                    NumberCollector(itemModel, viewModel).start()
                }
                itemModel
            }
        // Assigned before the loop below, which reads the items back through itemModels.
        viewModel.itemModels = list
        for (itemModel in viewModel.itemModels) {
            // An id absent from startAmendment starts at 0.
            itemModel.count.set(startAmendment.counts[itemModel.config.id] ?: 0)
            itemModel.viewModelScope.launch {
                CountEmitter(itemModel).emitCount()
            }
        }
        // Remember the starting count of every item
        val itemModels = viewModel.itemModels
        val countsByItem = viewModel.countsByItem
        // Cleared first so that ids from an earlier adapter do not stay in the map.
        countsByItem.clear()
        for (itemModel in itemModels) {
            countsByItem[itemModel.config.id] = itemModel.count.get()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AmendmentNumberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAmendmentNumberBinding.inflate(inflater, parent, false)
        val holder = AmendmentNumberViewHolder(binding)
        return holder
    }

    override fun onBindViewHolder(
        viewHolder: AmendmentNumberViewHolder,
        position: Int,
    ) {
        val itemModel = viewModel.itemModels[position]
        val binding = viewHolder.binding
        binding.setItemModel(itemModel)
        binding.executePendingBindings()
        // enabled is read only when a row binds, so a change shows only on rows bound afterwards.
        binding.stepperCount.isEnabled = enabled
    }

    override fun getItemCount() = viewModel.itemModels.size
}
