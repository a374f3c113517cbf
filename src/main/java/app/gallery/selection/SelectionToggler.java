/*
 * Applies one cell click to MediaGallery's selected list, after first notifying the gallery's
 * listeners. A cell that is already selected stays selected when config.b is true and is removed
 * otherwise. A new cell is appended only if the gate allows it, and when the list then exceeds
 * config.d entries the oldest entry is removed and deselected.
 */
package app.gallery.selection;

import androidx.media3.exoplayer.y_2;

import app.segment.SegmentViewHolder;

import java.util.LinkedList;

import listeners.SelectionListener;

public final class SelectionToggler
implements SelectionListener {
    public final MediaGallery host;

    public SelectionToggler(MediaGallery mediaGallery) {
        this.host = mediaGallery;
    }

    @Override
    public final void onItemClicked(SegmentViewHolder segmentViewHolder) {
        MediaGallery gallery = this.host;
        y_2 config = gallery.config;
        SelectionListenerList selectionListener = gallery.selectionListener;
        selectionListener.onItemClicked(segmentViewHolder);
        int index = gallery.selected.indexOf(segmentViewHolder);
        if (index != -1) {
            SegmentViewHolder current = (SegmentViewHolder)gallery.selected.get(index);
            // Selected items stay selected when config.b is set; otherwise a second click deselects.
            if (config.b) {
                current.setSelected(true);
                return;
            }
            gallery.selected.remove(index);
            current.setSelected(false);
            return;
        }
        // When the gate refuses, the selection is unchanged, although the listeners were already
        // told of the click.
        if (selectionListener.canSelect(segmentViewHolder)) {
            LinkedList selected = gallery.selected;
            selected.add(segmentViewHolder);
            SegmentViewHolder evicted;
            // With d = 1 and A selected, clicking B gives [A, B]; size 2 exceeds 1, so A is
            // removed and deselected.
            if (selected.size() > config.d) {
                evicted = (SegmentViewHolder)selected.remove(0);
            } else {
                evicted = null;
            }
            if (evicted != null) {
                evicted.setSelected(false);
            }
            segmentViewHolder.setSelected(true);
        }
    }
}
