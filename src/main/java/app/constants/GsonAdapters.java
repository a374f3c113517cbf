/*
 * Holds two shared a_2 instances that differ only in the int passed to their constructor, 5 and 6.
 */
package app.constants;

public abstract class GsonAdapters {
    public static final com.google.gson.internal.a_2 intAdapterA = new com.google.gson.internal.a_2(5);
    public static final com.google.gson.internal.a_2 intAdapterB = new com.google.gson.internal.a_2(6);
}
