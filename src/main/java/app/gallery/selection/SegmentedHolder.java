/*
 * Wraps a SegmentedControl so MediaGallery can reach its row container; the constructor requires
 * the control's first child to be a SegmentContainer and sets that container's orientation to 1.
 */
package app.gallery.selection;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentContainer;

import base.BaseHolder;

public final class SegmentedHolder
extends BaseHolder {
    public final SegmentContainer container;

    public SegmentedHolder(SegmentedControl segmentedControl) {
        super(segmentedControl);
        this.container = (SegmentContainer)segmentedControl.getChildAt(0);
        this.container.setOrientation(1);
    }
}
