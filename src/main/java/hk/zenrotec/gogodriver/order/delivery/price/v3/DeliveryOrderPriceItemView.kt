/*
 * Builds one price row as a frame layout that inflates its data-binding layout into itself and
 * exposes the binding so callers can fill the row.
 */
package hk.zenrotec.gogodriver.order.delivery.price.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout


import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceItemBinding
import androidx.databinding.DataBindingUtil

class DeliveryOrderPriceItemView @JvmOverloads constructor(
  context: Context,
  set: AttributeSet? = null
) : FrameLayout(context, set, 0) {

  /**
   * Inflated with attachToParent true, so the layout's views become this frame's children and the
   * binding is usable once construction finishes.
   */
  val binding =
      DataBindingUtil.inflate<ViewDeliveryOrderPriceItemBinding>(LayoutInflater.from(context),
          R.layout.view_delivery_order_price_item, this, true)
}
