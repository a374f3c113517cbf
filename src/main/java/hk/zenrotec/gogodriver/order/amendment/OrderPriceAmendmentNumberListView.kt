/*
 * A FrameLayout that inflates the number-list layout and exposes its binding so a fragment can
 * attach an adapter. It also lets callers toggle that adapter's enabled flag.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.order.amendment.AmendmentAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.OrderPriceAmendmentNumberListViewBinding

class OrderPriceAmendmentNumberListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding: OrderPriceAmendmentNumberListViewBinding

    init {
        // Inflated without attaching and then added, so the layout root becomes this frame's
        // child.
        val view = LayoutInflater.from(context).inflate(
            R.layout.order_price_amendment_number_list_view,
            this,
            false
        )
        addView(view)
        binding = OrderPriceAmendmentNumberListViewBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Requires an AmendmentAdapter to be set already. notifyDataSetChanged rebinds every row so
     * each picks up the flag.
     */
    fun setEnable(enabled: Boolean) {
        (binding.recyclerView.adapter as AmendmentAdapter).apply {
            this.enabled = enabled
            notifyDataSetChanged()
        }
    }
}
