package app.binding2

import app.stats.EventSource
import app.tagged2.LocaleTag
import log.Log2

/*
 * Two helpers of the chat SDK's stats event sources (app/stats/EventSourceAdapter), which the
 * release build had merged into DateHelpers. They stay out of the build with the SDK's stats
 * pieces: EventSource's listener type LocaleTag is not in the tree.
 */

fun DateHelpers.logStateChanged(eventSource: EventSource, webSocketStatCollector: LocaleTag) {
    Log2.debug(eventSource.description + " onStateChanged()")
}

fun DateHelpers.simpleClassName(eventSource: EventSource): String {
    return eventSource.javaClass.simpleName
}
