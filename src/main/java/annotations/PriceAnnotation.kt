package annotations

/**
 * Marks the property that holds an order's price. A marker only: nothing reads it at run time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
annotation class PriceAnnotation
