package app.annotation

/** Marks a member whose result stays the same for the same input (a stability hint, no behaviour). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class Stable2
