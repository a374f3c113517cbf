/*
 * Shows a list of FeatureFlagItem objects in a RecyclerView, one row per item. onCreateViewHolder
 * inflates the row through data binding and wraps it in a FeatureFlagViewHolder, and
 * onBindViewHolder makes the item at the row's position that row's viewModel.
 */
package app.collect

import hk.zenrotec.gogodriver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchRowBinding
import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity

class FeatureFlagAdapter(
    val featureFlags: ArrayList<FeatureFlagItem>,
    context: FeatureFlagDebugPageActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return featureFlags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FeatureFlagViewHolder rows are bound; any other holder is left as it is.
        holder
            .let { viewGroup ->
                when (viewGroup) {
                    is FeatureFlagViewHolder -> {
                        val featureFlag = featureFlags[position]
                        viewGroup.binding.run {
                            // Bind the item to the row through data binding
                            viewModel = featureFlag
                            // Applies the new viewModel right away rather than on the next frame,
                            // so a recycled row does not briefly show the previous item.
                            executePendingBindings()
                        }
                    }
                    else -> {}
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val state = androidx.databinding.DataBindingUtil.inflate<SwitchRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_feature_flag_debug_list, // layout of a feature flag row
            parent,
            false
        ) as SwitchRowBinding
        return FeatureFlagViewHolder(state)
    }
}
