package annotations

/**
 * Marks a model class, enum constant or field that is read by name (JSON, database), so that code
 * shrinking keeps it as it is. It has no effect at run time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class DisconnectHandler
