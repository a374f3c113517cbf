package app.binding2

import android.widget.LinearLayout
import app.delivery.price.PriceDetailModel
import app.delivery.price.PriceLineModel
import app.settings.AppLocale
import delivery.price.ui.PriceSubitemView
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceItemView
import util.currency.CurrencyFormatter

/**
 * Binding adapters of the delivery order's price screen (v3): a price line with its icon and the
 * breakdown lines under it, amounts formatted in the app's currency locale.
 */
object DeliveryOrderPriceBindingAdapters {

    /** Shows the line's icon, title and amount; with no line the view keeps what it showed. */
    @JvmStatic
    fun bindPriceLine(view: DeliveryOrderPriceItemView, line: PriceLineModel?) {
        line ?: return
        view.binding.iconView.setImageResource(line.icon)
        view.binding.titleView.text = line.title
        view.binding.priceView.text = CurrencyFormatter.formatCurrency(AppLocale.current(view.context), line.price)
    }

    /**
     * Replaces the container's rows with one sub-item row per breakdown line (none for no list);
     * each item must be a PriceDetailModel.
     */
    @JvmStatic
    fun bindDetails(container: LinearLayout, details: List<*>?) {
        container.removeAllViews()
        details?.forEach { item ->
            val detail = item as PriceDetailModel
            container.addView(
                PriceSubitemView(container.context).apply {
                    binding.titleView.text = detail.title
                    binding.priceView.text = CurrencyFormatter.formatCurrency(AppLocale.current(context), detail.price)
                },
            )
        }
    }
}
