/*
 * Contract for an event source offering a description and listener registration.
 */
package app.stats;

import app.tagged2.LocaleTag;

public interface EventSource {

    String getDescription();

    void addListener(LocaleTag listener);

}
