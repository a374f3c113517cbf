/*
 * Wraps a list of SplitKeyEntry serialized by Gson under keys, with equality defined by the list
 * contents.
 */
package app.split.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SplitKeyList {
    @SerializedName("keys")
    private final List<SplitKeyEntry> keys;

    /**
     * Starts empty, so a default-built instance never has a null list.
     */
    public SplitKeyList() {
        this(new ArrayList());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // List equality: same size and the same entries in the same order, each compared with
        // SplitKeyEntry.equals.
        return this.keys.equals(((SplitKeyList) obj).keys);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.keys.hashCode();
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show through.
     */
    public SplitKeyList(ArrayList arrayList) {
        this.keys = arrayList;
    }
}
