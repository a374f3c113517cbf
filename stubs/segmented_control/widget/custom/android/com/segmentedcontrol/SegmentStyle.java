// Stands in for the segment style of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from the fields the app's holder (app.segment.SegmentViewHolder) reads; the defaults give a blue
// outlined control whose selected segment is filled blue with white text.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public class SegmentStyle {
    public int strokeColor = 0xFF1E88E5;
    public int borderColor = 0xFF1E88E5;
    public int fillColor = 0xFF1E88E5;
    public int selectedFillColor = 0xFFFFFFFF;
    /** Colour animated from when a segment is selected, and the unselected segments' colour. */
    public int highlightColor = 0xFF90CAF9;
    public int restingColor = 0xFFFFFFFF;
    public int textColor = 0xFF1E88E5;
    public int selectedTextColor = 0xFFFFFFFF;
    public boolean uniformCorners = true;
    public float radius1;
    public float radius2;
    public float radius3;
    public float radius4;
    public float textSize;
    public Typeface typeface;
    public int paddingHorizontal;
    public int paddingVertical;
    public int marginHorizontal;
    public int marginVertical;
    public long duration = 200L;

    public SegmentStyle(Resources resources) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics());
        radius1 = radius;
        radius2 = radius;
        radius3 = radius;
        radius4 = radius;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.getDisplayMetrics());
        paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.getDisplayMetrics());
        paddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics());
    }
}
