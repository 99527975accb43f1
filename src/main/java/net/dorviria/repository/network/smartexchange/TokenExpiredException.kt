/*
 * Unchecked exception that carries only a wrapped cause and no message of its own.
 */
package net.dorviria.repository.network.smartexchange

class TokenExpiredException(cause: Throwable) : RuntimeException(cause)
