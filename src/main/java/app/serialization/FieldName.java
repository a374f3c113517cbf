/*
 * Names a serialized key, with optional alternate keys, readable by reflection at runtime.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String[] alternate() default {};

    String value();
}
