// Stands in for the segment data of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from the fields the app's holder (app.segment.SegmentViewHolder) reads: the text, whether the
// segment is selected, its size and its style.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public class SegmentData {
    public String text;
    public boolean selected;
    public SegmentStyle style;
    /** Size of the control's segment in pixels, and the width of its border. */
    public int width;
    public int height;
    public int strokeWidth;
    /** Position of the segment in the control. */
    public int index;

    public SegmentData(String text, SegmentStyle style, int index) {
        this.text = text;
        this.style = style;
        this.index = index;
    }
}
