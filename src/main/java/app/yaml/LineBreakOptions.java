/*
 * Inherits every setting from DumperOptionsBase and declares no members of its own.
 */
package app.yaml;

import java.util.regex.Pattern;

public final class LineBreakOptions extends DumperOptionsBase {
    static {
        Pattern.compile("\n|\u0085|\u2028|\u2029");
    }
}
