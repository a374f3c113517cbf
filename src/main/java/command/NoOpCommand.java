/*
 * Stateless BaseCommand with one shared INSTANCE for callers to reuse.
 */
package command;

public final class NoOpCommand extends BaseCommand {
    public static final NoOpCommand INSTANCE = new NoOpCommand();
}
