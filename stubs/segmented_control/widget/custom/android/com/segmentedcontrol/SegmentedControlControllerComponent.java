// Stands in for the controller component of the segmented-control widget library
// (segmented_control.widget.custom.android.com.segmentedcontrol), which no registry serves. Written
// from the callers of SegmentedControl (LoginFragment, MyOrderFragment, DashboardFragment,
// DeliveryPickOrderFragment, VanPickOrderFragment): it keeps the segments, makes their views through
// the adapter's view holders, lays them out in rows of the column count, keeps one segment selected
// and calls the listeners.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControlControllerComponent {
    private final SegmentedControl control;
    private final SegmentContainer container;
    private final List<String> texts = new ArrayList<>();
    private final List<SegmentData> segments = new ArrayList<>();
    private final List<SegmentViewHolder> holders = new ArrayList<>();
    private final List<OnSegmentClickListener<SegmentViewHolder>> clickListeners = new ArrayList<>();
    private final List<OnSegmentSelectListener<SegmentViewHolder>> selectListeners = new ArrayList<>();
    private SegmentAdapter adapter;
    private SegmentStyle style;
    /** 0 puts every segment in one row. */
    private int columnCount;
    private int selected = -1;

    SegmentedControlControllerComponent(SegmentedControl control, SegmentContainer container) {
        this.control = control;
        this.container = container;
    }

    public void setAdapter(SegmentAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public SegmentAdapter getAdapter() {
        return adapter;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(0, columnCount);
        rebuild();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public SegmentStyle getStyle() {
        if (style == null) {
            style = new SegmentStyle(control.getResources());
        }
        return style;
    }

    /** Makes the segments' views again, after the adapter, the column count or the style changed. */
    public void notifyConfigIsChanged() {
        rebuild();
    }

    public void addSegments(List<String> items) {
        texts.addAll(items);
        rebuild();
    }

    public void removeAllSegments() {
        texts.clear();
        selected = -1;
        rebuild();
    }

    public int getSegmentCount() {
        return holders.size();
    }

    public SegmentViewHolder getViewHolder(int index) {
        return holders.get(index);
    }

    public int getSelectedSegment() {
        return selected;
    }

    @SuppressWarnings("unchecked")
    public void addOnSegmentClickListener(OnSegmentClickListener<? extends SegmentViewHolder> listener) {
        clickListeners.add((OnSegmentClickListener<SegmentViewHolder>) listener);
    }

    @SuppressWarnings("unchecked")
    public void addOnSegmentSelectListener(OnSegmentSelectListener<? extends SegmentViewHolder> listener) {
        selectListeners.add((OnSegmentSelectListener<SegmentViewHolder>) listener);
    }

    /** Selects the segment at index (the selected one is reselected); an index out of range does nothing. */
    public void setSelectedSegment(int index) {
        if (index < 0 || index >= holders.size()) {
            return;
        }
        SegmentViewHolder holder = holders.get(index);
        if (index == selected) {
            segments.get(index).selected = true;
            holder.setSelected(true);
            for (OnSegmentSelectListener<SegmentViewHolder> l : new ArrayList<>(selectListeners)) {
                l.onSegmentSelected(holder, true, true);
            }
            return;
        }
        int previous = selected;
        selected = index;
        if (previous >= 0 && previous < holders.size()) {
            SegmentViewHolder old = holders.get(previous);
            segments.get(previous).selected = false;
            old.setSelected(false);
            for (OnSegmentSelectListener<SegmentViewHolder> l : new ArrayList<>(selectListeners)) {
                l.onSegmentSelected(old, false, false);
            }
        }
        segments.get(index).selected = true;
        holder.setSelected(true);
        for (OnSegmentSelectListener<SegmentViewHolder> l : new ArrayList<>(selectListeners)) {
            l.onSegmentSelected(holder, true, false);
        }
    }

    /** A tap on the segment at index: it becomes selected, then the click listeners are called. */
    void onSegmentTapped(int index) {
        if (index < 0 || index >= holders.size()) {
            return;
        }
        setSelectedSegment(index);
        SegmentViewHolder holder = holders.get(index);
        for (OnSegmentClickListener<SegmentViewHolder> l : new ArrayList<>(clickListeners)) {
            l.onSegmentClick(holder);
        }
    }

    /** Index of the segment whose view holds the point (control's coordinates), or -1. */
    int segmentAt(float x, float y) {
        android.graphics.Rect rect = new android.graphics.Rect();
        for (int i = 0; i < holders.size(); i++) {
            View view = holders.get(i).itemView;
            if (view.getParent() == null) {
                continue;
            }
            view.getDrawingRect(rect);
            control.offsetDescendantRectToMyCoords(view, rect);
            if (rect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    private void rebuild() {
        container.removeAllViews();
        holders.clear();
        segments.clear();
        if (adapter == null || texts.isEmpty()) {
            if (texts.isEmpty()) {
                selected = -1;
            }
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(control.getContext());
        int perRow = columnCount > 0 ? columnCount : texts.size();
        LinearLayout row = null;
        for (int i = 0; i < texts.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(control.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            SegmentData data = new SegmentData(texts.get(i), getStyle(), i);
            SegmentViewHolder holder = adapter.createViewBinding(inflater, row);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            holder.bind(data);
            segments.add(data);
            holders.add(holder);
        }
        if (selected >= holders.size()) {
            selected = -1;
        }
        if (selected >= 0) {
            segments.get(selected).selected = true;
            holders.get(selected).setSelected(true);
        }
    }
}
