package app.ui.actions

import app.news.NewsItemOpenUseCase
import app.news.NewsOpenRequest
import net.dorviria.domain.news.NewsId
import io.reactivex.rxjava3.core.SingleEmitter

internal class NewsActionTask(
    private val target: Any,
    private val argument: Any
) : c1.a_2.a_3<Any?>, jc.t_2<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        // Here target must be a NewsItemOpenUseCase and argument a NewsId, otherwise the casts
        // throw ClassCastException.
        val action = NewsOpenRequest(argument as NewsId)
        (target as NewsItemOpenUseCase).realmManager.dispatch(action)
        it.onSuccess(Unit)
    }

    override fun execute(): Any? {
        val owner = target as a1.r_2
        // For execute, argument must be a HashMap of String keys to Int counts; each count is
        // widened, e.g. 3 becomes 3L.
        for (entry in (argument as HashMap<*, *>).entries) {
            val count = (entry.value as Int).toLong()
            val key = entry.key as String
            owner.i.b(count, key, x0.c_2.a_2.INVALID_PAYLOD)
        }
        return null
    }
}
