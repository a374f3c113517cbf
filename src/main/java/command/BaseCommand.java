/*
 * Empty abstract base implementing CommandMarker; NoOpCommand and ReconnectingCommand extend it.
 */
package command;

import command.base.CommandMarker;

public abstract class BaseCommand implements CommandMarker {
}
