package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import hk.zenrotec.ui.button.Button

/**
 * The views of layout bottom_sheet, as InfoDialogFragment looks them up. [container] is the root
 * layout itself.
 */
class BottomSheetBinding(
    private val rootView: LinearLayout,
    val icon: ImageView,
    val container: LinearLayout,
    val contentContainer: FrameLayout,
    val messageView: TextView,
    val headerImage: ImageView,
    val titleView: TextView,
    val primaryButton: Button,
    val secondaryButton: Button,
    val spaceBottom: Space,
    val linkTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
