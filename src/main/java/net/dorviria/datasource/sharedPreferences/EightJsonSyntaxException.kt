/*
 * An Exception subclass that carries only a message, with no cause.
 */
package net.dorviria.datasource.sharedPreferences

class EightJsonSyntaxException(message: String) : Exception(message)
