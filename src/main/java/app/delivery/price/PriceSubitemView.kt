/*
 * Frame layout that inflates the price subitem layout into itself on construction and exposes the
 * generated binding; because attachToRoot is true, the layout's views become this view's children.
 */
package app.delivery.price

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceSubitemBinding

class PriceSubitemView @JvmOverloads constructor(
        context: Context
) : FrameLayout(context) {

    val binding = DataBindingUtil.inflate<ViewDeliveryOrderPriceSubitemBinding>(LayoutInflater.from(context), R.layout.view_delivery_order_price_subitem, this, true)
}
