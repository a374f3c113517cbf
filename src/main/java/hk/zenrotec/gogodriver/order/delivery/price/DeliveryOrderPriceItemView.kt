/*
 * Provides a FrameLayout that inflates the price item layout into itself and exposes the resulting
 * binding, so callers fill the row through it.
 */
package hk.zenrotec.gogodriver.order.delivery.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceItemBinding

class DeliveryOrderPriceItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, 0) {

    /**
     * attachToRoot true adds the inflated layout as a child of this view during construction.
     */
    val binding = DataBindingUtil.inflate<ViewDeliveryOrderPriceItemBinding>(
        LayoutInflater.from(context),
        R.layout.view_delivery_order_price_item,
        this,
        true
    )
}
