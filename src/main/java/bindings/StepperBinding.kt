package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the layout "steeper", merged into hk.zenrotec.ui.stepper.Stepper: the stepper
 * itself is the root, the other fields are its children looked up by id.
 */
class StepperBinding(
    private val rootView: View,
    val decreaseButton: FrameLayout,
    val increaseButton: FrameLayout,
    val decreaseIcon: ImageView,
    val increaseIcon: ImageView,
    val valueText: TextView,
    val valueBackground: View
) : ViewBinding {
    override fun getRoot(): View = rootView
}
