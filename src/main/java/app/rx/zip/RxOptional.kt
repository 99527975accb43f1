package app.rx.zip

/**
 * Wraps a possibly null value so it can travel through RxJava streams, which reject null items.
 */
data class RxOptional<out T : Any>(val value: T?)
