package app.order.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import kotlinx.coroutines.coroutineScope

/**
 * The order's goods photos (PriceViewModel.photoFlow, one url each) as thumbnails in [hsvImages];
 * a tapped thumbnail is shown full size in [largeImageView].
 */
internal suspend fun OrderDetailsImageCollector(
    fragment: OrderDetailsFragment,
    hsvImages: LinearLayout,
    largeImageView: ImageView
) {
    fragment.viewModel.photoFlow.collect { url ->
        if (url == null) return@collect
        val context = hsvImages.context
        val size = (64 * context.resources.displayMetrics.density).toInt()
        val margin = (8 * context.resources.displayMetrics.density).toInt()
        val thumbnail = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = margin }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener {
                Glide.with(largeImageView).load(url).into(largeImageView)
                largeImageView.visibility = View.VISIBLE
            }
        }
        Glide.with(thumbnail).load(url).into(thumbnail)
        hsvImages.addView(thumbnail)
    }
}

/** The selected order's price breakdown rows (OrderDetailActionCollector kind 9). */
internal suspend fun collectPriceBreakdownRows(fragment: OrderDetailsFragment) {
    fragment.viewModel.priceBreakdownFlow.collect(OrderDetailActionCollector(fragment, 9))
}

/** The client's WhatsApp number and message to open (OrderDetailActionCollector kind 12). */
internal suspend fun collectDetailsFlow(fragment: OrderDetailsFragment) = coroutineScope {
    DetailsFlowCollector(fragment).invoke(this)
}

/** The auto-accept switch of the order; a change redraws the price summary (kind 10). */
internal suspend fun collectAutoAccept(fragment: OrderDetailsFragment) {
    fragment.viewModel.autoAcceptFlow.collect(OrderDetailActionCollector(fragment, 10))
}
