// Stands in for the segment click listener of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from the app's listeners (app.order.history.FragmentClickHandler, app.dashboard.DashboardTabListener):
// called with the holder of the segment that the user tapped.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public interface OnSegmentClickListener<H extends SegmentViewHolder> {
    void onSegmentClick(H holder);
}
