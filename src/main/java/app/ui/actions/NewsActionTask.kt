/*
 * Runs a NewsOpenRequest for the given NewsId inside a transaction of the use case's realmManager,
 * then completes the Single. A wrong argument or target type fails with a cast exception before
 * success.
 */
package app.ui.actions

import app.news.NewsItemOpenUseCase
import app.news.NewsOpenRequest
import net.dorviria.domain.news.NewsId
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class NewsActionTask(
    private val target: Any,
    private val argument: Any
) : SingleOnSubscribe<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        val action = NewsOpenRequest(argument as NewsId)
        (target as NewsItemOpenUseCase).realmManager.executeTransaction(action)
        it.onSuccess(Unit)
    }
}
