package hk.zenrotec.gogodriver.order.delivery.price.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.h_2

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceItemBinding

class DeliveryOrderPriceItemView @JvmOverloads constructor(
  context: Context,
  set: AttributeSet? = null
) : FrameLayout(context, set, 0) {

  val binding =
      h_2.b(this, LayoutInflater.from(context),
          true, R.layout.view_delivery_order_price_item) as ViewDeliveryOrderPriceItemBinding
}
