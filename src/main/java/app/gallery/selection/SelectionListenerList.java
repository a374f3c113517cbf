/*
 * Serves the gallery both as a click fan-out, passing each click to every registered listener in
 * list order, and as a selection gate that defers to its parent. A null or empty listener list
 * drops the click.
 */
package app.gallery.selection;

import app.segment.SegmentViewHolder;

import java.util.Iterator;
import java.util.List;

import listeners.SelectionGate;
import listeners.SelectionListener;

public final class SelectionListenerList
implements SelectionListener,
SelectionGate {
    public List listeners;
    public SelectionGate parent;

    @Override
    public final void onItemClicked(SegmentViewHolder segmentViewHolder) {
        List<SelectionListener> list = this.listeners;
        if (list != null && list.size() != 0) {
            Iterator<SelectionListener> iterator = list.iterator();
            while (iterator.hasNext()) {
                ((SelectionListener)iterator.next()).onItemClicked(segmentViewHolder);
            }
        }
    }

    public final boolean canSelect(SegmentViewHolder segmentViewHolder) {
        SelectionGate selectionGate = this.parent;
        // The parent must itself be a SelectionListenerList or the cast throws; a null parent
        // allows every selection.
        boolean bl = selectionGate == null || ((SelectionListenerList)selectionGate).canSelect(segmentViewHolder);
        return bl;
    }
}
