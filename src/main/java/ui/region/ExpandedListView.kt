/*
 * Replaces the parent's height spec with an AT_MOST bound of 20000 pixels before measuring.
 */
package ui.region

import android.content.Context
import android.view.View
import android.widget.ExpandableListView

// Expandable list view wrapping its full height
class ExpandedListView(context: Context) : ExpandableListView(context) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height mode passed in is ignored, so the list reports its rows' total height, capped
        // at 20000.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    }
}
