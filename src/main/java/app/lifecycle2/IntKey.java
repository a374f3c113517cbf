/*
 * Wraps an int code as an immutable key whose equality and hash depend only on that code, so keys
 * built from the same number are interchangeable in hash maps and sets.
 */
package app.lifecycle2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class IntKey {

    public final int code;

    public IntKey(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof IntKey) {
                IntKey intKey = (IntKey) o;
                if (this.code == intKey.code && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The other three array entries are constants, so IntKey(5) and another IntKey(5) always
        // hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code), false, null, null});
    }
}
