/*
 * Callbacks a collection uses for state changes with their StatConfig, paging, filtering,
 * resetting, removing ids and reporting fetch failures.
 */
package app.state;

import app.stats.ChannelFilter;
import app.stats.CollectionState;
import app.stats.StatConfig;

import com.sendbird.android.exception.SendbirdException;

import java.util.List;
import java.util.Set;

/**
 * Receives state change notifications for a collection.
 */
public interface CollectionListener {

    void onStateChanged(CollectionState state, StatConfig config);

    void refresh();

    /**
     * The goalsOnly flag narrows how the filter is applied.
     */
    boolean applyFilter(StatConfig config, boolean goalsOnly);

    List getItemsForPage(int pageIndex);

    void reset();

    void removeIds(Set ids);

    /**
     * The ids are the ones whose fetch failed.
     */
    void onFetchFailed(List ids, SendbirdException e);

    boolean shouldHandle(CollectionState state, ChannelFilter event);
}
