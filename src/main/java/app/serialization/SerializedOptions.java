/*
 * Runtime flags for serializing and deserializing; both default to true when omitted.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedOptions {
    boolean deserialize() default true;

    boolean serialize() default true;
}
