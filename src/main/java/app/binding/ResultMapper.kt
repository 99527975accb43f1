/*
 * Holds callbacks whose target type depends on kind. accept always sets a TextView's text from a
 * sort order, whatever the kind. apply with kind 1 turns an error into a failed Single, kind 2
 * sends a JSON node to the history API, and any other kind maps persons to recommendation items.
 */
package app.binding

import android.widget.TextView
import app.person.basic.PublicPersonBasic
import taltatia.TaltaTiaSaver
import com.fasterxml.jackson.databind.node.ObjectNode
import app.contact.ContactSortOrder
import app.util4.JsonRequestBody
import app.label2.toDuplicatedLabelException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.fenrabex.recommend.RecommendedFenraBexStore
import io.reactivex.rxjava3.core.Single

class ResultMapper(val target: Any, val kind: Int) : Consumer<Any>, Function<Any?, Any> {
    override fun accept(o: Any) {
        (target as TextView).setText((o as ContactSortOrder).displayNameResId)
    }

    override fun apply(p1: Any?): Any = when (kind) {
        1 -> {
            val throwable = p1 as Throwable
            // When the throwable does not convert to a duplicated label exception, the original
            // error is passed on.
            Single.error<Any>(throwable.toDuplicatedLabelException() ?: throwable)
        }
        2 -> {
            val node = p1 as ObjectNode?
            val apiBuilder = (target as TaltaTiaSaver).apiBuilder
            val api = apiBuilder.create(apiBuilder.apiClass)
            // A null node throws at the non-null assertion; when the call completes, the Single
            // emits Unit.
            api.updateHistory(JsonRequestBody(node!!)).toSingleDefault(Unit)
        }
        else -> (p1 as List<*>).map { RecommendedFenraBexStore.toItem(it as PublicPersonBasic) }
    }
}
