/*
 * Builds and shows a tooltip balloon from the given layout under an anchor view whenever it runs.
 * Since it is a Runnable, it can be posted to run later. A dim overlay covers the screen except a
 * rounded cut-out around the anchor, shaped by overlayRadius and widened by overlayPadding. A tap
 * on the balloon or on the overlay dismisses it.
 */
package app.util4

import hk.zenrotec.gogodriver.R
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.content.res.AppCompatResources
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

class BalloonShowTask(
    private val overlayRadius : Float,
    private val overlayPadding: Float,
    private val layoutRes : Int,
    private val context : Context,
    private val anchorView : View,
    private val lifecycleOwner : LifecycleOwner
) : Runnable {
    /**
     * Each run builds a new Balloon and keeps no reference to it, so running twice shows two
     * balloons.
     */
    override fun run() {
        Balloon.Builder(context)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setMarginRight(20)
            .setCornerRadius(8f)
            .setLayout(layoutRes)
            .setArrowDrawable(AppCompatResources.getDrawable(context, R.drawable.top_arrow))
            .setArrowPosition(0.5f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowColor(context.getColor(R.color.transparent))
            .setArrowSize(24)
            .setIsVisibleOverlay(true)
            .setOverlayShape(
                BalloonOverlayRoundRect(overlayRadius, overlayRadius)
            )
            .setOverlayPadding(overlayPadding)
            .setOverlayColorResource(R.color.transparentBlack)
            .setDismissWhenClicked(true)
            .setDismissWhenOverlayClicked(true)
            .setLifecycleOwner(lifecycleOwner)
            .build().showAlignBottom(anchorView)
    }
}
