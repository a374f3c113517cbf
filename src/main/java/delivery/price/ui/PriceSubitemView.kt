/*
 * FrameLayout that inflates the price subitem layout into itself at construction and exposes the
 * binding for callers to fill.
 */
package delivery.price.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import hk.zenrotec.gogodriver.databinding.ViewDeliveryOrderPriceSubitemBinding

class PriceSubitemView(context: Context, flags: Int) :
    FrameLayout(context, null, 0) {

    constructor(context: Context) : this(context, 0)

    val binding = ViewDeliveryOrderPriceSubitemBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )
}
