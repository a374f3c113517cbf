/*
 * Enumerates seven load kinds, from initial and paged loads to sync passes and gap checks.
 */
package app.stats;

public enum LoadType {

    INITIAL_LOAD,
    LOAD_NEXT,
    LOAD_PREV,
    BACK_SYNC,
    CHANNEL_BACK_SYNC,
    CHANNEL_CHANGE_LOG_SYNC,
    GAP_CHECK,

}
