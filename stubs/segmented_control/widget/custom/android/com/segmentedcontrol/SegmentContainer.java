// Stands in for the segment container of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. The
// control's first child (app.gallery.selection.SegmentedHolder reads it so): a vertical column of
// rows, each row holding up to the control's column count of segment views.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.widget.LinearLayout;

public class SegmentContainer extends LinearLayout {
    public SegmentContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
