/*
 * Declares an empty singleton that serves as a receiver for extension functions.
 */
package app.util

object DefaultHolder
