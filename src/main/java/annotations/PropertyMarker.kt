package annotations

/**
 * Marks a model property that is shown to the driver (a waypoint's name). A marker only: nothing
 * reads it at run time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
annotation class PropertyMarker
