/*
 * Points to an adapter class at runtime; nullSafe defaults to true.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterRef {
    boolean nullSafe() default true;

    Class value();
}
