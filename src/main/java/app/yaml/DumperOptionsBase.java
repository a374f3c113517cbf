/*
 * Holds shared settings for subclasses: anchor and tag maps, a representer, a unicode flag, and
 * default scalar and flow styles of PLAIN and AUTO.
 */
package app.yaml;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class DumperOptionsBase {
    public final HashMap anchors = new HashMap();
    public Kk.d_2 representer;
    /**
     * LinkedHashMap keeps tags in insertion order.
     */
    public final LinkedHashMap tags = new LinkedHashMap();
    public boolean allowUnicode;
    public Ak.b_2 scalarStyle = Ak.b_2.PLAIN;
    public Ak.a_2 flowStyle = Ak.a_2.AUTO;

    public DumperOptionsBase() {
        new NodeCopyingMap();
        this.allowUnicode = false;
    }
}
