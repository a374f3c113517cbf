/*
 * Builds an OpenHelper from a SelectionTracker; the interface sets no rule on how the tracker is
 * used.
 */
package sqlite;

import app.selection.SelectionTracker;

public interface OpenHelperFactory {
    OpenHelper create(SelectionTracker selectionTracker);
}
