// Stands in for the adapter base of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from the app's factories (app.segment.SegmentViewHolderFactory): the control asks it for one view
// holder a segment.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class SegmentAdapter {
    public abstract SegmentViewHolder createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
