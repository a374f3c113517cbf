/*
 * Supplies segment view holders to the segmented control. The type given at construction picks the
 * holder: 0 inflates SegmentItemBinding for a mode 0 holder, and any other value inflates
 * item_time_segment for a mode 1 holder.
 */
package app.segment

import android.view.LayoutInflater
import android.view.ViewGroup
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder as BindableViewHolder
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentAdapter
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.SegmentItemBinding

class SegmentViewHolderFactory(val type: Int) : SegmentAdapter() {
  override fun createViewBinding(
    layoutInflater: LayoutInflater, viewGroup: ViewGroup,
  ): BindableViewHolder {
    return when (type) {
      0 -> {
        val binding = SegmentItemBinding.inflate(layoutInflater)
        SegmentViewHolder(binding)
      }
      else -> {
        // Inflating with no parent leaves the root without layout params from a parent until the
        // view is attached.
        val bindingView = layoutInflater.inflate(R.layout.item_time_segment, null)
        SegmentViewHolder(bindingView)
      }
    }
  }
}
