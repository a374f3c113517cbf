// Stands in for SegmentedControl of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from its callers (LoginFragment, MyOrderFragment, DashboardFragment, DeliveryPickOrderFragment,
// VanPickOrderFragment, the pick-order collectors, SegmentedHolder): a row (or rows of the column
// count) of segment views made by the adapter's view holders, one selected at a time; a tap selects
// a segment and calls the click and selection listeners. Its first child is the SegmentContainer.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class SegmentedControl extends LinearLayout {
    private SegmentedControlControllerComponent controllerComponent;
    private int downSegment = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        SegmentContainer container = new SegmentContainer(context);
        addView(container, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        controllerComponent = new SegmentedControlControllerComponent(this, container);
    }

    public SegmentedControlControllerComponent getControllerComponent() {
        return controllerComponent;
    }

    public void setAdapter(SegmentAdapter adapter) {
        controllerComponent.setAdapter(adapter);
    }

    public SegmentAdapter getAdapter() {
        return controllerComponent.getAdapter();
    }

    public void setColumnCount(int columnCount) {
        controllerComponent.setColumnCount(columnCount);
    }

    public int getColumnCount() {
        return controllerComponent.getColumnCount();
    }

    public void notifyConfigIsChanged() {
        controllerComponent.notifyConfigIsChanged();
    }

    public void addSegments(List<String> segments) {
        controllerComponent.addSegments(segments);
    }

    public void removeAllSegments() {
        controllerComponent.removeAllSegments();
    }

    public void setSelectedSegment(int index) {
        controllerComponent.setSelectedSegment(index);
    }

    public int getSelectedSegment() {
        return controllerComponent.getSelectedSegment();
    }

    public int getSegmentCount() {
        return controllerComponent.getSegmentCount();
    }

    public SegmentViewHolder getViewHolder(int index) {
        return controllerComponent.getViewHolder(index);
    }

    public void addOnSegmentClickListener(OnSegmentClickListener<? extends SegmentViewHolder> listener) {
        controllerComponent.addOnSegmentClickListener(listener);
    }

    public void addOnSegmentSelectListener(OnSegmentSelectListener<? extends SegmentViewHolder> listener) {
        controllerComponent.addOnSegmentSelectListener(listener);
    }

    /** Taps are seen here, before the segment views (whose own click listeners the holders set). */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downSegment = controllerComponent.segmentAt(event.getX(), event.getY());
                return handled || downSegment >= 0;
            case MotionEvent.ACTION_UP:
                int up = controllerComponent.segmentAt(event.getX(), event.getY());
                if (up >= 0 && up == downSegment) {
                    controllerComponent.onSegmentTapped(up);
                }
                downSegment = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                downSegment = -1;
                break;
            default:
                break;
        }
        return handled;
    }
}
