package annotations

/**
 * Marks a method of a clock (app.clock.Clock, NanoClock) that reads the current time. A marker
 * only: nothing reads it at run time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ClockMethod
