package epod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.databinding.DeliverySubmissionBannerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The banner of the updaters and observers of this package. */
typealias OrderPrefHost = SubmissionBanner

/** The banner under the name the submission list observer uses. */
typealias EpodSubmissionRequestView = SubmissionBanner

/**
 * One ePOD submission's banner: the order id, the upload state, the progress and, once the
 * upload is done, the link to the order's earnings.
 */
class SubmissionBanner(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr)

    val binding: DeliverySubmissionBannerBinding =
        DeliverySubmissionBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs the banner's updaters on the main thread; cancelled when the banner leaves the
     * window, so a rebuilt list stops the old banners' updates.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var submittedListener: (SubmissionBanner) -> Unit = {}

    private var viewEarningListener: (BaseOrder) -> Unit = {}

    /** Called with this banner once its submission is done. */
    val onSubmitted: (SubmissionBanner) -> Unit
        get() = submittedListener

    fun setOnSubmitted(listener: (SubmissionBanner) -> Unit) {
        submittedListener = listener
    }

    fun setOnViewEarningClicked(listener: (BaseOrder) -> Unit) {
        viewEarningListener = listener
    }

    /** The "view earnings" link of the submitted [order] was tapped. */
    fun onViewEarningClicked(order: BaseOrder) {
        viewEarningListener(order)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
