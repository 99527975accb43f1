/*
 * Exception type for ad loading, carrying no message or cause.
 */
package net.dorviria.domain.ad

class AdsLoadingException : Exception() {
    override fun toString(): String {
        throw NullPointerException()
    }
}
