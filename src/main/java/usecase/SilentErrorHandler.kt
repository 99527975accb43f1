package usecase

/**
 * Drops every error; ErrorHandler still publishes the failure event itself.
 */
class SilentErrorHandler : (Throwable) -> Unit {

    // The error is ignored.
    override fun invoke(it: Throwable) {
    }

}
