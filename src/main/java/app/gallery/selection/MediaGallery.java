/*
 * Lays out added data objects as selectable cells in rows inside a SegmentContainer, and keeps the
 * clicked cells in a selection list. addItems appends to items and fills the last row until it
 * holds config.c cells, then opens a new row; every cell gets a DecorationInfo whose listener is
 * the shared SelectionToggler. The toggler changes selected on clicks, and refreshSelection reads
 * its last entry after a rebuild. getContainer requires baseHolder to be a SegmentedHolder, and
 * getHolder requires each row to be an ItemWrapper.
 */
package app.gallery.selection;

import android.content.Context;
import android.graphics.Color;

import androidx.media3.exoplayer.y_2;

import app.segment.SegmentViewHolder;

import base.BaseGallery;
import base.BaseHolder;

import decoration.DecorationInfo;
import decoration.DecorationStyle;

import rows.ItemHolder;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentContainer;

import wrappers.ItemWrapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class MediaGallery
extends BaseGallery {
    /**
     * The constructor sets c to 2, which addItems and selectItem use as cells per row, and d to 1,
     * the most entries selected may hold before the toggler evicts one. It sets b to true, which
     * keeps a clicked selected cell selected, and e to the DecorationStyle given to new cells.
     */
    public final y_2 config;
    /**
     * Selected SegmentViewHolders in click order, oldest first; the toggler evicts from the front
     * and refreshSelection reselects the last one.
     */
    public final LinkedList selected;
    public final SelectionListenerList selectionListener;
    /**
     * Every data object added so far, in order, kept so refreshSelection can rebuild all rows from
     * them.
     */
    public final ArrayList items;
    public final SelectionToggler toggler;

    public MediaGallery() {
        y_2 settings;
        this.config = settings = new y_2();
        settings.e = new DecorationStyle();
        settings.b = true;
        settings.a = false;
        settings.c = 2;
        this.selected = new LinkedList();
        this.selectionListener = new SelectionListenerList();
        this.items = new ArrayList();
        this.toggler = new SelectionToggler(this);
        settings.d = 1;
    }

    /**
     * Returns at once on null or empty input; otherwise it copies the list so the loop works on a
     * fixed snapshot of the caller's elements.
     */
    public final void addItems(List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        ArrayList copy = new ArrayList(list);
        ArrayList items = this.items;
        items.addAll(copy);
        for (Object item : copy) {
            int rowCount = this.getContainer().getRowCount();
            y_2 settings = this.config;
            // Starts a new row when there is none yet or the last one is full.
            if (rowCount == 0 || this.getHolder(this.getContainer().getRowCount() - 1).getItemCount() >= settings.c) {
                this.getContainer().addRow(settings.a);
            }
            ItemHolder holder = this.getHolder(this.getContainer().getRowCount() - 1);
            int filled = this.getHolder(this.getContainer().getRowCount() - 1).getItemCount();
            // Flat index of the new cell: with 2 per row, two full rows and one cell already in
            // the third row, position = 2 * 2 + 1 = 5.
            int position = (this.getContainer().getRowCount() - 1) * settings.c + filled;
            int row = this.getContainer().getRowCount() - 1;
            int column = holder.getItemCount();
            // Because items.addAll ran before the loop, totalCount is the size after the whole
            // batch, the same for every cell of one call, not the count up to this cell.
            int totalCount = items.size();
            int columnCount = settings.c;
            DecorationStyle style = (DecorationStyle)settings.e;
            DecorationInfo info = new DecorationInfo();
            info.data = item;
            info.position = position;
            info.row = row;
            info.column = column;
            info.totalCount = totalCount;
            info.columnCount = columnCount;
            info.style = style;
            info.listener = this.toggler;
            holder.addItem(info);
            holder.requestLayout();
        }
    }

    public final ItemHolder getHolder(int index) {
        return ((ItemWrapper)this.getContainer().getRow(index)).itemHolder;
    }

    public final SegmentContainer getContainer() {
        return ((SegmentedHolder)this.baseHolder).container;
    }

    /**
     * Rebuilds every row from items while keeping the selection list, then replays a click on the
     * cell at the position of the most recent selection; does nothing when there are no items or
     * nothing is selected.
     */
    public final void refreshSelection() {
        if (this.items.size() == 0) {
            return;
        }
        // The copy must come first, since clearItems(false) empties items and addItems would
        // otherwise receive an empty list.
        ArrayList copy = new ArrayList(this.items);
        this.clearItems(false);
        this.addItems(copy);
        LinkedList selected = this.selected;
        SegmentViewHolder last;
        if (selected.size() > 0) {
            last = (SegmentViewHolder)selected.getLast();
        } else {
            last = null;
        }
        if (last == null) return;
        // selectItem goes through the toggler, so listeners hear the click again and the rebuilt
        // cell follows the same selection rules as any click.
        this.selectItem(last.item.position);
    }

    /**
     * Empties each row's holder before clearing the container, since getHolder finds holders
     * through the container's rows; the flag decides whether the selection list is dropped as
     * well.
     */
    public final void clearItems(boolean bl) {
        for (int i = 0; i < this.getContainer().getRowCount(); ++i) {
            this.getHolder(i).clear();
        }
        this.getContainer().clear();
        this.items.clear();
        if (bl) {
            this.selected.clear();
        }
    }

    /**
     * Builds a fresh style from one color and stores it in config.e, which addItems reads for each
     * new cell. Needs baseHolder to be set, because the transparent background and the white
     * selected text color are read through its view's context.
     */
    public final void setSelectionColor(int color) {
        BaseHolder holder = this.baseHolder;
        Context context;
        if (holder != null) {
            context = holder.view.getContext();
        } else {
            context = null;
        }
        DecorationStyle style = new DecorationStyle();
        style.primaryColor = color;
        style.borderColor = color;
        style.selectedColor = color;
        style.backgroundColor = context.getColor(android.R.color.transparent);
        // Same RGB as the given color at alpha 36 of 255; for example 0xFF2196F3 gives argb(36,
        // 0x21, 0x96, 0xF3).
        style.highlightColor = Color.argb(36, Color.red(color), Color.green(color), Color.blue(color));
        style.cornerRadius = 196;
        style.selectedTextColor = context.getColor(android.R.color.white);
        style.textColor = color;
        style.borderWidth = 1;
        style.typeface = null;
        this.config.e = style;
    }

    /**
     * With 2 columns, position 5 gives column 5 % 2 = 1 and row (5 - 1) / 2 = 2, the second cell
     * of the third row.
     */
    public final void selectItem(int position) {
        int columns = this.config.c;
        int column = position % columns;
        // Converts the flat position into a row and a column.
        int[] cell = new int[]{(position - column) / columns + (column == columns ? 1 : 0), column};
        int row = cell[0];
        int index = cell[1];
        SegmentViewHolder holder = (SegmentViewHolder)this.getHolder(row).getItem(index);
        // Goes through the toggler exactly as a real click would, so listeners and the selection
        // rules apply.
        this.toggler.onItemClicked(holder);
    }
}
