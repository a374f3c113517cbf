// Stands in for the view holder base of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from the app's holder (app.segment.SegmentViewHolder): it keeps the segment's view, is bound to
// the segment's data and is told when the control selects or deselects it.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.view.View;

public abstract class SegmentViewHolder {
    public final View itemView;
    private boolean selected;

    public SegmentViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** Shows the segment's data (a {@link SegmentData}) in the view. */
    public abstract void bind(Object item);

    /** Called by the control when the segment becomes selected or not; holders restyle here. */
    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    public boolean isSegmentSelected() {
        return selected;
    }
}
