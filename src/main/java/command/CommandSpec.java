/*
 * CommandMarker subtype exposing a name and an untyped item list.
 */
package command;

import java.util.List;

import command.base.CommandMarker;

public interface CommandSpec extends CommandMarker {
    List getItems();

    String getName();
}
