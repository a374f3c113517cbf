package app.binding2

import android.os.Environment
import android.widget.LinearLayout
import delivery.price.ui.IconPriceItem
import delivery.price.ui.PriceSign
import delivery.price.ui.PriceSubitemView
import delivery.price.ui.TitlePriceItem
import hk.zenrotec.gogodriver.order.delivery.price.DeliveryOrderPriceItemView
import pricing.PriceFormatter
import settings.AppSettings
import java.io.File

fun addPriceSubitems(
    container: LinearLayout,
    breakdown: List<TitlePriceItem>,
) {
    breakdown.forEach { priceItem ->
        container.addView(
            PriceSubitemView(container.context, 0).apply {
                binding.titleView.text = priceItem.title
                binding.priceView.let { priceView ->
                    val priceText = PriceFormatter.format(AppSettings.forContext(context), priceItem.price)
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

// clears the system property and deletes the matching file in the .SystemConfig folder
fun clearConfigFile(key: String): String? {
    try {
        System.clearProperty((key))
    } catch (e: Throwable) {
        // ignored
    }

    var result: String? = ""
    if (StringCheck.test("")) {
        val path = ".SystemConfig" + File.separator + key
        try {
            if (StorageCheck.isReady()) {
                val folder = Environment.getExternalStorageDirectory().absolutePath
                val file = File(folder, path)
                if (file.exists()) {
                    file.delete()
                    return result
                }
            }
        } catch (e: Exception) {
            // ignored
        }
        result = null
    }

    return result
}

fun bindPriceItem(view: DeliveryOrderPriceItemView, iconPriceItem: IconPriceItem) {
    view.binding.let {
        it.iconView.setImageResource(iconPriceItem.icon)
        it.titleView.text = iconPriceItem.title
        it.priceView.let { priceView ->
            val priceText = PriceFormatter.format(AppSettings.forContext(view.context), iconPriceItem.price)
            priceView.text = if (iconPriceItem.sign == PriceSign.POSITIVE) {
                "+${priceText}"
            } else {
                priceText
            }
            priceView.setTextColor(view.context.getColor(iconPriceItem.sign.colorRes))
        }
    }
}
