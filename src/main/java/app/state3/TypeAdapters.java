/*
 * Holds three shared adapter constants, each built from the same class with a different integer
 * selector: 25, 26 and 27.
 */
package app.state3;

public abstract class TypeAdapters {
    public static final com.google.gson.internal.a_2 ADAPTER_25 = new com.google.gson.internal.a_2(25);
    public static final com.google.gson.internal.a_2 ADAPTER_26 = new com.google.gson.internal.a_2(26);
    public static final com.google.gson.internal.a_2 ADAPTER_27 = new com.google.gson.internal.a_2(27);
}
