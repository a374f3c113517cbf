// Stands in for SegmentedControl of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. The
// layouts and their bindings place it as a row of segments; so far only the view itself is
// written, as a horizontal LinearLayout that holds the segment views its callers add.
package segmented_control.widget.custom.android.com.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }
}
