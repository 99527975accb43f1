package exception

/**
 * Thrown when stored text that must be JSON cannot be parsed; cause is the parser's error.
 */
class InvalidJsonException(message: String, cause: Throwable) : RuntimeException(message, cause)
