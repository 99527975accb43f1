/*
 * Swallows the already-linked link error so the request counts as success; every other
 * classification rethrows the original throwable.
 */
package app.memo2

import io.reactivex.rxjava3.functions.Function

internal object AlreadyLinkedErrorHandler : Function<Throwable, Unit> {
    override fun apply(it: Throwable) {
        when (PersonLinkRequester.LinkErrorClassifier.classify(it)) {
            PersonLinkRequester.LinkError.ALREADY_LINKED -> Unit
            else -> throw it
        }
    }
}
