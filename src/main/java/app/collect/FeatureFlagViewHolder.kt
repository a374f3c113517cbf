/*
 * Keeps a row's data binding so the adapter can rebind it.
 */
package app.collect

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchRowBinding

class FeatureFlagViewHolder(val binding: SwitchRowBinding) : RecyclerView.ViewHolder(binding.root)
