/*
 * Two distinct stateless instances; with no equals override, they differ by identity alone.
 */
package command;

import command.base.CommandMarker;

public final class CommandTypeA implements CommandMarker {
    public static final CommandTypeA INSTANCE_A = new CommandTypeA();
    public static final CommandTypeA INSTANCE_B = new CommandTypeA();
}
