package usecase

/**
 * The default onError of executeUseCase, so callers get no failure callback unless they pass one.
 */
class DefaultErrorHandler : (Throwable) -> Unit {

    // The error is ignored.
    override fun invoke(it: Throwable) {
    }

}
