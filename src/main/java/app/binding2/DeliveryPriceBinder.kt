/*
 * Fills price rows for a delivery order. Each amount is formatted as currency for the app's
 * current locale, gets a + prefix when its sign is PriceSign.POSITIVE, and is coloured with the
 * sign's colorRes. addPriceSubitems appends one new PriceSubitemView for each breakdown entry,
 * while bindPriceItem writes an icon, a title and a price into an existing view's binding.
 */
@file:JvmName("DeliveryPriceBinder")

package app.binding2

import android.widget.LinearLayout
import delivery.price.ui.IconPriceItem
import delivery.price.ui.PriceSign
import delivery.price.ui.PriceSubitemView
import delivery.price.ui.TitlePriceItem
import hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView
import app.settings.AppLocale
import util.currency.CurrencyFormatter

fun addPriceSubitems(
    container: LinearLayout,
    breakdown: List<TitlePriceItem>,
) {
    // Rows are appended in list order and the container is never cleared here, so calling this
    // twice on the same container shows every row twice. An empty list adds nothing.
    breakdown.forEach { priceItem ->
        container.addView(
            PriceSubitemView(container.context, 0).apply {
                binding.titleView.setText(priceItem.title)
                binding.priceView.let { priceView ->
                    val priceText = CurrencyFormatter.formatCurrency(AppLocale.current(context), priceItem.price)
                    // Any sign other than POSITIVE shows the formatted text unchanged.
                    priceView.text = if (priceItem.sign == PriceSign.POSITIVE) {
                        "+${priceText}"
                    } else {
                        priceText
                    }
                    priceView.setTextColor(context.getColor(priceItem.sign.colorRes))
                }
            },
        )
    }
}

fun bindPriceItem(view: DeliveryOrderPriceItemView, iconPriceItem: IconPriceItem) {
    view.binding.let {
        it.iconView.setImageResource(iconPriceItem.icon)
        it.titleView.setText(iconPriceItem.title)
        it.priceView.let { priceView ->
            val priceText = CurrencyFormatter.formatCurrency(AppLocale.current(view.context), iconPriceItem.price)
            priceView.text = if (iconPriceItem.sign == PriceSign.POSITIVE) {
                "+${priceText}"
            } else {
                priceText
            }
            priceView.setTextColor(view.context.getColor(iconPriceItem.sign.colorRes))
        }
    }
}
