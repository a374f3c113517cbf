package app.delivery.price

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.h_2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceSubitemBinding

/**
 * Only a Context constructor exists, so XML attributes cannot be passed to this view.
 */
class PriceSubitemView @JvmOverloads constructor(
        context: Context
) : FrameLayout(context) {

    val binding = h_2.b(this, LayoutInflater.from(context), true, R.layout.view_delivery_order_price_subitem) as ViewDeliveryOrderPriceSubitemBinding
}
