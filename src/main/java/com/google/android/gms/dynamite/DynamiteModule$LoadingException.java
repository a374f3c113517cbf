/*
 * Checked exception that carries a message and, through its second constructor, the underlying
 * cause.
 */
package com.google.android.gms.dynamite;

import b8.g_2;

public class DynamiteModule$LoadingException extends Exception {
    public DynamiteModule$LoadingException(String s, g_2 details) {
        super(s);
    }

    public DynamiteModule$LoadingException(String s, Throwable e, g_2 details) {
        // Passing the cause to the superclass keeps the original failure in the chained stack
        // trace.
        super(s, e);
    }
}
