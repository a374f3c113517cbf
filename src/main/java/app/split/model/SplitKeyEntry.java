/*
 * Pairs a key with a set of feature names, serialized by Gson under the short JSON names fs and k.
 * A row id, kept out of JSON, supplies getId.
 */
package app.split.model;

import com.google.gson.annotations.SerializedName;

import io.split.android.client.dtos.Identifiable;

import java.util.Set;

public class SplitKeyEntry implements Identifiable {
    @SerializedName("fs")
    private final Set<String> featureSet;
    @SerializedName("k")
    private final String key;
    /**
     * transient keeps Gson from writing or reading this field, so it is set after deserializing.
     */
    public transient long rowId;

    public SplitKeyEntry(String str, Set set) {
        this.key = str;
        this.featureSet = set;
    }

    public final Set getFeatureSet() {
        return this.featureSet;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Compares by key and feature set only, ignoring rowId; both fields must be non-null.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SplitKeyEntry keyEntry = (SplitKeyEntry) obj;
        return this.key.equals(keyEntry.key) && this.featureSet.equals(keyEntry.featureSet);
    }

    @Override // io.split.android.client.dtos.Identifiable
    public final long getId() {
        return this.rowId;
    }

    /**
     * The sum of both hashes depends only on the fields equals uses, so equal entries hash equal.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return this.key.hashCode() + this.featureSet.hashCode();
    }
}
