// Stands in for the segment selection listener of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from VanPickOrderFragment's listener: called with the holder, whether it is now selected, and
// whether an already selected segment was selected again.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public interface OnSegmentSelectListener<H extends SegmentViewHolder> {
    void onSegmentSelected(H holder, boolean isSelected, boolean isReselected);
}
