package usecase

/**
 * Usable as onError wherever a use case failure needs no reaction.
 */
class IgnoringErrorHandler : (Throwable) -> Unit {

    // The error is ignored.
    override fun invoke(it: Throwable) {
    }

}
